/*
 * Closes the share screen when the back control is clicked, returning to whatever activity lies
 * below it on the stack.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ShareImage;

// Share screen back button listener
public class ShareBackClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ShareImage activity;

    // ========== CONSTRUCTOR ========== //
    public ShareBackClickListener(FX_Activity_ShareImage activity) {
        this.activity = activity;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        // finish() ends the activity without setting a result.
        this.activity.finish();
    }
}
