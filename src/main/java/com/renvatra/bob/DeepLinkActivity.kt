package com.renvatra.bob

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate
import com.airbnb.deeplinkdispatch.Parser
import com.ralnotec.billpayment.deeplink.BillPaymentDeepLinkModuleRegistry
import com.ralnotec.bus.deeplink.BusDeepLinkModuleRegistry
import com.ralnotec.flights.deeplink.FlightsDeepLinkModuleRegistry
import com.ralnotec.giftcard.deeplink.GiftCardDeepLinkModuleRegistry
import com.ralnotec.hotels.deeplink.HotelDeepLinkModuleRegistry

/** Entry for gonuclei://gonuclei/... links: dispatches them through the modules' registries. */
class DeepLinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!BaseDeepLinkDelegate(registries()).dispatchFrom(this).isSuccessful) {
            Toast.makeText(this, R.string.unknown_link, Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    companion object {
        /** The registries of the modules in the build. */
        fun registries(): List<Parser> = listOf(
            BillPaymentDeepLinkModuleRegistry(),
            BusDeepLinkModuleRegistry(),
            FlightsDeepLinkModuleRegistry(),
            GiftCardDeepLinkModuleRegistry(),
            HotelDeepLinkModuleRegistry(),
        )
    }
}
