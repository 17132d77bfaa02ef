/*
 * Receives the result of a media scan started by the share screen and only logs the scanned path
 * and the uri, which the scanner passes as null when the scan fails.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ShareImage;

// Share screen media scan listener
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ShareImage activity;

    // ========== CONSTRUCTOR ========== //
    public MediaScanListener(FX_Activity_ShareImage activity) {
        this.activity = activity;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("Scanned:: ", path + " " + uri);
    }
}
