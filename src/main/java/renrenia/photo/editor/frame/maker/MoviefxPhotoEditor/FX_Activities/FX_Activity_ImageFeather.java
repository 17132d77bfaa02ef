/*
 * Takes the eraser's cut-out from EditorStore.bitmap, shows it, and recomputes a feathered copy
 * from the untouched cut-out on each seek bar change. Because of this, moving the bar back lowers
 * the fade instead of stacking it. result starts as the cut-out itself, so tapping done without
 * moving the bar passes the unfeathered bitmap on. The chosen bitmap is left in the static
 * featheredBitmap before the editor opens.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.R;

import unnamed.EditorStore;

/**
 * Feathers the cut-out in EditorStore.bitmap: the seek bar (0..50 px) fades the edge of the kept
 * area; done keeps the result in featheredBitmap and opens the editor.
 */
public class FX_Activity_ImageFeather extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public static Bitmap featheredBitmap;

    public ImageView imageView;
    public SeekBar seekBar;
    public TextView done;
    public Bitmap cutout, result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fx_feather_activity);
        this.cutout = EditorStore.bitmap;
        this.result = this.cutout;
        init();
    }

    public final void init() {
        this.imageView = findViewById(R.id.featherImage);
        this.seekBar = findViewById(R.id.featherSeek);
        this.done = findViewById(R.id.featherDone);
        this.imageView.setImageBitmap(this.cutout);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.done.setOnClickListener(this);
    }

    /**
     * Scales the alpha of each kept pixel closer than width px to a transparent pixel or the
     * bitmap's edge by distance / width. Distances come from a two-pass 3-4 chamfer transform.
     */
    public static Bitmap feather(Bitmap src, int width) {
        // Width 0 or below returns the same object, not a copy.
        if (width <= 0) {
            return src;
        }
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        int[] d = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            // Transparent pixels seed distance 0; every other pixel starts at a large value that
            // still leaves room to add 4 without overflowing.
            d[i] = (px[i] >>> 24) == 0 ? 0 : Integer.MAX_VALUE / 2;
        }
        // Forward pass: each pixel takes the smallest of its own value and its already visited
        // left, upper and two upper-diagonal neighbours, adding 3 for a straight step or 4 for a
        // diagonal one.
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                d[i] = Math.min(d[i], Math.min(Math.min(at(d, w, h, x - 1, y) + 3, at(d, w, h, x, y - 1) + 3),
                        Math.min(at(d, w, h, x - 1, y - 1) + 4, at(d, w, h, x + 1, y - 1) + 4)));
            }
        }
        // The backward pass from the bottom right uses the mirrored neighbours, so afterwards d
        // holds the chamfer distance to the nearest zero from any direction. The fade is applied
        // inside this pass because a pixel's distance is final once the pass reaches it.
        for (int y = h - 1; y >= 0; y--) {
            for (int x = w - 1; x >= 0; x--) {
                int i = y * w + x;
                d[i] = Math.min(d[i], Math.min(Math.min(at(d, w, h, x + 1, y) + 3, at(d, w, h, x, y + 1) + 3),
                        Math.min(at(d, w, h, x + 1, y + 1) + 4, at(d, w, h, x - 1, y + 1) + 4)));
                // Dividing by 3 turns straight steps back into pixels. Example: with width 10, a
                // pixel two straight steps from the edge has d 6, dist 2, and its alpha of 255
                // becomes 255 * 2 / 10 = 51.
                float dist = d[i] / 3f;
                // Pixels at dist 0 are already transparent, and pixels at width or farther keep
                // their alpha.
                if (dist > 0 && dist < width) {
                    px[i] = ((int) ((px[i] >>> 24) * dist / width) << 24) | (px[i] & 0xFFFFFF);
                }
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    // Outside the bitmap counts as transparent (distance 0).
    public static int at(int[] d, int w, int h, int x, int y) {
        // Because of this, a kept pixel on the bitmap's border gets a distance of at most 3 and
        // fades too.
        return x < 0 || y < 0 || x >= w || y >= h ? 0 : d[y * w + x];
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.result = feather(this.cutout, progress);
        this.imageView.setImageBitmap(this.result);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View view) {
        // Set before startActivity; this screen does not call finish, so it stays on the back
        // stack.
        featheredBitmap = this.result;
        startActivity(new Intent(getApplicationContext(), FX_Activity_ImageEditor.class));
    }
}
