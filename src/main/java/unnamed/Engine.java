/*
 * Only stores what its constructor is given, in final fields, so an engine's caches and executors
 * never change after construction; it does no loading of its own.
 */
package unnamed;

// Caches and executors the loading engine works with
public final class Engine {

    // ========== FIELDS ========== //
    public final MemoryCache memoryCache;
    public final DiskCache.DiskCacheFactory diskCacheFactory;
    public final GlideExecutor diskCacheExecutor;
    public final GlideExecutor sourceExecutor;
    public final GlideExecutor sourceUnlimitedExecutor;
    public final GlideExecutor animationExecutor;
    public final boolean isActiveResourceRetentionAllowed;

    // ========== CONSTRUCTOR ========== //
    public Engine(MemoryCache memoryCache, DiskCache.DiskCacheFactory diskCacheFactory,
            GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor,
            GlideExecutor sourceUnlimitedExecutor, GlideExecutor animationExecutor,
            boolean isActiveResourceRetentionAllowed) {
        // No argument is checked for null, so a null passed in stays null in the field.
        this.memoryCache = memoryCache;
        this.diskCacheFactory = diskCacheFactory;
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.isActiveResourceRetentionAllowed = isActiveResourceRetentionAllowed;
    }
}
