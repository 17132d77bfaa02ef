package unnamed;

import android.animation.Animator;

// Starts animators and keeps the one started last until it ends
public class AnimatorHost {

    // ========== FIELDS ========== //
    public Animator currentAnimator;

    // ========== ANIMATION ========== //
    public void start(Animator animator) {
        currentAnimator = animator;
        animator.addListener(new AnimationCleanupListener(this));
        animator.start();
    }
}
