package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// The editor's bottom panels: one shows (none when null), the others and the vignette hide
public final class EditorPanels {

    public static void show(FX_Activity_ImageEditor e, View shown) {
        e.bottomLay.setVisibility(shown != null ? View.VISIBLE : View.GONE);
        for (View panel : new View[]{e.blurLay, e.filterList, e.stickerList, e.hdrLay, e.magicList, e.brushLay, e.vignetteLay}) {
            panel.setVisibility(panel == shown ? View.VISIBLE : View.GONE);
        }
        e.vignette.setVisibility(View.GONE);
    }
}
