package unnamed;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

import java.util.ArrayList;

// Brush panel's eraser list: one thumbnail per eraser size
public class EraserListAdapter extends ThumbListAdapter {

    // ========== CONSTRUCTOR ========== //
    public EraserListAdapter(FX_Activity_ImageEditor imageEditor, ArrayList<Integer> ids) {
        super(imageEditor, ids);
    }
}
