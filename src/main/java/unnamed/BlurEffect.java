package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

// Box blur: each pixel becomes the mean of the (2 * radius + 1) square around it
public class BlurEffect extends EffectFilter {

    // ========== FIELDS ========== //
    public int radius = 4;

    public BlurEffect(Activity activity) {
    }

    // A blurred copy of source; radius 0 gives source itself.
    public static Bitmap blur(Bitmap source, int radius) {
        BlurEffect effect = new BlurEffect(null);
        effect.radius = radius;
        return radius == 0 ? source : effect.apply(source);
    }

    @Override
    protected void filter(int[] px, int w, int h) {
        pass(px, w, h, 1, w);
        pass(px, h, w, w, 1);
    }

    // Running mean along each of the lines (n pixels, step apart), the window clipped at the ends.
    void pass(int[] px, int n, int lines, int step, int stride) {
        int[] line = new int[n], sum;
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < n; i++) {
                line[i] = px[l * stride + i * step];
            }
            sum = new int[4];
            for (int i = -radius; i < n; i++) {
                if (i + radius < n) {
                    add(sum, line[i + radius], 1);
                }
                if (i - radius > 0) {
                    add(sum, line[i - radius - 1], -1);
                }
                if (i >= 0) {
                    int count = Math.min(n - 1, i + radius) - Math.max(0, i - radius) + 1, p = 0;
                    for (int c = 0; c < 4; c++) {
                        p |= sum[c] / count << 8 * c;
                    }
                    px[l * stride + i * step] = p;
                }
            }
        }
    }

    static void add(int[] sum, int argb, int sign) {
        for (int c = 0; c < 4; c++) {
            sum[c] += sign * (argb >>> 8 * c & 255);
        }
    }
}
