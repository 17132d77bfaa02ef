/*
 * Shows the image at EditorStore.path over a blurred copy of itself, with the path as text, and
 * shares it to other apps through ACTION_SEND intents. onCreate shows a banner ad only when a
 * network is up. It then runs initview to bind views and listeners, show_image to load and blur
 * the image, and gifBack to wire the gif and back button, in that order, because the later two use
 * views that initview binds. The six buttons initview registers go through handleClick. For four
 * of them it first calls setMailBody to fill extra_mailbody and then calls one share method. Each
 * share method reads the ImageUri that show_image set, and onDestroy releases the banner.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.R;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;

import lal.adhish.gifprogressbar.GifView;

import unnamed.ShareGifClickListener;
import unnamed.ShareBackClickListener;
import unnamed.MediaScanListener;
import unnamed.ShareBannerAdListener;
import unnamed.EditorStore;

public class FX_Activity_ShareImage extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set by show_image from EditorStore.path and put as EXTRA_STREAM by every share method; it is
     * null until show_image runs.
     */
    public Uri ImageUri;
    public AdView adView;
    public LinearLayout bannerBottom;
    public RelativeLayout btnFb, btnInsta, btnShare, btnWhatsapp;
    /**
     * Filled by setMailBody; ShareToTwitter is the one share method that never reads it.
     */
    public String extra_mailbody = "";
    public LinearLayout imgBack, imgHome, imgMore;
    public Activity activity = this;
    public String title;
    public GifView gifView;

    public ImageView imageView, blurView;
    /**
     * Probes the package manager: a found package gives true, and the NameNotFoundException thrown
     * for a package not on the device maps to false.
     */
    public final boolean isAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Sends ImageUri plus extra_mailbody to that app. Callers run setMailBody() first, since
     * extra_mailbody starts as an empty string.
     */
    public final void ShareToFB() {
        if (isAppInstalled("com.facebook.katana")) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/text");
            intent.setPackage("com.facebook.katana");
            intent.putExtra(Intent.EXTRA_TEXT, extra_mailbody);
            intent.putExtra(Intent.EXTRA_STREAM, ImageUri);
            startActivity(intent);
            // The return skips the fallback toast, so the toast is reached only when the package
            // check fails.
            return;
        }
        Toast.makeText(this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        handleClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fx_share_activity);

        bannerBottom = findViewById(R.id.baannnerbottom);
        // Offline, the banner row is hidden and loadBanner never runs, so adView stays null.
        if (isNetworkAvailable()) {
            loadBanner();
            bannerBottom.setVisibility(View.VISIBLE);
        } else {
            bannerBottom.setVisibility(View.GONE);
        }
        // initview must run before show_image and gifBack, which dereference the views it binds.
        initview();
        show_image();
        gifBack();
    }

    @Override
    public void onDestroy() {
        // adView is null when the screen opened with no network, since loadBanner ran only with
        // one.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Resolves ImageUri to a file path and asks the media scanner to index that file, with
     * MediaScanListener taking the callback. With a null mime-type array the scanner infers the
     * type from the file extension. It does nothing while ImageUri is null.
     */
    public void scanMedia() {
        if (this.ImageUri != null) {
            // The path comes from getRealPathFromUri, which uses the media DATA column or, when
            // the query yields no cursor, the URI's own path.
            File file = new File(getRealPathFromUri(this.ImageUri));
            MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new MediaScanListener(this));
        }
    }

    public final void ShareUsingInsta() {
        if (isAppInstalled("com.instagram.android")) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/text");
            // The read-grant flag, added here only on API 23 and up, lets the receiving app open
            // the stream URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.putExtra(Intent.EXTRA_TEXT, this.extra_mailbody);
            intent.putExtra(Intent.EXTRA_STREAM, this.ImageUri);
            intent.setPackage("com.instagram.android");
            startActivity(intent);
            return;
        }
        Toast.makeText(this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike the app-specific methods, this one sets no package and wraps the intent in a chooser,
     * so the user picks the target app.
     */
    public final void shareGeneric() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // title stays null until show_image sets it; when it is set, it goes both into the
        // sms_body extra and into the subject.
        if (this.title != null) {
            intent.putExtra("sms_body", this.title);
            intent.putExtra(Intent.EXTRA_SUBJECT, this.title);
        }
        intent.setType("image/text");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(Intent.EXTRA_TEXT, this.extra_mailbody);
        intent.putExtra(Intent.EXTRA_STREAM, this.ImageUri);
        startActivity(Intent.createChooser(intent, "Share image by..."));
    }

    public final void ShareToTwitter() {
        if (isAppInstalled("com.twitter.android")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text");
            intent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_STREAM, this.ImageUri);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setPackage("com.twitter.android");
            startActivity(Intent.createChooser(intent, "send"));
            return;
        }
        Toast.makeText(this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
    }

    /**
     * There is no isAppInstalled check here. An absent app surfaces as ActivityNotFoundException,
     * which is caught to show the same toast.
     */
    public final void ShareUsingWhatsApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/text");
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, this.extra_mailbody);
        intent.putExtra(Intent.EXTRA_STREAM, this.ImageUri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds every view field and registers this activity as the click listener of six views;
     * imgBack and gifView get their own listeners in gifBack instead.
     */
    public final void initview() {
        this.btnShare = findViewById(R.id.sharebtn);
        this.imgMore = findViewById(R.id.imgMore);
        this.btnInsta = findViewById(R.id.instagram_btn);
        this.btnWhatsapp = findViewById(R.id.whatsapp_btn);
        this.btnFb = findViewById(R.id.fb_btn);
        this.imageView = findViewById(R.id.shareImg);
        this.blurView = findViewById(R.id.blurImg);
        this.imgBack = findViewById(R.id.imgBack);
        this.imgHome = findViewById(R.id.imgHome);
        this.gifView = findViewById(R.id.gifView);
        this.txtPath = findViewById(R.id.txtPath);
        this.imgMore.setOnClickListener(this);
        this.btnInsta.setOnClickListener(this);
        this.btnWhatsapp.setOnClickListener(this);
        this.btnFb.setOnClickListener(this);
        this.btnShare.setOnClickListener(this);
        this.imgHome.setOnClickListener(this);


    }

    /**
     * Both listeners are built around this activity, so their callbacks act on this screen.
     */
    public final void gifBack() {
        this.gifView.setImageResource(R.mipmap.fx_rategif);
        this.gifView.setOnClickListener(new ShareGifClickListener(this));
        this.imgBack.setOnClickListener(new ShareBackClickListener(this));
    }

    /**
     * Shows EditorStore.path as plain text; show_image fills it.
     */
    public TextView txtPath;

    /**
     * Rebuilds extra_mailbody on each call, so it always holds two lines: a credit line with the
     * app name from resources, and then a store link made from this package name.
     */
    public void setMailBody() {
        String link = "http://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
        this.extra_mailbody = "Created by :- " + getResources().getString(R.string.app_name) + "\n" + link;
    }

    /**
     * ImageUri has to be set before scanMedia, which skips a null URI. The blurred backdrop is
     * made from a bitmap decoded here, while the sharp view loads the URI directly.
     */
    public final void show_image() {
        this.ImageUri = Uri.parse(EditorStore.path);
        scanMedia();
        this.txtPath.setText(EditorStore.path);
        this.title = getString(R.string.app_name);
        Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(this.ImageUri));
        // A radius of 24 sits inside the blur intrinsic's accepted range, which is above 0 and at
        // most 25.
        this.blurView.setImageBitmap(blurBitmap(bitmap, 24));
        this.imageView.setImageURI(this.ImageUri);
    }

    /**
     * True while the active network is connected or still connecting, and false when there is no
     * active network.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Builds a 50 dp high banner with the placement id from resources, adds it to
     * banner_container, and loads it with ShareBannerAdListener attached.
     */
    public final void loadBanner() {
        this.adView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.adView);
        this.adView.loadAd(adView.buildLoadAdConfig().withAdListener(new ShareBannerAdListener(this)).build());
        this.adView.loadAd();
    }

    /**
     * Reads the DATA column from the first row of the query; with no cursor it returns the URI's
     * path instead. The finally block closes the cursor on every way out, including a throw from
     * getString.
     */
    public final String getRealPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        } finally {
            cursor.close();
        }
    }

    @SuppressLint({"NewApi"})
    public final Bitmap blurBitmap(Bitmap bitmap, int radius) {
        try {
            // If copying throws, the original bitmap goes on to the blur as it is.
            bitmap = copy_Bitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is the output buffer: outputAllocation wraps it, and copyTo writes the blurred
        // pixels back into it.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript renderScript = RenderScript.create(getApplicationContext());
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, output);
        // U8_4 means four unsigned bytes per pixel, which matches the ARGB_8888 layout of both
        // bitmaps.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blur.setInput(inputAllocation);
        blur.setRadius(radius);
        blur.forEach(outputAllocation);
        outputAllocation.copyTo(output);
        // Destroying the context frees its native resources; output keeps its pixels because
        // copyTo has already run.
        renderScript.destroy();
        return output;
    }

    // Copies the pixels into a new ARGB_8888 bitmap so RenderScript can work on it.
    public final Bitmap copy_Bitmap(Bitmap bitmap) {
        // Holds width*height ints, so 1080x1920 gives 2,073,600 entries (about 8 MB). The stride
        // equals the width, so rows pack with no gap.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap copy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        copy.setPixels(pixels, 0, copy.getWidth(), 0, 0, copy.getWidth(), copy.getHeight());
        return copy;
    }

    public final void handleClick(View view) {
        // Ids not listed here match no case and do nothing.
        switch (view.getId()) {
            case R.id.fb_btn:
                setMailBody();
                ShareToFB();
                break;
            case R.id.imgHome:
                // CLEAR_TOP reuses an existing main screen and removes the activities above it;
                // finish then closes this screen too.
                Intent intent = new Intent(getApplicationContext(), FX_MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.imgMore:
                setMailBody();
                shareGeneric();
                break;
            case R.id.instagram_btn:
                setMailBody();
                ShareUsingInsta();
                break;
            case R.id.sharebtn:
                // No setMailBody call here, since ShareToTwitter does not read extra_mailbody.
                ShareToTwitter();
                break;
            case R.id.whatsapp_btn:
                setMailBody();
                ShareUsingWhatsApp();
                break;
        }
    }
}
