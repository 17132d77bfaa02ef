package unnamed;

import android.content.Context;

// The engine's default disk cache factory, made with the app's context
public final class InternalDiskCacheFactory implements DiskCache.DiskCacheFactory {

    // ========== FIELDS ========== //
    public final Context context;

    // ========== CONSTRUCTOR ========== //
    public InternalDiskCacheFactory(Context context) {
        this.context = context;
    }
}
