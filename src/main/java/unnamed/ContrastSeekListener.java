/*
 * Passes the seek bar's progress unchanged to the editor's accessApplyRedChannel and returns the
 * bitmap it makes, so only that method interprets the 0..510 range.
 */
package unnamed;

import android.graphics.Bitmap;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Contrast seek bar (0..510): the red scale, 1.0 at 255
public class ContrastSeekListener extends AdjustSeekListener {

    // ========== CONSTRUCTOR ========== //
    public ContrastSeekListener(FX_Activity_ImageEditor imageEditor) {
        super(imageEditor);
    }

    @Override
    public Bitmap adjust(int progress) {
        return FX_Activity_ImageEditor.accessApplyRedChannel(imageEditor, progress);
    }
}
