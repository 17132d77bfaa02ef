/*
 * Opens the text-sticker screen for a result, so the editor can take the finished text.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_TextSticker;

// Text control: opens the text screen, which answers request 6
public class TextClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public TextClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        // The editor's onActivityResult has to recognise request code 6 to handle the text
        // screen's answer.
        this.imageEditor.startActivityForResult(new Intent(this.imageEditor, FX_Activity_TextSticker.class), 6);
    }
}
