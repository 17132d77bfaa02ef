package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

// Sizes of the bitmap pool, memory cache and array pool, from memory class and screen size
public final class MemorySizeCalculator {

    // ========== FIELDS ========== //
    public final int bitmapPoolSize;
    public final int memoryCacheSize;
    public final int arrayPoolSize;

    // ========== CONSTRUCTOR ========== //
    public MemorySizeCalculator(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenSize = metrics.widthPixels * metrics.heightPixels * 4;
        int maxSize = activityManager.getMemoryClass() * 1024 * 1024 / 5 * 2;
        arrayPoolSize = (activityManager.isLowRamDevice() ? 2 : 4) * 1024 * 1024;
        // Four screens of bitmaps and two of cache, scaled down together so that all three fit in
        // 40% of the memory class.
        int screens = Math.min(screenSize, Math.max(0, maxSize - arrayPoolSize) / 6);
        bitmapPoolSize = screens * 4;
        memoryCacheSize = screens * 2;
    }

    // ========== GETTERS ========== //
    public int getBitmapPoolSize() {
        return bitmapPoolSize;
    }

    public int getMemoryCacheSize() {
        return memoryCacheSize;
    }

    public int getArrayPoolSizeInBytes() {
        return arrayPoolSize;
    }

    // ========== STATIC CLASSES ========== //
    public static final class MemorySizeCalculatorBuilder {
        public final Context context;

        public MemorySizeCalculatorBuilder(Context context) {
            this.context = context;
        }

        public MemorySizeCalculator build() {
            return new MemorySizeCalculator(context);
        }
    }
}
