package unnamed;

// Pool of byte arrays handed out again for reuse
public interface ArrayPool {
    // An array of at least this length.
    byte[] get(int size);

    void put(byte[] array);
}
