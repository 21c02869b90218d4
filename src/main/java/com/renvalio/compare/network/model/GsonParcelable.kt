package com.renvalio.compare.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** A model that travels in a Parcel (fragment arguments) as its JSON form. */
abstract class GsonParcelable : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))
}

/** Reads a GsonParcelable of the type back from its JSON form. */
open class GsonCreator<T>(private val type: Class<T>) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), type)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int) = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}
