/*
 * When its tab is clicked, switches the image editor into contrast mode: the title reads
 * "Contrast", and of the four adjustment seek bars only the contrast one is visible.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;

// Contrast tab listener
public class ContrastTabListener implements View.OnClickListener{

    // ========== FIELDS ========== //
    public final FX_Activity_ImageEditor imageEditor;

    // ========== CONSTRUCTOR ========== //
    public ContrastTabListener(FX_Activity_ImageEditor imageEditor) {
        this.imageEditor = imageEditor;
    }

    // ========== LISTENER CALLBACKS ========== //
    @Override
        public void onClick( View view ) {
        this.imageEditor.titleText.setText( "Contrast" );
        // The other three bars are set to GONE rather than INVISIBLE, so they give up their layout
        // space instead of leaving a gap.
        this.imageEditor.saturationSeek.setVisibility( View.GONE );
        this.imageEditor.contrastSeek.setVisibility( View.VISIBLE );
        this.imageEditor.brightSeek.setVisibility( View.GONE );
        this.imageEditor.tempSeek.setVisibility( View.GONE );
    }
}
