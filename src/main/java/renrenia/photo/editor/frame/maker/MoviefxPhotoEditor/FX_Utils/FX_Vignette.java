package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

// Shows its image with darkened edges, and a dashed oval around the clear centre as a guide
public class FX_Vignette extends ImageViewTouchBase {

    // ========== FIELDS ========== //
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap source;
    // 0..100, as the seek bars start: how dark the corners get, and the clear centre's radius
    // (100 reaches the corners).
    public int strength = 50, size = 50;

    public FX_Vignette(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
    }

    public void setPaintAlpha(float alpha) {
        paint.setAlpha((int) alpha);
        invalidate();
    }

    public void setVignetteStrength(int strength) {
        this.strength = strength;
        render();
    }

    public void setVignetteSize(int size) {
        this.size = size;
        render();
    }

    // The bitmap is kept as the source, so each change is computed afresh from it.
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        render();
    }

    public void render() {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        float radius = size / 100f, dark = strength / 100f;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Distance from the centre: 0 there, 1 at the corners.
                float dx = (x - w / 2f) / (w / 2f), dy = (y - h / 2f) / (h / 2f);
                float d = (float) Math.sqrt((dx * dx + dy * dy) / 2);
                if (d <= radius) {
                    continue;
                }
                float t = (d - radius) / (1 - radius);
                float f = 1 - dark * t * t;
                int c = pixels[y * w + x];
                pixels[y * w + x] = (c & 0xFF000000) | (int) (((c >> 16) & 255) * f) << 16
                        | (int) (((c >> 8) & 255) * f) << 8 | (int) ((c & 255) * f);
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        super.setImageBitmap(out);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The guide traces d == radius over the image as shown.
        RectF rect = new RectF(getDrawable().getBounds());
        getImageMatrix().mapRect(rect);
        float rx = rect.width() / 2 * size / 100f * 1.4142f, ry = rect.height() / 2 * size / 100f * 1.4142f;
        canvas.drawOval(new RectF(rect.centerX() - rx, rect.centerY() - ry, rect.centerX() + rx, rect.centerY() + ry), paint);
    }
}
