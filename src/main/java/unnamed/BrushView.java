/*
 * Paints into its own ARGB bitmap, which the first dab creates at the view's size. A touch-down
 * stamps one dab, and each later touch event stamps dabs at fixed steps from the last dab toward
 * the finger. Each dab either composites the colour over the pixels within its radius, with an
 * alpha chosen by style, or clears them when erasing. Every setter turns erasing off, so setEraser
 * sets the size first and sets erasing after it; onDraw only copies the bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import java.util.Random;

// Finger painting: round dabs along the stroke are written into the pixels of its own bitmap
public class BrushView extends View {

    // ========== FIELDS ========== //
    // Brush and eraser sizes in dp, one per bthumb entry, largest first
    public static final int[] SIZES = {48, 40, 32, 24, 16, 8};
    public Bitmap bitmap;
    public int style, color = Color.BLACK;
    public float size;
    public boolean erasing;
    public float lastX, lastY;
    public final Random random = new Random();

    // ========== CONSTRUCTOR ========== //
    public BrushView(Context context) {
        super(context);
        setBrushSize(SIZES[3]);
    }

    // 0 solid, 1 soft edge, 2 dotted, 3 ring, 4 spray, 5 solid core with a faint halo
    public void setBrushStyle(int style) {
        this.style = style;
        erasing = false;
    }

    public void setBrushColor(int color) {
        this.color = color;
        erasing = false;
    }

    public void setBrushSize(float dp) {
        // Size is kept in pixels as the dab's diameter; for example, 24 dp at density 2 gives 48
        // px, which is a radius of 24.
        size = dp * getResources().getDisplayMetrics().density;
        erasing = false;
    }

    public void setEraser(float dp) {
        setBrushSize(dp);
        erasing = true;
    }

    public void clear() {
        bitmap = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
            dab(x, y);
        } else {
            // Dabs fall every quarter diameter, or every two diameters in dotted style, and never
            // less than 1 px apart; with size 48 that is 12 px, or 96 px dotted.
            float step = Math.max(1, style == 2 ? size * 2 : size / 4);
            // Any distance left over that is shorter than one step carries over to the next touch
            // event.
            for (float len; (len = (float) Math.hypot(x - lastX, y - lastY)) >= step; ) {
                lastX += (x - lastX) * step / len;
                lastY += (y - lastY) * step / len;
                dab(lastX, lastY);
            }
        }
        invalidate();
        return true;
    }

    public void dab(float cx, float cy) {
        if (bitmap == null) {
            // The bitmap is made lazily at the view's current size; after clear() the next dab
            // makes a fresh, empty one.
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        float r = size / 2;
        int left = Math.max(0, (int) (cx - r)), top = Math.max(0, (int) (cy - r));
        int w = Math.min(bitmap.getWidth(), (int) (cx + r) + 1) - left;
        int h = Math.min(bitmap.getHeight(), (int) (cy + r) + 1) - top;
        if (w <= 0 || h <= 0) {
            return;
        }
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, left, top, w, h);
        for (int i = 0; i < pixels.length; i++) {
            float d = (float) Math.hypot(left + i % w - cx, top + i / w - cy) / r;
            if (d > 1) {
                continue;
            }
            int alpha;
            switch (style) {
                case 1: alpha = (int) (255 * (1 - d)); break;
                case 3: alpha = d > 0.6f ? 255 : 0; break;
                case 4: alpha = random.nextInt(6) == 0 ? 255 : 0; break;
                case 5: alpha = d < 0.5f ? 255 : 40; break;
                default: alpha = 255;
            }
            // alpha << 24 | rgb replaces the colour's own alpha with the style's alpha, and the
            // result is then blended over the pixel already there.
            pixels[i] = erasing ? Color.TRANSPARENT : ColorUtils.compositeColors(alpha << 24 | color & 0xFFFFFF, pixels[i]);
        }
        bitmap.setPixels(pixels, 0, w, left, top, w, h);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
