/*
 * A SlidingPaneLayout that publishes every slide position to an Rx subject, opens or closes itself
 * when the device is tilted sideways, and can take over horizontal drags from its children.
 * onFinishInflate must run before onResume or onPause, because it creates the sensor manager those
 * two use to register and unregister the accelerometer. The isTouchable flag gates both touch
 * handling and tilt handling. Slide, open and close callbacks all feed the same subject, so
 * subscribers see one continuous stream of offsets.
 */
package com.ralnotec.flights.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.subjects.PublishSubject;

public class CustomFadeSlidingPaneLayout extends SlidingPaneLayout implements SensorEventListener, SlidingPaneLayout.PanelSlideListener {

    private static String TAG = CustomFadeSlidingPaneLayout.class.getSimpleName();
    /**
     * Receives an OffsetWrapper on every slide step as well as on open and close; as a
     * PublishSubject it only delivers events emitted after a subscriber attaches.
     */
    private PublishSubject<OffsetWrapper> slidingOffSetSubject = PublishSubject.create();
    private SensorManager mSensorManager;
    private Sensor accelerometer;
    private boolean isTouchable = true;
    private boolean shouldInterceptTouchEvent;
    /**
     * Field initialisers run after the super constructor, so getContext() is already set here.
     */
    private ViewConfiguration vc = ViewConfiguration.get(getContext());
    /**
     * The distance in pixels a finger must travel before a move counts as a drag.
     */
    private int mTouchSlop = vc.getScaledTouchSlop();
    /**
     * Raw screen coordinates of the last ACTION_DOWN, used to judge the direction of a drag.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Latches once a horizontal drag passes the slop, so later MOVE events are intercepted without
     * measuring again; it is cleared on DOWN, UP and CANCEL.
     */
    private boolean shouldSlide;

    public CustomFadeSlidingPaneLayout(Context context) {
        super(context);
    }

    public CustomFadeSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFadeSlidingPaneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PublishSubject<OffsetWrapper> getSlidingOffSetSubject() {
        return slidingOffSetSubject;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Registers this view so that all three panel callbacks feed the subject.
        setPanelSlideListener(this);
        mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The pane starts out open.
        openPane();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With interception turned off, the decision is left entirely to SlidingPaneLayout.
        if (!shouldInterceptTouchEvent) {
            return super.onInterceptTouchEvent(event);
        }

        final int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                shouldSlide = false;
                // Super still sees the DOWN so it can record its drag start, but returning false
                // lets children receive the press.
                super.onInterceptTouchEvent(event);
                return false;

            case MotionEvent.ACTION_MOVE: {
                if (shouldSlide) {
                    return true;
                }
                float diffX = Math.abs(event.getRawX() - mDownX);
                float diffY = Math.abs(event.getRawY() - mDownY);
                // Example: a move of 20px across and 5px down with a slop of 16 is mostly
                // horizontal and beyond the slop, so it is intercepted; a mostly vertical move is
                // never intercepted, so children can scroll.
                if (diffX > diffY) {
                    if (diffX > mTouchSlop) {
                        shouldSlide = true;
                        return true;
                    }
                }
                return false;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                shouldSlide = false;
                return false;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onPanelClosed(View panel) {
        // Close and open send the end values 0 and 1 together with the current isOpen state.
        slidingOffSetSubject.onNext(new OffsetWrapper(0, isOpen()));
    }

    @Override
    public void onPanelOpened(View panel) {
        slidingOffSetSubject.onNext(new OffsetWrapper(1, isOpen()));
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        slidingOffSetSubject.onNext(new OffsetWrapper(slideOffset, isOpen()));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onPause() {
        mSensorManager.unregisterListener(this);
    }

    /**
     * Call this from the host's resume and onPause from its pause, so the accelerometer listens
     * only while the screen is active.
     */
    public void onResume() {
        mSensorManager.registerListener(this, accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        if (!isTouchable) {
            return;
        }
        // values[0] is the acceleration along the device's x-axis; intValue truncates toward zero.
        Float x = event.values[0];
        int direction = x.intValue();

        // Only readings from 5 up to but not including 6 give a direction of 5. For example, 5.7
        // closes an open pane, and from -5 to -5.99 an exact -5 reopens a closed one; stronger or
        // weaker tilts do nothing.
        if (isOpen() && direction == 5) {
            closePane();
            return;
        }

        if (!isOpen() && direction == -5) {
            openPane();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // When not touchable, the event never reaches super and is reported as unhandled;
            // exceptions thrown by super are logged and also treated as unhandled.
            return isTouchable && super.onTouchEvent(event);
        } catch (Exception e) {
            Logger.log(TAG, e.toString());
        }

        return false;
    }

    public void setEnableIntercetTouchEvent(boolean shouldInterceptTouchEvent) {
        this.shouldInterceptTouchEvent = shouldInterceptTouchEvent;
    }

    public void setTouchable(boolean touchable) {
        isTouchable = touchable;
    }
}
