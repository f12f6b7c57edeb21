/*
 * Holds one questionnaire record (location, scores, creator, community, grid and answer history)
 * and carries it between Android components as a Parcelable. writeToParcel flattens the fields
 * into a fixed sequence, and the private Parcel constructor reads them back in exactly that
 * sequence, so the two must change together. Nullable numbers carry an int presence flag before
 * their value. The answer list is written and rebuilt through DcwjAnswerOptionBean's own parcel
 * methods, and CREATOR is the entry point Android uses to rebuild records and arrays of them.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * All properties are mutable and nullable with empty or zero defaults, so a record can be built
 * with no arguments and filled in later.
 */
data class DcwjRecordBean(
    var address: String? = "",
    var addressLat: Double? = 0.0,
    var addressLon: Double? = 0.0,
    var score: Int? = 0,
    var allScore: Int? = 0,
    var buildNo: String? = "",
    var contactInfo: String? = "",
    var createTime: String? = "",
    var createUserId: String? = "",
    var createUserName: String? = "",
    var id: String? = "",
    var name: String? = "",
    var questionnaireId: String? = "",
    var streetCommunityId: String? = "",
    var streetCommunityName: String? = "",
    var typeName: String? = "",
    var village: String? = "",
    var communityName: String? = "",
    var communityId: String? = "",
    var gridId: String? = "",
    var gridName: String? = "",
    var helpPackName: String? = "",
    var helpPackId: String? = "",
    var fileStr: String? = "",
    var queAllHis: List<DcwjAnswerOptionBean>? = null
) : Parcelable {
    /**
     * Values are read by position because a Parcel stores no field names, so a read out of order
     * would shift every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then item count, then the items
        if (parcel.readInt() != 0) {
            // This is the item count written by writeToParcel, and the list is presized to it.
            var count = parcel.readInt()
            val list = ArrayList<DcwjAnswerOptionBean>(count)
            while (count != 0) {
                // Each item consumes its own bytes from the parcel, so items come back in the
                // order they were written.
                list.add(DcwjAnswerOptionBean.CREATOR.createFromParcel(parcel))
                count--
            }
            list
        } else {
            null
        }
    ) {
    }

    /**
     * Fields are written in the order the private constructor reads them, and flags is passed to
     * nothing but fixed 0s below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // For example, a null addressLat writes only 0, while 31.5 writes 1 and then 31.5.
        if (addressLat != null) {
            parcel.writeInt(1)
            parcel.writeDouble(addressLat!!)
        } else {
            parcel.writeInt(0)
        }
        if (addressLon != null) {
            parcel.writeInt(1)
            parcel.writeDouble(addressLon!!)
        } else {
            parcel.writeInt(0)
        }
        if (score != null) {
            parcel.writeInt(1)
            parcel.writeInt(score!!)
        } else {
            parcel.writeInt(0)
        }
        if (allScore != null) {
            parcel.writeInt(1)
            parcel.writeInt(allScore!!)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null and readString returns it as null, so strings need no presence
        // flag.
        parcel.writeString(buildNo)
        parcel.writeString(contactInfo)
        parcel.writeString(createTime)
        parcel.writeString(createUserId)
        parcel.writeString(createUserName)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(questionnaireId)
        parcel.writeString(streetCommunityId)
        parcel.writeString(streetCommunityName)
        parcel.writeString(typeName)
        parcel.writeString(village)
        parcel.writeString(communityName)
        parcel.writeString(communityId)
        parcel.writeString(gridId)
        parcel.writeString(gridName)
        parcel.writeString(helpPackName)
        parcel.writeString(helpPackId)
        parcel.writeString(fileStr)
        if (queAllHis != null) {
            parcel.writeInt(1)
            parcel.writeInt(queAllHis!!.size)
            queAllHis!!.forEach { it.writeToParcel(parcel, 0) }
        }
        else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returning 0 declares no special objects, such as file descriptors, in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DcwjRecordBean> {
            override fun createFromParcel(parcel: Parcel): DcwjRecordBean {
                return DcwjRecordBean(parcel)
            }
            // Returns an array of nulls of the requested size for Parcelable array reads.
            override fun newArray(size: Int): Array<DcwjRecordBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
