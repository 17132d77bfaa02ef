package unnamed;

// In-memory cache of resources by key
public interface MemoryCache {
}
