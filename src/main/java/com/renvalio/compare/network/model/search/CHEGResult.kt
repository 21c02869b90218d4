package com.renvalio.compare.network.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** A product as one store sells it: price, MRP, discount, the store, ratings and the offer. */
data class CHEGResult(
    val productId: Long?,
    val productImage: String?,
    val variantId: String,
    val productName: String?,
    val price: Int?,
    val mrp: String?,
    val discount: String?,
    val brand: String?,
    val productUrl: String?,
    val storeName: String?,
    val storeLogo: String?,
    val storeId: Int?,
    val category: String?,
    val reviewCount: Int?,
    val rating: String?,
    val color: String,
    val size: String,
    val model: String,
    val description: String?,
    val availability: String?,
    val offer: String?,
    val couponCode: String,
    val isFavourite: Boolean,
    val deliveryInfo: String,
    val storeCount: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<CHEGResult> {
        override fun createFromParcel(source: Parcel): CHEGResult = Gson().fromJson(source.readString(), CHEGResult::class.java)

        override fun newArray(size: Int) = arrayOfNulls<CHEGResult>(size)
    }
}
