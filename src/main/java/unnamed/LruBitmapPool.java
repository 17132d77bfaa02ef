/*
 * Reuses bitmaps of exactly matching width, height and config. put keeps mutable bitmaps at the
 * deque's end, then trims from the front, recycling, until the byte total is within maxSize. get
 * and getDirty take the newest exact match through take, or make a new bitmap; get erases a reused
 * one to transparent, while getDirty returns its old pixels. trimMemory and clearMemory shrink the
 * pool through the same trimToSize.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayDeque;
import java.util.Iterator;

// Keeps put bitmaps up to a total size in bytes, recycling the least recently used first
public final class LruBitmapPool implements BitmapPool {

    // ========== FIELDS ========== //
    public final int maxSize;
    public final ArrayDeque<Bitmap> bitmaps = new ArrayDeque<>();
    public int currentSize;

    // ========== CONSTRUCTOR ========== //
    public LruBitmapPool(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized void put(Bitmap bitmap) {
        // Only mutable bitmaps can be drawn into again; the others are recycled at once.
        if (bitmap.isRecycled() || !bitmap.isMutable() || bitmap.getByteCount() > maxSize) {
            bitmap.recycle();
            return;
        }
        bitmaps.addLast(bitmap);
        currentSize += bitmap.getByteCount();
        trimToSize(maxSize);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        Bitmap bitmap = take(width, height, config);
        if (bitmap == null) {
            return Bitmap.createBitmap(width, height, config);
        }
        bitmap.eraseColor(Color.TRANSPARENT);
        return bitmap;
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        Bitmap bitmap = take(width, height, config);
        return bitmap != null ? bitmap : Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void trimMemory(int level) {
        // At TRIM_MEMORY_BACKGROUND or any higher level the pool empties; below that it shrinks to
        // half of maxSize, e.g. 8 MB for a 16 MB pool.
        trimToSize(level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND ? 0 : maxSize / 2);
    }

    @Override
    public void clearMemory() {
        trimToSize(0);
    }

    // ========== HELPERS ========== //
    public synchronized Bitmap take(int width, int height, Bitmap.Config config) {
        for (Iterator<Bitmap> it = bitmaps.descendingIterator(); it.hasNext(); ) {
            Bitmap bitmap = it.next();
            if (bitmap.getWidth() == width && bitmap.getHeight() == height
                    && bitmap.getConfig() == config) {
                it.remove();
                currentSize -= bitmap.getByteCount();
                return bitmap;
            }
        }
        return null;
    }

    public synchronized void trimToSize(int size) {
        while (currentSize > size) {
            Bitmap bitmap = bitmaps.removeFirst();
            currentSize -= bitmap.getByteCount();
            bitmap.recycle();
        }
    }
}
