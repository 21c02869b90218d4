package com.ralnotec.giftcard.di;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.utilities.scopes.ActivityScope;

/**
 * Gift card specific injections, built on top of the application's parent graph.
 */

@ActivityScope
public interface GiftCardGraph extends GiftCardComponent {

    /**
     * A static initialiser for GiftCardGraph, built from the application's component.
     */
    final class Initializer {
        private Initializer() {
        }

        public static GiftCardGraph initialize() {
            return DaggerGiftCardGraph.builder()
                    .graph(NucleiApplication.getInstance().getComponent())
                    .build();

        }
    }
}
