package unnamed;

// Listener of requests for resources of type T
public interface RequestListener<T> {
}
