/*
 * Opens an AlertDialog listing six colour names. Choosing row which passes colors[which] to the
 * editor's onColorSelected with position 0. Any dismissal, whether or not a colour was picked,
 * calls onColorDialogDismissed(0).
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Colour button: a list of colours; the pick answers through the editor's ColorPickerListener
public class ColorClickListener implements View.OnClickListener, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;
    /**
     * Matched by index to the names in onClick, where names[i] labels colors[i], so both arrays
     * must keep the same order and length.
     */
    public final int[] colors = {Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    // ========== CONSTRUCTOR ========== //
    public ColorClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        String[] names = {"White", "Black", "Red", "Green", "Blue", "Yellow"};
        new AlertDialog.Builder(imageEditor)
                .setItems(names, this)
                .setOnDismissListener(this)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        imageEditor.onColorSelected(0, colors[which]);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This also runs after a pick, because choosing an item from setItems closes the dialog.
        imageEditor.onColorDialogDismissed(0);
    }
}
