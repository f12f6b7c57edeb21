/*
 * Holds one answer option of a survey question. It flattens the option into an Android Parcel as
 * seven strings followed by the integer score, and CREATOR rebuilds it by reading the same fields
 * in the same order.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

data class AnswerOptionBean(
    // ID
    var id: String? = "",
    var iden: String? = "",
    // 选项内容
    var content: String? = "",
    var isChecked: String? = "",
    // 问题ID
    var queId: String? = "",
    // 记录ID
    var recordId: String? = "",
    // 其他填写内容
    var remark: String? = "",
    // 分数
    var score: Int = 0
) : Parcelable {
    /**
     * The write order here is the contract with createFromParcel: adding or moving a field means
     * changing both in step, or every later read picks up the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(iden)
        parcel.writeString(content)
        parcel.writeString(isChecked)
        parcel.writeString(queId)
        parcel.writeString(recordId)
        parcel.writeString(remark)
        parcel.writeInt(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerOptionBean> {
        override fun createFromParcel(parcel: Parcel): AnswerOptionBean {
            return AnswerOptionBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AnswerOptionBean?> {
            return arrayOfNulls(size)
        }
    }

}
