package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Brush control
public class BrushClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public BrushClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        // Opens the brush panel alone and puts the painting view over the photo
        EditorPanels.show(this.imageEditor, this.imageEditor.brushLay);
        // The decor view lies above the photo; stopped, it lets the strokes through to brushView
        if (this.imageEditor.drawView != null) {
            this.imageEditor.drawView.setIs_touch("false");
        }
        if (this.imageEditor.brushView.getParent() == null) {
            // brushView still holds every stroke, so their earlier copy in brush_image goes
            this.imageEditor.brushImage.setImageDrawable(null);
            this.imageEditor.mainContainer.addView(this.imageEditor.brushView);
        }
    }
}
