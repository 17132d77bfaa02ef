/*
 * Reuses the base adapter's thumbnail ImageView for each cell and tints it, through a colour
 * filter, with the palette colour at the same position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

import java.util.ArrayList;

// The colour cells all share fx_white; cell i is tinted with brush colour i
public class ColorListAdapter extends ThumbListAdapter {

    // ========== FIELDS ========== //
    public final int[] colors = new ColorPalette().colors;

    // ========== CONSTRUCTOR ========== //
    public ColorListAdapter(FX_Activity_ImageEditor imageEditor, ArrayList<Integer> ids) {
        super(imageEditor, ids);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) super.getView(position, convertView, parent);
        // The ids list must not be longer than the palette's fifteen colours, or a position past
        // them throws.
        image.setColorFilter(colors[position]);
        return image;
    }
}
