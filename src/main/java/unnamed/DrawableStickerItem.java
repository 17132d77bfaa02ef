/*
 * Draws the drawable at the sticker's x,y position truncated to ints, sized by the drawable's
 * intrinsic width and height.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

// A sticker showing a drawable at its intrinsic size
public class DrawableStickerItem extends StickerItem {

    // ========== FIELDS ========== //
    public final Drawable drawable;

    public DrawableStickerItem(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // The bounds are reset on every draw, since x and y may change between draws.
        drawable.setBounds((int) x, (int) y, (int) x + getWidth(), (int) y + getHeight());
        drawable.draw(canvas);
    }
}
