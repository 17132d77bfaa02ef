package unnamed;

// Pool of reusable instances
public interface Pool<T> {
    T acquire();

    // Returns whether the pool kept the instance.
    boolean release(T instance);
}
