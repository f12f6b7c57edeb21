/*
 * Carries one DcwjTjfxQueBean, holding an id, a nullable list of DcwjTjfxAnswerBean, a nullable
 * order number and two strings, across a Parcel. DcwjTjfxBean writes each of these nested inside
 * its own parcel data. Nullable ints and the list sit behind a presence flag, while strings rely
 * on writeString taking null. createFromParcel must read fields in the exact order writeToParcel
 * writes them.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class DcwjTjfxQueBean(
    var id: String? = null,
    var maps: MutableList<DcwjTjfxAnswerBean>? = null,
    var orderNum: Int? = null,
    var questionnaireId: String? = null,
    var title: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Nullable values are preceded by a flag: 1 when present, 0 when null
        if (maps != null) {
            parcel.writeInt(1)
            // The element count precedes the elements so createFromParcel can size its ArrayList
            // and know when the answers stop. This matters because the next bytes belong to
            // orderNum.
            parcel.writeInt(maps!!.size)
            for (map in maps!!) {
                // Each answer writes itself inline with flags 0. Reading relies on
                // DcwjTjfxAnswerBean.CREATOR consuming exactly what its writeToParcel produced.
                map.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        if (orderNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(orderNum!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(questionnaireId)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<DcwjTjfxQueBean> {
        override fun createFromParcel(parcel: Parcel): DcwjTjfxQueBean {
            // For example, with maps null and orderNum 3, the parcel holds id, 0, 1, 3,
            // questionnaireId, title. The reads below consume it in that order.
            return DcwjTjfxQueBean(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<DcwjTjfxAnswerBean>(size).apply {
                        for (i in 0 until size) {
                            this.add(DcwjTjfxAnswerBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DcwjTjfxQueBean?> {
            return arrayOfNulls(size)
        }
    }


}
