/*
 * Builds every adapter item view at once into a single horizontal LinearLayout inside the scroll
 * view, with no recycling. It reports a tap by the child's index in that row. A listener must be
 * set before the first tap, since onClick calls it directly.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

// A scrolling row holding one view per adapter item; a tap on item i reports position i
public class FX_HorizontalListView extends HorizontalScrollView implements View.OnClickListener {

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
        // Clears the earlier items, so calling setAdapter again replaces the row instead of adding
        // to it.
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, row);
            child.setOnClickListener(this);
            row.addView(child);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        int position = row.indexOfChild(view);
        // The parent argument is null and the id equals the position, so a listener should use
        // only the position and the view.
        listener.onItemClick(null, view, position, position);
    }
}
