/*
 * Robolectric tests of the editor's brush and art (decor) tools. Each test opens the editor
 * through Flow, picks a tool from its menu and sends synthetic strokes to the sticker view with
 * drag. It then reads back the brush or decor bitmaps, the flattened decor image and the panel
 * visibilities. The helpers paint and decor set up a known stroke and return the colour it should
 * leave, so the tests can compare exact pixels. MagicDrawView.touchCount and the decor bitmaps of
 * FX_Activity_ImageEditor are static, so their values outlive any one editor.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;
import unnamed.MagicDrawView;

@RunWith(RobolectricTestRunner.class)
public class BrushTest {
    /**
     * Editor under test, set by each test or by paint and decor, which those tests call first.
     */
    FX_Activity_ImageEditor e;

    /**
     * Sends one horizontal stroke along y = 50: down at x0, a move to the midpoint, a move to x1,
     * then up at x1, all with one timestamp; for x0 = 40 and x1 = 120 the sampled points are 40,
     * 80 and 120.
     */
    static void drag(View v, float x0, float x1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, 50, 0));
    }

    // Brush colour 2, smallest size (8 dp), stroke from (40,50) to (120,50)
    int paint() throws Exception {
        e = Flow.editor();
        Flow.click(e, R.id.layBrush);
        e.colorTab.performClick();
        // The test relies on child 2 of the colour row matching colorAdapter.colors[2], the colour
        // it returns as the expected result.
        e.colorList.row.getChildAt(2).performClick();
        e.sizeList.row.getChildAt(5).performClick();
        drag(e.stickerView, 40, 120);
        return e.colorAdapter.colors[2];
    }

    // Art set 1 (hearts), one stroke from (50,50) to (150,50); returns the hearts' colour
    int decor() throws Exception {
        e = Flow.editor();
        Flow.click(e, R.id.layArt);
        e.magicList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the work the set choice posted to the main looper, so it has run before the stroke
        // arrives.
        ShadowLooper.idleMainLooper();
        drag(e.stickerView, 50, 150);
        // Pixel (16, 16) of the heart drawable is the colour the tests expect at the stroke's
        // start point.
        return BitmapFactory.decodeResource(e.getResources(), R.drawable.fx_hrt1).getPixel(16, 16);
    }

    /**
     * Opening the brush puts brushView inside mainContainer; the colour tab then shows its list,
     * hides the style list and takes the accent colour, while the style tab is white (-1 is
     * 0xFFFFFFFF).
     */
    @Test
    public void brushControlOpensThePanelOverThePhoto() throws Exception {
        e = Flow.editor();
        Flow.click(e, R.id.layBrush);
        assertEquals(View.VISIBLE, e.brushLay.getVisibility());
        assertSame(e.mainContainer, e.brushView.getParent());
        e.colorTab.performClick();
        assertEquals(View.VISIBLE, e.colorList.getVisibility());
        assertEquals(View.GONE, e.styleList.getVisibility());
        assertEquals(e.getResources().getColor(R.color.colorAccent), e.colorTab.getCurrentTextColor());
        assertEquals(-1, e.styleTab.getCurrentTextColor());
    }

    /**
     * Row 50 is the stroke's centre: a pixel 3 rows below is painted and one 6 rows below is
     * transparent (0), so the brush's half width lies between 3 and 6 pixels.
     */
    @Test
    public void dragPaintsInTheChosenColourAndSize() throws Exception {
        int color = paint();
        Bitmap b = e.brushView.bitmap;
        assertEquals(color, b.getPixel(80, 53));
        assertEquals(0, b.getPixel(80, 56));
    }

    /**
     * An eraser stroke from 60 to 70 clears pixel 65, while pixel 110, still on the painted line
     * from 40 to 120, keeps its colour.
     */
    @Test
    public void eraserRemovesPaintedPixels() throws Exception {
        int color = paint();
        e.eraserTab.performClick();
        e.eraserList.row.getChildAt(0).performClick();
        drag(e.stickerView, 60, 70);
        assertEquals(0, e.brushView.bitmap.getPixel(65, 50));
        assertEquals(color, e.brushView.bitmap.getPixel(110, 50));
    }

    /**
     * Clear drops the painting bitmap itself rather than filling it.
     */
    @Test
    public void clearWipesThePainting() throws Exception {
        paint();
        e.clearTab.performClick();
        assertNull(e.brushView.bitmap);
    }

    /**
     * Back hides the panel, detaches brushView and leaves the painting in the static lastBitmap;
     * reopening the brush and clearing must then leave mainContainer's capture transparent at (80,
     * 50).
     */
    @Test
    public void backLeavesThePaintingInLastBitmapAndReopenedBrushStillClearsIt() throws Exception {
        int color = paint();
        e.onBackPressed();
        assertEquals(View.GONE, e.brushLay.getVisibility());
        assertNull(e.brushView.getParent());
        assertEquals(color, FX_Activity_ImageEditor.lastBitmap.getPixel(80, 50));
        Flow.click(e, R.id.layBrush);
        e.clearTab.performClick();
        assertEquals(0, e.captureView(e.mainContainer).getPixel(80, 50));
    }

    /**
     * One heart stroke from 50 to 150 draws the heart colour at its start point and counts one
     * touch.
     */
    @Test
    public void artDragDrawsTheChosenDecorSet() throws Exception {
        int heart = decor();
        assertEquals(View.VISIBLE, e.magicList.getVisibility());
        assertEquals(heart, e.drawView.bitmap.getPixel(50, 50));
        assertEquals(1, MagicDrawView.touchCount);
    }

    /**
     * Picking set 2 after the hearts moves them into magicImage and drops drawView's bitmap.
     */
    @Test
    public void anotherSetFlattensTheDrawingIntoMagicImage() throws Exception {
        int heart = decor();
        e.magicList.findViewHolderForAdapterPosition(2).itemView.performClick();
        Bitmap flat = Flow.shown(e.magicImage);
        assertEquals(heart, flat.getPixel(50, 50));
        assertNull(e.drawView.bitmap);
    }

    /**
     * Flattening set 2, drawing again and then picking position 0 must clear both the flattened
     * image and the live drawing.
     */
    @Test
    public void positionZeroClearsTheDecor() throws Exception {
        decor();
        e.magicList.findViewHolderForAdapterPosition(2).itemView.performClick();
        drag(e.stickerView, 50, 150);
        e.magicList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(Flow.shown(e.magicImage));
        assertNull(e.drawView.bitmap);
    }

    // A fresh run of the app: no set has loaded the static decor bitmaps yet
    @Test
    public void positionZeroBeforeAnySetLeavesTheEditorAsItWas() throws Exception {
        FX_Activity_ImageEditor.decor1 = FX_Activity_ImageEditor.decor2 = null;
        FX_Activity_ImageEditor.decor3 = FX_Activity_ImageEditor.decor4 = null;
        e = Flow.editor();
        Flow.click(e, R.id.layArt);
        e.magicList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.VISIBLE, e.magicList.getVisibility());
        // Position 0 then creates no drawView and does not finish the activity.
        assertNull(e.drawView);
        assertFalse(e.isFinishing());
    }

    // The decor view lies above the photo: the brush control must stop it so the strokes reach the brush
    @Test
    public void brushAfterArtPaintsInsteadOfTheDecor() throws Exception {
        decor();
        Flow.click(e, R.id.layBrush);
        assertEquals(View.GONE, e.magicList.getVisibility());
        drag(e.stickerView, 40, 120);
        // A count still at 1 shows the second stroke never reached the decor view, and the brush's
        // own colour sits at the stroke's midpoint.
        assertEquals(1, MagicDrawView.touchCount);
        assertEquals(e.brushView.color, e.brushView.bitmap.getPixel(80, 50));
    }
}
