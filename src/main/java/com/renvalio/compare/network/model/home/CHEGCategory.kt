package com.renvalio.compare.network.model.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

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
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<CHEGCategory> {
        override fun createFromParcel(source: Parcel): CHEGCategory = Gson().fromJson(source.readString(), CHEGCategory::class.java)

        override fun newArray(size: Int) = arrayOfNulls<CHEGCategory>(size)
    }
}
