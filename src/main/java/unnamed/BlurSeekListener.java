package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Blur seek bar (0..25): blurs the background bitmap by the progress in pixels, if there is one
public class BlurSeekListener extends AdjustSeekListener {

    // ========== CONSTRUCTOR ========== //
    public BlurSeekListener(FX_Activity_ImageEditor imageEditor) {
        super(imageEditor);
    }

    @Override
    public Bitmap adjust(int progress) {
        return BlurEffect.blur(imageEditor.backgroundBitmap, progress);
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (imageEditor.backgroundBitmap != null) {
            imageEditor.bgImage.setBackground(new BitmapDrawable(imageEditor.getResources(), adjust(progress)));
        }
    }
}
