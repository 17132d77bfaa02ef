package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.R;

import unnamed.EditorStore;

/**
 * Cut-out screen: touching the photo at extra "image" erases it under a round brush; done hands the
 * bitmap to FX_Activity_ImageFeather through EditorStore.bitmap.
 */
public class FX_Activity_ImageEraser extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {
    public ImageView imageView;
    public TextView done;
    public Bitmap bitmap;
    public int brushRadius = 30;

    /**
     * Decodes the file scaled to fit the screen, keeping its aspect, into a mutable ARGB_8888
     * bitmap; null when the path is null or the file can't be decoded.
     */
    public static Bitmap decodeToScreen(Activity activity, String path) {
        Bitmap src = path == null ? null : BitmapFactory.decodeFile(path);
        if (src == null) {
            return null;
        }
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float s = Math.min((float) dm.widthPixels / src.getWidth(), (float) dm.heightPixels / src.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * s)), Math.max(1, Math.round(src.getHeight() * s)), true);
        return scaled.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fx_eraser_activity);
        this.bitmap = decodeToScreen(this, getIntent().getStringExtra("image"));
        if (this.bitmap == null) {
            Toast.makeText(this, "Can't open the image", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // A decoded JPEG says it has no alpha, so erased pixels would show black.
        this.bitmap.setHasAlpha(true);
        init();
    }

    public final void init() {
        this.imageView = findViewById(R.id.eraserImage);
        this.done = findViewById(R.id.eraserDone);
        this.imageView.setImageBitmap(this.bitmap);
        this.imageView.setOnTouchListener(this);
        this.done.setOnClickListener(this);
    }

    /**
     * Makes the pixels within brushRadius of (x, y), in bitmap coordinates, transparent.
     */
    public void eraseAt(float x, float y) {
        int r = this.brushRadius;
        int left = Math.max(0, (int) x - r), top = Math.max(0, (int) y - r);
        int right = Math.min(this.bitmap.getWidth(), (int) x + r + 1), bottom = Math.min(this.bitmap.getHeight(), (int) y + r + 1);
        if (left >= right || top >= bottom) {
            return;
        }
        int w = right - left, h = bottom - top;
        int[] px = new int[w * h];
        this.bitmap.getPixels(px, 0, w, left, top, w, h);
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                float dx = left + i - x, dy = top + j - y;
                if (dx * dx + dy * dy <= r * r) {
                    px[j * w + i] = Color.TRANSPARENT;
                }
            }
        }
        this.bitmap.setPixels(px, 0, w, left, top, w, h);
        this.imageView.invalidate();
    }

    // Maps the touch from the view to the bitmap (fitCenter, the ImageView's default) and erases at
    // each of its points: a MOVE also carries those passed since the last one, as its history.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float s = Math.min((float) view.getWidth() / this.bitmap.getWidth(), (float) view.getHeight() / this.bitmap.getHeight());
            float left = (view.getWidth() - this.bitmap.getWidth() * s) / 2;
            float top = (view.getHeight() - this.bitmap.getHeight() * s) / 2;
            for (int i = 0; i < event.getHistorySize(); i++) {
                eraseAt((event.getHistoricalX(i) - left) / s, (event.getHistoricalY(i) - top) / s);
            }
            eraseAt((event.getX() - left) / s, (event.getY() - top) / s);
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        EditorStore.bitmap = this.bitmap;
        startActivity(new Intent(getApplicationContext(), FX_Activity_ImageFeather.class));
    }
}
