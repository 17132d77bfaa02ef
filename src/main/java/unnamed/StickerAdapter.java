/*
 * Lists sticker categories as images and forwards each click to the hosting activity.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

// Sticker category list; a click reaches the activity's onStickerClick
public class StickerAdapter extends ImageListAdapter<FilterItem> {

    /**
     * The hosting activity must implement this interface.
     */
    public interface OnStickerClickListener {
        void onStickerClick(int position);
    }

    // ========== CONSTRUCTOR ========== //
    public StickerAdapter(Activity activity, ArrayList<FilterItem> items) {
        super(activity, items);
    }

    @Override
    public int imageId(FilterItem item) {
        return item.imageId;
    }

    /**
     * The cast is unchecked, so an activity without OnStickerClickListener throws
     * ClassCastException on the first click.
     */
    @Override
    public void onItemClick(int position) {
        ((OnStickerClickListener) activity).onStickerClick(position);
    }
}
