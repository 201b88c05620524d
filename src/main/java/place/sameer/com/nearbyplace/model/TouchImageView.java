/*
 * A pinch detector feeds each scale step into one running factor, which is applied as the view's x
 * and y scale.
 */
package place.sameer.com.nearbyplace.model;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image that pinch gestures zoom, from its fitted size up to MAX_SCALE times larger.
 */
public class TouchImageView extends AppCompatImageView {
    static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor multiplies and is clamped to the range 1 to 4. At 3.5, a step of 1.5
                // gives 5.25, which is capped to 4; at 1, a step of 0.5 gives 0.5, which is raised
                // to 1.
                scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Claims every event so that the detector sees the whole pinch.
        return true;
    }
}
