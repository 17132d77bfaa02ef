/*
 * Shows a list of bitmaps as padded, full-width image cells and sends each tap to one shared
 * listener. Cell views are reused, so onBindViewHolder rewrites the tag with the bound position
 * every time, and the listener reads the current position from the view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Grid cells of bitmaps (asset screens, album); a cell's tag is its position for the listener
public class AssetBitmapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // ========== FIELDS ========== //
    public final View.OnClickListener listener;
    public final ArrayList<Bitmap> bitmaps;

    // ========== CONSTRUCTOR ========== //
    public AssetBitmapAdapter(View.OnClickListener listener, ArrayList<Bitmap> bitmaps) {
        this.listener = listener;
        this.bitmaps = bitmaps;
    }

    // ========== ADAPTER ========== //
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With a WRAP_CONTENT height, adjustViewBounds lets each cell take its image's aspect
        // ratio.
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(8, 8, 8, 8);
        imageView.setOnClickListener(this.listener);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(this.bitmaps.get(position));
        // The tag is an Integer, which the listeners cast back before indexing their own lists.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return this.bitmaps.size();
    }
}
