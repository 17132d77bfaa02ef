/*
 * Follows the home screen into the album and on to the share screen, with one 40x20 blue PNG saved
 * in the external-storage folder named after the app. album() writes that file before tapping the
 * album icon, so the album lists it. share() then taps the first thumbnail. The tests check the
 * album's list and thumbnail, the share screen's preview and path, the share buttons with and
 * without their target apps installed, and the more, rate, home and back controls.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_MyAlbum;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ShareImage;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_MainActivity;
import unnamed.EditorStore;

@RunWith(RobolectricTestRunner.class)
public class ShareAndAlbumTest {
    /**
     * Set by album() and read by the tests to compare paths and stream URIs.
     */
    private File saved;

    // Home's album icon, with a saved 40x20 blue PNG
    private FX_Activity_MyAlbum album() throws Exception {
        FX_MainActivity home = Flow.home();
        // The album is expected to list this folder, which is named by the app_name string
        // resource.
        File dir = new File(Environment.getExternalStorageDirectory(), home.getString(R.string.app_name));
        dir.mkdirs();
        // 0xFF0000FF is opaque blue in ARGB, so every pixel sampled later should read as that
        // value.
        saved = Flow.photo(new File(dir, "a.png"), 40, 20, 0xFF0000FF, 0xFF0000FF);
        home.findViewById(R.id.creation).performClick();
        return Flow.next(home, FX_Activity_MyAlbum.class);
    }

    private static ImageView thumb(FX_Activity_MyAlbum album) {
        // The holder is null unless position 0 is laid out; the cast requires the item view to be
        // an ImageView.
        return (ImageView) album.recyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    // The share screen as the album's first tap opens it
    private FX_Activity_ShareImage share() throws Exception {
        FX_Activity_MyAlbum album = album();
        thumb(album).performClick();
        return Flow.next(album, FX_Activity_ShareImage.class);
    }

    @Test
    public void albumListsPicturesAndTapOpensShare() throws Exception {
        FX_Activity_MyAlbum album = album();
        // The saved file must be the album's only entry.
        assertEquals(Arrays.asList(saved), album.files);
        assertEquals(0xFF0000FF, Flow.shown(thumb(album)).getPixel(0, 0));
        thumb(album).performClick();
        // The tap passes the picture to the share screen through EditorStore.path.
        assertEquals(saved.getAbsolutePath(), EditorStore.path);
        Flow.next(album, FX_Activity_ShareImage.class);
    }

    @Test
    public void shareShowsPictureBlurAndPath() throws Exception {
        FX_Activity_ShareImage share = share();
        assertEquals(saved.getAbsolutePath(), share.txtPath.getText().toString());
        // Legacy graphics leave these pixels blank: both show a copy of the 40x20 picture
        for (ImageView view : new ImageView[]{share.imageView, share.blurView}) {
            assertEquals(40, Flow.shown(view).getWidth());
            assertEquals(20, Flow.shown(view).getHeight());
        }
    }

    @Test
    public void shareButtonsToastWithoutTheAppAndSendWithIt() throws Exception {
        FX_Activity_ShareImage share = share();
        int[] ids = {R.id.fb_btn, R.id.instagram_btn, R.id.whatsapp_btn, R.id.sharebtn};
        String[] apps = {"com.facebook.katana", "com.instagram.android", "com.whatsapp", "com.twitter.android"};
        // WhatsApp has no install check: its absence shows as no activity for the intent
        shadowOf(share.getApplication()).checkActivities(true);
        for (int i = 0; i < 4; i++) {
            share.findViewById(ids[i]).performClick();
            // Every tap must add exactly one toast, whether it comes from an install check or from
            // a failed start.
            assertEquals(i + 1, ShadowToast.shownToastCount());
        }
        assertEquals("Sorry You have No Application Installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());
        // Switched off so that sends start without resolving, once the target package counts as
        // installed.
        shadowOf(share.getApplication()).checkActivities(false);
        for (int i = 0; i < 4; i++) {
            PackageInfo app = new PackageInfo();
            app.packageName = apps[i];
            shadowOf(share.getPackageManager()).installPackage(app);
            share.findViewById(ids[i]).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            if (i == 3) sent = sent.getParcelableExtra(Intent.EXTRA_INTENT); // Twitter's goes through a chooser
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[i], sent.getPackage());
            // The stream is the raw file path parsed as a Uri, not a content URI.
            assertEquals(Uri.parse(saved.getAbsolutePath()), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // Still four, so no send in the second loop showed a toast.
        assertEquals(4, ShadowToast.shownToastCount());
    }

    @Test
    public void moreRateHomeAndBack() throws Exception {
        FX_Activity_ShareImage share = share();
        share.imgMore.performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(saved.getAbsolutePath()), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        share.gifView.performClick();
        assertEquals("market://details?id=" + share.getPackageName(), shadowOf(share).getNextStartedActivity().getDataString());
        share.imgHome.performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(FX_MainActivity.class.getName(), home.getComponent().getClassName());
        // The intent must carry exactly FLAG_ACTIVITY_CLEAR_TOP and no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(share.isFinishing());
        // A share screen built on its own, not through the album, so back must finish it even
        // without a picture.
        FX_Activity_ShareImage other = Robolectric.buildActivity(FX_Activity_ShareImage.class).setup().get();
        other.imgBack.performClick();
        assertTrue(other.isFinishing());
    }
}
