package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.EditorStore;

/**
 * Grid of the PNG pictures saved in the app_name folder of external storage, newest first; a tap
 * opens the share screen on that file.
 */
public class FX_Activity_MyAlbum extends BaseActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public TextView txtEmpty;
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
        this.recyclerView = (RecyclerView) findViewById(R.id.albumList);
        this.txtEmpty = (TextView) findViewById(R.id.txtEmpty);
        // listFiles gives null when the folder does not exist yet.
        File[] list = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles();
        if (list != null) {
            for (File file : list) {
                if (file.getName().endsWith(".png")) {
                    this.files.add(file);
                }
            }
        }
        this.files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        if (this.files.isEmpty()) {
            this.txtEmpty.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.recyclerView.setAdapter(new AlbumAdapter());
    }

    @Override
    public void onClick(View view) {
        EditorStore.path = ((File) view.getTag()).getAbsolutePath();
        startActivity(new Intent(getApplicationContext(), FX_Activity_ShareImage.class));
    }

    // One square-ish thumbnail per file; its tag is the file.
    public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (120 * getResources().getDisplayMetrics().density)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(4, 4, 4, 4);
            imageView.setOnClickListener(FX_Activity_MyAlbum.this);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            File file = files.get(position);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(file.getPath(), options));
            holder.itemView.setTag(file);
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
