package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.R;

// Brush style tab
public class StyleTabClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public StyleTabClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        showTab(this.imageEditor, 0);
    }

    // Shows brush list i (style, colour, size, eraser) with its tab in the accent colour; the
    // other lists hide and their tabs turn white
    public static void showTab(FX_Activity_ImageEditor editor, int i) {
        View[] lists = {editor.styleList, editor.colorList, editor.sizeList, editor.eraserList};
        TextView[] tabs = {editor.styleTab, editor.colorTab, editor.sizeTab, editor.eraserTab};
        for (int k = 0; k < 4; k++) {
            lists[k].setVisibility(k == i ? View.VISIBLE : View.GONE);
            tabs[k].setTextColor(k == i ? editor.getResources().getColor(R.color.colorAccent) : Color.WHITE);
        }
    }
}
