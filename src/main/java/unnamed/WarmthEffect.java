package unnamed;

import android.app.Activity;

// Warmer colours: red up, blue down
public class WarmthEffect extends EffectFilter {

    public WarmthEffect(Activity activity) {
    }

    @Override
    protected int filterPixel(int argb, int x, int y, int w, int h) {
        return scale(argb, 1.25f, 1, .75f);
    }
}
