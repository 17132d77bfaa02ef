package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Brightness tab listener
public class BrightnessTabListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public BrightnessTabListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        // Shows only the brightness seek bar and hides the other three.
        this.imageEditor.titleText.setText("Brightness");
        this.imageEditor.saturationSeek.setVisibility(View.GONE);
        this.imageEditor.contrastSeek.setVisibility(View.GONE);
        this.imageEditor.brightSeek.setVisibility(View.VISIBLE);
        this.imageEditor.tempSeek.setVisibility(View.GONE);
    }
}
