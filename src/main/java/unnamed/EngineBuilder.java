/*
 * Collects optional components for an image-loading context and, in build, fills each unset one
 * with a default before passing them all to a new GlideContext. The fields are public and may be
 * set directly before build. Build writes its defaults back into these fields, so a second call
 * reuses most components created by the first.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EngineBuilder {
  public final Map<Class<?>, ResourceTranscoder<?, ?>> transcoderFactories = new ArrayMap<>();

  public ArrayPool arrayPool;
  public BitmapPool bitmapPool;
  public GlideExecutor diskIoExecutor;
  public Engine engine;
  public GlideExecutor sourceExecutor;
  public GlideExecutor animationExecutor;
  public MemoryCache memoryCache;
  public DiskCache.DiskCacheFactory diskCacheFactory;
  public ConnectivityMonitorFactory connectivityMonitorFactory;
  public RequestOptions.RequestOptionsFactory defaultRequestOptionsFactory;
  public MemorySizeCalculator memorySizeCalculator;
  public int logLevel = Log.INFO;
  public boolean isActiveResourceRetentionAllowed;
  public GlideContext.Builder requestListenerProvider = new BuilderProvider(this);
  public List<RequestListener<Object>> defaultRequestListeners;
  public boolean isLoggingEnabled;
  public boolean isImageDecoderEnabled;

  public void setRequestOptionsFactory(RequestOptions.RequestOptionsFactory factory) {
    defaultRequestOptionsFactory = factory;
  }

  public GlideContext build(Context context) {
    if (diskIoExecutor == null) {
      diskIoExecutor = GlideExecutor.newDiskExecutor();
    }
    
    if (sourceExecutor == null) {
      sourceExecutor = GlideExecutor.newSourceExecutor();
    }
    
    if (animationExecutor == null) {
      animationExecutor = GlideExecutor.newAnimationExecutor();
    }
    
    // Must come before the bitmap pool, array pool and memory cache steps below, which all read
    // their sizes from this calculator.
    if (memorySizeCalculator == null) {
      memorySizeCalculator = new MemorySizeCalculator.MemorySizeCalculatorBuilder(context).build();
    }
    
    if (connectivityMonitorFactory == null) {
      connectivityMonitorFactory = new DefaultConnectivityMonitorFactory();
    }
    
    if (bitmapPool == null) {
      int size = memorySizeCalculator.getBitmapPoolSize();
      // A size of zero or less turns pooling off: UnpooledBitmapPool allocates a fresh bitmap on
      // each request and recycles each returned one.
      if (size > 0) {
        bitmapPool = new LruBitmapPool(size);
      } else {
        bitmapPool = new UnpooledBitmapPool();
      }
    }
    
    if (arrayPool == null) {
      arrayPool = new LruArrayPool(memorySizeCalculator.getArrayPoolSizeInBytes());
    }
    
    if (memoryCache == null) {
      memoryCache = new LruMemoryCache(memorySizeCalculator.getMemoryCacheSize());
    }
    
    if (diskCacheFactory == null) {
      diskCacheFactory = new InternalDiskCacheFactory(context);
    }
    
    // A caller-supplied engine is used as is, so the executors, memory cache and disk cache
    // factory prepared above reach only an engine built here. A new unlimited source executor is
    // created only on this path.
    if (engine == null) {
      engine =
          new Engine(
              memoryCache,
              diskCacheFactory,
              diskIoExecutor,
              sourceExecutor,
              GlideExecutor.newUnlimitedSourceExecutor(),
              animationExecutor,
              isActiveResourceRetentionAllowed);
    }
    
    // A null list becomes an empty one. A supplied list is wrapped read-only, so the context
    // cannot change it, but later changes made through the caller's own reference still show
    // through.
    if (defaultRequestListeners == null) {
      defaultRequestListeners = Collections.emptyList();
    } else {
      defaultRequestListeners = Collections.unmodifiableList(defaultRequestListeners);
    }
    
    // Options are built anew on each call from the factory, which is still null if
    // setRequestOptionsFactory was never called.
    RequestOptions defaultRequestOptions =
        new RequestOptions(defaultRequestOptionsFactory);
    
    return new GlideContext(
        context,
        engine,
        memoryCache,
        bitmapPool,
        arrayPool,
        defaultRequestOptions,
        connectivityMonitorFactory,
        logLevel,
        requestListenerProvider,
        transcoderFactories,
        defaultRequestListeners,
        isLoggingEnabled,
        isImageDecoderEnabled);
  }
}
