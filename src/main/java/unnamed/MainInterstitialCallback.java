package unnamed;

import android.content.Intent;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEraser;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_MainActivity;

// Shows the interstitial after a gallery pick, then opens the eraser on the picked image
public class MainInterstitialCallback implements Runnable {

    // ========== FIELDS ========== //
    public final FX_MainActivity activity;
    public final Intent data;

    // ========== CONSTRUCTOR ========== //
    public MainInterstitialCallback(FX_MainActivity activity, Intent data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        this.activity.adDialog.dismiss();
        this.activity.interstitialAd.show();
        // Same intent as the path without an ad in onActivityResult, and like it this swallows any
        // exception, including one from null data.
        try {
            Intent intent = new Intent(this.activity.getApplicationContext(), FX_Activity_ImageEraser.class);
            intent.putExtra("image", this.activity.getRealPathFromUri(this.data.getData()));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
