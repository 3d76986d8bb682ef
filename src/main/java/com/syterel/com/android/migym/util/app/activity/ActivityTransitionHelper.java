/*
 * start applies the values gathered by the chained setters in a fixed order: start the target, set
 * the result, finish, then override the transition, which must follow startActivity or finish to
 * affect that change. A non-activity context can still start the target, with the new-task flag
 * added, but it skips the result, the finish and the animations. One Intent collects extras across
 * setIntentExtra calls, so reusing an instance carries earlier extras over.
 */
package com.syterel.com.android.migym.util.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Moves from one screen to another: the target screen with its extras, the transition animations,
 * and whether the current screen closes. With no target screen, {@link #start()} only closes the
 * current screen, handing back the result set by {@link #setResult(int)}.
 */
public class ActivityTransitionHelper {

    private Context from;
    private Class<?> to;
    private final Intent intent = new Intent();
    private boolean finishCurrentActivity;
    /**
     * Boxed so that null means no result is set, while a set 0 (RESULT_CANCELED) is still
     * delivered.
     */
    private Integer resultCode;
    private int enterAnim;
    private int exitAnim;
    private boolean hasAnimations;

    public ActivityTransitionHelper setActivities(Context from, Class<?> to) {
        this.from = from;
        this.to = to;
        return this;
    }

    public ActivityTransitionHelper setFirstActivity(Activity activity) {
        this.from = activity;
        return this;
    }

    public ActivityTransitionHelper setAnimations(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.hasAnimations = true;
        return this;
    }

    public ActivityTransitionHelper setFinishCurrentActivity(boolean finishCurrentActivity) {
        this.finishCurrentActivity = finishCurrentActivity;
        return this;
    }

    public ActivityTransitionHelper setIntentExtra(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public ActivityTransitionHelper setIntentExtra(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public ActivityTransitionHelper setResult(int resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public void start() {
        // Without a source context nothing happens at all, not even the finish.
        if (from == null) {
            return;
        }
        Activity activity = from instanceof Activity ? (Activity) from : null;
        if (to != null) {
            intent.setClass(from, to);
            if (activity == null) {
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK,
                // or Android can reject the start.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            from.startActivity(intent);
        }
        if (activity == null) {
            return;
        }
        if (resultCode != null) {
            activity.setResult(resultCode);
        }
        if (finishCurrentActivity) {
            activity.finish();
        }
        if (hasAnimations) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
