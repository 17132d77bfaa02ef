/*
 * Robolectric tests of the editor screen reached through Flow. They cover its opening state, the
 * menu that shows one tool panel at a time, the order in which Back closes panels, flipping, the
 * vignette, and saving to external storage. Each test gets a fresh editor from open. The save
 * tests poll the main looper for up to about five seconds for the outcome, and read the saved
 * file's path from the static EditorStore.path.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ShareImage;
import unnamed.EditorStore;
import unnamed.FxCatalog;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Fresh editor for each test, set by open.
     */
    FX_Activity_ImageEditor e;

    @Before
    public void open() throws Exception {
        e = Flow.editor();
    }

    /**
     * Sums the red, green and blue bytes into a range of 0 to 765; for example, 0xFF808080 gives
     * 128 * 3 = 384, and the tests use the value only to compare brightness.
     */
    static int luma(Bitmap b, int x, int y) {
        int c = b.getPixel(x, y);
        return (c >> 16 & 255) + (c >> 8 & 255) + (c & 255);
    }

    @Test
    public void opensOnThePhotoOverTheDefaultBackground() {
        assertSame(e.sourceBitmap, Flow.shown(e.filterView));
        Bitmap bg = ((BitmapDrawable) e.bgImage.getBackground()).getBitmap();
        assertSame(e.backgroundBitmap, bg);
        // The default background must match the seventh bitmap (index 6) that the catalogue loads
        // from the BG assets.
        assertTrue(bg.sameAs(FxCatalog.loadAssetBitmaps(e, "BG", "FX_background").get(6)));
    }

    @Test
    public void menuOpensEachPanelAndBackClosesThemInOrderThenLeaves() {
        // tools[i] and panels[i] pair up by index; after each click, only panels[i] may be shown.
        int[] tools = {R.id.layFilter, R.id.laySticker, R.id.layHdrview, R.id.layArt, R.id.layBrush, R.id.layVignette};
        View[] panels = {e.filterList, e.stickerList, e.hdrLay, e.magicList, e.brushLay, e.vignetteLay};
        for (int i = 0; i < tools.length; i++) {
            Flow.click(e, tools[i]);
            for (int j = 0; j < panels.length; j++) assertEquals(i == j, panels[j].isShown());
        }
        // The vignette preview stays shown after its own tool, the last one clicked.
        assertTrue(e.vignette.isShown());
        Flow.click(e, R.id.layFilter);
        // A second click on the same tool closes its panel along with the bottom area.
        Flow.click(e, R.id.layFilter);
        assertFalse(e.bottomLay.isShown() || e.filterList.getVisibility() == View.VISIBLE);

        // The background menu replaces the scrolling tool menu until Close brings the tool menu
        // back.
        Flow.click(e, R.id.layBg);
        assertFalse(e.scrollMenu.isShown());
        assertTrue(e.bgMenu.isShown() && e.closeLay.isShown() && e.blurLay.isShown());
        Flow.click(e, R.id.layClose);
        assertTrue(e.scrollMenu.isShown());
        assertFalse(e.bgMenu.isShown() || e.closeLay.isShown() || e.bottomLay.isShown());

        // One Back closes the sticker list, which replaced the adjustments; the next leaves
        Flow.click(e, R.id.layHdrview);
        Flow.click(e, R.id.laySticker);
        Flow.click(e, R.id.layBack);
        assertFalse(e.bottomLay.isShown() || e.stickerList.getVisibility() == View.VISIBLE);
        assertFalse(e.isFinishing());
        Flow.click(e, R.id.layBack);
        assertTrue(e.isFinishing());
    }

    // Robolectric's bitmap from a flip Matrix has no pixels: check the photo and source are replaced,
    // with the vignette's frozen capture out of the way
    @Test
    public void flipReplacesTheShownPhotoAndTheSourceEffectsStartFrom() {
        Bitmap before = e.sourceBitmap;
        Flow.click(e, R.id.layVignette);
        Flow.click(e, R.id.layFlip);
        assertFalse(e.vignette.isShown());
        Bitmap after = e.sourceBitmap;
        assertNotSame(before, after);
        assertTrue(before.getWidth() == after.getWidth() && before.getHeight() == after.getHeight());
        assertNotSame(before, e.filteredBitmap);
        assertSame(e.filteredBitmap, Flow.shown(e.filterView));
    }

    @Test
    public void vignetteSeekBarsDarkenTheCornersOfTheCapture() {
        // Captured before the vignette opens, as the reference without darkening.
        Bitmap capture = e.captureView(e.captureLay);
        Flow.click(e, R.id.layVignette);
        // Corner brightness at the default settings, before either seek bar moves.
        int corner = luma(Flow.shown(e.vignette), 0, 0);
        e.vignetteStrengthSeek.setProgress(100);
        e.vignetteSizeSeek.setProgress(20);
        Bitmap v = Flow.shown(e.vignette);
        int w = v.getWidth() - 1, h = v.getHeight() - 1;
        assertTrue(luma(v, 0, 0) < corner);
        for (int[] p : new int[][]{{0, 0}, {w, 0}, {0, h}, {w, h}}) {
            assertTrue(luma(v, p[0], p[1]) < luma(capture, p[0], p[1]));
        }
        // The centre pixel is left exactly as captured.
        assertEquals(capture.getPixel(w / 2, h / 2), v.getPixel(w / 2, h / 2));
    }

    @Test
    public void saveWritesTheComposedPictureAndOpensShare() throws Exception {
        // Clears earlier launches so the loop below sees only the one that save starts.
        shadowOf(e).clearNextStartedActivities();
        Flow.click(e, R.id.laySave);
        Intent next = null;
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper on each pass
        // so work posted back to it can run.
        for (int i = 0; i < 100 && (next = shadowOf(e).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(FX_Activity_ShareImage.class.getName(), next.getComponent().getClassName());
        File file = new File(EditorStore.path);
        // The file sits in a folder named after the app at the top of external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), e.getString(R.string.app_name)), file.getParentFile());
        assertTrue(file.getName().endsWith(".png"));
        // sameAs compares size, config and pixels, so the PNG must hold exactly the composed
        // picture.
        assertTrue(BitmapFactory.decodeFile(file.getPath()).sameAs(e.captureView(e.captureLay)));
    }

    // A file where the folder goes: the write fails, so no path is kept and no share screen opens
    @Test
    public void saveThatCannotWriteOpensNoShareScreen() throws Exception {
        // Clears any path an earlier save may have left in the static field, so the last assert
        // sees only this save.
        EditorStore.path = null;
        shadowOf(e).clearNextStartedActivities();
        new File(Environment.getExternalStorageDirectory(), e.getString(R.string.app_name)).createNewFile();
        Flow.click(e, R.id.laySave);
        // Waits for the error toast, since no launch will come.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNull(shadowOf(e).getNextStartedActivity());
        assertNull(EditorStore.path);
    }
}
