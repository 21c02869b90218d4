package com.ralnotec.flights.util;

import android.view.View;
import android.widget.TextView;

/**
 * Expands and collapses a section on each toggle, and shows on the toggle's label what the next
 * tap does: the "less" text while expanded, the "more" text while collapsed.
 */
public class ExpandCollapseAnimation {
    private final String lessText;
    private final String moreText;
    private final View view;
    private final TextView label;
    private boolean expanded;

    public ExpandCollapseAnimation(String lessText, String moreText, View view, TextView label, boolean expanded) {
        this.lessText = lessText;
        this.moreText = moreText;
        this.view = view;
        this.label = label;
        this.expanded = expanded;
        show();
    }

    public void toggleView() {
        expanded = !expanded;
        show();
    }

    private void show() {
        view.setVisibility(expanded ? View.VISIBLE : View.GONE);
        label.setText(expanded ? lessText : moreText);
    }
}
