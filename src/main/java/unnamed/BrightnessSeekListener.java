/*
 * Turns the brightness seek bar's progress into an adjusted bitmap by passing the editor and the
 * raw progress to accessApplyBrightness, so only that method interprets the 0..355 range.
 */
package unnamed;

import android.graphics.Bitmap;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Brightness seek bar (0..355): neutral at 255, 0 is black
public class BrightnessSeekListener extends AdjustSeekListener {

    // ========== CONSTRUCTOR ========== //
    public BrightnessSeekListener(FX_Activity_ImageEditor imageEditor) {
        super(imageEditor);
    }

    @Override
    public Bitmap adjust(int progress) {
        return FX_Activity_ImageEditor.accessApplyBrightness(imageEditor, progress);
    }
}
