package com.renvalio.compare.network.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** A product to search the stores for: its name and image, the query, and where the search came from. */
data class CHEGProduct(
    val name: String?,
    val image: String?,
    val query: String?,
    val categoryId: String?,
    val source: String,
    val price: Long?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<CHEGProduct> {
        override fun createFromParcel(source: Parcel): CHEGProduct = Gson().fromJson(source.readString(), CHEGProduct::class.java)

        override fun newArray(size: Int) = arrayOfNulls<CHEGProduct>(size)
    }
}
