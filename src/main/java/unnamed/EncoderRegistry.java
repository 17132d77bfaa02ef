/*
 * Keeps an ordered list of data-class and encoder pairs and returns the first encoder whose class
 * accepts a requested class; both public methods lock the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {

  public final List<EncoderEntry<?>> encoders = new ArrayList<>();

  public synchronized <T> void append(Class<T> dataClass, ResourceEncoder<T> encoder) {
    encoders.add(new EncoderEntry<>(dataClass, encoder));
  }

  // The class is checked before the cast.
  @SuppressWarnings("unchecked")
  public synchronized <T> ResourceEncoder<T> getEncoder(Class<T> dataClass) {
    int size = encoders.size();
    for (int i = 0; i < size; i++) {
      EncoderEntry<?> entry = encoders.get(i);
      // The first match in registration order wins, so an encoder added for Object would answer
      // for every class and hide all entries added after it.
      if (entry.handles(dataClass)) {
        return (ResourceEncoder<T>) entry.encoder;
      }
    }
    // Null means no entry accepts dataClass, and callers must check for it.
    return null;
  }

  private static final class EncoderEntry<T> {
    public final Class<T> dataClass;
    public final ResourceEncoder<T> encoder;

    public EncoderEntry(Class<T> dataClass, ResourceEncoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    public boolean handles(Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
