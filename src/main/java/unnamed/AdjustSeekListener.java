package unnamed;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Base of the adjustment seek bars: the adjusted photo becomes filteredBitmap and is shown
public abstract class AdjustSeekListener implements SeekBar.OnSeekBarChangeListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public AdjustSeekListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // The bitmap for the seek bar's progress
    public abstract Bitmap adjust(int progress);

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        imageEditor.filteredBitmap = adjust(progress);
        imageEditor.filterView.setFilterProgress(imageEditor.filteredBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
