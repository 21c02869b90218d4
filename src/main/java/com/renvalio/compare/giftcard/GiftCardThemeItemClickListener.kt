/*
 * Wraps a theme-click lambda in an object that each row's binding receives.
 */
package com.renvalio.compare.giftcard

import com.renvalio.compare.network.model.giftcard.Theme

class GiftCardThemeItemClickListener(val clickListener: (giftCardResponse: Theme) -> Unit) {
    fun onItemClick(giftCardResponse: Theme) = clickListener(giftCardResponse)
}
