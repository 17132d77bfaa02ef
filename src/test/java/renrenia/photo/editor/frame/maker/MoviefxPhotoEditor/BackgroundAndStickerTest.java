/*
 * Drives the image editor's background and sticker flows under Robolectric. Each test builds the
 * editor with Flow.editor and clicks its controls. The screens it starts are then built from their
 * intents and answered with receiveResult, copying a real result round trip. pick and crop run the
 * library and crop screens and check that the chosen bitmap comes back through EditorStore. The
 * helpers all read the editor field, so each test sets it first.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Consumer;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.*;
import unnamed.CropView;
import unnamed.DrawableStickerItem;
import unnamed.EditorStore;

/**
 * Robolectric lets Android framework classes run on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundAndStickerTest {
    private FX_Activity_ImageEditor editor;

    private Intent request() {
        // Takes the next started-for-result intent off the shadow's queue; with none queued, the
        // result is null.
        return shadowOf(editor).getNextStartedActivityForResult().intent;
    }

    private void answer(Intent request, Intent data) {
        // Delivers RESULT_OK and the data to the editor's onActivityResult under the request's
        // code.
        shadowOf(editor).receiveResult(request, RESULT_OK, data);
    }

    // The editor's latest request, checked to open `type`
    private Intent started(Class<?> type) {
        Intent intent = request();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // A category click opens `type` with `count` images; its last is picked and handed back
    private Bitmap pick(RecyclerView list, int item, Class<? extends FX_Activity_ImageBg> type, int count) {
        // Needs the category list's children laid out, or getChildAt returns null.
        list.getChildAt(item).performClick();
        Intent intent = started(type);
        FX_Activity_ImageBg screen = Robolectric.buildActivity(type, intent).setup().get();
        assertEquals(count, screen.bitmaps.size());
        // Clicks the last image so that the count and the selection are checked together.
        screen.recyclerView.getChildAt(count - 1).performClick();
        // The screen must put that very instance in EditorStore.bitmap, not a copy.
        assertSame(screen.bitmaps.get(count - 1), EditorStore.bitmap);
        assertEquals(RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // Answers with null data, since the editor reads the pick from EditorStore and not from
        // the intent.
        answer(intent, null);
        return EditorStore.bitmap;
    }

    // The crop screen opens on tempFile holding photo(); `edit` sets the frame, done makes the background
    private Bitmap crop(Consumer<FX_Activity_ImageCrop> edit) {
        Intent intent = started(FX_Activity_ImageCrop.class);
        // The editor must have put tempFile's path in EditorStore.path before opening the crop
        // screen.
        assertEquals(editor.tempFile.getPath(), EditorStore.path);
        FX_Activity_ImageCrop crop = Robolectric.buildActivity(FX_Activity_ImageCrop.class, intent).setup().get();
        // A green (0,0) pixel shows the crop screen decoded the written photo.
        assertEquals(Color.GREEN, crop.bitmap.getPixel(0, 0));
        edit.accept(crop);
        crop.done.performClick();
        assertEquals(RESULT_OK, shadowOf(crop).getResultCode());
        answer(intent, null);
        Bitmap bg = editor.backgroundBitmap;
        assertSame(EditorStore.bitmap, bg);
        // The background's size must equal the frame's size.
        assertEquals(crop.frame.width(), bg.getWidth());
        assertEquals(crop.frame.height(), bg.getHeight());
        assertTrue(editor.blurSeek.isEnabled());
        return bg;
    }

    private File photo() throws Exception {
        // Writes a 200x100 photo in green and blue to the cache directory.
        return Flow.photo(new File(editor.getCacheDir(), "bg.png"), 200, 100, Color.GREEN, Color.BLUE);
    }

    private static void drag(View v, float x, float y, float dx, float dy) {
        // All three events share timestamp 0, and the single move carries the whole offset.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    private static int pixel(View v, int x, int y) {
        // The view must already have a non-zero size, or createBitmap throws.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    @Test
    public void backgroundIsAColourALibraryPickOrNone() throws Exception {
        editor = Flow.editor();
        Flow.click(editor, R.id.layBg);
        Flow.click(editor, R.id.layColor);
        // Item 2 of the colour dialog is expected to give red.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertNull(editor.backgroundBitmap);
        assertEquals(Color.RED, ((ColorDrawable) editor.bgImage.getBackground()).getColor());
        // A plain colour leaves no bitmap, so the blur bar is disabled.
        assertFalse(editor.blurSeek.isEnabled());
        // The background library opens with 7 images.
        Bitmap bg = pick(editor.bgList, 0, FX_Activity_ImageBg.class, 7);
        assertEquals("BG", EditorStore.label);
        assertSame(bg, editor.backgroundBitmap);
        assertTrue(editor.blurSeek.isEnabled());
        Flow.click(editor, R.id.layNone);
        assertNull(editor.backgroundBitmap);
        assertFalse(editor.blurSeek.isEnabled());
    }

    @Test
    public void galleryPhotoIsCroppedAfterTheInterstitial() throws Exception {
        editor = Flow.editor();
        // Marking the ad loaded makes the gallery pick show the ad dialog before cropping.
        editor.interstitialAd.markLoaded();
        Flow.click(editor, R.id.layBg);
        Flow.click(editor, R.id.layGallery);
        answer(request(), new Intent().setData(Uri.fromFile(photo())));
        assertTrue(editor.adDialog.isShowing());
        // Advances the main looper 3 s so the ad dialog closes and cropping can begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(editor.adDialog.isShowing());
        // A 50x30 frame must give a 50x30 background.
        crop(c -> c.frame.set(10, 20, 60, 50));
    }

    @Test
    public void cameraPhotoIsCroppedByDraggingTheFrame() throws Exception {
        editor = Flow.editor();
        Flow.click(editor, R.id.layBg);
        Flow.click(editor, R.id.layCamera);
        Intent shot = request();
        // Writes the photo to the camera intent's EXTRA_OUTPUT Uri, as a camera app would.
        try (OutputStream out = editor.getContentResolver().openOutputStream(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(photo().toPath(), out);
        }
        answer(shot, null);
        // The 320x160 photo fills the view's width; the frame starts at (32,16,288,144). A drag
        // inside moves it (stopped by the left edge), one from its corner resizes it.
        Bitmap bg = crop(c -> {
            CropView v = c.cropView;
            // fit lays out the photo; the drags add v.top to y, so the photo starts that far down
            // the view.
            v.fit();
            // Left would be 32 - 50 = -18, so it stops at 0 and the frame shifts by only 32.
            drag(v, 100, v.top + 80, -50, 0);
            assertEquals(new Rect(0, 16, 256, 144), c.frame);
            drag(v, 256, v.top + 144, -100, -50);
            assertEquals(new Rect(0, 16, 156, 94), c.frame);
        });
        // The frame is 156x78, so (155, 77) is the background's last pixel, which must still be
        // green.
        assertEquals(Color.GREEN, bg.getPixel(155, 77));
    }

    @Test
    public void stickerPickIsAddedDrawnAndDragged() throws Exception {
        editor = Flow.editor();
        View view = editor.stickerView;
        // Samples the view before any sticker is added, as the baseline.
        int under = pixel(view, 32, 32);
        Flow.click(editor, R.id.laySticker);
        assertTrue(editor.stickerList.isShown());
        Bitmap s = pick(editor.stickerList, 0, FX_Activity_Stickers.class, 1);
        assertEquals(1, editor.stickerView.stickers.size());
        DrawableStickerItem sticker = (DrawableStickerItem) editor.stickerView.stickers.get(0);
        // LEGACY draws the sticker's bitmap at (0,0) wherever it stands
        assertNotEquals(under, s.getPixel(32, 32));
        assertEquals(s.getPixel(32, 32), pixel(view, 32, 32));
        float x = sticker.x, y = sticker.y;
        // The touch starts 32 px inside the sticker and moves by (-20, 10).
        drag(view, x + 32, y + 32, -20, 10);
        assertEquals(x - 20, sticker.x, 0.01);
        assertEquals(y + 10, sticker.y, 0.01);
        // Kept inside the view
        drag(view, x + 12, y + 42, -500, 0);
        // Left would be x - 520, so it stops at 0.
        assertEquals(0, sticker.x, 0.01);
    }
}
