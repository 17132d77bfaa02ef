/*
 * Keeps the crop frame in bitmap pixel coordinates and converts only on the way in and out. fit()
 * recomputes the scale and offsets that map the bitmap onto the view, and onDraw and onTouchEvent
 * both call it first so they use the view's current size. A touch-down decides once whether the
 * gesture resizes or moves. Each move then applies the rounded delta, clamped so the frame stays
 * inside the bitmap. bitmap and frame must be set before the view is touched, and frame before it
 * draws a bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// Draws the bitmap fitted to the view with the crop frame on it; a drag moves the frame, a drag
// starting near its bottom-right corner resizes it
public class CropView extends View {

    // ========== FIELDS ========== //
    public Bitmap bitmap;
    public Rect frame;
    public Paint paint = new Paint();
    public float scale, left, top, lastX, lastY;
    public boolean resizing, moving;

    // ========== CONSTRUCTOR ========== //
    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(4);
        this.paint.setColor(Color.WHITE);
    }

    // Fits the bitmap into the view (keeping its aspect) and centres it.
    public final void fit() {
        // The smaller ratio makes the whole bitmap fit; for example, a 1000x500 bitmap in a
        // 500x500 view gives scale 0.5, left 0 and top 125.
        this.scale = Math.min((float) getWidth() / this.bitmap.getWidth(), (float) getHeight() / this.bitmap.getHeight());
        this.left = (getWidth() - this.bitmap.getWidth() * this.scale) / 2;
        this.top = (getHeight() - this.bitmap.getHeight() * this.scale) / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.bitmap == null) {
            return;
        }
        fit();
        canvas.drawBitmap(this.bitmap, null, new RectF(this.left, this.top, this.left + this.bitmap.getWidth() * this.scale, this.top + this.bitmap.getHeight() * this.scale), null);
        canvas.drawRect(this.left + this.frame.left * this.scale, this.top + this.frame.top * this.scale,
                this.left + this.frame.right * this.scale, this.top + this.frame.bottom * this.scale, this.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fit();
        // Touch point in bitmap coordinates
        float x = (event.getX() - this.left) / this.scale, y = (event.getY() - this.top) / this.scale;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The gesture resizes when the touch lands within 60 view pixels of the bottom-right
            // corner; multiplying by scale converts the distance from bitmap pixels back to view
            // pixels.
            this.resizing = Math.hypot(x - this.frame.right, y - this.frame.bottom) * this.scale < 60;
            this.moving = !this.resizing && this.frame.contains((int) x, (int) y);
            this.lastX = x;
            this.lastY = y;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int dx = Math.round(x - this.lastX), dy = Math.round(y - this.lastY);
            if (this.resizing) {
                // The frame keeps at least 20 px a side and stays inside the bitmap.
                this.frame.right = Math.max(this.frame.left + 20, Math.min(this.bitmap.getWidth(), this.frame.right + dx));
                this.frame.bottom = Math.max(this.frame.top + 20, Math.min(this.bitmap.getHeight(), this.frame.bottom + dy));
            } else if (this.moving) {
                this.frame.offset(Math.max(-this.frame.left, Math.min(this.bitmap.getWidth() - this.frame.right, dx)),
                        Math.max(-this.frame.top, Math.min(this.bitmap.getHeight() - this.frame.bottom, dy)));
            }
            // lastX and lastY advance by the rounded delta, not to x itself, so fractions below
            // half a pixel build up into later moves.
            this.lastX += dx;
            this.lastY += dy;
            invalidate();
        }
        return true;
    }
}
