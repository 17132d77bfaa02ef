/*
 * Builds one plain View per palette colour, full width and 40 dp tall, painted with that colour
 * and tagged with it as an Integer. The adapter is the click listener for every cell. A tap reads
 * the tag back and passes it to the activity, which must implement ColorSelectListener or the cast
 * fails.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

// Text colour cells; a tap hands the cell's colour to the activity
public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    public interface ColorSelectListener {
        void onColorPicked(int color);
    }

    // ========== FIELDS ========== //
    public final Activity activity;
    public final ColorPalette palette;

    // ========== CONSTRUCTOR ========== //
    public ColorAdapter(Activity activity, ColorPalette palette) {
        this.activity = activity;
        this.palette = palette;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cell = new View(activity);
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * activity.getResources().getDisplayMetrics().density)));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int color = palette.colors[position];
        holder.itemView.setBackgroundColor(color);
        // The tag carries the colour to onClick, since the shared listener has no other way to
        // tell which cell was tapped.
        holder.itemView.setTag(color);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return palette.colors.length;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        ((ColorSelectListener) activity).onColorPicked((Integer) view.getTag());
    }
}
