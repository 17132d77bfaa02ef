/*
 * Applies a brush size picked from the size list to the editor's brush view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Brush size pick
public class SizeItemClickListener implements AdapterView.OnItemClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public SizeItemClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position indexes BrushView.SIZES directly, so the size list must show its
        // thumbnails in the same order as that array.
        this.imageEditor.brushView.setBrushSize(BrushView.SIZES[position]);
    }
}
