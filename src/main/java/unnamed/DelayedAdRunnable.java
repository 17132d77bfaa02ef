/*
 * Closes the ad dialog and shows the interstitial. It then stores tempFile's path in the static
 * EditorStore.path before starting the crop activity for result with request code 4, so the
 * editor's result handling sees code 4 when cropping returns.
 */
package unnamed;

import android.content.Intent;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageCrop;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// After the ad dialog: shows the interstitial, then opens the crop screen on tempFile (request 4)
public class DelayedAdRunnable implements Runnable {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public DelayedAdRunnable(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    @Override
    public void run() {
        imageEditor.adDialog.dismiss();
        FX_Activity_ImageEditor.accessInterstitialAd(imageEditor).show();
        EditorStore.path = imageEditor.tempFile.getPath();
        imageEditor.startActivityForResult(new Intent(imageEditor.getApplicationContext(), FX_Activity_ImageCrop.class), 4);
    }
}
