/*
 * Maps data-binding layouts for the bus module, which itself declares none. Its layout lookup
 * tables are empty, so getDataBinder never builds a binding and getLayoutId finds no name, while
 * real bindings come from the three dependency mappers it returns. convertBrIdToString turns
 * binding variable ids into their names.
 */
package com.ralnotec.bus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty table: get returns its default of 0 for any layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralnotec.fluttercore.DataBinderMapperImpl());
    result.add(new com.ralnotec.sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // With the table empty this is always 0, so the tag check is skipped and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns early, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view version, the id found is 0, so the tag check is skipped and the result
    // is null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for a name that is not in the map.
    if (tag == null) {
      return 0;
    }
    // The map has no entries, so every tag falls through to 0.
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For an id not in the table, SparseArray gives null; for example, 4 returns null and 2
    // returns "mainMenuTitle".
    String tmpVal = BrIdLookup.brNames.get(localId);
    return tmpVal;
  }

  public static final class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);
  }

  public static final class BrIdLookup {
    /**
     * The initial capacity of 4 matches the four names put in the static block.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(4);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "appName");
      brNames.put(2, "mainMenuTitle");
      brNames.put(3, "menuItem");
    }
  }
}
