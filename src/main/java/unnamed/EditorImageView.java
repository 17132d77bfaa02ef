/*
 * Fills its parent through MATCH_PARENT layout params set in the constructor. Both loaders hand
 * their drawable or bitmap straight to ImageView, replacing whatever image was shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

// Shows the photo being edited, fitted and centred (ImageView's default scale type)
public class EditorImageView extends ImageView {

    public EditorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void loadDrawable(Context context, Drawable drawable) {
        setImageDrawable(drawable);
    }

    public void setFilterProgress(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
