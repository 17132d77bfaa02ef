/*
 * Lists fonts as full-width, centred TextViews built in code, each showing its name in a Typeface
 * loaded from assets FX_fontfile/. Each bound row stores its position as a tag and shares this
 * adapter as its click listener, so onClick reads the tag back and hands it to the hosting
 * activity, which must implement FontSelectListener or the cast fails.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Font cells: each font's name in its own typeface; a tap hands its position to the activity
public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    public interface FontSelectListener {
        void onFontPicked(int position);
    }

    // ========== FIELDS ========== //
    public final Activity activity;
    public final ArrayList<FontItem> fonts;

    // ========== CONSTRUCTOR ========== //
    public FontAdapter(Activity activity, ArrayList<FontItem> fonts) {
        this.activity = activity;
        this.fonts = fonts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(activity);
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER);
        text.setPadding(8, 24, 8, 24);
        text.setTextSize(18);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(fonts.get(position).name);
        // The typeface is created from assets on every bind, so each row shown again while
        // scrolling loads the font file once more.
        text.setTypeface(Typeface.createFromAsset(activity.getAssets(), "FX_fontfile/" + fonts.get(position).getFileName()));
        // The tag holds the position at bind time; onClick unboxes it as an Integer.
        text.setTag(position);
        text.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        ((FontSelectListener) activity).onFontPicked((Integer) view.getTag());
    }
}
