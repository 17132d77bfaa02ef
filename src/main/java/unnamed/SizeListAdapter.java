package unnamed;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

import java.util.ArrayList;

// Brush panel's size list: one thumbnail per brush size
public class SizeListAdapter extends ThumbListAdapter {

    // ========== CONSTRUCTOR ========== //
    public SizeListAdapter(FX_Activity_ImageEditor imageEditor, ArrayList<Integer> ids) {
        super(imageEditor, ids);
    }
}
