package unnamed;

import androidx.collection.LruCache;

// Memory cache that drops the least recently used resources once their total size passes its limit
public final class LruMemoryCache extends LruCache<Key, Resource<?>> implements MemoryCache {

    // ========== CONSTRUCTOR ========== //
    public LruMemoryCache(int maxSizeInBytes) {
        super(maxSizeInBytes);
    }

    @Override
    protected int sizeOf(Key key, Resource<?> resource) {
        return resource.getSize();
    }
}
