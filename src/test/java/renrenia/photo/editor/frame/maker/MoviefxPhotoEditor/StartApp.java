/*
 * Builds the home activity, paints its decor view into an ARGB bitmap one view at a time, and
 * writes the result as a PNG at target/home.png under the working directory.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_MainActivity;

// Launches the launcher activity and saves its window as target/home.png (not a test)
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        View root = Robolectric.buildActivity(FX_MainActivity.class).setup().get().getWindow().getDecorView();
        // Sized from the decor view after setup() has laid it out.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        paint(root, shot);
        File file = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to " + file);
    }

    // Robolectric's default graphics draw every view at (0, 0), so each view is drawn alone and placed
    private static void paint(View view, Bitmap shot) {
        // Returns before recursing, so hidden or zero-sized views are skipped together with all
        // their children.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap own = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(own);
        if (view instanceof ViewGroup) {
            // Groups paint only their background, because draw() would also draw the children in
            // the wrong place; the recursion below places the children.
            if (view.getBackground() != null) view.getBackground().draw(canvas);
        } else {
            view.draw(canvas);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int y = 0; y < own.getHeight(); y++) {
            for (int x = 0; x < own.getWidth(); x++) {
                int c = own.getPixel(x, y);
                // c >>> 24 is the alpha byte, so fully transparent pixels leave what lies under
                // them; pixels past the right or bottom edge are dropped.
                if (c >>> 24 != 0 && at[0] + x < shot.getWidth() && at[1] + y < shot.getHeight()) shot.setPixel(at[0] + x, at[1] + y, c);
            }
        }
        if (view instanceof ViewGroup) {
            // Children are painted after their parent and in child order, so later siblings cover
            // earlier ones.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) paint(((ViewGroup) view).getChildAt(i), shot);
        }
    }
}
