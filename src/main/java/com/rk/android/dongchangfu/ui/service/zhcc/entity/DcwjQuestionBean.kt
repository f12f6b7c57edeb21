/*
 * Describes a survey with its creator, type, optional countdown and list of questions, and parcels
 * the whole tree. It writes its own fields and then passes each question to DcwjAnswerOptionBean,
 * which in turn passes its options to AnswerOptionBean. Reading mirrors writing field by field, so
 * both methods must stay in the same order.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.entity

import android.os.Parcel
import android.os.Parcelable

// 问卷调查信息
data class DcwjQuestionBean(
    // 问卷ID
    var id: String? = "",
    // 用户ID
    var createUserId: String? = "",
    // 用户名称
    var createUserName: String? = "",
    var name: String? = "",
    // 问卷调查类型
    var type: String? = "",
    // 倒计时时长
    var countDown: Int? = null,
    // 问题
    var questions: List<DcwjAnswerOptionBean>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createUserId)
        parcel.writeString(createUserName)
        parcel.writeString(name)
        parcel.writeString(type)
        // A leading 1 or 0 marks whether a countdown follows, so null survives the round trip: 30
        // writes 1, 30, while null writes only 0.
        if (countDown != null) {
            parcel.writeInt(1)
            parcel.writeInt(countDown!!)
        } else {
            parcel.writeInt(0)
        }
        // Unlike the option lists, questions cannot be null, so only its size is written, with no
        // presence flag.
        parcel.writeInt(questions.size)
        for (item in questions) {
            item.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DcwjQuestionBean> {
        override fun createFromParcel(parcel: Parcel): DcwjQuestionBean {
            return DcwjQuestionBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                run {
                    val size = parcel.readInt()
                    ArrayList<DcwjAnswerOptionBean>(size).apply {
                        var i = size
                        while (i != 0) {
                            add(DcwjAnswerOptionBean.CREATOR.createFromParcel(parcel))
                            i--
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<DcwjQuestionBean?> {
            return arrayOfNulls(size)
        }
    }
}
