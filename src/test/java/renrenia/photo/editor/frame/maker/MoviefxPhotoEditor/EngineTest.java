/*
 * Unit tests of the image-loading engine in unnamed. They cover EngineBuilder defaults,
 * LruBitmapPool reuse and eviction, ModelLoaderRegistry and MultiModelLoader lookup and fallback,
 * EncoderRegistry order, RewindableStream and LocalUriFetcher. FakeLoader acts as loader, fetcher
 * and callback at once, so one object both serves a fixed result and records what it receives.
 * POOL hands out a new list on every acquire and accepts every release.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    static final Pool<List<Throwable>> POOL = new Pool<List<Throwable>>() {
        public List<Throwable> acquire() { return new ArrayList<>(); }
        public boolean release(List<Throwable> l) { return true; }
    };

    // A loader with one fetcher giving `result` (an Exception fails); also records what it is called back with.
    static class FakeLoader implements ModelLoader<String, Object>, Fetcher<Object>, Fetcher.DataFetcherCallback<Object> {
        /**
         * A value to report as data, or an Exception to report as a failure; null counts as data.
         */
        final Object result;
        /**
         * Number of calls to start, used to check that each fallback fetcher runs once.
         */
        int starts;
        final List<Object> got = new ArrayList<>();
        FakeLoader(Object result) { this.result = result; }
        public boolean handles(String m) { return true; }
        /**
         * Every model gets a LoadData with a new empty Key and this object as its fetcher.
         */
        public LoadData<Object> buildLoadData(String m, int w, int h, Options o) { return new LoadData<>(new Key() {}, this); }
        public void start(Priority p, DataFetcherCallback<? super Object> cb) {
            starts++;
            // Answers at once on the calling thread, so a test can check the results right after
            // start returns.
            if (result instanceof Exception) cb.onLoadFailed((Exception) result); else cb.onDataReady(result);
        }
        public void cleanup() {}
        public void cancel() {}
        public Class<Object> getDataClass() { return Object.class; }
        public DataSource getDataSource() { return DataSource.LOCAL; }
        public void onDataReady(Object d) { got.add(d); }
        public void onLoadFailed(Exception e) { got.add(e); }
    }

    @Test
    public void buildFillsUnsetKeepsSetAndLocksListeners() {
        EngineBuilder b = new EngineBuilder();
        ArrayPool arrays = new LruArrayPool(1);
        b.arrayPool = arrays;
        b.defaultRequestListeners = new ArrayList<>();
        GlideContext c = b.build(RuntimeEnvironment.getApplication());
        // An unset bitmap pool is built at the size the memory size calculator gives, while the
        // array pool set above is kept as the same object.
        assertEquals(b.memorySizeCalculator.getBitmapPoolSize(), ((LruBitmapPool) c.bitmapPool).maxSize);
        assertSame(arrays, c.arrayPool);
        Engine e = c.engine;
        for (Object o : new Object[] {c.memoryCache, c.defaultRequestOptions, c.connectivityMonitorFactory, e.diskCacheFactory,
                e.diskCacheExecutor, e.sourceExecutor, e.sourceUnlimitedExecutor, e.animationExecutor}) assertNotNull(o);
        // The context's listener list is read-only even though a plain ArrayList was passed in.
        assertThrows(UnsupportedOperationException.class, () -> c.defaultRequestListeners.add(null));
    }

    @Test
    public void bitmapPoolReusesClearedAndEvicts() {
        // 800 bytes hold two 10x10 ARGB_8888 bitmaps of 10 * 10 * 4 = 400 bytes each.
        LruBitmapPool pool = new LruBitmapPool(800);
        Bitmap a = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        a.setPixel(0, 0, 0xFF00FF00);
        pool.put(a);
        // A request of matching size and config returns the same object, with its pixels erased.
        assertSame(a, pool.get(10, 10, Bitmap.Config.ARGB_8888));
        assertEquals(0, a.getPixel(0, 0));
        pool.put(a);
        // Three bitmaps make 1200 bytes, over the 800 limit, so the least recently used one, a, is
        // evicted and recycled.
        for (int i = 0; i < 2; i++) pool.put(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        assertTrue(a.isRecycled());
    }

    @Test
    public void registryGivesSingleMultiEmptyOrThrows() {
        ModelLoaderRegistry reg = new ModelLoaderRegistry(POOL);
        // An empty registry throws for a pair it has no factory for.
        assertThrows(Registry.NoModelLoaderAvailableException.class, () -> reg.getModelLoader(String.class, Object.class));
        FakeLoader a = new FakeLoader(1);
        reg.append(String.class, Object.class, r -> a);
        assertSame(a, reg.getModelLoader(String.class, Object.class));
        reg.append(String.class, Object.class, r -> a);
        // A second factory for the same pair turns the lookup result into a MultiModelLoader.
        assertTrue(reg.getModelLoader(String.class, Object.class) instanceof MultiModelLoader);
        Object[] inner = new Object[1];
        ModelLoaderRegistry self = new ModelLoaderRegistry(POOL);
        // A factory that looks up its own pair while it is being built receives EMPTY_LOADER, so
        // the lookup does not recurse.
        self.append(String.class, Object.class, r -> { inner[0] = r.getModelLoader(String.class, Object.class); return a; });
        self.getModelLoader(String.class, Object.class);
        assertSame(ModelLoaderRegistry.EMPTY_LOADER, inner[0]);
    }

    @Test
    public void multiFetcherFallsBackThenFailsOnce() {
        // Loaders 0 to 2 fail, give null, then fail; loader 3 serves only as the callback.
        FakeLoader[] fs = {new FakeLoader(new Exception()), new FakeLoader(null), new FakeLoader(new Exception()), new FakeLoader(null)};
        new MultiModelLoader<>(Arrays.<ModelLoader<String, Object>>asList(fs[0], fs[1], fs[2]), POOL)
                .buildLoadData("m", 1, 1, new Options()).fetcher.start(Priority.NORMAL, fs[3]);
        // Null data does not end the fallback: after all three fetchers have run, the callback is
        // told once, with a LoadException.
        assertEquals(1, fs[3].got.size());
        assertTrue(fs[3].got.get(0) instanceof LoadException);
        for (int i = 0; i < 3; i++) assertEquals(1, fs[i].starts);
    }

    @Test
    public void encoderOfSupertypeEnteredFirstWins() {
        EncoderRegistry reg = new EncoderRegistry();
        // Because it was entered first, the CharSequence encoder is found for String ahead of the
        // exact String one; Object has no encoder at all.
        ResourceEncoder<CharSequence> chars = new ResourceEncoder<CharSequence>() {};
        reg.append(CharSequence.class, chars);
        reg.append(String.class, new ResourceEncoder<String>() {});
        assertSame(chars, reg.getEncoder(String.class));
        assertNull(reg.getEncoder(Object.class));
    }

    @Test
    public void rewindReadsSameBytesAgain() throws Exception {
        // 200,000 random bytes; seed 1 makes every run use the same content.
        byte[] bytes = new byte[200_000];
        new Random(1).nextBytes(bytes);
        // 1 << 20 sizes the array pool at 1 MiB.
        Rewindable<InputStream> r = new RewindableStream.Factory(new LruArrayPool(1 << 20)).build(new ByteArrayInputStream(bytes));
        // Each rewindAndGet must return a stream positioned at the first byte.
        assertArrayEquals(bytes, r.rewindAndGet().readAllBytes());
        assertArrayEquals(bytes, r.rewindAndGet().readAllBytes());
    }

    @Test
    public void localUriGivesDataOrFailure() {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse("content://x/1");
        InputStream in = new ByteArrayInputStream(new byte[1]);
        // The resolver gives this stream for the content Uri; the file Uri names no file, so
        // opening it throws.
        shadowOf(cr).registerInputStream(uri, in);
        FakeLoader cb = new FakeLoader(null);
        for (Uri u : new Uri[] {uri, Uri.parse("file:///nonexistent")}) {
            new LocalUriFetcher<InputStream>(cr, u) {
                public InputStream openResource(Uri u, ContentResolver cr) throws FileNotFoundException { return cr.openInputStream(u); }
                public void closeResource(InputStream d) {}
                public Class<InputStream> getDataClass() { return InputStream.class; }
            }.start(Priority.NORMAL, cb);
        }
        // One callback per fetcher, in order: first the registered stream itself, then the
        // FileNotFoundException.
        assertEquals(2, cb.got.size());
        assertSame(in, cb.got.get(0));
        assertTrue(cb.got.get(1) instanceof FileNotFoundException);
    }

    @Test
    public void loadsAppDrawable() {
        Context app = RuntimeEnvironment.getApplication();
        assertNotNull(ResourceDrawables.getDrawable(app, app, R.drawable.fx_art1));
    }
}
