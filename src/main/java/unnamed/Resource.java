package unnamed;

// A loaded resource of type T
public interface Resource<T> {
    Class<T> getDataClass();

    T get();

    // Size in bytes.
    int getSize();

    void recycle();
}
