/*
 * Holds a callback, exposed as clickListener, that takes a CHEGOffer; it adds no behaviour.
 */
package com.renvalio.compare.home.adapter

import com.renvalio.compare.network.model.home.CHEGOffer

class DealTcClickListener(val clickListener: (offer: CHEGOffer) -> Unit) {}
