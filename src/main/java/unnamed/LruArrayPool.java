/*
 * Pools byte arrays for reuse. put appends to the deque's end and drops from the front until the
 * byte total fits maxSize. get scans backwards from the newest array and takes the first one at
 * least as long as asked.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

// Keeps put arrays up to a total size in bytes, dropping the least recently put first
public final class LruArrayPool implements ArrayPool {

    // ========== FIELDS ========== //
    public final int maxSize;
    public final ArrayDeque<byte[]> arrays = new ArrayDeque<>();
    public int currentSize;

    // ========== CONSTRUCTOR ========== //
    public LruArrayPool(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized byte[] get(int size) {
        for (Iterator<byte[]> it = arrays.descendingIterator(); it.hasNext(); ) {
            byte[] array = it.next();
            if (array.length >= size) {
                it.remove();
                currentSize -= array.length;
                return array;
            }
        }
        // With no fit a fresh array is made, and it only counts toward the total once it is put.
        return new byte[size];
    }

    @Override
    public synchronized void put(byte[] array) {
        arrays.addLast(array);
        currentSize += array.length;
        // With maxSize 100, putting 60 then 50 gives 110, so the 60 goes and 50 stays; an array
        // over maxSize on its own drops itself.
        while (currentSize > maxSize) {
            currentSize -= arrays.removeFirst().length;
        }
    }
}
