/*
 * Dismisses the activity's adDialog, shows its interstitial and then starts the album screen, in
 * that order, so the album is launched right after the ad is shown.
 */
package unnamed;

import android.content.Intent;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_MyAlbum;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_MainActivity;

// Shows the interstitial, then opens the album
public class MainPostAdAction implements Runnable {

    // ========== FIELDS ========== //
    public final FX_MainActivity activity;

    // ========== CONSTRUCTOR ========== //
    public MainPostAdAction(FX_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.adDialog.dismiss();
        this.activity.interstitialAd.show();
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), FX_Activity_MyAlbum.class));
    }
}
