/*
 * Supplies titled fragment pages to a ViewPager from two parallel lists, which addFragment fills
 * together.
 */
package com.ralnotec.flights.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralnotec.archbase.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FlightsBaggageNCancelAdapter extends FragmentStatePagerAdapter {

  private final List<BaseFragment> mFragmentList = new ArrayList<>();
  private final List<String>       mFragmentTitleList = new ArrayList<>();

  public FlightsBaggageNCancelAdapter(FragmentManager fm) {
    super(fm);
  }

  /**
   * Adds to both lists at once, so a fragment and its title share an index. No
   * notifyDataSetChanged is called here, so pages added after the pager has read getCount need one
   * from the caller.
   */
  public void addFragment(BaseFragment fragment, String title) {
    mFragmentList.add(fragment);
    mFragmentTitleList.add(title);
  }


  @Override
  public int getCount() {
    return null != mFragmentList ?  mFragmentList.size() : 0;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return mFragmentTitleList.get(position);
  }

  @Override
  public BaseFragment getItem(int position) {
    return mFragmentList.get(position);
  }

}
