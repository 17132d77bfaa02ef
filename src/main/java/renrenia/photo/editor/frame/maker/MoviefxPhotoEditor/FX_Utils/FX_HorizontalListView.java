package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

// A scrolling row holding one view per adapter item; a tap on item i reports position i
public class FX_HorizontalListView extends HorizontalScrollView {

    // ========== FIELDS ========== //
    public final LinearLayout row;
    public AdapterView.OnItemClickListener listener;

    // ========== CONSTRUCTOR ========== //
    public FX_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View child = adapter.getView(i, null, row);
            child.setOnClickListener(v -> listener.onItemClick(null, v, position, position));
            row.addView(child);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }
}
