/*
 * Declares an empty module class that DaggerGiftCardGraph's builder accepts and ignores.
 */
package com.ralnotec.giftcard.di;

public class GiftCardModule {


}
