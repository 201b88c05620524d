package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ColorDialog library: a dialog with a title coloured by its type, a text and one
 * positive button.
 */
public class PromptDialog extends Dialog {
    private static final int[] TYPE_COLORS = {0xff2196f3, 0xff9c27b0, 0xfff44336, 0xff4caf50, 0xffff9800};

    public interface OnPositiveListener {
        void onClick(PromptDialog dialog);
    }

    private final TextView titleView, contentView;
    private final Button positiveButton;
    private boolean animationEnable;

    public PromptDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        positiveButton = new Button(context);
        layout.addView(titleView);
        layout.addView(contentView);
        layout.addView(positiveButton);
        setContentView(layout);
    }

    public PromptDialog setDialogType(int type) {
        // Only the title text takes the type's colour here, while the library's dialog shows the
        // type as a coloured header with an icon.
        titleView.setTextColor(TYPE_COLORS[type % TYPE_COLORS.length]);
        return this;
    }

    public PromptDialog setAnimationEnable(boolean enable) {
        animationEnable = enable;
        return this;
    }

    public PromptDialog setTitleText(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public PromptDialog setContentText(CharSequence content) {
        contentView.setText(content);
        return this;
    }

    public PromptDialog setPositiveListener(CharSequence text, final OnPositiveListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(PromptDialog.this);
            }
        });
        return this;
    }

    @Override
    public void show() {
        if (animationEnable) {
            getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        }
        super.show();
    }
}
