/*
 * Groups a question title and record ID with two optional lists of AnswerOptionBean, and parcels
 * each option through AnswerOptionBean's own writeToParcel and CREATOR. Each list is written as a
 * presence flag, then its size, then its items. This lets the reader tell a null list from an
 * empty one and know how many nested options to consume before the next field.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class DcwjAnswerOptionBean(
    // 问题题目
    var title: String? = "",
    // 记录ID号
    var recordId: String? = "",
    // 问题选项
    var queOptions: List<AnswerOptionBean>? = null,
    // 选项
    var options: List<AnswerOptionBean>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(recordId)
        // For example, two queOptions write 1, then 2, then both options; a null list writes only
        // 0, and an empty list writes 1, 0.
        if (queOptions != null) {
            parcel.writeInt(1)
            parcel.writeInt(queOptions!!.size)
            for (item in queOptions!!) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (options != null) {
            parcel.writeInt(1)
            parcel.writeInt(options!!.size)
            for (item in options!!) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DcwjAnswerOptionBean> {
        override fun createFromParcel(parcel: Parcel): DcwjAnswerOptionBean {
            return DcwjAnswerOptionBean(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<AnswerOptionBean>(size).apply {
                        var i = size
                        // Counts down from the written size, so exactly that many options are read
                        // before the flag of the options list.
                        while (i != 0) {
                            add(AnswerOptionBean.CREATOR.createFromParcel(parcel))
                            i--
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<AnswerOptionBean>(size).apply {
                        var i = size
                        while (i != 0) {
                            add(AnswerOptionBean.CREATOR.createFromParcel(parcel))
                            i--
                        }
                    }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<DcwjAnswerOptionBean?> {
            return arrayOfNulls(size)
        }
    }
}
