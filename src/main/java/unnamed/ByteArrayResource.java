/*
 * Wraps a non-null byte array as a resource whose size is the array length; every get returns that
 * same array, and recycle has nothing to free.
 */
package unnamed;

// Resource that wraps a byte array
public class ByteArrayResource implements Resource<byte[]> {

  // ========== FIELDS ========== //
  public final byte[] data;

  // ========== CONSTRUCTOR ========== //
  public ByteArrayResource(byte[] data) {
    Checks.checkNotNull(data);
    this.data = data;
  }

  @Override
  public Class<byte[]> getDataClass() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return data;
  }

  @Override
  public int getSize() {
    return data.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
