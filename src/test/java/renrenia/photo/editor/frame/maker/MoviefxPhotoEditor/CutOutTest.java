/*
 * Robolectric tests of the cut-out path. A photo picked from the gallery, or one produced by Flow,
 * reaches the eraser. The eraser's done button hands its bitmap to the feather screen, and the
 * feather's done button opens the editor with the feathered result. The gallery helper answers
 * home's pick request with a chosen Uri, and touch sends single-point events to the eraser's view.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.*;

@RunWith(RobolectricTestRunner.class)
public class CutOutTest {

    // Home's gallery answers with `uri`, which home resolves to the eraser's path
    private static FX_Activity_ImageEraser gallery(FX_MainActivity home, Uri uri) {
        home.gallery.performClick();
        // Delivers RESULT_OK, with the Uri as its data, to the request home started, as a gallery
        // app would.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        return Flow.next(home, FX_Activity_ImageEraser.class);
    }

    /**
     * Every event carries time 0; the view receives only the action and the position.
     */
    private static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void galleryPhotoOpensTheEraserWhoseStrokesErase() throws Exception {
        FX_MainActivity home = Flow.home();
        File photo = Flow.photo(new File(home.getCacheDir(), "p.png"), 200, 100, Color.RED, Color.BLUE);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "p.png");
        // The MediaStore insert yields a content Uri the resolver can open, and the PNG is copied
        // into it so home can read the photo back.
        Uri uri = home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = home.getContentResolver().openOutputStream(uri)) {
            Files.copy(photo.toPath(), out);
        }
        FX_Activity_ImageEraser eraser = gallery(home, uri);
        Bitmap b = eraser.bitmap;
        // The 200x100 photo arrives scaled to 320x160, keeping its 2:1 ratio, so the red-blue
        // boundary moves from x = 100 to x = 160.
        assertEquals(320, b.getWidth());
        assertEquals(160, b.getHeight());
        assertEquals(Color.RED, b.getPixel(5, 80));
        assertEquals(Color.BLUE, b.getPixel(315, 80));
        // The bitmap fills the view's width, centred in its height
        View v = eraser.imageView;
        // For example, a 480-high view gives top = (480 - 160) / 2 = 160, so bitmap row 80 is view
        // row 240.
        float top = (v.getHeight() - 160) / 2f;
        touch(v, MotionEvent.ACTION_DOWN, 40, top + 80);
        // A fast drag: one MOVE whose history holds the points it passed
        MotionEvent move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 80, top + 80, 0);
        move.addBatch(0, 120, top + 80, 1, 1, 0);
        move.addBatch(0, 160, top + 80, 1, 1, 0);
        v.dispatchTouchEvent(move);
        touch(v, MotionEvent.ACTION_UP, 160, top + 80);
        // Every 20th pixel from 40 to 160 is erased, not only the sampled points. Pixel (160, 60)
        // shows the eraser reaches 20 rows above the line, while (100, 111), 31 rows below, stays
        // red and (200, 80), past the stroke's end, stays blue.
        for (int x = 40; x <= 160; x += 20) assertEquals(0, b.getPixel(x, 80));
        assertEquals(0, b.getPixel(160, 60));
        assertEquals(Color.RED, b.getPixel(100, 111));
        assertEquals(Color.BLUE, b.getPixel(200, 80));
        eraser.done.performClick();
        // The feather screen receives the same bitmap object the eraser edited.
        assertSame(b, Flow.next(eraser, FX_Activity_ImageFeather.class).cutout);
    }

    @Test
    public void featherFadesTheEdgeAndDoneOpensTheEditor() throws Exception {
        FX_Activity_ImageEraser eraser = Flow.eraser();
        eraser.done.performClick();
        FX_Activity_ImageFeather feather = Flow.next(eraser, FX_Activity_ImageFeather.class);
        feather.seekBar.setProgress(10);
        Bitmap r = feather.result;
        // >>> 24 takes the alpha byte without sign extension.
        int edge = r.getPixel(0, 80) >>> 24;
        // Progress 10 makes the left edge partly transparent but keeps its red colour, while the
        // centre (80, 80) stays fully opaque red.
        assertTrue(edge > 0 && edge < 255);
        assertEquals(0xFF0000, r.getPixel(0, 80) & 0xFFFFFF);
        assertEquals(Color.RED, r.getPixel(80, 80));
        feather.done.performClick();
        FX_Activity_ImageEditor editor = Flow.next(feather, FX_Activity_ImageEditor.class);
        // The result is held in the static featheredBitmap and becomes the editor's sourceBitmap,
        // as the same object in both places.
        assertSame(r, FX_Activity_ImageFeather.featheredBitmap);
        assertSame(r, editor.sourceBitmap);
    }

    @Test
    public void pathHomeCannotResolveEndsTheEraserWithAToast() throws Exception {
        // No provider answers a file URI, so home passes a null path
        FX_Activity_ImageEraser eraser = gallery(Flow.home(), Uri.parse("file:///p.png"));
        // The eraser is finishing and a toast has been shown.
        assertTrue(eraser.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
