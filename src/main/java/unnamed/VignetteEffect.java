package unnamed;

import android.app.Activity;

// Darkens by the distance from the centre: the corners keep 30% of their light
public class VignetteEffect extends EffectFilter {

    public VignetteEffect(Activity activity) {
    }

    @Override
    protected int filterPixel(int argb, int x, int y, int w, int h) {
        float dx = (x + .5f) / w - .5f, dy = (y + .5f) / h - .5f;
        float f = 1 - 1.4f * (dx * dx + dy * dy);
        return scale(argb, f, f, f);
    }
}
