package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageBg;

import java.util.ArrayList;

// Grid cells of FX_Activity_ImageBg / FX_Activity_Stickers; a click picks the cell's bitmap
public class AssetBitmapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageBg activity;
    public final ArrayList<Bitmap> bitmaps;

    // ========== CONSTRUCTOR ========== //
    public AssetBitmapAdapter(FX_Activity_ImageBg activity, ArrayList<Bitmap> bitmaps) {
        this.activity = activity;
        this.bitmaps = bitmaps;
    }

    // ========== ADAPTER ========== //
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(8, 8, 8, 8);
        imageView.setOnClickListener(this);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(this.bitmaps.get(position));
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return this.bitmaps.size();
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        this.activity.onBitmapPicked((Integer) view.getTag());
    }
}
