/*
 * Maps a saturation seek bar position to a saturation factor and asks the image editor to apply
 * it, returning the adjusted bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Saturation seek bar (0..200): progress 100 is saturation 1.0, 0 is grey
public class SaturationSeekListener extends AdjustSeekListener {

    // ========== CONSTRUCTOR ========== //
    public SaturationSeekListener(FX_Activity_ImageEditor imageEditor) {
        super(imageEditor);
    }

    @Override
    public Bitmap adjust(int progress) {
        // Dividing by 100 gives the factor: progress 50 gives 0.5, and 200 gives 2.0.
        return FX_Activity_ImageEditor.accessApplySaturation(imageEditor, progress / 100f);
    }
}
