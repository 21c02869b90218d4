package com.ralnotec.flights.view.listener;

/**
 * Callbacks for a view-switch animation. Whatever onAnimationStart shows or locks is meant to be
 * dismissed or unlocked again in onAnimationEnd.
 */
public interface IViewSwitchAnimatorListener {

    /**
     * Notifies the start of the animation and should be used in following conditions <br>
     * 1. To show loading views i.e. a progress dialog <br>
     * 2. To lock the screen so that the user cannot use controls <br>
     */
    void onAnimationStart();

    /**
     * Notifies the end of the animation and should be used in following conditions <br>
     * 1. To dismiss loading views i.e. a progress dialog <br>
     * 2. To unlock the screen so that the user can use control <br>
     */
    void onAnimationEnd();

    /**
     * Notifies the repeat of the animation.
     */
    void onAnimationRepeat();

    /**
     * Notifies the cancellation of the animation.
     */
    void onAnimationCancel();
}
