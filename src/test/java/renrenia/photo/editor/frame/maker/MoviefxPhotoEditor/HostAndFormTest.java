/*
 * Checks two helpers: AnimatorHost, which keeps the animator it last started in currentAnimator,
 * and FormFragment, whose input view opens the soft keyboard when it gains focus but does not
 * reopen it when focus is lost.
 */
package renrenia.photo.editor.frame.maker.MoviefxPhotoEditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputMethodManager;

import unnamed.AnimatorHost;
import unnamed.FormFragment;

@RunWith(RobolectricTestRunner.class)
public class HostAndFormTest {
    @Test
    public void endedAnimatorClearsOnlyItself() {
        AnimatorHost host = new AnimatorHost();
        ValueAnimator old = ValueAnimator.ofInt(0, 1), now = ValueAnimator.ofInt(0, 1);
        host.start(old);
        host.start(now);
        // Ending the older animator must leave the field alone, because a newer one has replaced
        // it.
        old.end();
        assertSame(now, host.currentAnimator);
        now.end();
        assertNull(host.currentAnimator);
    }

    @Test
    public void focusShowsKeyboardLosingItDoesNot() {
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FormFragment f = new FormFragment();
        // commitNow attaches the fragment at once, so inputView exists before it is used.
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        ShadowInputMethodManager ime = shadowOf(imm);
        assertFalse(ime.isSoftInputVisible());
        f.inputView.requestFocus();
        assertTrue(ime.isSoftInputVisible());
        // The keyboard is hidden by hand first, so the assert shows that the focus-loss callback
        // does not show it again.
        imm.hideSoftInputFromWindow(f.inputView.getWindowToken(), 0);
        f.inputView.getOnFocusChangeListener().onFocusChange(f.inputView, false);
        assertFalse(ime.isSoftInputVisible());
    }
}
