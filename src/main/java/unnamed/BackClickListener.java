/*
 * Routes the click to the editor's onBackPressed, so this control behaves like the system back key
 * for that activity.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Back listener
public class BackClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public BackClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        this.imageEditor.onBackPressed();
    }
}
