/*
 * Base for the SDK's activities. In onCreate it registers the activity on the default EventBus,
 * but only when the activity has a public @Subscribe method. In onDestroy it unregisters it and
 * disposes compositeDisposable. It also adds the host's partner menu entries and forwards a
 * selected entry, by position, to the host's menu provider. initializeToolbar looks the toolbar up
 * in the layout, so it belongs after setContentView.
 */
package com.ralnotec.sdk.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralnotec.sdk.NucleiApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * An SDK screen: its toolbar as action bar, the host's (partner's) menu entries added to its
 * menu, its subscriptions ended with it, and its {@code @Subscribe} methods on the EventBus while
 * it exists.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Menu ids of the partner entries: this base, then the 1-based position. */
    private static final int PARTNER_MENU_ID_BASE = 0x5D0000;

    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private boolean shouldAddPartnerMenu = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus refuses to register an object that has no @Subscribe methods, and refuses to
        // register one twice, hence both checks.
        if (hasSubscribers() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /** Makes the layout's toolbar the action bar, with the title and an up arrow. */
    public void initializeToolbar(String title, int toolbarId) {
        Toolbar toolbar = findViewById(toolbarId);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void setShouldAddPartnerMenu(boolean shouldAddPartnerMenu) {
        this.shouldAddPartnerMenu = shouldAddPartnerMenu;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (shouldAddPartnerMenu) {
            List<String> partnerMenu =
                    NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider().getPartnerMenuList();
            for (int i = 0; i < partnerMenu.size(); i++) {
                // Ids run from the base plus 1: the third entry (i = 2) gets base + 3.
                menu.add(Menu.NONE, PARTNER_MENU_ID_BASE + i + 1, Menu.CATEGORY_SECONDARY, partnerMenu.get(i));
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A partner entry's id minus the base gives back its 1-based position, e.g. base + 3 gives
        // 3. The range check lets other ids, such as home, fall through to the cases below.
        int position = item.getItemId() - PARTNER_MENU_ID_BASE;
        if (shouldAddPartnerMenu && position > 0 && position <= 0xFFFF) {
            NucleiApplication.getInstance().getProviderComponent().getMenuProvider().onOptionsItemSelected(position);
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean hasSubscribers() {
        // getMethods() lists public methods, inherited ones included, which are the ones EventBus
        // can subscribe.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
