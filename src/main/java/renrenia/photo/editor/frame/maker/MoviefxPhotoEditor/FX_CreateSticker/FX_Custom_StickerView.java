/*
 * Keeps an ordered list of stickers that are drawn after the child views, so later items appear on
 * top, and lets one sticker be dragged by touch. A press lands on the topmost sticker under the
 * finger, and onInterceptTouchEvent takes the gesture from the children only in that case.
 * onTouchEvent then moves the sticker by the distance since the last event, clamped inside the
 * view when constrained is set. locked turns off both interception and dragging.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_CreateSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

import unnamed.StickerItem;
import unnamed.StickerOperationListener;

// Holds the picture's layers and draws its stickers above them; while unlocked a touch drags one
public class FX_Custom_StickerView extends FrameLayout {

    // ========== FIELDS ========== //
    public final ArrayList<StickerItem> stickers = new ArrayList<>();
    /**
     * Both flags are read on each touch event, so a change takes effect on the next event.
     */
    public boolean locked, constrained;
    public StickerOperationListener listener;
    /**
     * The sticker held by the current gesture; null when the press missed every sticker or the
     * gesture has ended.
     */
    public StickerItem dragged;
    /**
     * Position of the previous event and the base for each MOVE delta; it is set at the end of
     * every event, including the DOWN.
     */
    public float lastX, lastY;

    public FX_Custom_StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(StickerOperationListener listener) {
        this.listener = listener;
    }

    public void addSticker(StickerItem sticker) {
        // Centres the sticker using the view's current size. Example: a view 1080 wide and a
        // sticker 200 wide give x = 440.
        sticker.x = (getWidth() - sticker.getWidth()) / 2f;
        sticker.y = (getHeight() - sticker.getHeight()) / 2f;
        stickers.add(sticker);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    // The topmost (last drawn) sticker under the point, or null.
    public StickerItem stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A press on a sticker is taken from the drawing layers below.
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN && stickerAt(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = stickerAt(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    // Example: with lastX 100 and x 130, the sticker moves 30 px right.
                    dragged.x += x - lastX;
                    dragged.y += y - lastY;
                    if (constrained) {
                        // Clamping keeps the sticker's whole box inside the view. If the sticker
                        // is wider than the view, max wins and x becomes 0.
                        dragged.x = Math.max(0, Math.min(dragged.x, getWidth() - dragged.getWidth()));
                        dragged.y = Math.max(0, Math.min(dragged.y, getHeight() - dragged.getHeight()));
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                break;
        }
        lastX = x;
        lastY = y;
        // Returns false when no sticker is held, so after a DOWN that misses every sticker, this
        // view gets no later events of that gesture.
        return dragged != null;
    }
}
