/*
 * Turns an inflated root view into its data-binding object for fourteen layouts of this module. A
 * static table maps each layout resource id to a local number from 1 to 14. getDataBinder looks
 * that number up, insists the root view carries a tag, checks that the tag is exactly the layout's
 * expected string, and only then constructs the matching binding class. getLayoutId runs the other
 * way, from that tag string back to the resource id, through a second table built from the same
 * strings. convertBrIdToString names binding variable ids, and collectDependencies adds the base
 * adapters mapper from the data binding library.
 */
package com.renvalio.compare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.databinding.ActivityChegAccountInfoBindingImpl;
import com.renvalio.compare.databinding.ActivityChegForgotPasswordBindingImpl;
import com.renvalio.compare.databinding.ActivityChegLoginBindingImpl;
import com.renvalio.compare.databinding.ActivityChegOTPBindingImpl;
import com.renvalio.compare.databinding.ActivityChegSignUpBindingImpl;
import com.renvalio.compare.databinding.FragmentChegOverviewBindingImpl;

import com.renvalio.compare.databinding.FragmentChegGiftCardThemeBindingImpl;

import com.renvalio.compare.databinding.FragmentChegGiftCardRecepientBindingImpl;

import com.renvalio.compare.databinding.FragmentChegGiftCardPreviewBindingImpl;

import com.renvalio.compare.databinding.FragmentChegMyGiftCardDetailDialogBindingImpl;

import com.renvalio.compare.databinding.ItemChegGiftCardThemeBindingImpl;

import com.renvalio.compare.databinding.FragmentChegCategoryTabsHomeBindingImpl;

import com.renvalio.compare.databinding.FragmentChegBestSellersBindingImpl;

import com.renvalio.compare.databinding.FragmentChegOfferDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layout ids absent from these tables are not handled here: both getDataBinder overloads return
 * null and getLayoutId returns 0 for them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 on purpose: SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder reads any value not above 0 as an unmapped layout, so a constant of 0 would make
   * its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYCHEGACCOUNTINFO = 1;

  private static final int LAYOUT_ACTIVITYCHEGFORGOTPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYCHEGLOGIN = 3;

  private static final int LAYOUT_ACTIVITYCHEGOTP = 4;

  private static final int LAYOUT_ACTIVITYCHEGSIGNUP = 5;

  private static final int LAYOUT_FRAGMENTCHEGOVERVIEW = 6;

  private static final int LAYOUT_FRAGMENTCHEGGIFTCARDTHEME = 7;

  private static final int LAYOUT_FRAGMENTCHEGGIFTCARDRECEPIENT = 8;

  private static final int LAYOUT_FRAGMENTCHEGGIFTCARDPREVIEW = 9;

  private static final int LAYOUT_FRAGMENTCHEGMYGIFTCARDDETAILDIALOG = 10;

  private static final int LAYOUT_ITEMCHEGGIFTCARDTHEME = 11;

  private static final int LAYOUT_FRAGMENTCHEGCATEGORYTABSHOME = 12;

  private static final int LAYOUT_FRAGMENTCHEGBESTSELLERS = 13;

  private static final int LAYOUT_FRAGMENTCHEGOFFERDETAIL = 14;

  /**
   * Keyed by R.layout resource ids; 14 is only the starting capacity. Adding a layout means adding
   * a constant, a put here, a switch case and a tag entry together.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Runs once when the class is loaded, so the table is complete before any lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvalio.compare.R.layout.activity_cheg_account_info, LAYOUT_ACTIVITYCHEGACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvalio.compare.R.layout.activity_cheg_forgot_password, LAYOUT_ACTIVITYCHEGFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvalio.compare.R.layout.activity_cheg_login, LAYOUT_ACTIVITYCHEGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvalio.compare.R.layout.activity_cheg_o_t_p, LAYOUT_ACTIVITYCHEGOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvalio.compare.R.layout.activity_cheg_sign_up, LAYOUT_ACTIVITYCHEGSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvalio.compare.R.layout.fragment_cheg_overview, LAYOUT_FRAGMENTCHEGOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvalio.compare.R.layout.fragment_cheg_gift_card_theme, LAYOUT_FRAGMENTCHEGGIFTCARDTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvalio.compare.R.layout.fragment_cheg_gift_card_recepient, LAYOUT_FRAGMENTCHEGGIFTCARDRECEPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvalio.compare.R.layout.fragment_cheg_gift_card_preview, LAYOUT_FRAGMENTCHEGGIFTCARDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvalio.compare.R.layout.fragment_cheg_my_gift_card_detail_dialog, LAYOUT_FRAGMENTCHEGMYGIFTCARDDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvalio.compare.R.layout.item_cheg_gift_card_theme, LAYOUT_ITEMCHEGGIFTCARDTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvalio.compare.R.layout.fragment_cheg_category_tabs_home, LAYOUT_FRAGMENTCHEGCATEGORYTABSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvalio.compare.R.layout.fragment_cheg_best_sellers, LAYOUT_FRAGMENTCHEGBESTSELLERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvalio.compare.R.layout.fragment_cheg_offer_detail, LAYOUT_FRAGMENTCHEGOFFERDETAIL);
  }

  /**
   * Builds the binding for one root view inflated from layoutId, or returns null when this mapper
   * does not know the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_cheg_login gives 3 and selects the login case below, while an
    // id not put above gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag throws instead of returning null, since each case
      // below decides by the tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHEGACCOUNTINFO: {
          // The tag must equal this exact string. equals is called on the literal, so a tag that
          // is not a String, or any other text, reaches the throw below instead of building the
          // binding.
          if ("layout/activity_cheg_account_info_0".equals(tag)) {
            return new ActivityChegAccountInfoBindingImpl(component, view);
          }
          // The message names the layout and echoes the tag received, the first thing to compare
          // against the strings in InnerLayoutIdLookup.
          throw new IllegalArgumentException("The tag for activity_cheg_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHEGFORGOTPASSWORD: {
          if ("layout/activity_cheg_forgot_password_0".equals(tag)) {
            return new ActivityChegForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cheg_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHEGLOGIN: {
          if ("layout/activity_cheg_login_0".equals(tag)) {
            return new ActivityChegLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cheg_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHEGOTP: {
          if ("layout/activity_cheg_o_t_p_0".equals(tag)) {
            return new ActivityChegOTPBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cheg_o_t_p is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHEGSIGNUP: {
          if ("layout/activity_cheg_sign_up_0".equals(tag)) {
            return new ActivityChegSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cheg_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHEGOVERVIEW: {
          if ("layout/fragment_cheg_overview_0".equals(tag)) {
            return new FragmentChegOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cheg_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHEGGIFTCARDTHEME: {
          if ("layout/fragment_cheg_gift_card_theme_0".equals(tag)) {
            return new FragmentChegGiftCardThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cheg_gift_card_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHEGGIFTCARDRECEPIENT: {
          if ("layout/fragment_cheg_gift_card_recepient_0".equals(tag)) {
            return new FragmentChegGiftCardRecepientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cheg_gift_card_recepient is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHEGGIFTCARDPREVIEW: {
          if ("layout/fragment_cheg_gift_card_preview_0".equals(tag)) {
            return new FragmentChegGiftCardPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cheg_gift_card_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHEGMYGIFTCARDDETAILDIALOG: {
          if ("layout/fragment_cheg_my_gift_card_detail_dialog_0".equals(tag)) {
            return new FragmentChegMyGiftCardDetailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cheg_my_gift_card_detail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHEGGIFTCARDTHEME: {
          if ("layout/item_cheg_gift_card_theme_0".equals(tag)) {
            return new ItemChegGiftCardThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cheg_gift_card_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHEGCATEGORYTABSHOME: {
          if ("layout/fragment_cheg_category_tabs_home_0".equals(tag)) {
            return new FragmentChegCategoryTabsHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cheg_category_tabs_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHEGBESTSELLERS: {
          if ("layout/fragment_cheg_best_sellers_0".equals(tag)) {
            return new FragmentChegBestSellersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cheg_best_sellers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHEGOFFERDETAIL: {
          if ("layout/fragment_cheg_offer_detail_0".equals(tag)) {
            return new FragmentChegOfferDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cheg_offer_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table, because every mapped case either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; a mapped layout whose first view is untagged
      // throws just like the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so for these fourteen layouts a binding comes only
    // from the single-view overload.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its table is built on this first use rather than
    // when the outer class loads. For example, "layout/fragment_cheg_overview_0" gives
    // R.layout.fragment_cheg_overview, and a tag not in the table gives 0 through the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 4; for example, 4 gives "model" and 2 gives
    // "clickListener".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A list of exactly one mapper, sized to fit, so lookups can also consult the base adapters
    // mapper from the data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of the binding variables by id, read only by convertBrIdToString and built on first
   * access like the layout-tag table.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0, "_all", is the data binding library's id for every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "T");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "theme");
      sKeys.put(4, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each tag string to its layout resource id, the inverse of the tag checks in
     * getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each key has to match, character for character, the string its switch case compares
      // against, or getLayoutId and getDataBinder will disagree about the same view.
      sKeys.put("layout/activity_cheg_account_info_0", com.renvalio.compare.R.layout.activity_cheg_account_info);
      sKeys.put("layout/activity_cheg_forgot_password_0", com.renvalio.compare.R.layout.activity_cheg_forgot_password);
      sKeys.put("layout/activity_cheg_login_0", com.renvalio.compare.R.layout.activity_cheg_login);
      sKeys.put("layout/activity_cheg_o_t_p_0", com.renvalio.compare.R.layout.activity_cheg_o_t_p);
      sKeys.put("layout/activity_cheg_sign_up_0", com.renvalio.compare.R.layout.activity_cheg_sign_up);
      sKeys.put("layout/fragment_cheg_overview_0", com.renvalio.compare.R.layout.fragment_cheg_overview);
      sKeys.put("layout/fragment_cheg_gift_card_theme_0", com.renvalio.compare.R.layout.fragment_cheg_gift_card_theme);
      sKeys.put("layout/fragment_cheg_gift_card_recepient_0", com.renvalio.compare.R.layout.fragment_cheg_gift_card_recepient);
      sKeys.put("layout/fragment_cheg_gift_card_preview_0", com.renvalio.compare.R.layout.fragment_cheg_gift_card_preview);
      sKeys.put("layout/fragment_cheg_my_gift_card_detail_dialog_0", com.renvalio.compare.R.layout.fragment_cheg_my_gift_card_detail_dialog);
      sKeys.put("layout/item_cheg_gift_card_theme_0", com.renvalio.compare.R.layout.item_cheg_gift_card_theme);
      sKeys.put("layout/fragment_cheg_category_tabs_home_0", com.renvalio.compare.R.layout.fragment_cheg_category_tabs_home);
      sKeys.put("layout/fragment_cheg_best_sellers_0", com.renvalio.compare.R.layout.fragment_cheg_best_sellers);
      sKeys.put("layout/fragment_cheg_offer_detail_0", com.renvalio.compare.R.layout.fragment_cheg_offer_detail);
    }
  }
}
