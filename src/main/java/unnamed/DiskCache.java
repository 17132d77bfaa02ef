package unnamed;

import java.io.File;

// Cache of files in one folder
public interface DiskCache {
    // The file that holds the entry of this name (it may not exist yet).
    File getFile(String name);

    interface DiskCacheFactory {
        DiskCache build();
    }
}
