package unnamed;

// Cache of files in one folder
public interface DiskCache {
    interface DiskCacheFactory {
    }
}
