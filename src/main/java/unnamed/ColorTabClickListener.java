/*
 * Delegates to the static StyleTabClickListener.showTab with index 1; the eraser tab calls the
 * same helper with 3, so each tab is chosen only by that index.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Brush colour tab
public class ColorTabClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public ColorTabClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        StyleTabClickListener.showTab(this.imageEditor, 1);
    }
}
