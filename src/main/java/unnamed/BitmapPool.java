package unnamed;

import android.graphics.Bitmap;

/**
 * A pool of {@link Bitmap}s that can be handed out again for reuse.
 */
public interface BitmapPool {

  /**
   * Adds the given {@link Bitmap} to the pool.
   *
   * @param bitmap The bitmap to add.
   */
  void put(Bitmap bitmap);

  /**
   * Returns a {@link Bitmap} of the given width, height and configuration.
   *
   * @param width Desired width.
   * @param height Desired height.
   * @param config Desired {@link Bitmap.Config}.
   */
  Bitmap get(int width, int height, Bitmap.Config config);
  /**
   * Takes the same width, height and config as get. It is a separate entry point, so an
   * implementation may serve it differently from get.
   */
  Bitmap getDirty(int width, int height, Bitmap.Config config);

  /**
   * Trims the pool for the given memory level.
   *
   * @see #clearMemory()
   */
  void trimMemory(int level);

  /**
   * Removes all {@link Bitmap}s from the pool.
   *
   * @see #trimMemory(int)
   */
  void clearMemory();
}
