/*
 * Stand-in for material-range-bar's RangeBar (com.appyvet:materialrangebar), which no registry
 * here serves, written from its callers: a bar of ticks from tickStart to tickEnd with one pin or
 * two (setRangeBarEnabled). It draws the track, the stretch between its pins and the pins where
 * their values stand; a drag moves the nearer pin from tick to tick (a pin stops at the other).
 * The change listener is told of each move, with the pins' tick indexes and (formatted) values,
 * and of the touch's start and end.
 */
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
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

    private static final int TRACK_COLOR = Color.parseColor("#CFD8DC");
    private static final int RANGE_COLOR = Color.parseColor("#1565C0");
    /** Height of the bar, and the room at each end for a pin, in dp. */
    private static final float HEIGHT_DP = 40;
    private static final float PIN_RADIUS_DP = 9;
    private static final float TRACK_DP = 4;

    private float tickStart;
    private float tickEnd = 5;
    private float tickInterval = 1;
    private int leftIndex;
    private int rightIndex;
    private boolean isRangeBar = true;
    private PinTextFormatter formatter = value -> value;
    private OnRangeBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Whether the drag under way moves the left pin (else the right one). */
    private boolean draggingLeft;

    public RangeBar(Context context) {
        super(context);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRangeBarEnabled(boolean isRangeBar) {
        this.isRangeBar = isRangeBar;
        if (!isRangeBar) {
            leftIndex = 0;
        }
        invalidate();
    }

    public boolean isRangeBar() {
        return isRangeBar;
    }

    /** The callers hide the ticks: none are drawn. */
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
        invalidate();
        tellListener();
    }

    public String getLeftPinValue() {
        return formatter.getText(value(leftIndex));
    }

    public String getRightPinValue() {
        return formatter.getText(value(rightIndex));
    }

    private void tellListener() {
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, getLeftPinValue(), getRightPinValue());
        }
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
        invalidate();
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /** The track runs between the pins' room at either end. */
    private float trackStart() {
        return getPaddingLeft() + dp(PIN_RADIUS_DP);
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - dp(PIN_RADIUS_DP);
    }

    /** Where a tick stands on the track. */
    private float x(int index) {
        int last = lastIndex();
        return last == 0 ? trackStart() : trackStart() + (trackEnd() - trackStart()) * index / last;
    }

    /** The tick nearest a point of the track. */
    private int indexAt(float x) {
        float length = trackEnd() - trackStart();
        float share = length <= 0 ? 0 : (x - trackStart()) / length;
        return Math.max(0, Math.min(lastIndex(), Math.round(share * lastIndex())));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(dp(HEIGHT_DP)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(dp(TRACK_DP));
        paint.setColor(TRACK_COLOR);
        canvas.drawLine(trackStart(), y, trackEnd(), y, paint);
        paint.setColor(RANGE_COLOR);
        canvas.drawLine(x(leftIndex), y, x(rightIndex), y, paint);
        if (isRangeBar) {
            canvas.drawCircle(x(leftIndex), y, dp(PIN_RADIUS_DP), paint);
        }
        canvas.drawCircle(x(rightIndex), y, dp(PIN_RADIUS_DP), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the pin nearer the touch moves; of two on one tick, the one on the touch's side
                float toLeft = Math.abs(event.getX() - x(leftIndex));
                float toRight = Math.abs(event.getX() - x(rightIndex));
                draggingLeft = isRangeBar && (toLeft < toRight || (toLeft == toRight && event.getX() < x(leftIndex)));
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onTouchStarted(this);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (listener != null) {
                    listener.onTouchEnded(this);
                }
                return true;
            default:
                return false;
        }
    }

    /** Moves the dragged pin to the tick nearest x, up to the other pin. */
    private void moveTo(float x) {
        int index = indexAt(x);
        int left = draggingLeft ? Math.min(index, rightIndex) : leftIndex;
        int right = draggingLeft ? rightIndex : Math.max(index, leftIndex);
        if (left != leftIndex || right != rightIndex) {
            leftIndex = left;
            rightIndex = right;
            invalidate();
            tellListener();
        }
    }
}
