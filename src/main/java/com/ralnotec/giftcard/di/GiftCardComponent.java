/*
 * Declares an empty component interface that GiftCardGraph extends, with no injection methods.
 */
package com.ralnotec.giftcard.di;

public interface GiftCardComponent {

}
