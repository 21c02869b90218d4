/*
 * Typed view holder for the gallery page screen. The constructor receives the view pager, tab
 * layout, container, title and subtitle texts and the included toolbar binding, and stores each in
 * a final field. The toolbar is itself a binding, so its variables and rebinds go through that
 * reference. No bindable variable is declared here.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuControllerHotelGalleryPageBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NuToolbarHotelGalleryBinding toolbar;

  @NonNull
  public final NuTextView titleText;

  @NonNull
  public final NuTextView subtitleText;

  public NuControllerHotelGalleryPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager viewPager, TabLayout tabLayout, LinearLayout container,
      NuToolbarHotelGalleryBinding toolbar, NuTextView titleText, NuTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.container = container;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
