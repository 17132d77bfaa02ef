/*
 * Receives the media scanner's callback after a saved picture has been scanned, and only logs the
 * scanned path.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Media scan listener for a saved picture
public class SaveScanListener implements MediaScannerConnection.OnScanCompletedListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor.SaveImageTask saveImageTask;

    // ========== CONSTRUCTOR ========== //
    public SaveScanListener(FX_Activity_ImageEditor.SaveImageTask saveImageTask) {
        // The task is stored but is not used by the callback.
        this.saveImageTask = saveImageTask;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Logs only the path; the content Uri the scanner returns is ignored.
        Log.i("SaveScan", path);
    }
}
