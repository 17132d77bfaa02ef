package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Flip listener: mirrors the photo and the source later effects start from
public class FlipClickListener implements View.OnClickListener {

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public FlipClickListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
    public void onClick(View view) {
        // The vignette view shows a frozen capture over the photo, so it hides as for other tools
        this.imageEditor.vignette.setVisibility(View.GONE);
        this.imageEditor.sourceBitmap = this.imageEditor.flipHorizontal(this.imageEditor.sourceBitmap);
        this.imageEditor.filteredBitmap = this.imageEditor.flipHorizontal(this.imageEditor.filteredBitmap);
        this.imageEditor.filterView.setFilterProgress(this.imageEditor.filteredBitmap);
    }
}
