package com.renvalio.compare.network.model.bestsellers

/** A best-selling product and the store that sells it. */
data class CHEGBestSellersResponse(
    val productId: Long?,
    val productName: String?,
    val productImage: String?,
    val price: Double?,
    val mrp: String?,
    val discount: String?,
    val brand: String?,
    val productUrl: String?,
    val storeName: String?,
    val storeLogo: String?,
    val storeId: Int?,
    val category: String?,
    val reviewCount: Double?,
    val rating: String?,
    val description: String?,
    val availability: String?,
    val offer: String?
)

/** A page of best sellers, whether more follow, and the brands the listing can be filtered by. */
data class CHEGBestSellersPage(val items: List<CHEGBestSellersResponse>, val hasMore: Boolean, val brands: List<String>)
