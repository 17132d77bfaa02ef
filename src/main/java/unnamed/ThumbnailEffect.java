/*
 * Tones each pixel sepia by mixing its red, green and blue channels.
 */
package unnamed;

import android.app.Activity;

// Sepia tone
public class ThumbnailEffect extends EffectFilter {

    public ThumbnailEffect(Activity activity) {
    }

    @Override
    protected int filterPixel(int argb, int x, int y, int w, int h) {
        int r = argb >> 16 & 255, g = argb >> 8 & 255, b = argb & 255;
        // A grey of 100 yields about 135, 120 and 94, which argb receives.
        return argb(argb, .393f * r + .769f * g + .189f * b, .349f * r + .686f * g + .168f * b,
                .272f * r + .534f * g + .131f * b);
    }
}
