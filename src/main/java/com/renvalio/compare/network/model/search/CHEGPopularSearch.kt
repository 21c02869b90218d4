package com.renvalio.compare.network.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** A popular search: its title and the keyword and category it searches. */
data class CHEGPopularSearch(val title: String?, val keyword: String?, val categoryId: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<CHEGPopularSearch> {
        override fun createFromParcel(source: Parcel): CHEGPopularSearch = Gson().fromJson(source.readString(), CHEGPopularSearch::class.java)

        override fun newArray(size: Int) = arrayOfNulls<CHEGPopularSearch>(size)
    }
}
