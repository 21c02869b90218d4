package com.ralnotec.sdk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A Conductor screen of the SDK's modules: inflates its layout, hands the view over once, sets
 * its title in the host's action bar and ends its subscriptions ({@link #lifecycle}) with it.
 */
public abstract class BaseController extends Controller {

    /** Subscriptions that live as long as this screen. */
    protected final CompositeDisposable lifecycle = new CompositeDisposable();

    private View controllerView;

    protected BaseController() {
        super();
    }

    protected BaseController(@Nullable Bundle args) {
        super(args);
    }

    public abstract int getControllerLayoutResId();

    public abstract void onControllerViewInitialized(View view);

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
                                @Nullable Bundle savedViewState) {
        return onCreateView(inflater, container);
    }

    /** Inflates the layout and hands the view over; the screens override this form. */
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(getControllerLayoutResId(), container, false);
        controllerView = view;
        onControllerViewInitialized(view);
        return view;
    }

    /** The screen's view, from its inflation on (getView() is set only once onCreateView returns). */
    public View getControllerView() {
        return controllerView;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        String title = getTitle();
        ActionBar actionBar = getActionBar();
        if (title != null && actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    protected void onDestroy() {
        lifecycle.dispose();
        super.onDestroy();
    }

    /** The title this screen puts in the action bar, or null to leave it. */
    public String getTitle() {
        return null;
    }

    /** The host activity's action bar, when it provides one. */
    public ActionBar getActionBar() {
        if (getActivity() instanceof ActionBarProvider) {
            return ((ActionBarProvider) getActivity()).getSupportActionBar();
        }
        return null;
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int messageId) {
        showToast(getString(messageId));
    }

    public void pushController(Router router, Controller controller) {
        router.pushController(RouterTransaction.with(controller));
    }

}
