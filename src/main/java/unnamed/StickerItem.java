package unnamed;

import android.graphics.Canvas;

// A sticker held by the sticker view: drawn with its top left corner at (x, y)
public abstract class StickerItem {

    // ========== FIELDS ========== //
    public float x, y;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public boolean contains(float px, float py) {
        return px >= x && py >= y && px < x + getWidth() && py < y + getHeight();
    }
}
