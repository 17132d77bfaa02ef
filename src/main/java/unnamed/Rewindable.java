package unnamed;

// Data that can be read again from its start
public interface Rewindable<T> {
    T rewindAndGet();

    void close();

    interface Factory<T> {
        Class<T> getDataClass();

        Rewindable<T> build(T data);
    }
}
