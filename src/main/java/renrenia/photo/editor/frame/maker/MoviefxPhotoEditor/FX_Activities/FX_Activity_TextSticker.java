package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.R;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.ContextDrawables;
import unnamed.FontItem;
import unnamed.EditorStore;
import unnamed.FxCatalog;
import unnamed.ColorAdapter;
import unnamed.FontAdapter;
import unnamed.BackgroundAdapter;
import unnamed.ColorPalette;
import unnamed.StickerView;

/**
 * Text editor that builds a StickerView from the typed text and hands it to the editor through
 * EditorStore.callback.
 */
public class FX_Activity_TextSticker extends BaseActivity implements FontAdapter.FontSelectListener, ColorAdapter.ColorSelectListener, BackgroundAdapter.BackgroundSelectListener {

    public BackgroundAdapter backgroundAdapter;

    public ColorAdapter colorAdapter;

    public EditText editText;

    public FontAdapter fontAdapter;

    public RecyclerView colorRecycler;
    public RecyclerView backgroundRecycler;
    public Activity activity = this;
    public RecyclerView fontRecycler;
    public StickerView stickerView;
    public Typeface fontype = null;
    public int isfirst = 0;
    public int textColorPos = 0;

    public int fx_pos = 0;

    @Override
    public void onFontPicked(int position) {
        applyFont(position);
    }

    @Override
    public void onColorPicked(int color) {
        applyTextColor(color);
    }

    @Override
    public void onBackgroundPicked(int position) {
        applyBackground(position);
    }

    /**
     * Every style pick is refused with a toast while the text is empty. textColorPos stores the
     * color value itself; 0 means none chosen.
     */
    public final void applyTextColor(int color) {
        if (this.editText.getText().toString().equals("")) {
            Activity activity = this.activity;
            Toast.makeText(activity, "Please enter text", 0).show();
            return;
        }
        this.editText.setTextColor(color);
        this.textColorPos = color;
    }

    public final void applyFont(int position) {
        if (this.editText.getText().toString().equals("")) {
            Activity activity = this.activity;
            Toast.makeText(activity, "Please enter text", 0).show();
            return;
        }
        // Fonts load from assets under FX_fontfile/. position indexes FxCatalog.getFontItems(),
        // the same list the font adapter shows.
        Typeface tf = Typeface.createFromAsset(this.activity.getAssets(), "FX_fontfile" + File.separator + ((FontItem) FxCatalog.getFontItems().get(position)).getFileName());
        this.editText.setTypeface(tf);
        this.fontype = tf;
    }

    public final void applyBackground(int position) {
        if (this.editText.getText().toString().equals("")) {
            Activity activity = this.activity;
            Toast.makeText(activity, "Please enter text", 0).show();
            return;
        }
        // position indexes FxCatalog.getTextBackgroundIds(), the list the background adapter was
        // built from.
        this.editText.setBackgroundResource((Integer) FxCatalog.getTextBackgroundIds().get(position));
        this.fx_pos = position;
    }

    public final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Add Text");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fx_text_activity);
        setupToolbar();
        setupRecyclers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.fx_menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id != R.id.action_done) {
            return super.onOptionsItemSelected(item);
        } else {
            addStickerAndFinish();
            return true;
        }
    }

    public final void setupRecyclers() {
        this.editText = (EditText) findViewById(R.id.editText);

        this.fontRecycler = (RecyclerView) findViewById(R.id.recyclerViewFont);
        this.fontRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        this.fontAdapter = new FontAdapter(this.activity, FxCatalog.getFontItems());
        this.fontRecycler.setAdapter(this.fontAdapter);

        this.colorRecycler = (RecyclerView) findViewById(R.id.recyclerViewColor);
        this.colorRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        this.colorAdapter = new ColorAdapter(this.activity, new ColorPalette());
        this.colorRecycler.setAdapter(this.colorAdapter);

        this.backgroundRecycler = (RecyclerView) findViewById(R.id.recyclerViewBG);
        this.backgroundRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        this.backgroundAdapter = new BackgroundAdapter(this.activity, FxCatalog.getTextBackgroundIds());
        this.backgroundRecycler.setAdapter(this.backgroundAdapter);
    }

    /**
     * With empty text, no sticker is built, and whatever stickerView holds (null if never built)
     * is still handed over.
     */
    public final void addStickerAndFinish() {
        if (!this.editText.getText().toString().equals("")) {
            // isfirst is never changed from 0, so a fresh StickerView is made on each call with
            // text.
            if (this.isfirst == 0) {
                this.stickerView = new StickerView(this.activity);
            }
            // Index 0 counts as "no background chosen", so it gets the default sticker background
            // instead of list entry 0.
            if (this.fx_pos != 0) {
                this.stickerView.setBackgroundDrawable(ContextDrawables.getDrawable(this.activity, ((Integer) FxCatalog.getTextBackgroundIds().get(this.fx_pos)).intValue()));
            } else {
                this.stickerView.setBackgroundDrawable(ContextDrawables.getDrawable(this.activity, R.drawable.fx_vector_stickerbg));
            }
            this.stickerView.setText(this.editText.getText().toString());
            this.stickerView.setAlignment(Layout.Alignment.ALIGN_CENTER);
            if (this.fontype != null) {
                this.stickerView.setTypeface(this.fontype);
            }
            // A color of 0 is treated as unset and falls back to -16777216, which is 0xFF000000,
            // opaque black.
            if (this.textColorPos != 0) {
                this.stickerView.setTextColor(this.textColorPos);
            } else {
                this.stickerView.setTextColor(-16777216);
            }
            this.stickerView.build();
        }
        EditorStore.callback = this.stickerView;
        // -1 is RESULT_OK, returned whether or not a sticker was built.
        setResult(-1);
        finish();
    }
}
