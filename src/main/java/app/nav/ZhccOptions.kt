/*
 * Maps fixed string and integer codes to display labels and exposes two fixed option lists, all on
 * a companion object, so callers need no instance. Each lookup is a pure when-expression with a
 * fallback, so no state or call order is involved.
 */
package app.nav

import com.rk.android.dongchangfu.ui.service.zhcc.entity.QuestionTypeBean

/**
 * Local dictionaries and label mappings.
 */
class ZhccOptions {
    companion object Lookup {
        val regionTypes: List<QuestionTypeBean> = mutableListOf(
            QuestionTypeBean("城区版", "1"),
            QuestionTypeBean("文明新村版", "2"),
            QuestionTypeBean("镇域版", "3"),
        )

        val rankingModes: List<QuestionTypeBean> = mutableListOf(
            QuestionTypeBean("总分", "1"),
            QuestionTypeBean("得分率", "2"),
            QuestionTypeBean("平均分", "3"),
        )

        /**
         * A null or unrecognized key falls to the else branch and yields an empty string.
         */
        fun getStatusLabel(key: String?): String = when (key) {
            "COMMIT" -> "提交审核"
            "CHANGE" -> "分发"
            "REPORT" -> "上报"
            "REJECTED" -> "驳回"
            "CLOSE" -> "结案"
            "NOPASS" -> "审核不通过"
            else -> ""
        }

        fun getSupervisorRoleName(id: String): String = when (id) {
            "0" -> "实地督导"
            "1" -> "网格员"
            "2" -> "帮包志愿者"
            else -> "--"
        }

        /**
         * Agrees with getSupervisorRoleName: 371 gives "1", which it turns into the label
         * roleNameFromCode(371) returns, and an unknown code gives "", which it turns into "--",
         * the same fallback.
         */
        fun roleIdFromCode(code: Int): String = when (code) {
            395 -> "0"
            371 -> "1"
            396 -> "2"
            else -> ""
        }

        fun roleNameFromCode(code: Int): String = when (code) {
            395 -> "实地督导"
            371 -> "网格员"
            396 -> "帮包志愿者"
            else -> "--"
        }

        /**
         * "2" and "3" share one label, and any other value yields an empty string, as in the two
         * methods below.
         */
        fun getAreaLabel(t: String): String = when (t) {
            "1" -> "所属街道"
            "2", "3" -> "所属乡镇/街道"
            else -> ""
        }

        fun getHouseNumberLabel(t: String): String = when (t) {
            "1" -> "小区楼号户号"
            "2", "3" -> "户号"
            else -> ""
        }

        fun getCommunityLabel(t: String): String = when (t) {
            "1" -> "所属社区"
            "2", "3" -> "所属社区/新村"
            else -> ""
        }
    }
}
