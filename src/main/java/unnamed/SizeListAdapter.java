package unnamed;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

import java.util.ArrayList;

public class SizeListAdapter extends ThumbListAdapter {

    // ========== CONSTRUCTOR ========== //
    public SizeListAdapter(FX_Activity_ImageEditor imageEditor, ArrayList<Integer> ids) {
        super(imageEditor, ids);
    }
}
