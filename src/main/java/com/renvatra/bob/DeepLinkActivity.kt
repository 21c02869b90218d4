package com.renvatra.bob

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate
import com.airbnb.deeplinkdispatch.BaseRegistry
import com.airbnb.deeplinkdispatch.DeepLinkEntry
import com.airbnb.deeplinkdispatch.Parser
import com.ralnotec.billpayment.deeplink.BillPaymentDeepLinkModuleRegistry
import com.ralnotec.bus.deeplink.BusDeepLinkModuleRegistry
import com.ralnotec.flights.deeplink.FlightsDeepLinkModuleRegistry
import com.ralnotec.giftcard.deeplink.GiftCardDeepLinkModuleRegistry
import com.ralnotec.hotels.deeplink.HotelDeepLinkModuleRegistry
import com.ralnotec.sdk.NuWebViewActivity
import com.renvatra.bob.utils.plBaseUrl

/** Entry for gonuclei://gonuclei/... links: dispatches them through the host's and the modules' registries. */
class DeepLinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!BaseDeepLinkDelegate(registries()).dispatchFrom(this).isSuccessful) {
            Toast.makeText(this, R.string.unknown_link, Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    /** The host's own link: a category's page of its help centre, which its server serves. */
    private class HostRegistry : BaseRegistry(listOf(DeepLinkEntry("gonuclei://gonuclei/common/help/category",
        DeepLinkEntry.Type.METHOD, DeepLinkActivity::class.java, "intentForHelp")), ByteArray(0), arrayOf())

    companion object {
        /** The registries of the host and of the modules in the build. */
        fun registries(): List<Parser> = listOf(
            HostRegistry(),
            BillPaymentDeepLinkModuleRegistry(),
            BusDeepLinkModuleRegistry(),
            FlightsDeepLinkModuleRegistry(),
            GiftCardDeepLinkModuleRegistry(),
            HotelDeepLinkModuleRegistry(),
        )

        /** The help page of the link's category_id, on the SDK's web page. */
        @JvmStatic
        fun intentForHelp(context: Context, parameters: Bundle): Intent = Intent(context, NuWebViewActivity::class.java)
            .putExtra("title", context.getString(R.string.help_centre))
            .putExtra("webviewurl", plBaseUrl() + "help/category?category_id=" + Uri.encode(parameters.getString("category_id")))
    }
}
