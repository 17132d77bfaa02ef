/*
 * Loads the bitmaps from one asset folder into a three-column grid and returns the one the user
 * taps. The folder comes from the overridable getFolder, and the name prefix comes from the shared
 * EditorStore.label, so the caller must set that label before starting the screen. The adapter
 * gets this activity as its click listener, and onClick reads the tapped cell's tag back as a list
 * position.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.R;

import java.util.ArrayList;

import unnamed.AssetBitmapAdapter;
import unnamed.EditorStore;
import unnamed.FxCatalog;

/**
 * Grid of the asset bitmaps whose names start with EditorStore.label; a pick answers in
 * EditorStore.bitmap with RESULT_OK. FX_Activity_Stickers is the same screen on another folder.
 */
public class FX_Activity_ImageBg extends AppCompatActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public ArrayList<Bitmap> bitmaps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fx_asset_grid_activity);
        init();
    }

    /**
     * Subclasses override this to point the same grid at another asset folder; init calls it once,
     * during onCreate.
     */
    public String getFolder() {
        return "FX_background";
    }

    public final void init() {
        this.recyclerView = findViewById(R.id.assetGrid);
        this.bitmaps = FxCatalog.loadAssetBitmaps(this, EditorStore.label, getFolder());
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.recyclerView.setAdapter(new AssetBitmapAdapter(this, this.bitmaps));
    }

    @Override
    public void onClick(View view) {
        // The tag is the position the adapter stored when it bound the cell, so it indexes the
        // same list the adapter shows.
        onBitmapPicked((Integer) view.getTag());
    }

    public void onBitmapPicked(int position) {
        // The result travels through the static store rather than a result intent, so the caller
        // reads EditorStore.bitmap after RESULT_OK.
        EditorStore.bitmap = this.bitmaps.get(position);
        setResult(RESULT_OK);
        finish();
    }
}
