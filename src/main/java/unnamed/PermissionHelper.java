package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

// Permission requests, handed on to androidx core
public class PermissionHelper {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
