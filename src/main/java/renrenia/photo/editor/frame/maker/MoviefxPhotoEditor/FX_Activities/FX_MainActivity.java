/*
 * Home screen that starts three flows (camera capture, gallery pick and the album screen) and
 * shows native and interstitial ads. Each button handler records its flow in valueOfCall, with 0
 * for camera, 1 for gallery and 2 for album, and then calls checkStoragePermission. That method
 * either asks for permission or goes straight to openPicker, and a grant later resumes at
 * openPicker, which reads valueOfCall to decide what to start. Camera and gallery results return
 * to onActivityResult under codes 12 and 11 and open the image eraser with a file path. When the
 * interstitial has loaded, the gallery and album flows first show a dialog and post a delayed
 * action for 3000 ms.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.R;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.io.File;

import lal.adhish.gifprogressbar.GifView;

import unnamed.MainPostAdAction;
import unnamed.MainInterstitialCallback;
import unnamed.MainInterstitialListener;
import unnamed.FbNativeAdLoadListener;
import unnamed.EditorStore;
import unnamed.RateHelper;

public class FX_MainActivity extends AppCompatActivity {
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public InterstitialAd interstitialAd;
    public LinearLayout adContainer;

    /**
     * Set by the first back press and cleared nowhere in this class, so every later press exits.
     */
    public boolean twice = false;

    public ImageView moreAppsIcon;
    public AlertDialog adDialog;
    /**
     * Created during construction on the main thread, so posted actions run there; it carries the
     * 3000 ms post-ad actions that onDestroy removes.
     */
    public final Handler adHandler = new Handler();
    public LinearLayout bannerContainer;
    /**
     * Capture target, fixed in onCreate; the code-12 result reads its path.
     */
    public File photoFile;
    public ImageView camera;
    public ImageView gallery;
    public ImageView creation;
    public ImageView rate;

    /**
     * Chosen flow kept across the permission request: 0 camera, 1 gallery, 2 album.
     */
    public int valueOfCall;

    // Accessors used by FbNativeAdLoadListener.
    public static NativeAd getNativeAd(FX_MainActivity activity) {
        return activity.nativeAd;
    }

    public static void setNativeAdLayout(FX_MainActivity activity, View view) {
        activity.nativeAdLayout = (NativeAdLayout) view;
    }

    public static NativeAdLayout getNativeAdLayout(FX_MainActivity activity) {
        return activity.nativeAdLayout;
    }

    public static void setAdView(FX_MainActivity activity, LinearLayout adView) {
        activity.adContainer = adView;
    }

    public static LinearLayout getAdView(FX_MainActivity activity) {
        return activity.adContainer;
    }

    /**
     * Checks only EditorStore.storagePermission but requests the whole
     * EditorStore.storagePermissions array under code 102. When that permission is already
     * granted, it goes on to the picker straight away.
     */
    public void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, EditorStore.storagePermission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, EditorStore.storagePermissions, 102);
            return;
        }
        onStoragePermissionGranted();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11:
                    try {
                        // With no interstitial loaded, the eraser opens at once with the picked
                        // image's path. Otherwise the dialog shows and MainInterstitialCallback
                        // runs 3000 ms later with the same result data.
                        if (!this.interstitialAd.isAdLoaded()) {
                            Intent intent = new Intent(getApplicationContext(), FX_Activity_ImageEraser.class);
                            intent.putExtra("image", getRealPathFromUri(data.getData()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            return;
                        }
                        showDialog();
                        this.adHandler.postDelayed(new MainInterstitialCallback(this, data), 3000);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 12:
                    try {
                        Intent intent2 = new Intent(getApplicationContext(), FX_Activity_ImageEraser.class);
                        // The camera wrote to photoFile through EXTRA_OUTPUT, so that path is
                        // passed and data is not read at all.
                        intent2.putExtra("image", this.photoFile.getPath());
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent2);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!this.twice) {
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            this.twice = true;
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fx_activity_main);
        this.bannerContainer = findViewById(R.id.bottom);
        // Offline, the bottom container is hidden and no native ad is requested; the interstitial
        // is requested either way.
        if (isNetworkAvailable()) {
            loadNativeAd();
            this.bannerContainer.setVisibility(View.VISIBLE);
        } else {
            this.bannerContainer.setVisibility(View.GONE);
        }
        loadInterstitialAd();
        // launchCamera's photo goes to photoFile: external storage when mounted, the app files dir
        // otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.photoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            this.photoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        this.camera = findViewById(R.id.camera);
        this.gallery = findViewById(R.id.gallery);
        this.creation = findViewById(R.id.creation);
        this.rate = findViewById(R.id.rate);
        this.moreAppsIcon = findViewById(R.id.ad);
        // Pulses the icons to 1.2x and back forever, 310 ms per direction.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this.rate, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f)});
        objectAnimator.setDuration(310);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.start();
        ObjectAnimator adAnimator = ObjectAnimator.ofPropertyValuesHolder(this.moreAppsIcon, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f)});
        adAnimator.setDuration(310);
        adAnimator.setRepeatCount(ValueAnimator.INFINITE);
        adAnimator.setRepeatMode(ValueAnimator.REVERSE);
        adAnimator.start();
    }

    @Override
    public void onDestroy() {
        // interstitialAd exists once onCreate has run; the check covers a destroy that comes
        // before that.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        // A pending post-ad action and its dialog go with the screen.
        this.adHandler.removeCallbacksAndMessages(null);
        if (this.adDialog != null) {
            this.adDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as in an interrupted request, does nothing, and only the first
        // result decides. Every request code is handled the same way.
        if (grantResults.length <= 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onStoragePermissionGranted();
        }
    }

    public void openAlbum(View view) {
        this.valueOfCall = 2;
        checkStoragePermission();
    }

    public void openCamera(View view) {
        this.valueOfCall = 0;
        checkStoragePermission();
    }

    public void openGallery(View view) {
        this.valueOfCall = 1;
        checkStoragePermission();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * openPicker and onActivityResult call isAdLoaded on this object, so it has to be created in
     * onCreate before either of them can run.
     */
    public final void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(new MainInterstitialListener(this)).build());
        this.interstitialAd.loadAd();
    }

    /**
     * Checks the network again before requesting; FbNativeAdLoadListener gets the container so it
     * can fill the layout when the ad arrives.
     */
    public final void loadNativeAd() {
        NativeAdLayout layout = findViewById(R.id.native_ad_container);
        if (isNetworkAvailable()) {
            this.nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
            this.nativeAd.loadAd(this.nativeAd.buildLoadAdConfig().withAdListener(new FbNativeAdLoadListener(this, layout)).build());
            return;
        }
        layout.setVisibility(View.GONE);
    }

    public void rate(View view) {
        RateHelper.rateApp(this);
    }

    /**
     * Gives the camera a FileProvider content URI for photoFile so the capture lands there. The
     * authority is the package name plus a fixed suffix and must match a provider declared for the
     * app, or getUriForFile throws. A missing camera app is ignored without a message.
     */
    public final void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".my.package.name.provider", this.photoFile));
            startActivityForResult(intent, 12);
        } catch (ActivityNotFoundException e) {
        }
    }

    public void showMoreApp(View view) {
        RateHelper.moreApps(this);
    }

    /**
     * The pick comes back to onActivityResult under code 11.
     */
    public final void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 11);
    }

    public final void openPicker() {
        // A valueOfCall outside 0, 1 and 2 starts nothing.
        int source = this.valueOfCall;
        if (source == 0) {
            launchCamera();
        } else if (source == 1) {
            pickFromGallery();
        } else if (source == 2) {
            if (!this.interstitialAd.isAdLoaded()) {
                startActivity(new Intent(getApplicationContext(), FX_Activity_MyAlbum.class));
                return;
            }
            showDialog();
            this.adHandler.postDelayed(new MainPostAdAction(this), 3000);
        }
    }

    /**
     * Non-cancelable dialog showing an animated gif; it is kept in the adDialog field.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.fx_dialog_ad, null);
        builder.setView(view);
        builder.setCancelable(false);
        ((GifView) view.findViewById(R.id.gifView)).setImageResource(R.mipmap.fx_ad);
        // Each call replaces adDialog, so onDestroy dismisses only the most recent dialog.
        this.adDialog = builder.create();
        // The transparent window background leaves only the inflated layout visible.
        this.adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.adDialog.setCancelable(false);
        this.adDialog.show();
    }

    public final void onStoragePermissionGranted() {
        openPicker();
    }

    /**
     * Unlike the share screen's version, this returns null when the query yields no cursor.
     * getColumnIndexOrThrow throws IllegalArgumentException if the DATA column is absent, and
     * finally still closes the cursor.
     */
    public String getRealPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
    }
}
