package unnamed;

// In-memory cache of resources by key
public interface MemoryCache {
    Resource<?> put(Key key, Resource<?> resource);

    Resource<?> get(Key key);

    void evictAll();
}
