package com.renvalio.compare.utils

import android.app.Activity
import android.view.MotionEvent
import android.view.Window

/** Passes the touches of a dialog's window on to its activity as user interaction (dialogs don't). */
object CHEGUserInteractionInterceptor {
    fun attach(window: Window, activity: Activity?) {
        val callback = window.callback
        if (activity == null || callback is Interceptor) {
            return
        }
        window.callback = Interceptor(callback, activity)
    }

    private class Interceptor(private val callback: Window.Callback, private val activity: Activity) :
        Window.Callback by callback {
        override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
            activity.onUserInteraction()
            return callback.dispatchTouchEvent(event)
        }
    }
}
