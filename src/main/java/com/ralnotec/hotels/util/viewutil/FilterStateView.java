package com.ralnotec.hotels.util.viewutil;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A grid filter choice's mark or label: each updateState() flips it between unselected (0) and
 * selected (1), shown by its colours.
 */
public class FilterStateView extends AppCompatTextView {

    private int state;

    public FilterStateView(Context context) {
        super(context);
        show();
    }

    public FilterStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        show();
    }

    public void updateState() {
        state = state == 0 ? 1 : 0;
        show();
    }

    public int getState() {
        return state;
    }

    private void show() {
        setTextColor(state == 1 ? Color.WHITE : Color.parseColor("#212121"));
        setBackgroundColor(state == 1 ? Color.parseColor("#1565C0") : Color.parseColor("#ECEFF1"));
    }
}
