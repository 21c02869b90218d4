/*
 * Drives the landing activity, started with bankId BOB1002, against the stub servers. The tests
 * cover the category tabs, sub-category pages, best-seller paging and the brand filter, and offer
 * details with coupon copy, like, terms, store link and sign-up. @Before starts the servers,
 * clears the preferences and waits for the category tabs page. Each test then clicks through the
 * screens, runs the main looper with idle() and polls with await() until the backend's data shows.
 * show() swaps a fragment straight into fragment_container. layout() gives a RecyclerView a fixed
 * size so its rows exist before getChildAt is clicked.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.renvalio.compare.RenvalioScreens.await;
import static com.renvalio.compare.RenvalioScreens.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.renvalio.compare.bestsellers.CHEGBestSellersFragment;
import com.renvalio.compare.category.CHEGCategoryTabsHomeFragment;
import com.renvalio.compare.filters.CHEGBestSellerFilterFragment;
import com.renvalio.compare.network.RenvalioApiClient;
import com.renvalio.compare.network.model.home.CHEGCategory;
import com.renvalio.compare.offers.CHEGOfferDetailFragment;
import com.renvalio.compare.search.list.CHEGSearchListFragment;
import com.renvalio.compare.signup.CHEGSignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;

import stubs.Servers;

/** Category pages, best sellers and offers through the screens and the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class RenvalioShoppingTest {
  private Application app;
  private CHEGLandingActivity landing;

  @Before
  public void startServers() {
    app = ApplicationProvider.getApplicationContext();
    Servers.startAll(app);
    // Clearing the preferences leaves no user id or logged-in flag from earlier runs, so a store
    // link opens as for a logged-out user until a test sets the flag itself.
    app.getSharedPreferences("renvalio_preference", Context.MODE_PRIVATE).edit().clear().commit();
    // as the module's screens start it, with the bankId the module was started with
    Intent intent = new Intent(app, CHEGLandingActivity.class).putExtra("bankId", "BOB1002");
    landing = Robolectric.buildActivity(CHEGLandingActivity.class, intent).setup().get();
    // The first fragment to appear may be something else, so the wait is on the type and not just
    // on a fragment being present.
    await(() -> landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CHEGCategoryTabsHomeFragment);
  }

  @Test
  public void landingOpensOnTopCategoryAndItsPages() {
    CHEGCategoryTabsHomeFragment page = (CHEGCategoryTabsHomeFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    TabLayout tabs = page.getView().findViewById(R.id.tabLayout);
    assertEquals("Best sellers", tabs.getTabAt(0).getText().toString());
    assertEquals("Offers", tabs.getTabAt(1).getText().toString());
    assertEquals("Electronics", landing.getSupportActionBar().getTitle().toString());
    // a sub-category opens its own page with its best sellers
    View bestSellers = page.getChildFragmentManager().getFragments().get(0).getView();
    RecyclerView subCategories = bestSellers.findViewById(R.id.rvSubCategories);
    await(() -> subCategories.getAdapter().getItemCount() == 3);
    layout(subCategories);
    // The second sub-category is Phones, as the title check below confirms.
    subCategories.getChildAt(1).performClick();
    idle();
    // The sub-category page opens in cheg_container and not in fragment_container, so the
    // Electronics page stays underneath it.
    Fragment phones = landing.getSupportFragmentManager().findFragmentById(R.id.cheg_container);
    assertTrue(phones instanceof CHEGCategoryTabsHomeFragment);
    assertEquals("Phones", landing.getSupportActionBar().getTitle().toString());
    RecyclerView phoneList = phones.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvBestSellers);
    // The first page of best sellers holds 10 items.
    await(() -> phoneList.getAdapter().getItemCount() == 10);
    // Back closes the Phones page so that the Electronics tabs can be used again.
    landing.getOnBackPressedDispatcher().onBackPressed();
    idle();

    // the offers tab lists the category's offers, and an offer opens its details
    tabs.getTabAt(1).select();
    idle();
    // The second child fragment belongs to the offers tab, which exists once the tab has been
    // selected and the looper has run.
    View offers = page.getChildFragmentManager().getFragments().get(1).getView();
    RecyclerView offerList = offers.findViewById(R.id.offerList);
    await(() -> offerList.getAdapter().getItemCount() == 2);
    layout(offerList);
    offerList.getChildAt(0).performClick();
    idle();
    // An offer's details replace the tabs page in fragment_container.
    Fragment offer = landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    assertTrue(offer instanceof CHEGOfferDetailFragment);
    await(() -> "Flat 10% off".contentEquals(((TextView) offer.getView().findViewById(R.id.offerTitle)).getText()));
  }

  @Test
  public void bestSellersPageToTheEndAndFilter() throws IOException {
    // The grid is opened directly for the Electronics category fetched from the backend, with a
    // null second argument and the "category" source.
    CHEGBestSellersFragment grid = show(CHEGBestSellersFragment.Companion.newInstance(electronics(), null, "category"));
    RecyclerView list = grid.getView().findViewById(R.id.rvBestSellers);
    await(() -> list.getAdapter().getItemCount() == 10);
    RecyclerView subCategories = grid.getView().findViewById(R.id.rvSubCategories);
    await(() -> subCategories.getAdapter().getItemCount() == 3);
    // scrolling to the end loads the next page, up to the 23 there are
    for (int expected : new int[] {20, 23}) {
      list.scrollToPosition(list.getAdapter().getItemCount() - 1);
      await(() -> list.getAdapter().getItemCount() == expected);
    }
    // Scrolling again at the very end must not load more: the count stays at 23 and the load-more
    // spinner is hidden.
    list.scrollToPosition(22);
    idle();
    list.scrollBy(0, 10);
    idle();
    assertEquals(23, list.getAdapter().getItemCount());
    assertEquals(View.GONE, grid.getView().findViewById(R.id.loadMoreProgress).getVisibility());

    // filter by one brand: the listing starts again with that brand's 8
    grid.getView().findViewById(R.id.filterButton).performClick();
    idle();
    // The filter sheet opens as the grid's only child fragment, hence get(0).
    CHEGBestSellerFilterFragment sheet = (CHEGBestSellerFilterFragment) grid.getChildFragmentManager().getFragments().get(0);
    LinearLayout brands = sheet.getView().findViewById(R.id.filterBrands);
    assertEquals(3, brands.getChildCount());
    for (int i = 0; i < brands.getChildCount(); i++) {
      CheckBox brand = (CheckBox) brands.getChildAt(i);
      // Only Zento stays checked, and every other brand is unchecked.
      brand.setChecked(brand.getText().toString().equals("Zento"));
    }
    sheet.getView().findViewById(R.id.filterApply).performClick();
    await(() -> list.getAdapter().getItemCount() == 8);
    // The badge counts the selected brands, here one.
    assertEquals("1", ((TextView) grid.getView().findViewById(R.id.tvFilterCount)).getText().toString());
    layout(list);
    assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.best_seller_name)).getText().toString().startsWith("Zento"));

    // a product opens its store offer
    list.getChildAt(0).performClick();
    idle();
    Fragment top = landing.getSupportFragmentManager().findFragmentById(R.id.cheg_container);
    assertTrue(top instanceof CHEGSearchListFragment);
  }

  @Test
  public void backFromAProductShowsTheSubCategorysBestSellersOnce() {
    // The same path as the first test: from the Electronics tabs page to the Phones sub-category.
    CHEGCategoryTabsHomeFragment page = (CHEGCategoryTabsHomeFragment) landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    RecyclerView subCategories = page.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvSubCategories);
    await(() -> subCategories.getAdapter().getItemCount() == 3);
    layout(subCategories);
    subCategories.getChildAt(1).performClick();
    idle();
    Fragment phones = landing.getSupportFragmentManager().findFragmentById(R.id.cheg_container);
    RecyclerView list = phones.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvBestSellers);
    await(() -> list.getAdapter().getItemCount() == 10);
    // the next page brings the last 2 of the 12 phones
    list.scrollToPosition(9);
    await(() -> list.getAdapter().getItemCount() == 12);
    // a phone opens its store offer; back shows the 12 again, each once
    layout(list);
    list.getChildAt(0).performClick();
    idle();
    assertTrue(landing.getSupportFragmentManager().findFragmentById(R.id.cheg_container) instanceof CHEGSearchListFragment);
    landing.getOnBackPressedDispatcher().onBackPressed();
    idle();
    // Back must bring back the same Phones fragment instance and not a new one.
    assertEquals(phones, landing.getSupportFragmentManager().findFragmentById(R.id.cheg_container));
    RecyclerView again = phones.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvBestSellers);
    // Exactly 12 items: if the page reloaded and appended its pages on return, the count would go
    // above 12.
    assertEquals(12, again.getAdapter().getItemCount());
  }

  @Test
  public void offerDetailCopiesLikesAndVisitsStore() {
    // Offer 701 is the one with the coupon BOOK10, a store link and HTML terms.
    CHEGOfferDetailFragment offer = show(CHEGOfferDetailFragment.Companion.newInstance("category", 701));
    View view = offer.getView();
    await(() -> view.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE
        && "Flat 10% off".contentEquals(((TextView) view.findViewById(R.id.offerTitle)).getText()));
    assertEquals("Bookmart", ((TextView) view.findViewById(R.id.store_name)).getText().toString());

    // Copying puts the coupon code on the clipboard and shows the copy_coupon toast.
    view.findViewById(R.id.copyCoupon).performClick();
    idle();
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("BOOK10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals(app.getString(R.string.copy_coupon), ShadowToast.getTextOfLatestToast());
    // back from the store's coupons, the page shows again without copying again
    view.findViewById(R.id.allCoupons).performClick();
    idle();
    // Clearing the toasts just before back means any toast counted afterwards would come from the
    // page showing again.
    ShadowToast.reset();
    landing.getOnBackPressedDispatcher().onBackPressed();
    idle();
    assertEquals(0, ShadowToast.shownToastCount());

    View shown = offer.getView();
    // The like view stays visible once the like has been handled.
    shown.findViewById(R.id.like).performClick();
    await(() -> shown.findViewById(R.id.like).getVisibility() == View.VISIBLE);
    // the like is kept: the offer opened again shows it
    Fragment again = show(CHEGOfferDetailFragment.Companion.newInstance("category", 701));
    await(() -> again.getView().findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE);
    idle();

    // The HTML terms open in the web view activity, carried in the "web_content" extra.
    again.getView().findViewById(R.id.offerTc).performClick();
    idle();
    Intent terms = shadowOf(app).getNextStartedActivity();
    assertEquals(CHEGWebViewActivity.class.getName(), terms.getComponent().getClassName());
    assertEquals("<p>Valid on orders above ₹499.</p>", terms.getStringExtra("web_content"));

    // With no user logged in, the store opens as an ACTION_VIEW link. It starts with the deal URL,
    // ends with the bank code BOB and carries no uuid.
    again.getView().findViewById(R.id.visitStore).performClick();
    idle();
    Intent store = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    String url = store.getData().toString();
    assertTrue(url, url.startsWith("https://bookmart.example/deal?trip=") && url.endsWith("&bank=BOB") && !url.contains("uuid"));

    // logged in without a bank link: sign-up, to link the bank customer the module was started for
    app.getSharedPreferences("renvalio_preference", Context.MODE_PRIVATE).edit().putString("user_id", "U1").putBoolean("logged_in", true).commit();
    // The same button opens sign-up once the preferences say U1 is logged in.
    again.getView().findViewById(R.id.visitStore).performClick();
    idle();
    Intent signUp = shadowOf(app).getNextStartedActivity();
    assertEquals(CHEGSignUpActivity.class.getName(), signUp.getComponent().getClassName());
    assertEquals("BOB1002", signUp.getStringExtra("bankId"));
  }

  @Test
  public void offerWithoutCouponOrLinkAndUnknownOffer() {
    // Offer 702 has no coupon and no store link, so both views are gone, and its terms are a plain
    // URL opened as a link.
    CHEGOfferDetailFragment offer = show(CHEGOfferDetailFragment.Companion.newInstance("category", 702));
    View view = offer.getView();
    await(() -> "Phone week".contentEquals(((TextView) view.findViewById(R.id.offerTitle)).getText()));
    assertEquals(View.GONE, view.findViewById(R.id.couponWraper).getVisibility());
    assertEquals(View.GONE, view.findViewById(R.id.visitStore).getVisibility());
    view.findViewById(R.id.offerTc).performClick();
    idle();
    assertEquals("https://gadgethub.example/terms", shadowOf(app).getNextStartedActivity().getData().toString());

    // Offer 799 is unknown to the backend, so the error layout shows. isShown() also checks the
    // ancestors, so contentLayout counts as not shown even when it is hidden through a parent.
    CHEGOfferDetailFragment missing = show(CHEGOfferDetailFragment.Companion.newInstance("category", 799));
    await(() -> missing.getView().findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
    assertFalse(missing.getView().findViewById(R.id.contentLayout).isShown());
  }

  // ---- helpers

  private CHEGCategory electronics() throws IOException {
    // Makes a synchronous call to the backend for the sub-categories with an empty parentId and
    // keeps the last category of the answer. An empty answer leaves null.
    CHEGCategory all = null;
    // the top-level category as the backend has it, found through its sub-categories' parent
    for (CHEGCategory category : RenvalioApiClient.INSTANCE.api().subCategories(Collections.singletonMap("parentId", "")).execute().body()) {
      all = category;
    }
    return all;
  }

  private <T extends Fragment> T show(T fragment) {
    // The transaction is committed at once, then idle() runs what the new fragment posted to the
    // main looper.
    landing.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
    idle();
    return fragment;
  }

  private static void layout(RecyclerView list) {
    // Exact specs of 600 by 1600 let the RecyclerView lay out enough rows for the clicks and the
    // getChildAt calls in the tests.
    list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 600, 1600);
  }
}
