/*
 * Holds the fixed vocabulary of page names, event kinds, element ids and event ids as enums whose
 * value is a lowercase string. Every logging entry point funnels into logEvent, which writes the
 * event's text form at info level under the tag CHEGAnalytics.
 */
package com.renvalio.compare.analytics

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents

/**
 * The module's analytics: its events go to the program's log, the analytics service's place in
 * this program.
 */
object CHEGAnalytics {
    enum class CHEGPageName(val value: String) {
        BEST_SELLER_PAGE("best_seller_page"),
        GIFTCARD_FORM_PAGE("giftcard_form_page"),
        MY_CARDS_PAGE("my_cards_page"),
        OFFER_DETAIL_PAGE("offer_detail_page"),
        SEND_GIFTCARD_PURCHASE_PAGE("send_giftcard_purchase_page"),
        SHOPPING_TRIPS_PAGE("shopping_trips_page")
    }

    enum class CHEGEventType(val value: String) {
        EVENT_NAME_CLICK("click"),
        EVENT_NAME_PAGE("page_view")
    }

    enum class CHEGIdType(val value: String) {
        BEST_SELLER("best_seller"),
        BUTTON("button"),
        COPY_COUPON("copy_coupon"),
        GIFTCARD("giftcard"),
        LIKE_DISLIKE("like_dislike"),
        OFFER_TC("offer_tc"),
        REWARD_TC("reward_tc"),
        SEND_GIFTCARD_CHECKOUT("send_giftcard_checkout"),
        TAB("tab"),
        VIEW_ALL_STORE_COUPONS("view_all_store_coupons"),
        VISIT_STORE("visit_store")
    }

    enum class CHEGEVENTID(val value: String) {
        CHOOSE_AMOUNT("choose_amount"),
        CLOSE("close"),
        NEXT("next")
    }

    /**
     * The line holds event.toString() as it stands; nothing from the enums is added here.
     */
    fun logEvent(event: CHEGEvents) {
        Log.i("CHEGAnalytics", event.toString())
    }

    /**
     * This and the three functions below pass the same event to logEvent unchanged, so each
     * produces the same single log line.
     */
    fun sendEvent(event: CHEGEvents) = logEvent(event)

    fun track(event: CHEGEvents) = logEvent(event)

    fun logChegoutEvent(event: CHEGEvents) = logEvent(event)

    fun firebaseAnalytics(event: CHEGEvents) = logEvent(event)
}
