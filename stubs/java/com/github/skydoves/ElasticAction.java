package com.github.skydoves;

import android.view.ViewGroup;

/**
 * Stand-in for the ElasticViews library: shrinks a view to the given scale and back, each half
 * taking half the duration.
 */
public class ElasticAction {
    public static void doAction(final ViewGroup view, final int duration, float scaleX, float scaleY) {
        view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration / 2).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(duration / 2);
            }
        });
    }
}
