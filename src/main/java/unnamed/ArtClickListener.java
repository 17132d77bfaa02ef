/*
 * Holds the editor and, on click, passes it to the editor's static accessToggleMagicPanel, where
 * the work is done.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Art control: opens or closes the decor list
public class ArtClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public ArtClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        FX_Activity_ImageEditor.accessToggleMagicPanel(this.imageEditor);
    }
}
