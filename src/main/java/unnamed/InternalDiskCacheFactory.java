package unnamed;

import android.content.Context;

import java.io.File;

// Disk cache in the folder "image_manager_disk_cache" of the app's cache dir
public final class InternalDiskCacheFactory implements DiskCache.DiskCacheFactory {

    // ========== FIELDS ========== //
    public final Context context;

    // ========== CONSTRUCTOR ========== //
    public InternalDiskCacheFactory(Context context) {
        this.context = context;
    }

    @Override
    public DiskCache build() {
        File folder = new File(context.getCacheDir(), "image_manager_disk_cache");
        folder.mkdirs();
        return name -> new File(folder, name);
    }
}
