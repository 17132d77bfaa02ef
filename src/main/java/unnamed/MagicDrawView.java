/*
 * A touch down counts a stroke and stamps once; any later event stamps again only once the finger
 * is at least 40 dp from the last stamp. Stamps go into a bitmap the size of the view, made on the
 * first stamp, and onDraw copies that bitmap to the screen. The static drawCount is shared by all
 * instances and cycles through the four static decors and the editor's rotatedDecor1.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Decor brush: stamps the editor's decor bitmaps in turn along the finger's path into its bitmap
public class MagicDrawView extends View {

    // ========== FIELDS ========== //
    // Stamps and strokes drawn; the editor resets both on each set pick
    public static int drawCount, touchCount;
    public final FX_Activity_ImageEditor imageEditor;
    public String is_touch = "true";
    public Bitmap bitmap;
    public Canvas canvas;
    public float lastX, lastY;

    // ========== CONSTRUCTOR ========== //
    public MagicDrawView(Context context) {
        super(context);
        imageEditor = (FX_Activity_ImageEditor) context;
    }

    public void setIs_touch(String is_touch) {
        this.is_touch = is_touch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any value other than "false" leaves touch on.
        if (is_touch.equals("false")) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchCount++;
            stamp(x, y);
        } else if (Math.hypot(x - lastX, y - lastY) >= 40 * getResources().getDisplayMetrics().density) {
            stamp(x, y);
        }
        return true;
    }

    // Draws the next decor centred on (x, y)
    public void stamp(float x, float y) {
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
        Bitmap[] decors = {FX_Activity_ImageEditor.decor1, FX_Activity_ImageEditor.decor2,
                FX_Activity_ImageEditor.decor3, FX_Activity_ImageEditor.decor4, imageEditor.rotatedDecor1};
        // With five decors, counts 0 to 4 pick decor1 through rotatedDecor1, and count 5 wraps
        // back to decor1.
        Bitmap decor = decors[drawCount++ % decors.length];
        canvas.drawBitmap(decor, x - decor.getWidth() / 2, y - decor.getHeight() / 2, null);
        lastX = x;
        lastY = y;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
