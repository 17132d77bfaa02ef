/*
 * Sets the brush colour to the entry at the tapped position in colorAdapter.colors. Because
 * setBrushColor also turns erasing off, picking a colour after using the eraser brings painting
 * back.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Brush colour pick: the colour the cell is tinted with
public class ColorItemClickListener implements AdapterView.OnItemClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public ColorItemClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.imageEditor.brushView.setBrushColor(this.imageEditor.colorAdapter.colors[position]);
    }
}
