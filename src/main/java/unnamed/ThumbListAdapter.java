/*
 * Adapts a list of drawable resource ids to square image cells for the brush panel lists.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

// Brush panel lists: one square ImageView per drawable id
public class ThumbListAdapter extends BaseAdapter {

    // ========== FIELDS ========== //
    public final Context context;
    /**
     * The list is kept by reference, not copied, so later changes to it show up in getCount and
     * getView.
     */
    public final ArrayList<Integer> ids;

    // ========== CONSTRUCTOR ========== //
    public ThumbListAdapter(Context context, ArrayList<Integer> ids) {
        this.context = context;
        this.ids = ids;
    }

    @Override
    public int getCount() {
        return ids.size();
    }

    @Override
    public Object getItem(int position) {
        return ids.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is built on every call; convertView is not reused.
        ImageView image = new ImageView(context);
        // The cell is 56 dp square; density 2 gives 112 px, with 14 px of padding on each side.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setPadding(size / 8, size / 8, size / 8, size / 8);
        image.setImageResource(ids.get(position));
        return image;
    }
}
