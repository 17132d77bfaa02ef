package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.R;

// Opens the store pages of this app and of its publisher
public class RateHelper {
    public static void rateApp(Activity activity) {
        String query = "details?id=" + activity.getPackageName();
        openStore(activity, "market://" + query, "http://play.google.com/store/apps/" + query);
    }

    // The publisher is searched for under the app's name.
    public static void moreApps(Activity activity) {
        String query = "search?q=pub:" + Uri.encode(activity.getString(R.string.app_name));
        openStore(activity, "market://" + query, "http://play.google.com/store/" + query);
    }

    // Without a store app, the web page opens instead.
    public static void openStore(Activity activity, String marketUrl, String webUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
