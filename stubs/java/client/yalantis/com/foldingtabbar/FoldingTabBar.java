package client.yalantis.com.foldingtabbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

/**
 * Stand-in for the FoldingTabBar library: a row showing the items of the menu named by the
 * layout's app:ftb_menu attribute; a tap hands the item to the listener.
 */
public class FoldingTabBar extends LinearLayout {
    public interface OnFoldingItemSelectedListener {
        boolean onFoldingItemSelected(@NotNull MenuItem item);
    }

    private OnFoldingItemSelectedListener listener;

    public FoldingTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,
                new int[]{context.getResources().getIdentifier("ftb_menu", "attr", context.getPackageName())});
        int menuRes = array.getResourceId(0, 0);
        array.recycle();
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            // Each tab here is a plain text view of the item title, with no icon and no folding
            // animation, unlike the library's bar, which unfolds from one button into icon items.
            TextView tab = new TextView(context);
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFoldingItemSelected(item);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnFoldingItemClickListener(OnFoldingItemSelectedListener listener) {
        this.listener = listener;
    }
}
