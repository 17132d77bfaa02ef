/*
 * Sends the user to rate the app when the share screen's control is clicked, passing the activity
 * as the context.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ShareImage;

// Share screen rate gif listener
public class ShareGifClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ShareImage activity;

    // ========== CONSTRUCTOR ========== //
    public ShareGifClickListener(FX_Activity_ShareImage activity) {
        this.activity = activity;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        // The whole rating flow, including any intent it starts, is inside RateHelper.
        RateHelper.rateApp(this.activity);
    }
}
