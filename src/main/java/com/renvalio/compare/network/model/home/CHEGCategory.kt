/*
 * Holds one shopping category with its place in the tree (level, parentId, parentLevel), its
 * counts of offers and products, and its images. The category passes between fragments as its JSON
 * form through GsonParcelable and the CREATOR companion.
 */
package com.renvalio.compare.network.model.home

import com.renvalio.compare.network.model.GsonCreator
import com.renvalio.compare.network.model.GsonParcelable

/** A shopping category; level 1 categories have no parent, and isFilterEnabled ones can be filtered. */
data class CHEGCategory(
    val id: Int,
    val name: String,
    val title: String,
    val searchKey: String,
    val categoryId: Int,
    val level: Int,
    val parentId: String,
    val code: String,
    val displayOrder: Int,
    val type: String,
    val offerCount: Int,
    val tag: String,
    val productCount: Int,
    val isFilterEnabled: Boolean,
    val hasSubCategories: Boolean,
    val parentLevel: Int,
    val imageUrl: String,
    val iconUrl: String
) : GsonParcelable() {
    /**
     * The companion is named CREATOR so that Parcelable finds it as the static field; GsonCreator
     * rebuilds the category from its JSON string.
     */
    companion object CREATOR : GsonCreator<CHEGCategory>(CHEGCategory::class.java)
}
