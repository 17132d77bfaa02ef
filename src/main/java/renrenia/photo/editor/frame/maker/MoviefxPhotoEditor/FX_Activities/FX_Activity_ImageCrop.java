/*
 * Loads the image at EditorStore.path scaled to the screen and gives the bitmap and a starting
 * frame to the CropView. On the done tap it cuts that frame out of the bitmap. The view receives
 * the same Rect object, not a copy, so any change the view makes to it is what onClick reads. If
 * the file can't be decoded, the screen closes at once without setting a result.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.R;

import unnamed.CropView;
import unnamed.EditorStore;

/**
 * Crops the image at EditorStore.path to a frame the user moves and resizes; done answers with
 * the cropped bitmap in EditorStore.bitmap and RESULT_OK.
 */
public class FX_Activity_ImageCrop extends AppCompatActivity implements View.OnClickListener {
    public CropView cropView;
    public TextView done;
    public Bitmap bitmap;
    // In bitmap coordinates; starts as the image inset by a tenth on each side.
    public Rect frame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fx_crop_activity);
        this.bitmap = FX_Activity_ImageEraser.decodeToScreen(this, EditorStore.path);
        // init is skipped on this path, so no view is looked up or wired.
        if (this.bitmap == null) {
            finish();
            return;
        }
        int w = this.bitmap.getWidth(), h = this.bitmap.getHeight();
        // Example: a 1080 x 1920 bitmap gives the frame (108, 192, 972, 1728).
        this.frame = new Rect(w / 10, h / 10, w - w / 10, h - h / 10);
        init();
    }

    public final void init() {
        this.cropView = findViewById(R.id.cropView);
        this.done = findViewById(R.id.cropDone);
        this.cropView.bitmap = this.bitmap;
        this.cropView.frame = this.frame;
        this.done.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // createBitmap takes an origin and a size, so width() and height() turn the right and
        // bottom edges into extents.
        EditorStore.bitmap = Bitmap.createBitmap(this.bitmap, this.frame.left, this.frame.top, this.frame.width(), this.frame.height());
        setResult(RESULT_OK);
        finish();
    }
}
