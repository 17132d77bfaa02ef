package unnamed;

import java.io.File;

// Writes data of type T to a file
public interface ResourceEncoder<T> {
    // Returns whether the data was written.
    boolean encode(T data, File file, Options options);
}
