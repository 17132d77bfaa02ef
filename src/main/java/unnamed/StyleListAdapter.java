package unnamed;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

import java.util.ArrayList;

// Brush panel's style list: one thumbnail per brush style
public class StyleListAdapter extends ThumbListAdapter {

    // ========== CONSTRUCTOR ========== //
    public StyleListAdapter(FX_Activity_ImageEditor imageEditor, ArrayList<Integer> ids) {
        super(imageEditor, ids);
    }
}
