/*
 * Registers the gift card deep links with the DeepLinkDispatch base registry. It maps four
 * gonuclei URIs to static methods of GiftCardDeeplinkProvider, each of which builds an Intent. The
 * entry list is wrapped as unmodifiable before it is handed to the base class.
 */
package com.ralnotec.giftcard.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.base.Utils;

import java.util.Arrays;
import java.util.Collections;

public final class GiftCardDeepLinkModuleRegistry extends BaseRegistry {

    /**
     * Supplies the match index string that Utils.readMatchIndexFromStrings reads into the index
     * given to the base registry.
     */
    private static final String matchIndex0() {
        return "";
    }

    public GiftCardDeepLinkModuleRegistry() {
        // Each entry is of METHOD type, so a match calls the named static provider method rather
        // than starting an activity class directly.
        super(Collections.unmodifiableList(Arrays.asList(new DeepLinkEntry[]{
                new DeepLinkEntry("gonuclei://gonuclei/giftcard/cleartop", DeepLinkEntry.Type.METHOD, GiftCardDeeplinkProvider.class, "intentForCreditScoreLanding"),
                new DeepLinkEntry("gonuclei://gonuclei/giftcard/giftcarddetail", DeepLinkEntry.Type.METHOD, GiftCardDeeplinkProvider.class, "intentForGiftCardDetail"),
                new DeepLinkEntry("gonuclei://gonuclei/giftcard", DeepLinkEntry.Type.METHOD, GiftCardDeeplinkProvider.class, "intentForLanding"),
                new DeepLinkEntry("gonuclei://gonuclei/orderDetail", DeepLinkEntry.Type.METHOD, GiftCardDeeplinkProvider.class, "intentForOrderDetail")
        })), Utils.readMatchIndexFromStrings(new String[]{matchIndex0()}), new String[0]);
    }
}
