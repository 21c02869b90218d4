/*
 * Lists the user's hotel bookings in three swipeable tabs. Each tab is a HotelBookingFragment, and
 * the tabs differ only by a request_type argument of 1, 2 or 3. The TabLayout is linked to the
 * ViewPager before the adapter is set, so the tabs are built from the adapter's page titles.
 * updateUi then swaps each tab's view for a TextView and keeps the selected tab bold. When a
 * started activity returns RESULT_OK, the adapter is notified and the tabs are styled again.
 */
package com.ralnotec.hotels.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.hotels.R;
import com.google.android.material.tabs.TabLayout;
import com.ralnotec.hotels.adapter.HotelBookingPagerAdapter;
import com.ralnotec.hotels.deeplink.HotelDeepLink;
import com.ralnotec.hotels.fragments.HotelBookingFragment;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import java.util.Objects;

@HotelDeepLink("/hotelBooking")
public class HotelBookingsActivity extends BaseActivity {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d);
        mViewPager = findViewById(R.id.d);
        // With three pages and a limit of 3, all the fragments stay alive while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout = findViewById(R.id.e);
        // setupWithViewPager is called before addTabs sets the adapter. TabLayout follows adapter
        // changes, so the tabs appear once setAdapter runs.
        mTabLayout.setupWithViewPager(mViewPager);
        addTabs(mViewPager);
        Toolbar toolbar = findViewById(R.id.f);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void addTabs(ViewPager viewPager) {
        Fragment upcomingFragment = new HotelBookingFragment();
        Bundle upcomingArgs = new Bundle();
        // The tab order follows the order of the addFrag calls below, so request_type 1 is the
        // first tab, 2 the second and 3 the third.
        upcomingArgs.putInt("request_type", 1);
        upcomingFragment.setArguments(upcomingArgs);

        Fragment historyFragment = new HotelBookingFragment();
        Bundle historyArgs = new Bundle();
        historyArgs.putInt("request_type", 2);
        historyFragment.setArguments(historyArgs);

        Fragment cancelledFragment = new HotelBookingFragment();
        Bundle cancelledArgs = new Bundle();
        cancelledArgs.putInt("request_type", 3);
        cancelledFragment.setArguments(cancelledArgs);

        HotelBookingPagerAdapter adapter = new HotelBookingPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(upcomingFragment, getString(R.string.c0));
        adapter.addFrag(historyFragment, getString(R.string.n));
        adapter.addFrag(cancelledFragment, getString(R.string.h));
        viewPager.setAdapter(adapter);
        // updateUi needs the tabs to exist, so it must run after setAdapter has filled the
        // TabLayout.
        updateUi();
    }

    private void updateUi() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                TextView tv = new TextView(this);
                // getLayoutParams is read only after setCustomView, because the tab's view assigns
                // the params when it adds the TextView.
                tab.setCustomView(tv);
                ((TextView) tab.getCustomView()).getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((TextView) tab.getCustomView()).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((TextView) tab.getCustomView()).setText(tab.getText());
                ((TextView) tab.getCustomView()).setTextColor(AndroidUtilities.getColor(R.attr.a, this));
                // The selected tab begins bold. The listener takes over from the next tab
                // change.
                if (tab.isSelected())
                    ((TextView) tab.getCustomView()).setTypeface(null, Typeface.BOLD);
            }
        }

        // The listener only toggles the typeface of the custom TextView. Tabs without one are
        // skipped by the null checks.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                if (textView != null)
                    textView.setTypeface(null, Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                if (textView != null)
                    textView.setTypeface(null, Typeface.NORMAL);
            }

            // Reselecting a tab changes nothing, because the tab is already bold.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen, and the item is still passed to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // After notifyDataSetChanged, TabLayout rebuilds its tabs from the adapter and drops
            // the custom views, so updateUi styles them again. The adapter is always set in
            // onCreate, so requireNonNull does not fail here.
            Objects.requireNonNull(mViewPager.getAdapter()).notifyDataSetChanged();
            updateUi();
        }
    }
}
