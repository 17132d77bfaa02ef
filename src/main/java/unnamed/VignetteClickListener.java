package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Vignette listener: shows the vignette panel and the vignette over a capture of the picture
public class VignetteClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public VignetteClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        FX_Activity_ImageEditor e = this.imageEditor;
        // Hides an earlier vignette first, so it is not captured with the picture.
        EditorPanels.show(e, e.vignetteLay);
        e.vignette.setImageBitmap(FX_Activity_ImageEditor.accessCaptureView(e, e.captureLay));
        e.vignette.setVisibility(View.VISIBLE);
    }
}
