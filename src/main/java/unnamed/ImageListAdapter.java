package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

// Base of the editor's picker lists: each item is a square ImageView made in code
public abstract class ImageListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final Activity activity;
    public final List<? extends T> items;

    // ========== CONSTRUCTOR ========== //
    public ImageListAdapter(Activity activity, List<? extends T> items) {
        this.activity = activity;
        this.items = items;
    }

    // The drawable id the item shows
    public abstract int imageId(T item);

    // Hands a click on the item at position to the activity
    public abstract void onItemClick(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(activity);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(imageId(items.get(position)));
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        onItemClick((Integer) view.getTag());
    }
}
