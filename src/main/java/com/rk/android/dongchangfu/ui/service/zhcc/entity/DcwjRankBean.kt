/*
 * Holds one ranking row (identifiers, names, a count and scores) and turns it into an Android
 * Parcel and back, so it can be passed between components. writeToParcel writes four strings, then
 * four numbers as Serializable, then two strings. Creator reads them back in exactly that order,
 * so the write and read sequences must always change together.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class DcwjRankBean(
    var id: String? = "",
    var name: String? = "",
    var type: String? = "",
    var typeName: String? = "",
    var cou: Number? = 0,
    var allScore: Number? = 0,
    var aveScore: Number? = 0.00,
    var scoreRate: Number? = 0.00,
    var streetCommunityId: String? = "",
    var streetCommunityName: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(typeName)
        // The cast works only while the runtime value is a boxed type that is also Serializable,
        // such as Int or Double; any other Number subclass throws ClassCastException.
        parcel.writeSerializable(cou as java.io.Serializable?)
        parcel.writeSerializable(allScore as java.io.Serializable?)
        parcel.writeSerializable(aveScore as java.io.Serializable?)
        parcel.writeSerializable(scoreRate as java.io.Serializable?)
        parcel.writeString(streetCommunityId)
        parcel.writeString(streetCommunityName)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DcwjRankBean(id=$id, name=$name, type=$type, typeName=$typeName, cou=$cou, allScore=$allScore, aveScore=$aveScore, scoreRate=$scoreRate, streetCommunityId=$streetCommunityId, streetCommunityName=$streetCommunityName)"
    }

    class Creator : Parcelable.Creator<DcwjRankBean> {
        override fun createFromParcel(parcel: Parcel): DcwjRankBean {
            // Arguments are positional, so each read fills the constructor slot that matches its
            // write.
            return DcwjRankBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Number?,
                parcel.readSerializable() as Number?,
                parcel.readSerializable() as Number?,
                parcel.readSerializable() as Number?,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DcwjRankBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DcwjRankBean> = Creator()
    }
}
