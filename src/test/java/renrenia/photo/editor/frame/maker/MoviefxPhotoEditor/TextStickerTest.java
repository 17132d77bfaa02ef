/*
 * Opens the text screen from the editor's text control and drives its font, color and background
 * lists. open() captures the editor's request, code 6, and builds the text screen from that
 * intent. done() presses Done and hands the result code back to the editor. The tests check the
 * list sizes, that picks are refused while the text is empty, that picks style the edit field, and
 * that the sticker reaches the editor and the saved picture.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_TextSticker;
import unnamed.ColorPalette;
import unnamed.EditorStore;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {
    /**
     * Set by open() and used by done() to deliver the result to the same editor.
     */
    FX_Activity_ImageEditor e;
    Intent intent;

    FX_Activity_TextSticker open() throws Exception {
        e = Flow.editor();
        e.findViewById(R.id.layText).performClick();
        ShadowActivity.IntentForResult started = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(6, started.requestCode);
        assertEquals(FX_Activity_TextSticker.class.getName(), started.intent.getComponent().getClassName());
        intent = started.intent;
        FX_Activity_TextSticker t = Robolectric.buildActivity(FX_Activity_TextSticker.class, intent).setup().get();
        // Runs pending main-looper work so the lists are laid out before pick() looks up their
        // holders.
        ShadowLooper.idleMainLooper();
        return t;
    }

    static void pick(RecyclerView list, int position) {
        // Gives null, and so fails, if that position has not been laid out.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    // Done, and the editor gets the screen's answer
    void done(FX_Activity_TextSticker t) {
        t.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertTrue(t.isFinishing());
        // No data intent is sent; the sticker itself is read from EditorStore.sticker.
        shadowOf(e).receiveResult(intent, shadowOf(t).getResultCode(), null);
    }

    int centre(int drawable) {
        // A single sample pixel, used to tell one background drawable from another.
        return BitmapFactory.decodeResource(e.getResources(), drawable).getPixel(32, 16);
    }

    @Test
    public void textControlOpensTheTextScreen() throws Exception {
        FX_Activity_TextSticker t = open();
        assertEquals("Add Text", t.getSupportActionBar().getTitle());
        assertEquals(23, t.fontAdapter.getItemCount());
        assertEquals(15, t.colorAdapter.getItemCount());
        assertEquals(21, t.backgroundAdapter.getItemCount());
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        FX_Activity_TextSticker t = open();
        pick(t.fontRecycler, 3);
        pick(t.colorRecycler, 2);
        pick(t.backgroundRecycler, 1);
        // Each of the three picks shows one toast and leaves its field at the defaults checked
        // below.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertNull(t.typeface);
        assertEquals(0, t.textColor);
        assertEquals(0, t.backgroundPosition);
        done(t);
        assertTrue(e.stickerView.stickers.isEmpty());
    }

    @Test
    public void picksWithTextStyleTheEditField() throws Exception {
        FX_Activity_TextSticker t = open();
        t.editText.setText("Hi");
        pick(t.fontRecycler, 3);
        pick(t.colorRecycler, 2);
        pick(t.backgroundRecycler, 1);
        assertNotNull(t.typeface);
        assertSame(t.typeface, t.editText.getTypeface());
        // Position 2 in the color list maps to ColorPalette colors[2].
        assertEquals(new ColorPalette().colors[2], t.editText.getCurrentTextColor());
        assertEquals(1, t.backgroundPosition);
        assertEquals(centre(R.drawable.fx_textbg_1), ((BitmapDrawable) t.editText.getBackground()).getBitmap().getPixel(32, 16));
    }

    @Test
    public void doneAddsTheTextStickerToTheSavedPicture() throws Exception {
        FX_Activity_TextSticker t = open();
        t.editText.setText("Hi");
        pick(t.fontRecycler, 3);
        pick(t.colorRecycler, 2);
        pick(t.backgroundRecycler, 1);
        done(t);
        StickerView s = (StickerView) EditorStore.sticker;
        assertEquals("Hi", s.text);
        assertEquals(new ColorPalette().colors[2], s.paint.getColor());
        assertSame(t.typeface, s.paint.getTypeface());
        assertEquals(Arrays.asList(s), e.stickerView.stickers);
        // Runs AsyncTask work inline, so the save has finished once the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        e.findViewById(R.id.laySave).performClick();
        ShadowLooper.idleMainLooper();
        // Text glyphs never render here; the sticker's background shows where it lies
        Bitmap saved = BitmapFactory.decodeFile(EditorStore.path);
        // Samples 3 px inside the sticker's top-left corner at (x, y), where its background is
        // drawn.
        assertEquals(centre(R.drawable.fx_textbg_1), saved.getPixel((int) s.x + 3, (int) s.y + 3));
    }

    @Test
    public void doneWithoutPicksGivesBlackTextOnTheDefaultBackground() throws Exception {
        FX_Activity_TextSticker t = open();
        t.editText.setText("Hi");
        done(t);
        StickerView s = (StickerView) e.stickerView.stickers.get(0);
        // With no color picked, the text is opaque black.
        assertEquals(0xFF000000, s.paint.getColor());
        assertEquals(centre(R.drawable.fx_vector_stickerbg), s.backgroundBitmap.getPixel(3, 3));
    }
}
