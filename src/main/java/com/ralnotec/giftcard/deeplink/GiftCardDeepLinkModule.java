/*
 * Declares an empty gift card deep link class with no fields or methods.
 */
package com.ralnotec.giftcard.deeplink;

public class GiftCardDeepLinkModule {
}
