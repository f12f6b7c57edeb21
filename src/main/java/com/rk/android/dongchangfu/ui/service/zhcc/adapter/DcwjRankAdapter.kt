/*
 * Lists ranking rows, one per DcwjRankBean, with order, name, street, total score, average score
 * and score rate.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjRankBean

/**
 * 排名列表
 */
class DcwjRankAdapter() :
    BaseQuickAdapter<DcwjRankBean, BaseViewHolder>(R.layout.item_dcwj_rank) {

    override fun convert(helper: BaseViewHolder, item: DcwjRankBean) {
        // Rank counts from 1, so the row at position 0 shows 1.
        helper.setText(R.id.tvOrder,(1+helper.adapterPosition).toString())
        helper.setText(R.id.tvName,item.name)
        helper.setText(R.id.tvStreet,item.streetCommunityName)
        helper.setText(R.id.tvAllScore,item.allScore.toString())
        helper.setText(R.id.tvAveScore,item.aveScore.toString())
        // The rate value is followed by a percent sign.
        helper.setText(R.id.tvScoreRate,"${item.scoreRate}%")


    }


}
