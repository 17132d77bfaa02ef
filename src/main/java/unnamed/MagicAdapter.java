/*
 * Shows art thumbnails whose list items are drawable ids themselves, so imageId returns each one
 * unchanged. A click's position goes to the hosting activity, which must implement
 * OnMagicClickListener or the cast fails.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

import java.util.ArrayList;

// The art thumbnails; a tap hands its position to the editor
public class MagicAdapter extends ImageListAdapter<Integer> {

    public interface OnMagicClickListener {
        void onMagicClick(int position);
    }

    // ========== CONSTRUCTOR ========== //
    public MagicAdapter(FX_Activity_ImageEditor imageEditor, ArrayList<Integer> ids) {
        super(imageEditor, ids);
    }

    @Override
    public int imageId(Integer id) {
        return id;
    }

    @Override
    public void onItemClick(int position) {
        ((OnMagicClickListener) activity).onMagicClick(position);
    }
}
