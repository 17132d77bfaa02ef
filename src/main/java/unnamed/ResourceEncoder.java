package unnamed;

// Writes data of type T to a file
public interface ResourceEncoder<T> {
}
