/*
 * Toggles the editor's filter list: when the list is not visible the click passes it to
 * EditorPanels.show, otherwise it passes null, so a second click on the open list closes it again.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Filter listener: toggles the filter list, the only panel shown
public class FilterClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public FilterClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        FX_Activity_ImageEditor e = this.imageEditor;
        EditorPanels.show(e, e.filterList.getVisibility() != View.VISIBLE ? e.filterList : null);
    }
}
