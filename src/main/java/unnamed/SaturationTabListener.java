package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Saturation tab listener
public class SaturationTabListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public SaturationTabListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        // Shows only the saturation seek bar and hides the other three.
        this.imageEditor.titleText.setText("Saturation");
        this.imageEditor.saturationSeek.setVisibility(View.VISIBLE);
        this.imageEditor.contrastSeek.setVisibility(View.GONE);
        this.imageEditor.brightSeek.setVisibility(View.GONE);
        this.imageEditor.tempSeek.setVisibility(View.GONE);
    }
}
