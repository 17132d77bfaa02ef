/*
 * Implements the bitmap pool without keeping anything: each get allocates a new bitmap, and each
 * put recycles the bitmap it receives.
 */
package unnamed;

import android.graphics.Bitmap;

public class UnpooledBitmapPool implements BitmapPool {
  @Override
  public void put(Bitmap bitmap) {
    // Recycling frees the pixels at once, so the caller must not use the bitmap after putting it
    // back.
    bitmap.recycle();
  }

  @Override
  public Bitmap getDirty(int width, int height, Bitmap.Config config) {
    // New bitmaps are freshly allocated, so getDirty can simply share get.
    return get(width, height, config);
  }

  @Override
  public Bitmap get(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public void clearMemory() {
    // Do nothing.
  }

  @Override
  public void trimMemory(int level) {
    // Do nothing.
  }
}
