/*
 * Drives the home screen under Robolectric by clicking its icons and checking which screen, system
 * request or store page each one starts. A fake media store answers every gallery query with the
 * single path /pick.png. Helpers read the next started screen, answer a gallery PICK, and wait out
 * the ad dialog. The tests cover camera capture, a storage permission request followed by a
 * gallery pick, the album, the interstitial-ad path, the store links, and pressing back twice to
 * exit.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEraser;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_MyAlbum;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_MainActivity;
import unnamed.EditorStore;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    // The media store: every row is the picture /pick.png
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection and selection, so any query, including the lookup of image
         * row 1, resolves to /pick.png.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // "_data" is the MediaStore column that holds a file path, so the home screen reads
            // the picked file's path from it.
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{"/pick.png"});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    // The screen `home` opened last, checked to be `type`
    private static Intent opened(FX_MainActivity home, Class<?> type) {
        // Consumes the next started intent; if nothing started it is null, and the test fails on
        // getComponent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // The gallery's PICK answered with row 1 of the media store
    private static void pick(FX_MainActivity home) {
        // Registers under the "media" authority, which MediaStore URIs use, so
        // EXTERNAL_CONTENT_URI queries reach Media.
        Robolectric.setupContentProvider(Media.class, "media");
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Drops the PICK from the started list, so that the next opened() call reads the screen
        // the answer opens and not the PICK.
        shadowOf(home).clearNextStartedActivities();
        // The returned URI is EXTERNAL_CONTENT_URI plus "/1", which the home screen resolves
        // through Media to /pick.png.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
    }

    @Test
    public void cameraPhotoOpensTheEraser() throws Exception {
        FX_MainActivity home = Flow.home();
        home.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(12, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI must come from the app's FileProvider authority, package name plus
        // ".my.package.name.provider".
        assertTrue(out.toString().startsWith("content://" + home.getPackageName() + ".my.package.name.provider/"));
        // No result data is sent, since the camera writes to EXTRA_OUTPUT, so the eraser must get
        // the path from home.photoFile.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(home.photoFile.getPath(), opened(home, FX_Activity_ImageEraser.class).getStringExtra("image"));
    }

    @Test
    public void deniedStorageAsksThenGalleryRowOpensTheEraser() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Built directly with no runtime permissions granted, so the gallery tap has to ask for
        // them first.
        FX_MainActivity home = Robolectric.buildActivity(FX_MainActivity.class).setup().get();
        home.findViewById(R.id.gallery).performClick();
        // Only the permission request goes out, not the PICK
        assertEquals(102, shadowOf(home).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        shadowOf(home).grantPermissions(EditorStore.storagePermissions);
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED, given once per requested
        // permission.
        home.onRequestPermissionsResult(102, EditorStore.storagePermissions, new int[]{0, 0, 0});
        pick(home);
        assertEquals("/pick.png", opened(home, FX_Activity_ImageEraser.class).getStringExtra("image"));
    }

    @Test
    public void albumIconOpensTheAlbum() throws Exception {
        FX_MainActivity home = Flow.home();
        home.findViewById(R.id.creation).performClick();
        opened(home, FX_Activity_MyAlbum.class);
    }

    // The ad dialog shows for 3 s
    private static void adDialog(FX_MainActivity home) {
        assertTrue(home.adDialog.isShowing());
        // Idling the main looper for 3000 ms runs the delayed dismiss; a shorter wait would leave
        // the dialog showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(home.adDialog.isShowing());
    }

    @Test
    public void loadedInterstitialGoesThroughTheDialog() throws Exception {
        FX_MainActivity home = Flow.home();
        // The stub sets loaded and calls the listener that home passed through loadAd, so the
        // interstitial path is taken.
        home.interstitialAd.markLoaded();
        home.findViewById(R.id.creation).performClick();
        // With an ad loaded, the album waits for the ad dialog instead of opening at once.
        assertNull(shadowOf(home).getNextStartedActivity());
        adDialog(home);
        opened(home, FX_Activity_MyAlbum.class);
        // A gallery answer with no data: the dialog closes and nothing opens
        home.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).clearNextStartedActivities();
        // A RESULT_OK with null data still runs the dialog, but it must not open the eraser.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, null);
        adDialog(home);
        assertNull(shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.gallery).performClick();
        pick(home);
        // Even a real pick waits for the dialog before the eraser opens.
        assertNull(shadowOf(home).getNextStartedActivity());
        adDialog(home);
        assertEquals("/pick.png", opened(home, FX_Activity_ImageEraser.class).getStringExtra("image"));
    }

    @Test
    public void rateAndMoreAppsOpenTheStore() throws Exception {
        FX_MainActivity home = Flow.home();
        int[] icons = {R.id.rate, R.id.ad};
        // Each page is paired by index with icons[i]: rate opens the app's details page, and more
        // apps opens a publisher search.
        String[] pages = {"details?id=" + home.getPackageName(), "search?q=pub:"};
        for (int i = 0; i < 2; i++) {
            home.findViewById(icons[i]).performClick();
            Intent view = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString().startsWith("market://" + pages[i]));
        }
    }

    @Test
    public void backWarnsThenExits() throws Exception {
        FX_MainActivity home = Flow.home();
        home.onBackPressed();
        // The first back press only warns, with a toast, and does not finish.
        assertFalse(home.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
