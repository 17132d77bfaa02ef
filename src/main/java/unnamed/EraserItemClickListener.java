/*
 * Looks up the tapped row in BrushView.SIZES and passes that dp size to setEraser, which converts
 * it to pixels and turns erasing on; for example, row 0 erases with a 48 dp dab. The list's rows
 * must follow SIZES' largest-first order.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Eraser size pick: the brush erases from now on
public class EraserItemClickListener implements AdapterView.OnItemClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public EraserItemClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.imageEditor.brushView.setEraser(BrushView.SIZES[position]);
    }
}
