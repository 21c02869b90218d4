/*
 * Pairs a merchant name with a site id that may be null.
 */
package com.renvalio.compare.network.model.search

data class CHEGStore(val merchantName: String, val siteId: Int?)
