/*
 * Lets the user type text, pick a font, a color and a background from three grids, and then turns
 * the result into a StickerView. Each pick arrives through one of the three adapter listener
 * callbacks. The callback forwards it to an apply method, which styles the EditText live and
 * records the choice in typeface, textColor or backgroundPosition. The done menu item calls
 * addStickerAndFinish, which copies those recorded choices onto the sticker, builds it, publishes
 * it and closes the screen, while the toolbar's home button just goes back.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities;

import android.app.Activity;
import android.graphics.Color;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.R;

import java.io.File;

import unnamed.EditorStore;
import unnamed.FxCatalog;
import unnamed.ColorAdapter;
import unnamed.FontAdapter;
import unnamed.BackgroundAdapter;
import unnamed.ColorPalette;
import unnamed.StickerView;

/**
 * Text editor that builds a StickerView from the typed text and hands it to the editor through
 * EditorStore.sticker.
 */
public class FX_Activity_TextSticker extends AppCompatActivity implements FontAdapter.FontSelectListener, ColorAdapter.ColorSelectListener, BackgroundAdapter.BackgroundSelectListener {

    public BackgroundAdapter backgroundAdapter;

    public ColorAdapter colorAdapter;

    public EditText editText;

    public FontAdapter fontAdapter;

    public RecyclerView colorRecycler;
    public RecyclerView backgroundRecycler;
    public Activity activity = this;
    public RecyclerView fontRecycler;
    public StickerView stickerView;
    /**
     * Stays null until a font is picked; the sticker then keeps its own default typeface.
     */
    public Typeface typeface = null;
    /**
     * While it is 0, addStickerAndFinish creates a new StickerView on each done.
     */
    public int isfirst = 0;
    public int textColor = 0;

    /**
     * Index into FxCatalog.getTextBackgroundIds(). 0 counts as no pick, so choosing index 0 still
     * gives the sticker its default background.
     */
    public int backgroundPosition = 0;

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
     * Every style pick is refused with a toast while the text is empty. textColor stores the
     * color value; 0 means none chosen.
     */
    public final void applyTextColor(int color) {
        if (this.editText.getText().toString().equals("")) {
            Toast.makeText(this.activity, "Please enter text", Toast.LENGTH_SHORT).show();
            return;
        }
        this.editText.setTextColor(color);
        this.textColor = color;
    }

    /**
     * Loads the face from the FX_fontfile assets folder using the file name of the item at
     * position. position must be a valid index into FxCatalog.getFontItems(), and createFromAsset
     * throws if the named file is not there.
     */
    public final void applyFont(int position) {
        if (this.editText.getText().toString().equals("")) {
            Toast.makeText(this.activity, "Please enter text", Toast.LENGTH_SHORT).show();
            return;
        }
        Typeface tf = Typeface.createFromAsset(this.activity.getAssets(), "FX_fontfile" + File.separator + FxCatalog.getFontItems().get(position).getFileName());
        this.editText.setTypeface(tf);
        this.typeface = tf;
    }

    /**
     * Applies the drawable id at position in FxCatalog.getTextBackgroundIds() to the EditText and
     * keeps that index for the sticker.
     */
    public final void applyBackground(int position) {
        if (this.editText.getText().toString().equals("")) {
            Toast.makeText(this.activity, "Please enter text", Toast.LENGTH_SHORT).show();
            return;
        }
        this.editText.setBackgroundResource(FxCatalog.getTextBackgroundIds().get(position));
        this.backgroundPosition = position;
    }

    /**
     * getSupportActionBar returns the toolbar only after setSupportActionBar, so that call must
     * come first.
     */
    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Add Text");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fx_text_activity);
        setupToolbar();
        // setupRecyclers binds editText, which every apply method and addStickerAndFinish read, so
        // it must run in onCreate.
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
        // home acts as back, action_done builds the sticker, and any other item goes to the
        // superclass.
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

    /**
     * Fonts and colors use three-column grids and backgrounds use two. Each adapter receives this
     * activity, which implements all three listener interfaces.
     */
    public final void setupRecyclers() {
        this.editText = findViewById(R.id.editText);

        this.fontRecycler = findViewById(R.id.recyclerViewFont);
        this.fontRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        this.fontAdapter = new FontAdapter(this.activity, FxCatalog.getFontItems());
        this.fontRecycler.setAdapter(this.fontAdapter);

        this.colorRecycler = findViewById(R.id.recyclerViewColor);
        this.colorRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        this.colorAdapter = new ColorAdapter(this.activity, new ColorPalette());
        this.colorRecycler.setAdapter(this.colorAdapter);

        this.backgroundRecycler = findViewById(R.id.recyclerViewBG);
        this.backgroundRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        this.backgroundAdapter = new BackgroundAdapter(this.activity, FxCatalog.getTextBackgroundIds());
        this.backgroundRecycler.setAdapter(this.backgroundAdapter);
    }

    /**
     * With empty text nothing is built. stickerView keeps whatever it held before, which is null
     * unless it was set earlier, and that value is still published below.
     */
    public final void addStickerAndFinish() {
        if (!this.editText.getText().toString().equals("")) {
            if (this.isfirst == 0) {
                this.stickerView = new StickerView(this.activity);
            }
            // For example, backgroundPosition 3 uses the fourth id from
            // FxCatalog.getTextBackgroundIds(), and 0 uses fx_vector_stickerbg.
            if (this.backgroundPosition != 0) {
                this.stickerView.setBackgroundDrawable(ContextCompat.getDrawable(this.activity, FxCatalog.getTextBackgroundIds().get(this.backgroundPosition)));
            } else {
                this.stickerView.setBackgroundDrawable(ContextCompat.getDrawable(this.activity, R.drawable.fx_vector_stickerbg));
            }
            this.stickerView.setText(this.editText.getText().toString());
            this.stickerView.setAlignment(Layout.Alignment.ALIGN_CENTER);
            if (this.typeface != null) {
                this.stickerView.setTypeface(this.typeface);
            }
            // A color of 0 is treated as unset and falls back to opaque black.
            if (this.textColor != 0) {
                this.stickerView.setTextColor(this.textColor);
            } else {
                this.stickerView.setTextColor(Color.BLACK);
            }
            // build runs last, after the text, alignment, face and color have all been set.
            this.stickerView.build();
        }
        // Published even when the text was empty and no sticker was built.
        EditorStore.sticker = this.stickerView;
        // RESULT_OK is returned whether or not a sticker was built.
        setResult(RESULT_OK);
        finish();
    }
}
