package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// HDR listener: toggles the adjustments panel, the only panel shown
public class HdrClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public HdrClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        FX_Activity_ImageEditor e = this.imageEditor;
        boolean open = e.hdrLay.getVisibility() != View.VISIBLE;
        e.bottomLay.setVisibility(open ? View.VISIBLE : View.GONE);
        for (View panel : new View[]{e.lay3, e.filterList, e.hdrLay, e.magicList, e.brushLay, e.vignetteLay}) {
            panel.setVisibility(open && panel == e.hdrLay ? View.VISIBLE : View.GONE);
        }
        e.vignette.setVisibility(View.GONE);
    }
}
