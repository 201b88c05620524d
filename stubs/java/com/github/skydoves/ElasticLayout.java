package com.github.skydoves;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ElasticViews library: a plain FrameLayout tile; ElasticAction gives the press
 * animation.
 */
public class ElasticLayout extends FrameLayout {
    public ElasticLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
