/*
 * Process-wide stack of the module's activities, created lazily as a single instance. Activities
 * are pushed when they attach an engine and removed when they clean up. finishAndPopAll drains the
 * stack by finishing activities from the most recent down.
 */
package com.ralnotec.fluttercore.activity;

import android.app.Activity;

import java.util.Stack;

public class ModuleActivityContextStack<T extends Activity> {

    private Stack<T> contextStack = new Stack<>();

    private ModuleActivityContextStack() {
    }

    private static ModuleActivityContextStack instance;

    public static ModuleActivityContextStack getInstance() {
        if (instance == null) instance = new ModuleActivityContextStack();
        return instance;
    }

    public void push(T currentWorkingActivity) {
        this.contextStack.push(currentWorkingActivity);
    }

    /**
     * Stack.remove drops the first matching element from any position, so an activity that
     * finishes out of order still leaves the stack.
     */
    public void remove(T finishedActivity) {
        this.contextStack.remove(finishedActivity);
    }

    /**
     * Returns null and finishes nothing when the stack is empty.
     */
    public Activity finishAndPop() {
        Activity topActivity = null;
        if (!contextStack.isEmpty()) {
            topActivity = contextStack.pop();
            topActivity.finish();
        }
        return topActivity;
    }

    public void finishAndPopAll() {
        // Each pass pops exactly one activity, so the loop ends after as many passes as there were
        // entries.
        while (!contextStack.isEmpty()) {
            finishAndPop();
        }
    }

    public T getTopActivity() {
        T topActivity = null;
        if (!contextStack.isEmpty()) topActivity = contextStack.lastElement();
        return topActivity;
    }

    public boolean isEmpty() {
        return contextStack.isEmpty();
    }
}
