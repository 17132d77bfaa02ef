/*
 * Runs the main editing screen for the photo that the feather step left in
 * FX_Activity_ImageFeather.featheredBitmap. The photo sits in an EditorImageView inside
 * captureLay, layered with a background image or colour, a sticker view, a vignette view and a
 * decor brush layer. Filters and colour adjustments are rendered from sourceBitmap into fresh
 * bitmaps. Picker, crop and sticker screens start with request codes 1 to 6 and return their
 * results through static EditorStore fields, which onActivityResult reads. SaveImageTask flattens
 * captureLay into a PNG.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_CreateSticker.FX_Custom_StickerView;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Utils.FX_HorizontalListView;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Utils.FX_Vignette;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.R;

import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import lal.adhish.gifprogressbar.GifView;

import unnamed.ArtClickListener;
import unnamed.BackClickListener;
import unnamed.BackgroundAdapter;
import unnamed.BackgroundClickListener;
import unnamed.BlurSeekListener;
import unnamed.BrightnessSeekListener;
import unnamed.BrightnessTabListener;
import unnamed.BrushClickListener;
import unnamed.BrushView;
import unnamed.CameraClickListener;
import unnamed.ClearTabClickListener;
import unnamed.CloseClickListener;
import unnamed.ColorClickListener;
import unnamed.ColorItemClickListener;
import unnamed.ColorListAdapter;
import unnamed.ColorPickerListener;
import unnamed.ColorTabClickListener;
import unnamed.ContrastSeekListener;
import unnamed.ContrastTabListener;
import unnamed.DelayedAdRunnable;
import unnamed.DrawableStickerItem;
import unnamed.EditorAdListener;
import unnamed.EditorImageView;
import unnamed.EditorStore;
import unnamed.EraserItemClickListener;
import unnamed.EraserListAdapter;
import unnamed.EraserTabClickListener;
import unnamed.FilterAdapter;
import unnamed.FilterClickListener;
import unnamed.FilterRenderer;
import unnamed.FlipClickListener;
import unnamed.FxCatalog;
import unnamed.GalleryClickListener;
import unnamed.HdrClickListener;
import unnamed.MagicAdapter;
import unnamed.MagicDrawView;
import unnamed.NoneClickListener;
import unnamed.RgbColor;
import unnamed.SaturationSeekListener;
import unnamed.SaturationTabListener;
import unnamed.SaveClickListener;
import unnamed.SaveImageClickListener;
import unnamed.SaveScanListener;
import unnamed.SizeItemClickListener;
import unnamed.SizeListAdapter;
import unnamed.SizeTabClickListener;
import unnamed.StickerAdapter;
import unnamed.StickerClickListener;
import unnamed.StickerItem;
import unnamed.StickerOperationListener;
import unnamed.StyleItemClickListener;
import unnamed.StyleListAdapter;
import unnamed.StyleTabClickListener;
import unnamed.TemperatureSeekListener;
import unnamed.TemperatureTabListener;
import unnamed.TextClickListener;
import unnamed.VignetteStrengthSeekListener;
import unnamed.VignetteSizeSeekListener;
import unnamed.VignetteClickListener;

/**
 * Serves as the click target for the magic, filter, background and sticker adapters and as the
 * colour picker's listener, so each adapter calls back into one of the on...Click or on...Selected
 * methods below.
 */
public class FX_Activity_ImageEditor extends AppCompatActivity implements MagicAdapter.OnMagicClickListener, FilterAdapter.OnFilterClickListener,
        ColorPickerListener, BackgroundAdapter.OnBackgroundClickListener, StickerAdapter.OnStickerClickListener {


    /**
     * The same object as this, kept as an Activity reference for the filter adapter, filter
     * renderer and layout managers that take one.
     */
    public Activity activity = this;
    public ScrollView scrollMenu;
    public LinearLayout bgMenu, blurLay, closeLay, hdrLay, vignetteLay, brushLay, stickerLay;
    /**
     * captureLay is the view SaveImageTask writes out. closeLay's visibility is the first thing
     * onBackPressed checks.
     */
    public RelativeLayout imageLay, captureLay, bottomLay;
    public FrameLayout mainContainer;
    public TextView titleText;
    public RecyclerView filterList, bgList, stickerList, magicList;
    public FX_Custom_StickerView stickerView;
    public ImageView bgImage;

    public FilterAdapter filterAdapter;
    public BackgroundAdapter bgAdapter;
    public StickerAdapter stickerAdapter;

    /**
     * Scratch image shared by the camera and gallery paths: both fill it, and
     * showInterstitialThenCrop puts its path in EditorStore.path before the crop screen starts.
     * initViews places it on external storage when that is mounted and in app files otherwise.
     */
    public File tempFile;

    /**
     * The current background picture, or null once onColorSelected has switched the background to
     * a plain colour.
     */
    public Bitmap backgroundBitmap = null;

    /**
     * sourceBitmap is the base that every adjustment and filter renders from, so effects replace
     * one another instead of stacking. filteredBitmap holds the last filter output. Both start as
     * the same featheredBitmap object.
     */
    public Bitmap sourceBitmap, filteredBitmap;
    public EditorImageView filterView;
    public SeekBar blurSeek, brightSeek, contrastSeek, saturationSeek, tempSeek;
    /**
     * A 4x5 row-major ColorMatrix array shared across adjustments: entries 0, 6 and 12 scale red,
     * green and blue, and entries 4, 9 and 14 add offsets to them. applyTemperature and
     * applyRedChannel write the scales and applyBrightness writes the offsets. Whatever one call
     * leaves here carries into later brightness and red-channel renders, which filter with this
     * array directly.
     */
    public float[] colorMatrix = {
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0
    };

    public MagicAdapter magicAdapter;


    //Brush
    public FrameLayout brushContainer;
    public FX_Vignette vignette;

    /**
     * Receives the random number from onMagicClick each time position 1, 2 or 4 to 8 switches the
     * decor tool.
     */
    public ArrayList<Integer> undoStack = new ArrayList();

    public ImageView brushImage, magicImage;
    public Bitmap brushBitmap;
    /**
     * Snapshot of mainContainer, taken when the brush panel closes or the magic panel toggles. It
     * is static, so it outlives this instance.
     */
    public static Bitmap lastBitmap;
    public BrushView brushView;
    public SeekBar vignetteStrengthSeek, vignetteSizeSeek;

    /**
     * The four decor bitmaps for the current magic tool, scaled and rotated by applyDecorSet and
     * replaced on each load for positions 1 to 8. onMagicClick treats a null decor2 as a sign that
     * no set has loaded yet.
     */
    public static Bitmap decor2 = null, decor1 = null, decor3 = null, decor4 = null;
    /**
     * Rotated copy of decor1. decor1 itself stays in its scaled, unrotated 45 px form.
     */
    public Bitmap rotatedDecor1;
    public MagicDrawView drawView;
    public TextView styleTab, colorTab, sizeTab, eraserTab, clearTab;
    /**
     * Rebuilt by both loadBthumbIds and reloadBthumbIds. After initViews it holds the instance
     * built for the eraser list.
     */
    public ArrayList<Integer> bthumbIds;
    public StyleListAdapter styleAdapter;
    public FX_HorizontalListView styleList, colorList, sizeList, eraserList;
    public ArrayList<Integer> colorIds;
    public ColorListAdapter colorAdapter;
    public SizeListAdapter sizeAdapter;
    public EraserListAdapter eraserAdapter;
    public ArrayList<Integer> styleIds;

    /**
     * Rotation matrix shared across decor loads. Nothing in this class resets it, so each
     * postRotate adds to the angle left by earlier calls and the decor orientation changes from
     * one tool switch to the next.
     */
    public Matrix matrix = new Matrix();
    public Random random = new Random();
    /**
     * Random value drawn by onMagicClick, made non-negative there and pushed onto undoStack.
     */
    public int number = 0;

    /**
     * Candidate rotations in degrees: 0, 30, 60, 90, 150, 180, 210, 240, 270, 300, 330, 360, 150,
     * 180, 200. applyDecorSet draws indices through randomInRange(0, 12), which reaches the first
     * thirteen entries.
     */
    public Integer[] angles = {0, 30, 60, 90, 120 + 30, 180, 180 + 30, 180 + 60,
            180 + 90, 180 + 120, 180 + 150, 180 + 180, 120 + 30, 180, 200};
    /**
     * Last index drawn from angles in applyDecorSet. It is also passed to postRotate as a degree
     * count on its own, so index 5 adds 5 degrees there.
     */
    public int angleIndex = 0;

    /**
     * Decor position 1 to 8 last loaded through onMagicClick. Position 0 reloads with it. Starts
     * at 0.
     */
    public int currentTool;

    public InterstitialAd interstitialAd;

    // Accessors used by the editor's listener classes.
    public static Bitmap accessCaptureView(FX_Activity_ImageEditor editor, View view) {
        return editor.captureView(view);
    }

    /**
     * Gallery and camera results both end in showInterstitialThenCrop through onActivityResult.
     */
    public static void accessLaunchGalleryPick(FX_Activity_ImageEditor editor) {
        editor.launchGalleryPick();
    }

    public static void accessLaunchCamera(FX_Activity_ImageEditor editor) {
        editor.launchCamera();
    }

    public static InterstitialAd accessInterstitialAd(FX_Activity_ImageEditor editor) {
        return editor.interstitialAd;
    }

    public static void accessToggleMagicPanel(FX_Activity_ImageEditor editor) {
        editor.toggleMagicPanel();
    }

    /**
     * Each of the apply accessors returns a new bitmap rendered from sourceBitmap. None of them
     * changes sourceBitmap or any view.
     */
    public static Bitmap accessApplyRedChannel(FX_Activity_ImageEditor editor, int progress) {
        return editor.applyRedChannel(progress);
    }

    public static Bitmap accessApplyTemperature(FX_Activity_ImageEditor editor, int index) {
        return editor.applyTemperature(index);
    }

    public static Bitmap accessApplyBrightness(FX_Activity_ImageEditor editor, int progress) {
        return editor.applyBrightness(progress);
    }

    public static Bitmap accessApplySaturation(FX_Activity_ImageEditor editor, float saturation) {
        return editor.applySaturation(saturation);
    }

    /**
     * Builds the size adapter from the list that reloadBthumbIds just created. initEraserList
     * later points bthumbIds at a new list, so the field ends up holding the eraser's list, not
     * this one.
     */
    public final void initSizeList() {
        reloadBthumbIds();
        sizeAdapter = new SizeListAdapter(this, bthumbIds);
        sizeList.setAdapter(sizeAdapter);
        sizeList.setOnItemClickListener(new SizeItemClickListener(this));
    }

    /**
     * Runs after initStyleIds, so styleIds holds the six shadow drawables before the adapter is
     * built.
     */
    public final void initStyleList() {
        initStyleIds();
        styleAdapter = new StyleListAdapter(this, styleIds);
        styleList.setAdapter(styleAdapter);
        styleList.setOnItemClickListener(new StyleItemClickListener(this));
    }

    /**
     * Appends 37 colour-temperature tints to EditorStore.items in order, from bluish (161, 183,
     * 255) through neutral white at position 18 to orange (255, 161, 72) at position 36, counting
     * from an empty list. applyTemperature reads them by position. Each call appends; nothing here
     * clears the list first.
     */
    public void initColors() {
        EditorStore.items.add(new RgbColor(161, 183, 255));
        EditorStore.items.add(new RgbColor(166, 187, 255));
        EditorStore.items.add(new RgbColor(171, 191, 255));
        EditorStore.items.add(new RgbColor(176, 195, 255));
        EditorStore.items.add(new RgbColor(181, 199, 255));
        EditorStore.items.add(new RgbColor(186, 203, 255));
        EditorStore.items.add(new RgbColor(191, 207, 255));
        EditorStore.items.add(new RgbColor(196, 210, 255));
        EditorStore.items.add(new RgbColor(201, 214, 255));
        EditorStore.items.add(new RgbColor(206, 217, 255));
        EditorStore.items.add(new RgbColor(211, 221, 255));
        EditorStore.items.add(new RgbColor(216, 224, 255));
        EditorStore.items.add(new RgbColor(221, 228, 255));
        EditorStore.items.add(new RgbColor(227, 232, 255));
        EditorStore.items.add(new RgbColor(236, 238, 255));
        EditorStore.items.add(new RgbColor(241, 241, 255));
        EditorStore.items.add(new RgbColor(247, 245, 255));
        EditorStore.items.add(new RgbColor(254, 250, 255));
        EditorStore.items.add(new RgbColor(255, 255, 255));
        EditorStore.items.add(new RgbColor(255, 248, 248));
        EditorStore.items.add(new RgbColor(255, 244, 242));
        EditorStore.items.add(new RgbColor(255, 243, 234));
        EditorStore.items.add(new RgbColor(255, 240, 228));
        EditorStore.items.add(new RgbColor(255, 235, 220));
        EditorStore.items.add(new RgbColor(255, 232, 213));
        EditorStore.items.add(new RgbColor(255, 231, 204));
        EditorStore.items.add(new RgbColor(255, 223, 194));
        EditorStore.items.add(new RgbColor(255, 219, 186));
        EditorStore.items.add(new RgbColor(255, 215, 177));
        EditorStore.items.add(new RgbColor(255, 209, 163));
        EditorStore.items.add(new RgbColor(255, 204, 153));
        EditorStore.items.add(new RgbColor(255, 199, 143));
        EditorStore.items.add(new RgbColor(255, 193, 132));
        EditorStore.items.add(new RgbColor(255, 187, 120));
        EditorStore.items.add(new RgbColor(255, 177, 101));
        EditorStore.items.add(new RgbColor(255, 169, 87));
        EditorStore.items.add(new RgbColor(255, 161, 72));
    }

    /**
     * Saves captureLay as a PNG under the external storage root, in a folder named after app_name,
     * then opens the share screen; a failed write opens nothing. The drawing cache is built on the
     * UI thread in onPreExecute and only read in doInBackground.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {
        /**
         * Non-cancellable dialog shown from onPreExecute until onPostExecute, so captureLay can't
         * be edited while it is being saved.
         */
        public ProgressDialog progressDialog;

        public SaveImageTask() {
        }

        /**
         * Takes a listener but keeps nothing from it, so it builds the same task as the
         * no-argument form.
         */
        public SaveImageTask(StickerOperationListener listener) {
            this();
        }

        @Override
        public void onPreExecute() {
            this.progressDialog = new ProgressDialog(FX_Activity_ImageEditor.this);
            this.progressDialog.setTitle("Please wait...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            // Alpha 0 keeps the vignette paint out of the capture, and locking the sticker view
            // keeps stickers still. onPostExecute reverses both whether or not the save worked.
            FX_Activity_ImageEditor.this.vignette.setPaintAlpha(0.0f);
            FX_Activity_ImageEditor.this.stickerView.setLocked(true);
            FX_Activity_ImageEditor.this.captureLay.buildDrawingCache();
        }

        @Override
        public File doInBackground(File... params) {
            Bitmap bitmap = FX_Activity_ImageEditor.this.captureLay.getDrawingCache();
            // The file name is the date and time to the second (yyyyMMdd_HHmmss), so two saves
            // within the same second target the same name.
            File pictureFile = new File(Environment.getExternalStorageDirectory().toString() + File.separator + FX_Activity_ImageEditor.this.getResources().getString(R.string.app_name) + File.separator, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
            File folder = new File(Environment.getExternalStorageDirectory().toString() + File.separator + FX_Activity_ImageEditor.this.getResources().getString(R.string.app_name) + File.separator);
            // mkdir creates only the last folder level, and its result isn't checked. A folder
            // that can't be made shows up as the FileOutputStream exception below.
            if (!folder.exists()) {
                folder.mkdir();
            }
            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                return null;
            }
            // Recorded only after a complete write, so EditorStore.path never points at a file
            // that failed to save.
            EditorStore.path = pictureFile.getAbsolutePath();
            return pictureFile;
        }

        @Override
        public void onPostExecute(File file) {
            this.progressDialog.dismiss();
            // Turning the cache off also discards the cache that onPreExecute built.
            FX_Activity_ImageEditor.this.captureLay.setDrawingCacheEnabled(false);
            FX_Activity_ImageEditor.this.stickerView.setLocked(false);
            FX_Activity_ImageEditor.this.vignette.setPaintAlpha(255.0f);
            if (file == null) {
                Toast.makeText(FX_Activity_ImageEditor.this, "Could not save the picture", Toast.LENGTH_SHORT).show();
                return;
            }
            // Registers the new file with the media scanner, with SaveScanListener receiving the
            // callback. The next screen starts at once, without waiting for the scan.
            MediaScannerConnection.scanFile(FX_Activity_ImageEditor.this, new String[]{file.toString()}, null, new SaveScanListener(this));
            FX_Activity_ImageEditor.this.startActivity(new Intent(FX_Activity_ImageEditor.this.getApplicationContext(), FX_Activity_ShareImage.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature has to be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fx_edit_image_activity);
        loadInterstitialAd();
        initViews();
    }

    @Override
    public void onDestroy() {
        // The ad created in onCreate is released here, before the activity goes, with a pending
        // DelayedAdRunnable and its dialog.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        this.adHandler.removeCallbacksAndMessages(null);
        if (this.adDialog != null) {
            this.adDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Fifteen entries, all the same white drawable, so the colour adapter gets fifteen items that
     * differ only by position.
     */
    public final void initColorIds() {
        int white = R.drawable.fx_white;
        this.colorIds = new ArrayList();
        this.colorIds.add(white);
        this.colorIds.add(white);
        this.colorIds.add(white);
        this.colorIds.add(white);
        this.colorIds.add(white);
        this.colorIds.add(white);
        this.colorIds.add(white);
        this.colorIds.add(white);
        this.colorIds.add(white);
        this.colorIds.add(white);
        this.colorIds.add(white);
        this.colorIds.add(white);
        this.colorIds.add(white);
        this.colorIds.add(white);
        this.colorIds.add(white);
    }

    /**
     * Six brush thumbnails in descending order, 6 down to 1. Each call builds a new list rather
     * than clearing the old one.
     */
    public final void loadBthumbIds() {
        this.bthumbIds = new ArrayList();
        this.bthumbIds.add(Integer.valueOf(R.drawable.fx_bthumb6));
        this.bthumbIds.add(Integer.valueOf(R.drawable.fx_bthumb5));
        this.bthumbIds.add(Integer.valueOf(R.drawable.fx_bthumb4));
        this.bthumbIds.add(Integer.valueOf(R.drawable.fx_bthumb3));
        this.bthumbIds.add(Integer.valueOf(R.drawable.fx_bthumb2));
        this.bthumbIds.add(Integer.valueOf(R.drawable.fx_bthumb1));
    }

    /**
     * Same six thumbnails as loadBthumbIds. initSizeList uses this method and initEraserList the
     * other, so each adapter is handed its own list object.
     */
    public final void reloadBthumbIds() {
        this.bthumbIds = new ArrayList();
        this.bthumbIds.add(Integer.valueOf(R.drawable.fx_bthumb6));
        this.bthumbIds.add(Integer.valueOf(R.drawable.fx_bthumb5));
        this.bthumbIds.add(Integer.valueOf(R.drawable.fx_bthumb4));
        this.bthumbIds.add(Integer.valueOf(R.drawable.fx_bthumb3));
        this.bthumbIds.add(Integer.valueOf(R.drawable.fx_bthumb2));
        this.bthumbIds.add(Integer.valueOf(R.drawable.fx_bthumb1));
    }

    /**
     * Six shadow drawables, 1 to 6, for the style list.
     */
    public final void initStyleIds() {
        this.styleIds = new ArrayList();
        this.styleIds.add(Integer.valueOf(R.drawable.fx_bshadow1));
        this.styleIds.add(Integer.valueOf(R.drawable.fx_bshadow2));
        this.styleIds.add(Integer.valueOf(R.drawable.fx_bshadow3));
        this.styleIds.add(Integer.valueOf(R.drawable.fx_bshadow4));
        this.styleIds.add(Integer.valueOf(R.drawable.fx_bshadow5));
        this.styleIds.add(Integer.valueOf(R.drawable.fx_bshadow6));
    }

    public final void initViews() {
        initColors();
        // Without external storage, the scratch file goes to internal app storage instead.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.tempFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            this.tempFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        this.vignette = findViewById(R.id.iv_ImageView_Vignette);
        // FIT_IF_BIGGER shows the image at its own size unless it is larger than the view, in
        // which case it is scaled down to fit.
        this.vignette.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
        // Full alpha while editing. SaveImageTask drops it to 0 during capture and restores 255
        // afterwards.
        this.vignette.setPaintAlpha(255.0f);
        this.vignetteStrengthSeek = findViewById(R.id.seekBar_Vignette1);
        this.vignetteSizeSeek = findViewById(R.id.seekBar_Vignette2);
        this.brushContainer = findViewById(R.id.fl_Magic_Brush_Container);
        this.brushImage = findViewById(R.id.brush_image);
        this.magicImage = findViewById(R.id.magic_image);
        this.titleText = findViewById(R.id.textSeek);
        this.scrollMenu = findViewById(R.id.lay1);
        this.bgMenu = findViewById(R.id.lay2);
        this.stickerLay = findViewById(R.id.laysticker);
        this.blurLay = findViewById(R.id.lay3);
        this.closeLay = findViewById(R.id.layClose);
        this.hdrLay = findViewById(R.id.layHDR);
        this.vignetteLay = findViewById(R.id.ll_Vignette_Panel);
        this.brushLay = findViewById(R.id.layBrushDraw);
        this.bottomLay = findViewById(R.id.bottomLay);
        this.imageLay = findViewById(R.id.relImage);
        this.captureLay = findViewById(R.id.layCapture);
        this.bgImage = findViewById(R.id.imgBg);
        this.bgList = findViewById(R.id.recyclerViewBG);
        this.stickerList = findViewById(R.id.recyclerviewSticker);
        this.filterList = findViewById(R.id.recyclerViewFilter);
        this.magicList = findViewById(R.id.recyclerViewMagic);
        this.blurSeek = findViewById(R.id.seekBlur);
        this.mainContainer = findViewById(R.id.fl_Main_Image_Containrs2);
        this.brightSeek = findViewById(R.id.seek_Bright);
        this.contrastSeek = findViewById(R.id.seek_Contrast);
        this.saturationSeek = findViewById(R.id.seek_Saturation);
        this.tempSeek = findViewById(R.id.seek_Temprature);
        this.styleTab = findViewById(R.id.tv_B_Style);
        this.colorTab = findViewById(R.id.tv_B_Color);
        this.sizeTab = findViewById(R.id.tv_B_Size);
        this.eraserTab = findViewById(R.id.tv_B_Eraser);
        this.clearTab = findViewById(R.id.tv_B_Clear);
        this.styleList = findViewById(R.id.ll_B_Style_Panel);
        this.colorList = findViewById(R.id.ll_B_Coler_Panel);
        this.sizeList = findViewById(R.id.ll_B_Size_Panel);
        this.eraserList = findViewById(R.id.ll_B_Eraser_Panel);
        // The brush panel opens on the style list. Its tab uses the accent colour and the others
        // white.
        this.styleList.setVisibility(View.VISIBLE);
        this.colorList.setVisibility(View.GONE);
        this.sizeList.setVisibility(View.GONE);
        this.eraserList.setVisibility(View.GONE);
        this.styleTab.setTextColor(getResources().getColor(R.color.colorAccent));
        this.colorTab.setTextColor(Color.WHITE);
        this.sizeTab.setTextColor(Color.WHITE);
        this.eraserTab.setTextColor(Color.WHITE);
        // These four calls need the list views found above, so they can't move before the
        // findViewById block.
        initStyleList();
        initColorList();
        initSizeList();
        initEraserList();
        // Created once here. onBackPressed and toggleMagicPanel detach it from mainContainer.
        this.brushView = new BrushView(this);
        // The seventh bitmap loaded from the BG asset folder is the starting background. get(6)
        // throws if fewer than seven load.
        this.backgroundBitmap = FxCatalog.loadAssetBitmaps(this, "BG", "FX_background").get(6);
        this.bgImage.setBackground(new BitmapDrawable(getResources(), this.backgroundBitmap));
        // Clears imageLay before adding a fresh EditorImageView, so only one image view sits
        // there.
        this.imageLay.removeAllViews();
        this.filterView = new EditorImageView(this, null);
        this.imageLay.addView(this.filterView);
        // All three fields point at the single bitmap object the feather screen left behind,
        // shared rather than copied.
        this.filteredBitmap = FX_Activity_ImageFeather.featheredBitmap;
        this.sourceBitmap = FX_Activity_ImageFeather.featheredBitmap;
        lastBitmap = FX_Activity_ImageFeather.featheredBitmap;
        this.filterView.loadDrawable(getApplicationContext(), new BitmapDrawable(getResources(), this.filteredBitmap));
        this.titleText.setText("Saturation");
        // Backgrounds and stickers scroll vertically, while filters and magic tools scroll
        // horizontally.
        this.bgList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        this.bgAdapter = new BackgroundAdapter(this, FxCatalog.getFilterItems());
        this.bgList.setAdapter(this.bgAdapter);
        this.stickerList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        this.stickerAdapter = new StickerAdapter(this, FxCatalog.getStickerItems());
        this.stickerList.setAdapter(this.stickerAdapter);
        this.filterList.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        // buildEffects runs again in onFilterClick, which indexes the rebuilt list by adapter
        // position, so both calls have to return effects in the same order.
        this.filterAdapter = new FilterAdapter(this.activity, FxCatalog.buildEffects(this.activity));
        this.filterList.setAdapter(this.filterAdapter);
        this.magicList.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        this.magicAdapter = new MagicAdapter(this, FxCatalog.getArtFrameIds());
        this.magicList.setAdapter(this.magicAdapter);
        // Starts unlocked and constrained on a white backing. SaveImageTask locks it only during
        // capture.
        this.stickerView = findViewById(R.id.stickerView);
        this.stickerView.setBackgroundColor(Color.WHITE);
        this.stickerView.setLocked(false);
        this.stickerView.setConstrained(true);
        this.stickerView.setOnStickerOperationListener(new StickerOperationListener(this));
        this.styleTab.setOnClickListener(new StyleTabClickListener(this));
        this.colorTab.setOnClickListener(new ColorTabClickListener(this));
        this.clearTab.setOnClickListener(new ClearTabClickListener(this));
        this.sizeTab.setOnClickListener(new SizeTabClickListener(this));
        this.eraserTab.setOnClickListener(new EraserTabClickListener(this));
        findViewById(R.id.laySaturation).setOnClickListener(new SaturationTabListener(this));
        findViewById(R.id.layContrast).setOnClickListener(new ContrastTabListener(this));
        findViewById(R.id.layBrightness).setOnClickListener(new BrightnessTabListener(this));
        findViewById(R.id.layTemprature).setOnClickListener(new TemperatureTabListener(this));
        findViewById(R.id.layClose).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.layVignette).setOnClickListener(new VignetteClickListener(this));
        findViewById(R.id.layBrush).setOnClickListener(new BrushClickListener(this));
        findViewById(R.id.layArt).setOnClickListener(new ArtClickListener(this));
        findViewById(R.id.layFilter).setOnClickListener(new FilterClickListener(this));
        findViewById(R.id.layHdrview).setOnClickListener(new HdrClickListener(this));
        findViewById(R.id.layBack).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.layBg).setOnClickListener(new BackgroundClickListener(this));
        findViewById(R.id.layFlip).setOnClickListener(new FlipClickListener(this));
        findViewById(R.id.laySticker).setOnClickListener(new StickerClickListener(this));
        findViewById(R.id.layText).setOnClickListener(new TextClickListener(this));
        findViewById(R.id.laySave).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.laySaveImg).setOnClickListener(new SaveImageClickListener(this));
        findViewById(R.id.layNone).setOnClickListener(new NoneClickListener(this));
        findViewById(R.id.layColor).setOnClickListener(new ColorClickListener(this));
        findViewById(R.id.layGallery).setOnClickListener(new GalleryClickListener(this));
        findViewById(R.id.layCamera).setOnClickListener(new CameraClickListener(this));
        this.blurSeek.setOnSeekBarChangeListener(new BlurSeekListener(this));
        this.vignetteStrengthSeek.setOnSeekBarChangeListener(new VignetteStrengthSeekListener(this));
        this.vignetteSizeSeek.setOnSeekBarChangeListener(new VignetteSizeSeekListener(this));
        this.brightSeek.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        this.contrastSeek.setOnSeekBarChangeListener(new ContrastSeekListener(this));
        this.saturationSeek.setOnSeekBarChangeListener(new SaturationSeekListener(this));
        this.tempSeek.setOnSeekBarChangeListener(new TemperatureSeekListener(this));
    }

    /**
     * Only RESULT_OK (-1) results are handled. Request codes: 1 background picker, 2 gallery pick,
     * 3 camera, 4 crop, 5 sticker picker, 6 sticker handed over in EditorStore.sticker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, including the camera's,
        // so tempFile keeps whatever it last held.
        if (resultCode == RESULT_OK) {
            InputStream inputStream;
            switch (requestCode) {
                // Background picker result: the chosen bitmap arrives in EditorStore.bitmap. Blur
                // is reset to 0 and enabled again because a bitmap background is back in place. A
                // null bitmap changes nothing.
                case 1:
                    if (EditorStore.bitmap != null) {
                        this.backgroundBitmap = EditorStore.bitmap;
                        this.bgImage.setBackground(new BitmapDrawable(getResources(), this.backgroundBitmap));
                        this.blurSeek.setProgress(0);
                        this.blurSeek.setEnabled(true);
                        return;
                    }
                    return;
                case 2:
                    // Copies the picked image into tempFile so the crop step can work from a plain
                    // file. Any exception, such as data carrying no URI, returns here without
                    // starting the crop.
                    try {
                        inputStream = getContentResolver().openInputStream(data.getData());
                        FileOutputStream fileOutputStream = new FileOutputStream(this.tempFile);
                        copyStream(inputStream, fileOutputStream);
                        fileOutputStream.close();
                        inputStream.close();
                        showInterstitialThenCrop();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                case 3:
                    // The camera wrote straight into tempFile through EXTRA_OUTPUT.
                    showInterstitialThenCrop();
                    return;
                case 4:
                    // Crop result, handled the same way as the background picker in case 1.
                    if (EditorStore.bitmap != null) {
                        this.backgroundBitmap = EditorStore.bitmap;
                        this.bgImage.setBackground(new BitmapDrawable(getResources(), this.backgroundBitmap));
                        this.blurSeek.setProgress(0);
                        this.blurSeek.setEnabled(true);
                        return;
                    }
                    return;
                // Sticker picker result: the bitmap is wrapped as a drawable sticker. A null
                // EditorStore.bitmap adds nothing.
                case 5:
                    if (EditorStore.bitmap != null) {
                        this.stickerView.addSticker(new DrawableStickerItem(new BitmapDrawable(getResources(), EditorStore.bitmap)));
                        return;
                    }
                    return;
                // A prepared StickerItem handed over in EditorStore is added as it is.
                case 6:
                    StickerItem sticker = EditorStore.sticker;
                    if (sticker != null) {
                        this.stickerView.addSticker(sticker);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public final void initColorList() {
        initColorIds();
        this.colorAdapter = new ColorListAdapter(this, this.colorIds);
        this.colorList.setAdapter(this.colorAdapter);
        this.colorList.setOnItemClickListener(new ColorItemClickListener(this));
    }

    public final void initEraserList() {
        loadBthumbIds();
        this.eraserAdapter = new EraserListAdapter(this, this.bthumbIds);
        this.eraserList.setAdapter(this.eraserAdapter);
        this.eraserList.setOnItemClickListener(new EraserItemClickListener(this));
    }

    @Override
    public void onColorSelected(int position, int color) {
        // Null marks a colour background. Blur is reset and disabled until a bitmap background
        // returns through request code 1 or 4.
        this.backgroundBitmap = null;
        this.bgImage.setBackgroundColor(color);
        this.blurSeek.setProgress(0);
        this.blurSeek.setEnabled(false);
    }

    @Override
    public void onColorDialogDismissed(int position) {
    }

    public final void onBackgroundSelected(int position) {
        // Stores the chosen item's path in EditorStore.label before the background picker starts
        // with request code 1.
        EditorStore.label = FxCatalog.getFilterItems().get(position).getPath();
        Log.e("#BG_PATHff", EditorStore.label);
        startActivityForResult(new Intent(getApplicationContext(), FX_Activity_ImageBg.class), 1);
    }

    public final void onStickerSelected(int position) {
        // Stores the chosen sticker's path in EditorStore.label before the sticker screen starts
        // with request code 5, whose result case 5 handles.
        EditorStore.label = FxCatalog.getStickerItems().get(position).getPath();
        Log.e("#BG_PATH", EditorStore.label);
        startActivityForResult(new Intent(getApplicationContext(), FX_Activity_Stickers.class), 5);
    }

    @Override
    public void onFilterClick(int position) {
        // Renders the chosen filter from sourceBitmap, not from the previous result, so a second
        // filter replaces the first. The effect list is rebuilt on each click and indexed by
        // adapter position.
        FilterRenderer filterManager = new FilterRenderer(this.activity);
        filterManager.setImage(this.sourceBitmap);
        filterManager.setFilter(FxCatalog.buildEffects(this.activity).get(position).getFilter());
        this.filteredBitmap = filterManager.getFilteredBitmap();
        this.filterView.setFilterProgress(this.filteredBitmap);
    }

    // Scales the red, green and blue channels by the chosen colour-temperature tint.
    public final Bitmap applyTemperature(int index) {
        // Example: position 0 holds (161, 183, 255), giving scales of about 0.631, 0.718 and 1.0,
        // which cools the image. Position 18 holds (255, 255, 255), the identity. Every scale lies
        // between 0 and 1, so this only weakens channels.
        int red = EditorStore.items.get(index).getRed();
        int green = EditorStore.items.get(index).getGreen();
        int blue = EditorStore.items.get(index).getBlue();
        ColorMatrix matrix = new ColorMatrix();
        // The scales also go into the shared colorMatrix, where later brightness and red-channel
        // renders pick them up.
        this.colorMatrix[0] = red / 255.0f;
        this.colorMatrix[6] = green / 255.0f;
        this.colorMatrix[12] = blue / 255.0f;
        // This render uses only the scales, not any brightness offsets held in colorMatrix.
        matrix.set(new float[]{
                this.colorMatrix[0], 0, 0, 0, 0,
                0, this.colorMatrix[6], 0, 0, 0,
                0, 0, this.colorMatrix[12], 0, 0,
                0, 0, 0, 1, 0
        });
        // The output has the same size and config as sourceBitmap, and the source pixels are drawn
        // once through the filter.
        Bitmap bitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), this.sourceBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(this.sourceBitmap, 0.0f, 0.0f, paint);
        return bitmap;
    }

    public final Bitmap applyBrightness(int progress) {
        // Maps progress to an offset around 255. Progress 255 leaves colours as they are, 0
        // subtracts 255 from each channel (black), and 510 adds 255 (white). Channel scales
        // already in colorMatrix from temperature or red-channel calls apply as well.
        float value = progress - 255;
        this.colorMatrix[4] = value;
        this.colorMatrix[9] = value;
        this.colorMatrix[14] = value;
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(this.colorMatrix);
        Bitmap bitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), this.sourceBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        canvas.drawBitmap(this.sourceBitmap, 0.0f, 0.0f, paint);
        return bitmap;
    }

    public final Bitmap applySaturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        // setSaturation(0) gives grayscale, 1 leaves colours unchanged and values above 1
        // strengthen them. This path ignores the shared colorMatrix.
        matrix.setSaturation(saturation);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        Bitmap bitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), this.sourceBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        canvas.drawBitmap(this.sourceBitmap, 0.0f, 0.0f, paint);
        return bitmap;
    }

    public final Bitmap applyRedChannel(int progress) {
        // Scales only red: progress 128 gives about 0.502 and roughly halves the red channel,
        // while 255 leaves it whole. Offsets and green or blue scales left in colorMatrix stay in
        // force.
        this.colorMatrix[0] = progress / 255.0f;
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(this.colorMatrix);
        Bitmap bitmap = Bitmap.createBitmap(this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), this.sourceBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        canvas.drawBitmap(this.sourceBitmap, 0.0f, 0.0f, paint);
        return bitmap;
    }


    @Override
    public void onStickerClick(int position) {
        onStickerSelected(position);
    }

    @Override
    public void onBackgroundClick(int position) {
        onBackgroundSelected(position);
    }

    @Override
    public void onBackPressed() {
        // Only one panel closes per press, checked in this order. Back leaves the activity only
        // when none of these panels is open.
        if (this.closeLay.getVisibility() == View.VISIBLE) {
            this.bottomLay.setVisibility(View.GONE);
            this.blurLay.setVisibility(View.GONE);
            this.closeLay.setVisibility(View.GONE);
            this.scrollMenu.setVisibility(View.VISIBLE);
            this.bgMenu.setVisibility(View.GONE);
            this.stickerLay.setVisibility(View.GONE);
        } else if (this.stickerList.getVisibility() == View.VISIBLE) {
            this.bottomLay.setVisibility(View.GONE);
            this.stickerList.setVisibility(View.GONE);
        } else if (this.filterList.getVisibility() == View.VISIBLE) {
            this.bottomLay.setVisibility(View.GONE);
            this.filterList.setVisibility(View.GONE);
        } else if (this.hdrLay.getVisibility() == View.VISIBLE) {
            this.bottomLay.setVisibility(View.GONE);
            this.hdrLay.setVisibility(View.GONE);
        } else if (this.magicList.getVisibility() == View.VISIBLE) {
            this.bottomLay.setVisibility(View.GONE);
            this.magicList.setVisibility(View.GONE);
            if (this.drawView != null) {
                this.drawView.setIs_touch("false");
            }
        } else if (this.brushLay.getVisibility() == View.VISIBLE) {
            this.bottomLay.setVisibility(View.GONE);
            this.brushLay.setVisibility(View.GONE);
            // Captures mainContainer while brushView is still attached and shows the snapshot in
            // brushImage, then detaches brushView.
            if (this.mainContainer != null) {
                lastBitmap = captureView(this.mainContainer);
                this.brushImage.setImageBitmap(lastBitmap);
                this.mainContainer.removeView(this.brushView);
            }
        } else if (this.vignetteLay.getVisibility() == View.VISIBLE) {
            this.bottomLay.setVisibility(View.GONE);
            this.vignetteLay.setVisibility(View.GONE);
            this.vignette.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Switching decor tool flattens the current drawView into magicImage, then replaces it with a
     * new one that applyDecorSet attaches to brushContainer. Position 0 clears the drawing and
     * restarts with the current tool; before any set has loaded the decor bitmaps it does nothing.
     */
    @Override
    public void onMagicClick(int position) {
        // Clears MagicDrawView's counters before any tool switch. touchCount is copied from
        // drawCount, so both become 0.
        MagicDrawView.drawCount = 0;
        MagicDrawView.touchCount = MagicDrawView.drawCount;
        // Negates a negative draw: -7 becomes -7 - (-14) = 7.
        this.number = new Random().nextInt();
        if (this.number < 0) {
            this.number -= this.number * 2;
        }
        switch (position) {
            case 0:
                // decor2 serves as the loaded-set flag here. Without it, applyDecorSet(0) would
                // pass null bitmaps to createScaledBitmap.
                if (decor2 == null)
                    break;
                if (this.drawView != null)
                    drawView.setIs_touch("false");
                MagicDrawView.drawCount = 0;
                // Clears the flattened image instead of refreshing it, so earlier decor disappears
                // before drawing restarts with currentTool.
                magicImage.setImageBitmap(null);
                brushContainer.invalidate();
                brushContainer.removeView(drawView);
                System.gc();
                drawView = new MagicDrawView(FX_Activity_ImageEditor.this);
                applyDecorSet(currentTool);
                break;
            case 1:

                // Tool switch: the current drawing is flattened into brushBitmap and shown in
                // magicImage, so it stays on screen after drawView is removed and a blank one
                // takes its place. Cases 2 and 4 to 8 repeat these steps with their own position.
                MagicDrawView.drawCount = 0;
                undoStack.add(number);

                brushBitmap = captureBrushBitmap();
                magicImage.setImageBitmap(brushBitmap);
                brushContainer.invalidate();
                brushContainer.removeView(drawView);
                // Adds angleIndex degrees, left from the previous load, before the new set is
                // rotated.
                matrix.postRotate(angleIndex);
                drawView = new MagicDrawView(FX_Activity_ImageEditor.this);
                applyDecorSet(position);
                currentTool = position;
                break;
            case 2:
                MagicDrawView.drawCount = 0;
                undoStack.add(number);
                brushBitmap = captureBrushBitmap();
                magicImage.setImageBitmap(brushBitmap);
                brushContainer.invalidate();
                brushContainer.removeView(drawView);
                matrix.postRotate(angleIndex);
                drawView = new MagicDrawView(FX_Activity_ImageEditor.this);
                applyDecorSet(position);
                currentTool = position;
                break;
            case 3:
                // Follows the same steps as the other tool switches but neither pushes number onto
                // undoStack nor rotates matrix before loading its set.
                MagicDrawView.drawCount = 0;
                brushBitmap = captureBrushBitmap();
                magicImage.setImageBitmap(brushBitmap);
                brushContainer.invalidate();
                brushContainer.removeView(drawView);
                drawView = new MagicDrawView(FX_Activity_ImageEditor.this);
                applyDecorSet(position);
                currentTool = position;

                break;
            case 4:
                MagicDrawView.drawCount = 0;
                undoStack.add(number);
                brushBitmap = captureBrushBitmap();
                magicImage.setImageBitmap(brushBitmap);
                brushContainer.invalidate();
                brushContainer.removeView(drawView);
                matrix.postRotate(angleIndex);
                drawView = new MagicDrawView(FX_Activity_ImageEditor.this);
                applyDecorSet(position);
                currentTool = position;
                break;
            case 5:
                MagicDrawView.drawCount = 0;
                undoStack.add(number);
                brushBitmap = captureBrushBitmap();
                magicImage.setImageBitmap(brushBitmap);
                brushContainer.invalidate();
                brushContainer.removeView(drawView);
                matrix.postRotate(angleIndex);
                drawView = new MagicDrawView(FX_Activity_ImageEditor.this);
                applyDecorSet(position);
                currentTool = position;
                break;
            case 6:
                MagicDrawView.drawCount = 0;
                undoStack.add(number);
                brushBitmap = captureBrushBitmap();
                magicImage.setImageBitmap(brushBitmap);
                brushContainer.invalidate();
                brushContainer.removeView(drawView);
                matrix.postRotate(angleIndex);
                drawView = new MagicDrawView(FX_Activity_ImageEditor.this);
                applyDecorSet(position);
                currentTool = position;
                break;
            case 7:
                MagicDrawView.drawCount = 0;
                undoStack.add(number);
                brushBitmap = captureBrushBitmap();
                magicImage.setImageBitmap(brushBitmap);
                brushContainer.invalidate();
                brushContainer.removeView(drawView);
                matrix.postRotate(angleIndex);
                drawView = new MagicDrawView(FX_Activity_ImageEditor.this);
                applyDecorSet(position);
                currentTool = position;
                break;
            case 8:
                MagicDrawView.drawCount = 0;
                undoStack.add(number);
                brushBitmap = captureBrushBitmap();
                magicImage.setImageBitmap(brushBitmap);
                brushContainer.invalidate();
                brushContainer.removeView(drawView);
                matrix.postRotate(angleIndex);
                drawView = new MagicDrawView(FX_Activity_ImageEditor.this);
                applyDecorSet(position);
                currentTool = position;
                break;
        }
    }

    /**
     * Loads the four decor bitmaps for a tool, sizes them to 70, 45, 60 and 40 px, rotates them
     * with the shared matrix, then attaches drawView. Position 0 and unknown positions decode
     * nothing; they rework the bitmaps already held in the static fields, which onMagicClick
     * makes sure a set has loaded before it passes 0.
     */
    public void applyDecorSet(int position) {
        switch (position) {
            case 0:
                break;
            case 1:
                decor2 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_hrt2);
                decor1 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_hrt1);
                decor3 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_hrt3);
                decor4 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_hrt4);
                break;
            case 2:
                decor2 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_bub2);
                decor1 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_bub1);
                decor3 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_bub3);
                decor4 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_bub4);
                break;
            case 3:
                decor2 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_star1);
                decor1 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_star2);
                decor3 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_star3);
                decor4 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_star4);
                break;
            case 4:
                decor2 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_sun1);
                decor1 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_sun2);
                decor3 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_sun3);
                decor4 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_sun4);
                break;
            case 5:
                decor2 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_frz1);
                decor1 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_frz2);
                decor3 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_frz3);
                decor4 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_frz4);
                break;
            case 6:
                decor2 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_mppl1);
                decor1 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_mppl2);
                decor3 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_mppl3);
                decor4 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_mppl4);
                break;
            case 7:
                decor2 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_butfy1);
                decor1 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_butfy2);
                decor3 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_butfy3);
                decor4 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_butfy4);
                break;
            case 8:
                decor2 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_cupck1);
                decor1 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_cupck2);
                decor3 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_cupck3);
                decor4 = BitmapFactory.decodeResource(getResources(), R.drawable.fx_cupck4);
                break;
            default:
                break;

        }
        // Sizes in px: decor2 70, decor3 60, decor1 45, decor4 40. For positions 1 to 8 these
        // scale freshly decoded bitmaps. For position 0 they rescale the bitmaps already scaled
        // and rotated by the previous load.
        decor2 = Bitmap.createScaledBitmap(decor2, 70, 70, true);
        decor1 = Bitmap.createScaledBitmap(decor1, 45, 45, true);
        decor3 = Bitmap.createScaledBitmap(decor3, 60, 60, true);
        decor4 = Bitmap.createScaledBitmap(decor4, 40, 40, true);
        // decor2 turns by the matrix as it stands on entry, before this call adds any new angle.
        decor2 = Bitmap.createBitmap(decor2, 0, 0, decor2.getWidth(), decor2.getHeight(), matrix, true);
        // Example: a draw of 4 picks angles[4] = 150, so decor1 and decor3 turn by the entry
        // rotation plus 180 + 150 = 330 more degrees.
        angleIndex = randomInRange(0, 12);
        int angle = angles[angleIndex];
        matrix.postRotate(180);
        matrix.postRotate(angle);
        // rotatedDecor1 receives the rotated copy, while decor1 keeps its scaled form.
        rotatedDecor1 = Bitmap.createBitmap(decor1, 0, 0, decor1.getWidth(), decor1.getHeight(), matrix, true);
        decor3 = Bitmap.createBitmap(decor3, 0, 0, decor3.getWidth(), decor3.getHeight(), matrix, true);
        // A second, independent draw turns only decor4 further.
        int angleIndex1 = randomInRange(0, 12);
        int angle1 = angles[angleIndex1];
        matrix.postRotate(angle1);
        decor4 = Bitmap.createBitmap(decor4, 0, 0, decor4.getWidth(), decor4.getHeight(), matrix, true);
        // Leaves matrix with another angleIndex degrees for the next load, on top of every
        // rotation above.
        matrix.postRotate(angleIndex);
        // drawView has to be a fresh MagicDrawView with no parent, since addView throws for a view
        // that already has one. Every caller in onMagicClick creates one just before calling.
        brushContainer.addView(drawView);

    }

    /**
     * Inclusive at both ends: (0, 12) returns 0 to 12, thirteen values. If max is below min, the
     * bound passed to nextInt is not positive and nextInt throws.
     */
    public static int randomInRange(int min, int max) {
        Random random = new Random();
        return random.nextInt((max - min) + 1) + min;
    }

    public final Bitmap captureBrushBitmap() {
        this.brushContainer.setDrawingCacheEnabled(true);
        // Copies the drawing cache into a separate bitmap before the cache is turned off, because
        // turning it off releases the cache.
        Bitmap b = Bitmap.createBitmap(this.brushContainer.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            b.setConfig(Bitmap.Config.ARGB_8888);
        }
        this.brushContainer.setDrawingCacheEnabled(false);
        return b;
    }

    public Bitmap flipHorizontal(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // preScale(-1, 1) mirrors across the vertical axis. createBitmap shifts the result back
        // into view, so width and height stay the same.
        matrix.preScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public final void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        // EditorAdListener receives the load events. showInterstitialThenCrop calls isAdLoaded
        // without a null check, which is why onCreate runs this before initViews wires any gallery
        // or camera path.
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(new EditorAdListener(this)).build());
        this.interstitialAd.loadAd();
    }

    public final void showInterstitialThenCrop() {
        // With an ad ready, the loading dialog appears and DelayedAdRunnable runs on adHandler
        // 3000 ms later. Otherwise EditorStore.path is set to tempFile and the crop screen starts
        // at once with request code 4, whose result is handled like a background pick.
        if (this.interstitialAd.isAdLoaded()) {
            showAdDialog();
            this.adHandler.postDelayed(new DelayedAdRunnable(this), 3000);
            return;
        }
        EditorStore.path = this.tempFile.getPath();
        Intent i = new Intent(getApplicationContext(), FX_Activity_ImageCrop.class);
        startActivityForResult(i, 4);
    }

    public final void toggleMagicPanel() {
        // Opening the magic list hides every other tool panel. Closing it passes "false" to
        // drawView.setIs_touch, as onBackPressed does.
        if (this.magicList.getVisibility() == View.VISIBLE) {
            this.bottomLay.setVisibility(View.GONE);
            this.magicList.setVisibility(View.GONE);
            if (this.drawView != null) {
                this.drawView.setIs_touch("false");
            }
        } else {
            this.bottomLay.setVisibility(View.VISIBLE);
            this.magicList.setVisibility(View.VISIBLE);
            this.filterList.setVisibility(View.GONE);
            this.stickerList.setVisibility(View.GONE);
            this.blurLay.setVisibility(View.GONE);
            this.hdrLay.setVisibility(View.GONE);
            this.brushLay.setVisibility(View.GONE);
            this.vignetteLay.setVisibility(View.GONE);
        }

        // Runs on both open and close: mainContainer is flattened into lastBitmap and brushImage,
        // brushView is detached, and the vignette view is hidden.
        if (this.mainContainer != null) {
            lastBitmap = captureView(this.mainContainer);
            this.brushImage.setImageBitmap(lastBitmap);
            this.mainContainer.removeView(this.brushView);
        }
        this.vignette.setVisibility(View.GONE);
    }

    /**
     * Request code 3. The camera is told to write into tempFile, which the crop step then reads.
     * Without a camera app, ActivityNotFoundException is caught and nothing happens.
     */
    public final void launchCamera() {
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            // The authority is the package name plus a fixed suffix and has to match a
            // FileProvider declared for the app, or getUriForFile throws IllegalArgumentException.
            takePicture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(FX_Activity_ImageEditor.this.getApplicationContext(), FX_Activity_ImageEditor.this.getApplicationContext().getPackageName() + ".my.package.name.provider", FX_Activity_ImageEditor.this.tempFile));
            FX_Activity_ImageEditor.this.startActivityForResult(takePicture, 3);
        } catch (ActivityNotFoundException e) {
        }
    }

    public final void launchGalleryPick() {
        // Lets the user pick any image. The result arrives as request code 2, where it is copied
        // into tempFile.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, 2);
    }

    public final Bitmap captureView(View view) {
        // Same steps as captureBrushBitmap, for any view. If the view has no laid-out size, the
        // cache is null and createBitmap throws.
        view.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(view.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            b.setConfig(Bitmap.Config.ARGB_8888);
        }
        view.setDrawingCacheEnabled(false);
        return b;
    }

    public void showAdDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(FX_Activity_ImageEditor.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.fx_dialog_ad, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        GifView loader = (GifView) dialogView.findViewById(R.id.gifView);
        loader.setImageResource(R.mipmap.fx_ad);
        // Each call replaces adDialog, which is kept so onDestroy can dismiss a dialog still on
        // screen. The transparent window leaves only the inflated layout visible.
        adDialog = dialogBuilder.create();
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setCancelable(false);
        adDialog.show();
    }

    public void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];

        int bytesRead;
        // Copies in 1 KB chunks until read returns -1, so an empty input writes nothing. Neither
        // stream is flushed or closed here; callers close them.
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }

    }

    public String getPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Returns the value of the DATA column for a media URI, or null when the resolver gives no
        // cursor. A missing DATA column throws from getColumnIndexOrThrow, and an empty result
        // makes getString throw.
        Cursor cursor = FX_Activity_ImageEditor.this.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            // Runs on every return or throw, so the cursor is closed on every path after the
            // query.
            cursor.close();
        }
    }

    /**
     * Kept as a field so onDestroy can dismiss it if it is still showing.
     */
    public AlertDialog adDialog;
    /**
     * Created with the activity on the main thread, so posted runnables run there. onDestroy
     * removes anything still pending.
     */
    public final Handler adHandler = new Handler();
}
