package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities;

// The background picker on the sticker folder.
public class FX_Activity_Stickers extends FX_Activity_ImageBg {
    @Override
    public String getFolder() {
        return "FX_sticker";
    }
}
