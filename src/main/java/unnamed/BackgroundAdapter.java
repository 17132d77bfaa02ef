package unnamed;

import android.app.Activity;

import java.util.ArrayList;

// Background list: FilterItem categories in the editor, Integer drawable ids in the text screen
public class BackgroundAdapter extends ImageListAdapter<Object> {

    public interface OnBackgroundClickListener {
        void onBackgroundClick(int position);
    }

    public interface BackgroundSelectListener {
        void onBackgroundPicked(int position);
    }

    // ========== CONSTRUCTOR ========== //
    public BackgroundAdapter(Activity activity, ArrayList<?> items) {
        super(activity, items);
    }

    @Override
    public int imageId(Object item) {
        return item instanceof FilterItem ? ((FilterItem) item).imageId : (Integer) item;
    }

    // The click reaches whichever listener the activity implements.
    @Override
    public void onItemClick(int position) {
        if (activity instanceof OnBackgroundClickListener) {
            ((OnBackgroundClickListener) activity).onBackgroundClick(position);
        } else {
            ((BackgroundSelectListener) activity).onBackgroundPicked(position);
        }
    }
}
