/*
 * Test helpers that bring the app from launch to each screen the tests need, through the same
 * activity launches a user would cause. home clears FileProvider's static cache, mounts external
 * storage and grants the storage permissions before it starts the home activity. click and next
 * idle the main looper so posted work has run before a test looks. eraser and editor chain home,
 * camera, eraser, feather and editor by reading each started Intent and building the next activity
 * from it, and shown reads the bitmap from either drawable type an ImageView may hold.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import it.sephiroth.android.library.imagezoom.graphics.IBitmapDrawable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEraser;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageFeather;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_MainActivity;
import unnamed.EditorStore;

// The app's path from its start, as a person takes it: home, camera photo, eraser, feather, editor
public final class Flow {

    // A PNG of two colours: left half `left`, right half `right`
    public static File photo(File file, int w, int h, int left, int right) throws Exception {
        // Pixel i falls in column i % w, and columns below w / 2 get left; for w = 200, columns 0
        // to 99 are left and 100 to 199 right.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) px[i] = i % w < w / 2 ? left : right;
        b.setPixels(px, 0, w, 0, 0, w, h);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colours read back exactly.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static FX_MainActivity home() throws Exception {
        // FileProvider keeps the first test's storage roots in a static cache; each test has its own
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private field, so reflection is needed to reach it.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(EditorStore.storagePermissions);
        // setup() takes the activity through creation to a resumed, visible state.
        return Robolectric.buildActivity(FX_MainActivity.class).setup().get();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper before the caller checks anything.
        ShadowLooper.idleMainLooper();
    }

    public static Bitmap shown(ImageView view) {
        // The zooming image view holds an IBitmapDrawable and other views a BitmapDrawable; any
        // other drawable makes the cast throw.
        if (view.getDrawable() instanceof IBitmapDrawable) {
            return ((IBitmapDrawable) view.getDrawable()).getBitmap();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    // Checks that `from` started `type` and starts it as the app would
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the started Intent passes on the extras the previous screen set.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    // Home's camera writes the photo (200x100, red | blue), then eraser and feather pass it on
    public static FX_Activity_ImageEraser eraser() throws Exception {
        FX_MainActivity home = home();
        // No camera runs, so the photo is written into the file home hands to the camera before
        // the result arrives.
        photo(home.photoFile, 200, 100, 0xFFFF0000, 0xFF0000FF);
        home.findViewById(R.id.camera).performClick();
        // The result carries null data; the photo already sits in photoFile.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        return next(home, FX_Activity_ImageEraser.class);
    }

    public static FX_Activity_ImageEditor editor() throws Exception {
        FX_Activity_ImageEraser eraser = eraser();
        // Each done button starts the next screen, which next then checks and builds.
        eraser.done.performClick();
        FX_Activity_ImageFeather feather = next(eraser, FX_Activity_ImageFeather.class);
        feather.done.performClick();
        return next(feather, FX_Activity_ImageEditor.class);
    }
}
