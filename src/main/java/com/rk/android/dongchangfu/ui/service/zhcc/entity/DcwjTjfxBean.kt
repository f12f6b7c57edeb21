/*
 * Carries two nullable counts, a nullable ratio string and a nullable list of DcwjTjfxQueBean
 * across a Parcel. writeToParcel puts the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. The list is written inline: a
 * presence flag, its size, then each element through DcwjTjfxQueBean's own writeToParcel. Reading
 * the list back therefore depends on DcwjTjfxQueBean.CREATOR reading exactly what that element
 * wrote.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class DcwjTjfxBean(
    var cou_all: Int? = null,
    var cou_complete_ratio: String? = null,
    var cou_ed: Int? = null,
    var queList: MutableList<DcwjTjfxQueBean>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a flag: 1 when present, 0 when null
        if (cou_all != null) {
            parcel.writeInt(1)
            parcel.writeInt(cou_all!!)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null itself, so the ratio needs no presence flag.
        parcel.writeString(cou_complete_ratio)

        if (cou_ed != null) {
            parcel.writeInt(1)
            parcel.writeInt(cou_ed!!)
        } else {
            parcel.writeInt(0)
        }

        if (queList != null) {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to read. An empty
            // list writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(queList!!.size)
            for (que in queList!!) {
                que.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DcwjTjfxBean> {
        override fun createFromParcel(parcel: Parcel): DcwjTjfxBean {
            // Kotlin evaluates constructor arguments left to right, so each readInt and readString
            // consumes the parcel in the order writeToParcel wrote it.
            return DcwjTjfxBean(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // Capacity is preset to the size read, and the loop then fills exactly that
                    // many elements.
                    ArrayList<DcwjTjfxQueBean>(size).apply {
                        for (i in 0 until size) {
                            this.add(DcwjTjfxQueBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<DcwjTjfxBean?> {
            return arrayOfNulls(size)
        }
    }
}
