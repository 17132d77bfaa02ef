package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

// Buffered stream whose buffer comes from an array pool and goes back to it on release
public final class MarkableInputStream extends BufferedInputStream {

    // ========== FIELDS ========== //
    public final ArrayPool arrayPool;

    // ========== CONSTRUCTOR ========== //
    public MarkableInputStream(InputStream in, ArrayPool arrayPool) {
        super(in, 1);
        this.arrayPool = arrayPool;
        buf = arrayPool.get(64 * 1024);
    }

    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            // Read past the mark limit or released.
            throw new RuntimeException(e);
        }
    }

    // Stops the buffer from growing further: a mark holds only as far as the current buffer.
    public synchronized void fixMarkLimit() {
        marklimit = buf.length;
    }

    public synchronized void release() {
        if (buf != null) {
            arrayPool.put(buf);
            buf = null;
        }
    }
}
