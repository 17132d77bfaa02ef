/*
 * Holds the loading engine's shared parts and settings in final fields set once by the
 * constructor: the engine, memory cache, bitmap and array pools, default request options and
 * listeners, connectivity monitor factory, transcoders keyed by class, the log level and two
 * flags. It does no work itself. Each argument is stored as given, with no copy or null check, so
 * a later change to the passed map or list shows through here.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

// The components EngineBuilder put together
public final class GlideContext {

    // ========== FIELDS ========== //
    public final Context context;
    public final Engine engine;
    public final MemoryCache memoryCache;
    public final BitmapPool bitmapPool;
    public final ArrayPool arrayPool;
    public final RequestOptions defaultRequestOptions;
    public final ConnectivityMonitorFactory connectivityMonitorFactory;
    /**
     * logLevel is kept as an int beside isLoggingEnabled; nothing here ties the two together.
     */
    public final int logLevel;
    /**
     * This holds the caller's provider, not built options; each build() call yields a LoadOptions.
     */
    public final Builder requestListenerProvider;
    public final Map<Class<?>, ResourceTranscoder<?, ?>> transcoderFactories;
    public final List<RequestListener<Object>> defaultRequestListeners;
    public final boolean isLoggingEnabled;
    public final boolean isImageDecoderEnabled;

    // ========== CONSTRUCTOR ========== //
    public GlideContext(Context context, Engine engine, MemoryCache memoryCache,
            BitmapPool bitmapPool, ArrayPool arrayPool, RequestOptions defaultRequestOptions,
            ConnectivityMonitorFactory connectivityMonitorFactory, int logLevel,
            Builder requestListenerProvider,
            Map<Class<?>, ResourceTranscoder<?, ?>> transcoderFactories,
            List<RequestListener<Object>> defaultRequestListeners, boolean isLoggingEnabled,
            boolean isImageDecoderEnabled) {
        this.context = context;
        this.engine = engine;
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
        this.defaultRequestOptions = defaultRequestOptions;
        this.connectivityMonitorFactory = connectivityMonitorFactory;
        this.logLevel = logLevel;
        this.requestListenerProvider = requestListenerProvider;
        this.transcoderFactories = transcoderFactories;
        this.defaultRequestListeners = defaultRequestListeners;
        this.isLoggingEnabled = isLoggingEnabled;
        this.isImageDecoderEnabled = isImageDecoderEnabled;
    }

    // ========== INTERFACES ========== //
    public interface Builder {
        LoadOptions build();
    }
}
