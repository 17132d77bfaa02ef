/*
 * Forwards every change of the vignette strength bar to the editor's vignette view.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Vignette strength seek listener
public class VignetteStrengthSeekListener implements SeekBar.OnSeekBarChangeListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public VignetteStrengthSeekListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The raw progress is passed on whether or not the user moved the bar, so setting the bar
        // in code changes the strength too.
        this.imageEditor.vignette.setVignetteStrength(progress);
    }

    /**
     * Nothing happens at the start or end of a drag, because every step is applied as it comes.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
