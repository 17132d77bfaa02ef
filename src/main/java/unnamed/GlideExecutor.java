package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Thread pool for the loading engine's background work
public final class GlideExecutor extends ThreadPoolExecutor {

    // ========== CONSTRUCTOR ========== //
    public GlideExecutor(int coreThreads, int maxThreads, BlockingQueue<Runnable> queue) {
        super(coreThreads, maxThreads, 10, TimeUnit.SECONDS, queue);
    }

    // ========== FACTORIES ========== //
    public static GlideExecutor newDiskExecutor() {
        return fixed(1);
    }

    public static GlideExecutor newSourceExecutor() {
        return fixed(Math.min(4, Runtime.getRuntime().availableProcessors()));
    }

    public static GlideExecutor newAnimationExecutor() {
        return fixed(Runtime.getRuntime().availableProcessors() >= 4 ? 2 : 1);
    }

    // A new thread for every task that finds no idle one; idle threads end after 10 s.
    public static GlideExecutor newUnlimitedSourceExecutor() {
        return new GlideExecutor(0, Integer.MAX_VALUE, new SynchronousQueue<Runnable>());
    }

    public static GlideExecutor fixed(int threads) {
        return new GlideExecutor(threads, threads, new LinkedBlockingQueue<Runnable>());
    }
}
