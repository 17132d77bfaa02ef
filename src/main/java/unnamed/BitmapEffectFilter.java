package unnamed;

import android.graphics.Bitmap;

// Blends its bitmap, scaled to the source's size, half over the source; alpha is the source's
public class BitmapEffectFilter extends EffectFilter {

    @Override
    protected void filter(int[] px, int w, int h) {
        int[] over = new int[px.length];
        Bitmap.createScaledBitmap(bitmap, w, h, true).getPixels(over, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int p = px[i], o = over[i];
            px[i] = argb(p, ((p >> 16 & 255) + (o >> 16 & 255)) / 2f, ((p >> 8 & 255) + (o >> 8 & 255)) / 2f,
                    ((p & 255) + (o & 255)) / 2f);
        }
    }
}
