package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.MoviefxPhotoEditor.FX_Activities.FX_Activity_ImageFeather;

@RunWith(RobolectricTestRunner.class)
public class FlowTest {
    @Test
    public void photoReachesTheEditor() throws Exception {
        FX_Activity_ImageEditor editor = Flow.editor();
        assertSame(FX_Activity_ImageFeather.featheredBitmap, editor.sourceBitmap);
    }
}
