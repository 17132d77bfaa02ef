/*
 * Answers imageId with each EffectItem's thumbId and forwards a clicked position to the activity,
 * which must implement OnFilterClickListener or the cast throws.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

// Filter list: each effect's thumbnail; a click reaches the activity's onFilterClick
public class FilterAdapter extends ImageListAdapter<EffectItem> {

    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    // ========== CONSTRUCTOR ========== //
    public FilterAdapter(Activity activity, ArrayList<EffectItem> items) {
        super(activity, items);
    }

    @Override
    public int imageId(EffectItem item) {
        return item.thumbId;
    }

    @Override
    public void onItemClick(int position) {
        ((OnFilterClickListener) activity).onFilterClick(position);
    }
}
