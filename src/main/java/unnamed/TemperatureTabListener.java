package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Temperature tab listener
public class TemperatureTabListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public TemperatureTabListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        // Shows only the temperature seek bar and hides the other three.
        this.imageEditor.titleText.setText("Temperature");
        this.imageEditor.saturationSeek.setVisibility(View.GONE);
        this.imageEditor.contrastSeek.setVisibility(View.GONE);
        this.imageEditor.brightSeek.setVisibility(View.GONE);
        this.imageEditor.tempSeek.setVisibility(View.VISIBLE);
    }
}
