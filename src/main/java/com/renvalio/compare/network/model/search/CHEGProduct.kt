package com.renvalio.compare.network.model.search

import com.renvalio.compare.network.model.GsonCreator
import com.renvalio.compare.network.model.GsonParcelable

/** A product to search the stores for: its name and image, the query, and where the search came from. */
data class CHEGProduct(
    val name: String?,
    val image: String?,
    val query: String?,
    val categoryId: String?,
    val source: String,
    val price: Long?
) : GsonParcelable() {
    companion object CREATOR : GsonCreator<CHEGProduct>(CHEGProduct::class.java)
}
