package unnamed;

import android.app.Activity;

// Inverted colour channels (a negative); alpha is kept
public class ColorEffect extends EffectFilter {

    public ColorEffect(Activity activity) {
    }

    @Override
    protected int filterPixel(int argb, int x, int y, int w, int h) {
        return argb ^ 0xFFFFFF;
    }
}
