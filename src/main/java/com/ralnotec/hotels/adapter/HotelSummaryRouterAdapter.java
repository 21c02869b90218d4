/*
 * Feeds a Conductor pager from two parallel lists, one controller and one title per page.
 * addController fills them, and this must happen before the pager reads them.
 */
package com.ralnotec.hotels.adapter;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery's pages: one controller per page, with its tab title.
 */
public class HotelSummaryRouterAdapter extends RouterPagerAdapter {

    private final List<Controller> controllers = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public HotelSummaryRouterAdapter(@NonNull Controller host) {
        super(host);
    }

    /**
     * Appends to both lists together, so a page's controller and its title share an index.
     */
    public void addController(Controller controller, String title) {
        controllers.add(controller);
        titles.add(title);
    }

    @Override
    public void configureRouter(@NonNull Router router, int position) {
        // A page's router may already hold its controller when the pager reuses or restores it; in
        // that case the root is not set again.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(controllers.get(position)));
        }
    }

    @Override
    public int getCount() {
        return controllers.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
