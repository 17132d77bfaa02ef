/*
 * Robolectric tests of the editor's filter list, adjustment tabs and seek bars, and the background
 * blur. Every test starts from a fresh editor built by Flow. The checks expect each filter or
 * adjustment to be rendered from the unchanged sourceBitmap into a new filteredBitmap shown in
 * filterView, and pixels lets them compare whole bitmaps. The blur test supplies a background
 * through the static EditorStore.bitmap before it delivers the picker's result.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;
import unnamed.EditorStore;

@RunWith(RobolectricTestRunner.class)
public class FilterAndAdjustTest {
    FX_Activity_ImageEditor e;

    @Before
    public void open() throws Exception {
        e = Flow.editor();
    }

    static int[] pixels(Bitmap b) {
        // Row-major copy of every pixel; a stride equal to the width packs the rows with no gap.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return px;
    }

    // Wide enough for the list to lay out item 7
    @Test
    @Config(qualifiers = "w700dp")
    public void filterItemsRenderFromTheSourceNotStacked() {
        Bitmap source = e.sourceBitmap;
        int[] original = pixels(source);
        Flow.click(e, R.id.layFilter);
        List<int[]> seen = new ArrayList<>();
        // Each pick must give pixels different from every earlier pick.
        for (int p : new int[]{0, 1, 3, 7}) {
            e.filterList.getChildAt(p).performClick();
            assertSame(e.filteredBitmap, Flow.shown(e.filterView));
            int[] px = pixels(e.filteredBitmap);
            for (int[] other : seen) assertFalse(Arrays.equals(other, px));
            seen.add(px);
        }
        e.filterList.getChildAt(0).performClick();
        // Picking item 0 again must reproduce its first output, which holds only if each filter
        // starts from the source rather than from the last result.
        assertArrayEquals(seen.get(0), pixels(e.filteredBitmap));
        assertSame(source, e.sourceBitmap);
        // The source object and its pixels stay untouched.
        assertArrayEquals(original, pixels(source));
    }

    @Test
    public void eachAdjustmentTabShowsOnlyItsSeekBarAndTitle() {
        Flow.click(e, R.id.layHdrview);
        int[] tabs = {R.id.layContrast, R.id.layBrightness, R.id.layTemprature, R.id.laySaturation};
        String[] titles = {"Contrast", "Brightness", "Temperature", "Saturation"};
        SeekBar[] seeks = {e.contrastSeek, e.brightSeek, e.tempSeek, e.saturationSeek};
        // Each tab sets the title and shows only its own seek bar, matched by index.
        for (int i = 0; i < tabs.length; i++) {
            Flow.click(e, tabs[i]);
            assertEquals(titles[i], e.titleText.getText().toString());
            for (int j = 0; j < seeks.length; j++) assertEquals(i == j, seeks[j].isShown());
        }
    }

    /**
     * Moves one seek bar and checks that a new filteredBitmap object is shown, with the same pixel
     * count as the source.
     */
    void move(SeekBar seek, int progress) {
        Bitmap old = e.filteredBitmap;
        seek.setProgress(progress);
        assertNotSame(old, e.filteredBitmap);
        assertSame(e.filteredBitmap, Flow.shown(e.filterView));
        assertEquals(e.sourceBitmap.getWidth() * e.sourceBitmap.getHeight(), pixels(e.filteredBitmap).length);
    }

    // Robolectric ignores a ColorMatrix when drawing, so these check the matrix the seek bars set
    @Test
    public void adjustmentSeekBarsSetTheirMatrixAndShowANewPhoto() {
        move(e.saturationSeek, 0);
        move(e.tempSeek, 0);
        assertEquals(161 / 255f, e.colorMatrix[0], 1e-6);
        assertEquals(183 / 255f, e.colorMatrix[6], 1e-6);
        assertEquals(1, e.colorMatrix[12], 1e-6);
        // At the maximum, only entry 12 is checked; it drops from 1 to 72/255.
        move(e.tempSeek, e.tempSeek.getMax());
        assertEquals(72 / 255f, e.colorMatrix[12], 1e-6);
        // Contrast 128 replaces the entry 0 value that the temperature bar had left.
        move(e.contrastSeek, 128);
        assertEquals(128 / 255f, e.colorMatrix[0], 1e-6);
        move(e.brightSeek, 0);
        // Brightness 0 writes -255 into entries 4, 9 and 14 while entry 0 keeps the contrast
        // value, so moving one bar does not reset another.
        for (int i : new int[]{4, 9, 14}) assertEquals(-255, e.colorMatrix[i], 1e-6);
        assertEquals(128 / 255f, e.colorMatrix[0], 1e-6);
    }

    @Test
    public void blurSeekBlursTheBitmapBackgroundUntilAPlainColourIsChosen() {
        Flow.click(e, R.id.layBg);
        // Background item 0 starts a picker for a result, which the test then answers itself.
        e.bgList.getChildAt(0).performClick();
        Bitmap edge = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        int[] px = new int[200];
        // Columns 0 to 9 are black and 10 to 19 white, so (10, 5) sits right on the edge.
        for (int i = 0; i < 200; i++) px[i] = i % 20 < 10 ? Color.BLACK : Color.WHITE;
        edge.setPixels(px, 0, 20, 0, 0, 20, 10);
        // The picked bitmap is placed in this static field before the result is delivered; the
        // editor must then show this same object as its background.
        EditorStore.bitmap = edge;
        shadowOf(e).receiveResult(shadowOf(e).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertSame(edge, e.backgroundBitmap);

        e.blurSeek.setProgress(3);
        Bitmap blurred = ((BitmapDrawable) e.bgImage.getBackground()).getBitmap();
        // A blurred edge pixel mixes black and white, so its blue byte lies strictly between 0 and
        // 255; progress 0 then restores the original object.
        int mixed = blurred.getPixel(10, 5) & 255;
        assertTrue(blurred.getWidth() == 20 && mixed > 0 && mixed < 255);
        e.blurSeek.setProgress(0);
        assertSame(edge, ((BitmapDrawable) e.bgImage.getBackground()).getBitmap());

        Flow.click(e, R.id.layColor);
        // Choosing item 1 sets a plain black colour and disables the blur bar; moving the bar
        // anyway leaves that colour in place.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertFalse(e.blurSeek.isEnabled());
        e.blurSeek.setProgress(5);
        assertEquals(Color.BLACK, ((ColorDrawable) e.bgImage.getBackground()).getColor());
    }
}
