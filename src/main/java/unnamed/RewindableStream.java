package unnamed;

import java.io.InputStream;

// Input stream wrapper that can be rewound to its start
public final class RewindableStream implements Rewindable<InputStream> {

    // ========== FIELDS ========== //
    public final MarkableInputStream reader;

    // ========== CONSTRUCTOR ========== //
    public RewindableStream(InputStream stream, ArrayPool byteArrayPool) {
        this.reader = new MarkableInputStream(stream, byteArrayPool);
        // Mark up to 5 MB so the stream can be reset
        this.reader.mark(5242880);
    }

    // ========== STREAM METHODS ========== //
    @Override
    public InputStream rewindAndGet() {
        // Every call rewinds, so each caller reads from the first byte.
        this.reader.reset();
        return this.reader;
    }

    // ========== VOID METHODS ========== //
    @Override
    public void close() {
        this.reader.release();
    }

    public void release() {
        // Unlike close, this leaves the reader in use and only calls fixMarkLimit on it.
        this.reader.fixMarkLimit();
    }

    // ========== STATIC CLASSES ========== //
    public static final class Factory implements Rewindable.Factory<InputStream> {

        // ========== FACTORY FIELDS ========== //
        public final ArrayPool byteArrayPool;

        // ========== CONSTRUCTOR ========== //
        public Factory(ArrayPool byteArrayPool) {
            this.byteArrayPool = byteArrayPool;
        }

        // ========== CLASS METHODS ========== //
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public Rewindable<InputStream> build(InputStream data) {
            // Each build wraps the stream in a new reader that shares this factory's pool.
            return new RewindableStream(data, this.byteArrayPool);
        }
    }
}
