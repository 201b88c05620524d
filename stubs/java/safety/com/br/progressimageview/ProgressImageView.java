package safety.com.br.progressimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Stand-in for the ProgressImageView library: an ImageView that draws a border while loading;
 * with auto-hide the border goes once an image is set.
 */
public class ProgressImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loading, autoHide;

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public ProgressImageView showLoading() {
        loading = true;
        invalidate();
        return this;
    }

    public ProgressImageView withAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
        return this;
    }

    public ProgressImageView withBorderColor(int color) {
        borderPaint.setColor(color);
        return this;
    }

    public ProgressImageView withBorderSize(int size) {
        borderPaint.setStrokeWidth(size);
        return this;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (autoHide && drawable != null) {
            loading = false;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loading) {
            float inset = borderPaint.getStrokeWidth() / 2;
            canvas.drawOval(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
        }
    }
}
