/*
 * Resolves this module's single data-bound layout to its binding class and answers the reverse
 * lookups the data binding runtime asks for. A layout resource ID is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant. Only a matching root view tag yields a binding.
 * Anything else returns null, so the mappers listed by collectDependencies can be consulted.
 * InnerLayoutIdLookup maps the tag back to the layout resource, and InnerBrLookup maps bindable
 * property IDs to their names.
 */
package com.ralnotec.fluttercore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.fluttercore.databinding.NuActivityFlutterCouponBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_NUACTIVITYFLUTTERCOUPON = 1;

  /**
   * Keys are layout resource IDs and values are local constants starting at 1, because
   * SparseIntArray.get returns 0 for an unknown key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nu_activity_flutter_coupon, LAYOUT_NUACTIVITYFLUTTERCOUPON);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These are the mappers for the data binding base adapters and for the SDK module, which
    // handle layouts this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralnotec.sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 means the layout belongs to another module, so control falls through to the
    // null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NUACTIVITYFLUTTERCOUPON: {
          // The root view must carry exactly this tag; any other tag on this layout throws instead
          // of returning null.
          if ("layout/nu_activity_flutter_coupon_0".equals(tag)) {
            return new NuActivityFlutterCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_activity_flutter_coupon is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP: the tag
    // layout/nu_activity_flutter_coupon_0 gives the layout resource ID, and unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for IDs outside 0 to 3, since SparseArray.get is called without a default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "appName");
      sKeys.put(2, "mainMenuTitle");
      sKeys.put(3, "menuItem");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/nu_activity_flutter_coupon_0", R.layout.nu_activity_flutter_coupon);
    }
  }
}
