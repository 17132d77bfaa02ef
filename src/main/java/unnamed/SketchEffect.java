package unnamed;

import android.app.Activity;

// Pencil sketch: dark lines where the grey level changes, white elsewhere
public class SketchEffect extends EffectFilter {

    public SketchEffect(Activity activity) {
    }

    @Override
    protected void filter(int[] px, int w, int h) {
        int[] grey = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            grey[i] = (int) (.299f * (px[i] >> 16 & 255) + .587f * (px[i] >> 8 & 255) + .114f * (px[i] & 255));
        }
        for (int i = 0; i < px.length; i++) {
            // Differences to the right and lower neighbours; the last column and row repeat.
            int right = i % w < w - 1 ? grey[i + 1] : grey[i], below = i + w < px.length ? grey[i + w] : grey[i];
            int v = 255 - 2 * (Math.abs(grey[i] - right) + Math.abs(grey[i] - below));
            px[i] = argb(px[i], v, v, v);
        }
    }
}
