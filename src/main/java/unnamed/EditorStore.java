/*
 * Holds editor state in static fields for the whole process, along with the permission lists to
 * request and a fade-in helper. Nothing here resets these fields, so each keeps its last value
 * until some caller reassigns it.
 */
package unnamed;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;

import java.util.ArrayList;

public class EditorStore {

    public static ArrayList<RgbColor> items = new ArrayList();
    public static String path = "";
    public static Bitmap bitmap = null;
    public static String label = "";
    public static StickerItem sticker = null;
    public static String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    public static String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    // ==== Animation Methods ==== //
    public static void fadeIn(View view) {
        // Fades the view from fully transparent to opaque over 1000 milliseconds.
        AlphaAnimation fade_in = new AlphaAnimation(0.0f, 1.0f);
        fade_in.setDuration(1000);
        view.startAnimation(fade_in);
    }
}
