package unnamed;

import android.graphics.Bitmap;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Temperature seek bar (0..36): an index into the tint table, 18 neutral
public class TemperatureSeekListener extends AdjustSeekListener {

    // ========== CONSTRUCTOR ========== //
    public TemperatureSeekListener(FX_Activity_ImageEditor imageEditor) {
        super(imageEditor);
    }

    @Override
    public Bitmap adjust(int progress) {
        return FX_Activity_ImageEditor.accessApplyTemperature(imageEditor, progress);
    }
}
