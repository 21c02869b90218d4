/*
 * Stand-in for material-range-bar's RangeBar (com.appyvet:materialrangebar), which no registry
 * here serves: a bar of ticks from tickStart to tickEnd, one pin or two (setRangeBarEnabled), its
 * pins set by value and reported to the listener as their tick indexes and (formatted) values.
 */
package com.appyvet.materialrangebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeBar extends View {

    /** Told of each change of the pins, and of the touches that move them. */
    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);

        void onTouchStarted(RangeBar rangeBar);

        void onTouchEnded(RangeBar rangeBar);
    }

    /** Turns a pin's value into the text it shows. */
    public interface PinTextFormatter {
        String getText(String value);
    }

    private float tickStart;
    private float tickEnd = 5;
    private float tickInterval = 1;
    private int leftIndex;
    private int rightIndex;
    private boolean isRangeBar = true;
    private PinTextFormatter formatter = value -> value;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) {
        super(context);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRangeBarEnabled(boolean isRangeBar) {
        this.isRangeBar = isRangeBar;
    }

    public boolean isRangeBar() {
        return isRangeBar;
    }

    /** Ticks are not drawn here either way. */
    public void setDrawTicks(boolean drawTicks) {
    }

    public void setPinTextFormatter(PinTextFormatter formatter) {
        this.formatter = formatter;
    }

    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        keepPinsOnBar();
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        keepPinsOnBar();
    }

    public void setTickInterval(float tickInterval) {
        this.tickInterval = tickInterval;
        keepPinsOnBar();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /** Puts the pins on the ticks nearest the values (one pin: only the right one moves). */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        leftIndex = isRangeBar ? index(leftPinValue) : 0;
        rightIndex = index(rightPinValue);
        if (leftIndex > rightIndex) {
            int swap = leftIndex;
            leftIndex = rightIndex;
            rightIndex = swap;
        }
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, getLeftPinValue(), getRightPinValue());
        }
    }

    public String getLeftPinValue() {
        return formatter.getText(value(leftIndex));
    }

    public String getRightPinValue() {
        return formatter.getText(value(rightIndex));
    }

    private int lastIndex() {
        return Math.max(0, (int) ((tickEnd - tickStart) / tickInterval));
    }

    private int index(float value) {
        return Math.max(0, Math.min(lastIndex(), Math.round((value - tickStart) / tickInterval)));
    }

    private String value(int index) {
        float value = tickStart + index * tickInterval;
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    private void keepPinsOnBar() {
        leftIndex = Math.min(leftIndex, lastIndex());
        rightIndex = Math.min(Math.max(rightIndex, leftIndex), lastIndex());
    }
}
