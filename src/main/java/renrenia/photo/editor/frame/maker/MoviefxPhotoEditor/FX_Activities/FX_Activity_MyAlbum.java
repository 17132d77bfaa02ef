/*
 * Scans the app_name folder on external storage for names ending in .png, decodes each one into a
 * thumbnail list and shows the list in a three-column grid. files and the thumbnail list are built
 * in the same order, so a cell's position indexes both. onClick turns the position back into a
 * file path, stores it in EditorStore.path and opens the share screen. Every file is decoded at
 * full size in init, before the grid appears.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AssetBitmapAdapter;
import unnamed.EditorStore;

/**
 * Grid of the PNG pictures saved in the app_name folder of external storage; a tap opens the share
 * screen on that file.
 */
public class FX_Activity_MyAlbum extends AppCompatActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public ArrayList<File> files = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fx_album_activity);
        init();
    }

    public final void init() {
        this.recyclerView = findViewById(R.id.albumList);
        // listFiles gives null when the folder does not exist yet.
        File[] list = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles();
        if (list != null) {
            for (File file : list) {
                // The match is case-sensitive, so a name ending in .PNG is left out.
                if (file.getName().endsWith(".png")) {
                    this.files.add(file);
                }
            }
        }
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ArrayList<Bitmap> thumbnails = new ArrayList<>();
        for (File file : this.files) {
            // decodeFile yields null for a file it can't read, and that null is still added, which
            // keeps positions aligned with files.
            thumbnails.add(BitmapFactory.decodeFile(file.getPath()));
        }
        this.recyclerView.setAdapter(new AssetBitmapAdapter(this, thumbnails));
    }

    @Override
    public void onClick(View view) {
        // Only the path is passed on; EditorStore.bitmap is left as it was.
        EditorStore.path = this.files.get((Integer) view.getTag()).getAbsolutePath();
        startActivity(new Intent(getApplicationContext(), FX_Activity_ShareImage.class));
    }
}
