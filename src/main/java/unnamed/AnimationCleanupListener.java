/*
 * Clears the host's current animator reference once that animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Nulls out currentAnimator when its animation ends
 */
public class AnimationCleanupListener extends AnimatorListenerAdapter {
    public final AnimatorHost host;

    public AnimationCleanupListener(AnimatorHost host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The identity check keeps a newer animator, started after this one, from being cleared
        // when the older one ends.
        if (host.currentAnimator == animator) {
            host.currentAnimator = null;
        }
    }
}
