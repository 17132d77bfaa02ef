/*
 * Opens a local Uri through subclass hooks, passes the opened data or a missing-file error to the
 * callback, and closes what was opened when cleanup is called.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Fetches data for a local Uri through a {@link ContentResolver}.
 *
 * @param <T> The type of data opened from Android's {@link ContentResolver} framework.
 */
public abstract class LocalUriFetcher<T> implements Fetcher<T> {

  //TAG for logger
  private static final String TAG = "LocalUriFetcher";

  public final Uri uri;
  public final ContentResolver contentResolver;
  public T data;

  public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }

  @Override
  public final void start(Priority priority, DataFetcherCallback<? super T> callback) {
    try {
      // Only FileNotFoundException is caught here; any other exception from openResource leaves
      // start without the callback being told.
      data = openResource(uri, contentResolver);
    } catch (FileNotFoundException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to open Uri", e);
      }
      callback.onLoadFailed(e);
      // Returning here stops onDataReady from also firing after the failure has been reported.
      return;
    }

    callback.onDataReady(data);
  }

  @Override
  public void cleanup() {
    // data is still null if start has not opened anything, and cleanup then does nothing. A close
    // failure is swallowed so that cleanup itself never throws an IOException.
    if (data != null) {
      try {
        closeResource(data);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  @Override
  public void cancel() {
    // Do nothing.
  }

  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  public abstract T openResource(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException;

  public abstract void closeResource(T data) throws IOException;
}
