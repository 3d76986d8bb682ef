/*
 * Call apply right after startActivity or finish on the same activity, because
 * overridePendingTransition only affects the transition that is pending. Without an activity,
 * apply does nothing. Unset animations are 0, which means no animation.
 */
package com.syterel.com.android.migym.util.app.animation;

import android.app.Activity;

/**
 * Applies enter and exit animations to the screen change an activity has just started.
 */
public class TransitionAnimBuilder {

    private Activity activity;
    private int enterAnim;
    private int exitAnim;

    public TransitionAnimBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public TransitionAnimBuilder setAnimations(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public void apply() {
        if (activity != null) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
