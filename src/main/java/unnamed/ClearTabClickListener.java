/*
 * Drops the brush view's whole bitmap through clear(), which also redraws the view; the next dab
 * on that view then allocates a fresh transparent bitmap at its current size.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Clear tab: wipes the painting
public class ClearTabClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public ClearTabClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        this.imageEditor.brushView.clear();
    }
}
