package unnamed;

import android.graphics.Bitmap;

// An editor effect, computed on the source's int[] pixels into a new bitmap
public abstract class EffectFilter {

    // ========== FIELDS ========== //
    /**
     * The bitmap an effect is made from (BitmapEffectFilter); other effects leave it unused.
     */
    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    // Returns a new ARGB_8888 bitmap of the source's size; the source is not changed.
    public Bitmap apply(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        filter(px, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    // Changes the pixels in place. Whole-image effects override this, per-pixel ones filterPixel.
    protected void filter(int[] px, int w, int h) {
        for (int i = 0; i < px.length; i++) {
            px[i] = filterPixel(px[i], i % w, i / w, w, h);
        }
    }

    protected int filterPixel(int argb, int x, int y, int w, int h) {
        return argb;
    }

    // The alpha of argb with the given channels, each clamped to 0..255.
    protected static int argb(int argb, float r, float g, float b) {
        return argb & 0xFF000000 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    // Multiplies the channels of argb by r, g and b.
    protected static int scale(int argb, float r, float g, float b) {
        return argb(argb, (argb >> 16 & 255) * r, (argb >> 8 & 255) * g, (argb & 255) * b);
    }

    static int clamp(float v) {
        return (int) Math.max(0, Math.min(255, v));
    }
}
