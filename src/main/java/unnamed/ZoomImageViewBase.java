package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// Image view whose display type sets how its image is scaled
public class ZoomImageViewBase extends ImageView {

    public enum DisplayType { FIT_IF_BIGGER }

    public ZoomImageViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayType(DisplayType type) {
        // FIT_IF_BIGGER: shrunk to fit and centred, never enlarged.
        setScaleType(ScaleType.CENTER_INSIDE);
    }
}
