package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

// Renders an effect on an image into a new bitmap
public class FilterRenderer {

    // ========== FIELDS ========== //
    public Bitmap image;
    public EffectFilter filter;

    // ========== CONSTRUCTOR ========== //
    public FilterRenderer(Activity activity) {
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setFilter(EffectFilter filter) {
        this.filter = filter;
    }

    public Bitmap getFilteredBitmap() {
        return filter.apply(image);
    }
}
