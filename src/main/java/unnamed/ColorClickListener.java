package unnamed;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Colour button: a list of colours; the pick answers through the editor's ColorPickerListener
public class ColorClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public ColorClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        String[] names = {"White", "Black", "Red", "Green", "Blue", "Yellow"};
        int[] colors = {Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        ColorPickerListener listener = imageEditor;
        new AlertDialog.Builder(imageEditor)
                .setItems(names, (dialog, which) -> listener.onColorSelected(0, colors[which]))
                .setOnDismissListener(dialog -> listener.onColorDialogDismissed(0))
                .show();
    }
}
