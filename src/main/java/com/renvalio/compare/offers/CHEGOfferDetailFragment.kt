/*
 * Shows the details of one offer, identified by a coupon id. newInstance puts the page type and
 * coupon id into the arguments, and onAttach reads them back before onCreateView passes the id to
 * the view model factory. The view model reports load results and user taps as LiveData events.
 * addClickListeners sends each event to a handler that updates the bound layout, opens a web page
 * or another screen, and sends an analytics click event. storeOffers holds the loaded offer and is
 * read by every handler after onOfferLoaded sets it, while onResume and onPause switch the host
 * activity's toolbar between back and home navigation.
 */
package com.renvalio.compare.offers

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.renvalio.compare.CHEGLandingActivity
import com.renvalio.compare.CHEGWebViewActivity
import com.renvalio.compare.RenvalioApplication
import com.renvalio.compare.R
import com.renvalio.compare.analytics.CHEGAnalytics
import com.renvalio.compare.database.RenvalioDbHelper
import com.renvalio.compare.database.RenvalioPreference
import com.renvalio.compare.databinding.FragmentChegOfferDetailBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.network.model.offers.CHEGLikeDislikeRequest
import com.renvalio.compare.network.model.product.CHEGProductInfoRequest
import com.renvalio.compare.product.CHEGProductViewModel
import com.renvalio.compare.utils.RenvalioUtils
import com.renvalio.compare.utils.connectToBank
import com.renvalio.compare.utils.copyTextToClipboard
import com.renvalio.compare.utils.hide
import com.renvalio.compare.utils.launchURL
import com.renvalio.compare.utils.show
import com.renvalio.compare.utils.showToast

/**
 * Must be hosted by CHEGLandingActivity, because onCreateView casts the activity to that type and
 * calls its toolbar, login and navigation methods.
 */
class CHEGOfferDetailFragment : Fragment() {
    private lateinit var binding: FragmentChegOfferDetailBinding
    private lateinit var viewModelCHEG: CHEGOfferDetailsViewModel
    private lateinit var chegLandingActivity: CHEGLandingActivity
    /**
     * Set to the activity's supportFragmentManager. It is used to pop the back stack from the home
     * button and to swap fragment_container in onViewAllCoupons.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Assigned only when the arguments carry page_type. onViewAllCoupons compares it with "store"
     * to choose between popping back and opening a store offer list.
     */
    private lateinit var pageType: String
    /**
     * Assigned in onOfferLoaded and read by every event handler, so those handlers expect an offer
     * to have loaded first. onLikeStateChanged updates its likeStatus locally so later like or
     * dislike taps see the new state.
     */
    private lateinit var storeOffers: CHEGOffer
    private lateinit var chegProductInfoViewModel: CHEGProductViewModel
    /**
     * Refreshed from RenvalioUtils.getTripId on each visitStore call. The same value goes into the
     * launched URL and into the product info request.
     */
    private lateinit var tripId: String
    private lateinit var chegOfferDetailViewModelFactory: CHEGOfferDetailViewModelFactory
    /**
     * Stays 0 unless onAttach finds coupon_id in the arguments. Both the view model factory and
     * the retry fetch use it.
     */
    private var couponId: Int = 0
    /**
     * Built from the application context when the fragment is constructed. It supplies the user id
     * for like requests and the user and device ids for product info.
     */
    private val dbHelper: RenvalioDbHelper = RenvalioDbHelper(RenvalioApplication.getAppContext())

    /**
     * onAttach has already run by the time this is called, so couponId is set before the factory
     * is built. The binding is inflated first because the observers and showLoader below use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_cheg_offer_detail,
            container, false
        )
        // ViewModelProvider returns the existing view model for this fragment if there is one. The
        // factory, and the couponId it carries, only matter when the view model is first created.
        chegOfferDetailViewModelFactory = CHEGOfferDetailViewModelFactory(couponId)
        viewModelCHEG = ViewModelProvider(this,chegOfferDetailViewModelFactory).get(CHEGOfferDetailsViewModel::class.java)
        // Uses the default factory. This view model is used only by sendProductInfo.
        chegProductInfoViewModel = ViewModelProvider(this).get(CHEGProductViewModel::class.java)
        binding.lifecycleOwner = this
        // The layout reads the view model through its model variable.
        binding.model = viewModelCHEG
        chegLandingActivity=activity as CHEGLandingActivity
        fragmentManager = activity?.supportFragmentManager
        chegLandingActivity.setToolbarTitle(resources.getString(R.string.offer_detail_title))
        // Without this, onCreateOptionsMenu and onOptionsItemSelected would not be called for this
        // fragment.
        setHasOptionsMenu(true)
        addClickListeners()
        // Hides the content, store button and error views until eventOfferLoaded or
        // eventOfferUnavailable fires.
        showLoader(true)
        val clipboard:ClipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return binding.root
    }

    /**
     * Runs before onCreateView, so couponId and pageType are ready when the view model factory is
     * built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = arguments
        if (bundle != null) {
            arguments?.getString("page_type")?.let {
                pageType = it
            }
            if (arguments != null) {
                // Bundle.getInt returns 0 when the key is missing, which is the case when
                // newInstance was given a null id.
                couponId = bundle.getInt("coupon_id")
            }
        }
    }

    /**
     * The login item is inflated first and then hidden for a logged-in user, so only logged-out
     * users see it.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_offer_detail, menu)
        super.onCreateOptionsMenu(menu, inflater)
        if (RenvalioPreference.isUserLoggedIn())
            menu.findItem(R.id.action_login).setVisible(false)
    }

    /**
     * Home pops the back stack at once, and the login item opens the activity's login. The result
     * of super is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            fragmentManager?.popBackStackImmediate()
        else if (item.itemId == R.id.action_login)
            chegLandingActivity.openLogin()
        return super.onOptionsItemSelected(item)
    }


    /**
     * Undoes the back-button state and navigation icon that onResume set, so the next screen
     * starts from home navigation.
     */
    override fun onPause() {
        super.onPause()
        chegLandingActivity.setBackButtonVisible(false)
        context?.let { context ->
            ContextCompat.getDrawable(context, R.drawable.ic_nav_home)?.let { drawable ->
                chegLandingActivity.setNavigationIcon(
                    drawable,
                    true
                )
            }
        }
    }

    /**
     * Sets up the toolbar on every resume, including a return from a web page or store link this
     * screen launched. Each resume also sends another page event.
     */
    override fun onResume() {
        super.onResume()
        chegLandingActivity.setupToolbar()
        chegLandingActivity.setupNavigation()
        chegLandingActivity.setBackButtonVisible(true)

        context?.let { context ->
            ContextCompat.getDrawable(context, R.drawable.ic_nav_back)?.let { drawable ->
                chegLandingActivity.setNavigationIcon(
                    drawable,
                    false
                )
            }
        }
        CHEGAnalytics.sendEvent(
            CHEGEvents(
                "0",
                CHEGAnalytics.CHEGPageName.OFFER_DETAIL_PAGE.value,
                RenvalioUtils.getCurrentTabName(),
                CHEGAnalytics.CHEGEventType.EVENT_NAME_PAGE.value,
                ""
            )
        )
    }

    /**
     * All but one of these are LiveData observers tied to viewLifecycleOwner, so they stop when
     * the view is destroyed. LiveData gives its current value to an observer when it becomes
     * active, so a handler can receive a value again. The boolean handlers ignore false.
     */
    fun addClickListeners() {
        viewModelCHEG.eventOfferLoaded.observe(viewLifecycleOwner,
            Observer { it ->
                onOfferLoaded(it)
            })
        viewModelCHEG.eventOfferUnavailable.observe(viewLifecycleOwner,
            Observer {
                onOfferUnavailable(it)
            })
        // The retry button is the only listener set directly on a view here.
        binding.errorLayout.findViewById<TextView>(R.id.retry_button).setOnClickListener {
            onRetryClicked(it)
        }
        viewModelCHEG.eventViewAllCoupons.observe(viewLifecycleOwner,
            Observer {
                onViewAllCoupons(it)
            })
        viewModelCHEG.eventToRewardTcClick.observe(viewLifecycleOwner,
            Observer {
                onRewardTcClick(it)
            })
        viewModelCHEG.eventVisitStore.observe(viewLifecycleOwner,
            Observer {
                onVisitStore(it)
            })
        viewModelCHEG.eventToOfferTcClick.observe(viewLifecycleOwner,
            Observer {
                onOfferTcClick(it)
            })
        viewModelCHEG.eventLikeClicked.observe(viewLifecycleOwner,
            Observer {
                onLikeClicked(it)
            })
        viewModelCHEG.eventDislikeClicked.observe(viewLifecycleOwner,
            Observer {
                onDislikeClicked(it)
            })
        viewModelCHEG.eventLikeStateChanged.observe(viewLifecycleOwner,
            Observer {
                onLikeStateChanged(it)
            })
        viewModelCHEG.eventCopyCoupon.observe(viewLifecycleOwner,
            Observer {
                onCopyCoupon(it)
            })
    }

    /**
     * Copies the text shown in couponCode, which bindOfferDetails filled from the offer's coupon
     * code. The button label stays "Copied" until the view is rebuilt, because bindOfferDetails
     * never resets it.
     */
    private fun onCopyCoupon(it: Boolean) {
        if (it) {
            context?.let { context ->
                copyTextToClipboard(
                    context,
                    binding.couponCode.text.toString()
                )
            }
            binding.copyCoupon.text="Copied"
            context?.let {context:Context->
                context.showToast(resources.getString(R.string.copy_coupon))
            }
            viewModelCHEG.onCopyCouponComplete()
            CHEGAnalytics.sendEvent(
                CHEGEvents(
                    storeOffers.offerId.toString(),
                    CHEGAnalytics.CHEGPageName.OFFER_DETAIL_PAGE.value,
                    RenvalioUtils.getCurrentTabName(),
                    CHEGAnalytics.CHEGEventType.EVENT_NAME_CLICK.value,
                    CHEGAnalytics.CHEGIdType.COPY_COUPON.value
                )
            )
        }
    }

    // Like status "1" means liked, "0" means disliked
    private fun onLikeStateChanged(it: Int?) {
        // Shows the like controls again and stops the shimmer that a like or dislike tap started.
        // A value other than 0 or 1, including null, still restores the controls but leaves
        // likeStatus and the icons unchanged.
        binding.likeLoader.visibility = View.GONE
        binding.likeDislikeLabel.visibility = View.VISIBLE
        binding.likeDislikeDivider.visibility = View.VISIBLE
        binding.like.visibility = View.VISIBLE
        binding.dislike.visibility = View.VISIBLE
        binding.likeLoader.stopShimmer()
        // Both icons are set in each branch so that only one of them appears selected.
        if (it == 1) {
            storeOffers.likeStatus = "1"
            binding.like.setImageDrawable(ContextCompat.getDrawable(binding.dislike.context, R.drawable.ic_like_selected))
            binding.dislike.setImageDrawable(ContextCompat.getDrawable(binding.dislike.context, R.drawable.ic_dislike))
        } else if (it == 0) {
            storeOffers.likeStatus = "0"
            binding.dislike.setImageDrawable(ContextCompat.getDrawable(binding.dislike.context, R.drawable.ic_dislike_selected))
            binding.like.setImageDrawable(ContextCompat.getDrawable(binding.dislike.context, R.drawable.ic_like))
        }
    }

    /**
     * A request is sent only when the offer is liked ("1") or unrated (null). For example, tapping
     * dislike on an offer already at "0" skips the request, the Complete call and the loader, but
     * still sends the analytics event.
     */
    private fun onDislikeClicked(it: Boolean) {
        if (it) {
            if (storeOffers.likeStatus == "1" || storeOffers.likeStatus == null) {
                viewModelCHEG.likeDislikeOffer(
                    CHEGLikeDislikeRequest(
                        dbHelper.getUserId(),
                        storeOffers.offerId,
                        0
                    )
                )
                viewModelCHEG.onDislikeClickComplete()
                // The like controls stay hidden behind the shimmer until eventLikeStateChanged
                // reaches onLikeStateChanged.
                binding.likeLoader.visibility = View.VISIBLE
                binding.likeDislikeLabel.visibility = View.GONE
                binding.likeDislikeDivider.visibility = View.INVISIBLE
                binding.like.visibility = View.GONE
                binding.dislike.visibility = View.GONE
                binding.likeLoader.startShimmer()
            }
            CHEGAnalytics.sendEvent(
                CHEGEvents(
                    storeOffers.offerId.toString(),
                    CHEGAnalytics.CHEGPageName.OFFER_DETAIL_PAGE.value,
                    RenvalioUtils.getCurrentTabName(),
                    CHEGAnalytics.CHEGEventType.EVENT_NAME_CLICK.value,
                    CHEGAnalytics.CHEGIdType.LIKE_DISLIKE.value
                )
            )
        }
    }

    /**
     * Mirrors onDislikeClicked with value 1. It sends the request only from "0" or null, so a
     * repeat like tap only sends analytics.
     */
    private fun onLikeClicked(it: Boolean) {
        if (it) {
            if (storeOffers.likeStatus == "0" || storeOffers.likeStatus == null) {
                viewModelCHEG.likeDislikeOffer(
                    CHEGLikeDislikeRequest(
                        dbHelper.getUserId(),
                        storeOffers.offerId,
                        1
                    )
                )
                viewModelCHEG.onLikeClickComplete()
                binding.likeLoader.visibility = View.VISIBLE
                binding.likeDislikeLabel.visibility = View.GONE
                binding.likeDislikeDivider.visibility = View.INVISIBLE
                binding.like.visibility = View.GONE
                binding.dislike.visibility = View.GONE
                binding.likeLoader.startShimmer()
            }
            CHEGAnalytics.sendEvent(
                CHEGEvents(
                    storeOffers.offerId.toString(),
                    CHEGAnalytics.CHEGPageName.OFFER_DETAIL_PAGE.value,
                    RenvalioUtils.getCurrentTabName(),
                    CHEGAnalytics.CHEGEventType.EVENT_NAME_CLICK.value,
                    CHEGAnalytics.CHEGIdType.LIKE_DISLIKE.value
                )
            )
        }
    }

    /**
     * Inline terms text takes priority. When offerTerms is null or empty, the offerTermsUrl link
     * is launched instead, and a null link opens nothing. bindOfferDetails hides this row when
     * both are null or empty.
     */
    private fun onOfferTcClick(it: Boolean) {
        if (it) {
            if (storeOffers.offerTerms.isNullOrEmpty()) {
                val hTML_URL = storeOffers.offerTermsUrl
                if (hTML_URL != null) {
                    context?.let { ctx -> ctx.launchURL(hTML_URL)  }
                }
            } else {
                // The terms HTML and a title go to CHEGWebViewActivity as the web_content and
                // title extras.
                val intent = Intent(
                    context,
                    CHEGWebViewActivity::class.java
                )
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(
                    "web_content",
                    storeOffers.offerTerms
                )
                intent.putExtra(
                    "title", resources.getString(
                        R.string.offer_terms_title
                    )
                )
                startActivity(intent)

            }
            viewModelCHEG.onOfferTcClickComplete()
            CHEGAnalytics.sendEvent(
                CHEGEvents(
                    storeOffers.offerId.toString(),
                    CHEGAnalytics.CHEGPageName.OFFER_DETAIL_PAGE.value,
                    RenvalioUtils.getCurrentTabName(),
                    CHEGAnalytics.CHEGEventType.EVENT_NAME_CLICK.value,
                    CHEGAnalytics.CHEGIdType.OFFER_TC.value
                )
            )
        }
    }

    /**
     * A logged-out user goes straight to the store. A logged-in user without a bank id is sent to
     * connectToBank instead. Unlike the other handlers, the analytics event here carries the
     * storeId rather than the offerId.
     */
    private fun onVisitStore(it: Boolean) {
        if (it) {
            if (RenvalioUtils.isLoggedIn()) {
                if (RenvalioPreference.hasBankId())
                    visitStore()
                else
                    activity?.connectToBank()
            } else
                visitStore()
            viewModelCHEG.onVisitStoreComplete()
            CHEGAnalytics.sendEvent(
                CHEGEvents(
                    storeOffers.storeId.toString(),
                    CHEGAnalytics.CHEGPageName.OFFER_DETAIL_PAGE.value,
                    RenvalioUtils.getCurrentTabName(),
                    CHEGAnalytics.CHEGEventType.EVENT_NAME_CLICK.value,
                    CHEGAnalytics.CHEGIdType.VISIT_STORE.value
                )
            )
        }
    }

    /**
     * Opens only inline reward terms. When rewardTerms is null or empty nothing opens, but the
     * Complete call and analytics still run; bindOfferDetails hides the row in that case.
     */
    private fun onRewardTcClick(it: Boolean) {
        if (it) {
            if (!storeOffers.rewardTerms.isNullOrEmpty()) {
                val intent = Intent(
                    context,
                    CHEGWebViewActivity::class.java
                )
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(
                    "web_content",
                    storeOffers.rewardTerms
                )
                intent.putExtra(
                    "title", resources.getString(
                        R.string.reward_terms_title
                    )
                )
                startActivity(intent)
            }
            viewModelCHEG.onRewardTcClickComplete()
            CHEGAnalytics.sendEvent(
                CHEGEvents(
                    storeOffers.offerId.toString(),
                    CHEGAnalytics.CHEGPageName.OFFER_DETAIL_PAGE.value,
                    RenvalioUtils.getCurrentTabName(),
                    CHEGAnalytics.CHEGEventType.EVENT_NAME_CLICK.value,
                    CHEGAnalytics.CHEGIdType.REWARD_TC.value
                )
            )
        }
    }

    private fun onViewAllCoupons(it: Boolean) {
        if (it) {
            // With page type "store", the list this screen came from is expected on the back
            // stack, so it is popped. Otherwise a CHEGOfferListFragment for this offer's store
            // replaces fragment_container and is added to the back stack.
            if (pageType == "store") {
                if (activity?.supportFragmentManager?.backStackEntryCount!! > 0)
                    activity?.supportFragmentManager?.popBackStackImmediate()
            } else
                fragmentManager?.beginTransaction()
                    ?.replace(
                        R.id.fragment_container,
                        CHEGOfferListFragment.newInstance(
                            storeOffers.storeName,
                            storeOffers.storeId,
                            "store",
                            "",
                            true,
                            0
                        ),
                        CHEGOfferListFragment::class.simpleName
                    )?.addToBackStack(CHEGOfferListFragment::class.simpleName)?.commit()
            viewModelCHEG.onViewAllCouponsComplete()
            CHEGAnalytics.sendEvent(
                CHEGEvents(
                    storeOffers.offerId.toString(),
                    CHEGAnalytics.CHEGPageName.OFFER_DETAIL_PAGE.value,
                    RenvalioUtils.getCurrentTabName(),
                    CHEGAnalytics.CHEGEventType.EVENT_NAME_CLICK.value,
                    CHEGAnalytics.CHEGIdType.VIEW_ALL_STORE_COUPONS.value
                )
            )
        }
    }

    /**
     * Refetches with the same couponId. The result comes back through the same eventOfferLoaded
     * and eventOfferUnavailable observers.
     */
    private fun onRetryClicked(it: View) {
        binding.errorLayout.visibility = View.GONE
        showLoader(true)
        viewModelCHEG.fetchOfferDetails(couponId)
    }

    /**
     * showLoader(false) runs first and makes visitStore visible. bindOfferDetails then hides it
     * again if the offer has no offerUrl, so swapping these calls would leave the button showing.
     * On null, storeOffers keeps its previous value and the error layout is shown.
     */
    private fun onOfferLoaded(it: CHEGOffer?) {
        showLoader(false)
        if (it != null) {
            storeOffers = it
            bindOfferDetails()
        } else {
            binding.pageLoader.visibility = View.GONE
            binding.visitStore.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            binding.errorLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the same error state as a null offer and leaves storeOffers untouched.
     */
    private fun onOfferUnavailable(it: Boolean) {
        if (it) {
            binding.pageLoader.visibility = View.GONE
            binding.visitStore.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            binding.errorLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Every optional section is shown or hidden from the offer's own fields, so calling this again
     * for another offer resets that visibility.
     */
    fun bindOfferDetails() {
        binding.storeHeader.findViewById<TextView>(R.id.store_name).text=storeOffers.storeName
        binding.storeHeader.findViewById<TextView>(R.id.offer_description).text=storeOffers.description
        binding.storeHeader.findViewById<TextView>(R.id.offer_name).text=storeOffers.offerName
        // Joins all_coupons_start, the store name, all_coupons_middle and all_coupons_end with no
        // separators added here.
        binding.allCoupons.text = "${resources.getString(R.string.all_coupons_start)}${storeOffers.storeName}${
            resources.getString(
                R.string.all_coupons_middle
            )
        }${resources.getString(R.string.all_coupons_end)}"
        if(storeOffers.rewardTerms.isNullOrEmpty()){
            binding.rewardTc.visibility=View.GONE
            binding.rewardTcDivider.visibility=View.GONE
        }else{
            binding.rewardTc.visibility=View.VISIBLE
            binding.rewardTcDivider.visibility=View.VISIBLE
        }
        if(storeOffers.offerUrl.isNullOrEmpty()){
            binding.visitStore.visibility=View.GONE
        }else{
            binding.visitStore.visibility=View.VISIBLE
        }
        if(storeOffers.description.isNullOrEmpty()){
            binding.storeHeader.findViewById<View>(R.id.offer_description_layout).visibility=View.GONE
        }else{
            binding.storeHeader.findViewById<View>(R.id.offer_description_layout).visibility=View.VISIBLE
        }
        if(storeOffers.couponCode.isNullOrEmpty()){
            binding.couponWraper.hide()
        }else{
            binding.couponCode.text=storeOffers.couponCode
            binding.couponWraper.show()
        }
        // "0" sets only the dislike icon and "1" only the like icon, leaving the other as the
        // layout set it. Any other non-null value changes neither icon.
        when(storeOffers.likeStatus){
            "0" -> {
                binding.dislike.setImageDrawable(ContextCompat.getDrawable(binding.dislike.context,  R.drawable.ic_dislike_selected))
            }
            "1" -> {
                binding.like.setImageDrawable(ContextCompat.getDrawable(binding.dislike.context,  R.drawable.ic_like_selected))
            }
            null -> {
                binding.dislike.setImageDrawable(ContextCompat.getDrawable(binding.dislike.context,  R.drawable.ic_dislike))
                binding.like.setImageDrawable(ContextCompat.getDrawable(binding.like.context,  R.drawable.ic_like))
            }
        }

        if (storeOffers.offerTerms
                .isNullOrEmpty() && storeOffers.offerTermsUrl.isNullOrEmpty()
        ) {
            binding.offerTc.visibility = View.GONE
            binding.offerTcDivider.visibility = View.GONE
        } else {
            binding.offerTc.visibility = View.VISIBLE
            binding.offerTcDivider.visibility = View.VISIBLE
        }

        // Glide.with(this) ties the image load to this fragment's lifecycle. With no logo URL, the
        // logo view keeps whatever the layout gives it.
        if (!storeOffers.storeLogoUrl.isNullOrEmpty()) {
            Glide.with(this).load(storeOffers.storeLogoUrl)
                .into(binding.storeHeader.findViewById<ImageView>(R.id.store_logo))
        }
        // Falls back to offerName when the headline is null or empty.
        if(storeOffers.offerHeadline.isNullOrEmpty())
            binding.offerTitle.text = storeOffers.offerName
        else
            binding.offerTitle.text=storeOffers.offerHeadline

        // The all-coupons link and its background appear only to logged-out users.
        if (RenvalioPreference.isUserLoggedIn()) {
            binding.allCoupons.hide()
            binding.allCouponsBackground.hide()
        } else {
            binding.allCoupons.show()
            binding.allCouponsBackground.show()
        }
        showVisitStoreText()
    }

    /**
     * Loader and content are mutually exclusive, and both states hide the error layout. The false
     * branch shows visitStore regardless of the offer, so bindOfferDetails must run afterwards to
     * apply the offer's own rule.
     */
    fun showLoader(show: Boolean) {
        if (show) {
            binding.pageLoader.startShimmer()
            binding.pageLoader.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            binding.visitStore.visibility = View.GONE
            binding.errorLayout.visibility = View.GONE
        } else {
            binding.pageLoader.stopShimmer()
            binding.pageLoader.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            binding.visitStore.visibility = View.VISIBLE
            binding.errorLayout.visibility = View.GONE
        }
    }

    fun showVisitStoreText() {
        // The text only: bindOfferDetails has shown or hidden the button by the offer's link
        val visitStoreText = resources.getString(R.string.visit_store) + storeOffers.storeName
        // visit_store is followed directly by the store name, with no space or separator added
        // here.
        binding.visitStore.text = visitStoreText
    }

    /**
     * A fresh trip id is taken on each visit. String.replace swaps every case-sensitive occurrence
     * of the literal uuid and bankid, so a template ending in t=uuid&b=bankid becomes t=<trip
     * id>&b=BOB. A null offerUrl stays null all the way to launchURL.
     */
    fun visitStore() {
        tripId = RenvalioUtils.getTripId()
        val offerURL = storeOffers.offerUrl
        // Fill the trip id and the bank id into the offer URL
        var modifiedOfferURL: String? = offerURL?.replace("uuid", tripId)
        modifiedOfferURL = modifiedOfferURL?.replace("bankid", "BOB")
        context?.let { context -> context.launchURL(modifiedOfferURL) }
        // Runs after the link is launched. It gets the same trip id and rewritten URL, so the
        // posted record matches the page that was opened.
        sendProductInfo(storeOffers, tripId, modifiedOfferURL)

    }

    /**
     * Fills the positional arguments of CHEGProductInfoRequest from the offer, the trip id, the
     * launched URL, dbHelper's device and user ids, and fixed values. The argument order must
     * follow that constructor's parameter order.
     */
    fun sendProductInfo(
        chegOffer: CHEGOffer,
        tripId: String?,
        offerURL: String?
    ) {
        val chegProductInfoRequest = CHEGProductInfoRequest(
            chegOffer.storeName,
            chegOffer.storeId,
            chegOffer.description,
            "",
            offerURL,
            0,
            "0",
            "",
            "BOB",
            "MOBILE",
            "Chrome",
            chegOffer.offerId,
            chegOffer.offerName,
            tripId,
            "",
            dbHelper.getDeviceId(),
            dbHelper.getUserId(),
            "store"
        )
        chegProductInfoViewModel.postProductInfo(chegProductInfoRequest)
    }

    companion object {
        /**
         * A null couponId leaves coupon_id out of the bundle, so onAttach reads 0 for it.
         */
        fun newInstance(pageType: String, couponId: Int?): CHEGOfferDetailFragment {
            val fragment = CHEGOfferDetailFragment()
            val bundle = Bundle()
            bundle.putString("page_type", pageType)
            if (couponId != null) {
                bundle.putInt("coupon_id", couponId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

}
