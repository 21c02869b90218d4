/*
 * Builds a vertical list of order steps from attribute maps. setViews clears the view and inflates
 * one row per step, taking the text from "state" and choosing the mark from "icon_id".
 */
package com.ralnotec.sdk.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bizdirect.commonservice.proto.messages.ItemAttribute;
import com.ralnotec.sdk.R;

import java.util.List;

/**
 * An order's steps, one under the other: each step's "state" text beside a mark, "icon_id" 1 for
 * a step done and 2 for one still open.
 */
public class OrderTimelineView extends LinearLayout {

    private static final String KEY_STATE = "state";
    private static final String KEY_ICON_ID = "icon_id";
    /**
     * Only the exact string "1" counts as done. Any other value, including a missing one, gets the
     * open mark, so "2" and unknown ids look the same.
     */
    private static final String ICON_DONE = "1";

    public OrderTimelineView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public OrderTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViews(List<ItemAttribute> steps) {
        // Clearing first makes each call replace the timeline instead of adding to it.
        removeAllViews();
        for (ItemAttribute step : steps) {
            // With attachToRoot false, inflate returns the row itself, which is cast to
            // LinearLayout and added below.
            LinearLayout row = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.nu_sdk_timeline_step, this, false);
            TextView state = row.findViewById(R.id.nu_sdk_timeline_state);
            ImageView mark = row.findViewById(R.id.nu_sdk_timeline_mark);
            // A step without "state" shows empty text but still gets a row and a mark.
            state.setText(step.getAttributeMap().getOrDefault(KEY_STATE, ""));
            mark.setImageResource(ICON_DONE.equals(step.getAttributeMap().get(KEY_ICON_ID))
                    ? R.drawable.nu_sdk_step_done : R.drawable.nu_sdk_step_open);
            addView(row);
        }
    }
}
