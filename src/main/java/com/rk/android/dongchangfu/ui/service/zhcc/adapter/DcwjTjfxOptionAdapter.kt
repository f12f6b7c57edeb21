/*
 * Draws the answers of one statistics question as a progress bar and a percentage text. Both are
 * measured against the total zs passed in by DcwjTjfxAdapter.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import android.annotation.SuppressLint
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjTjfxAnswerBean
import java.text.DecimalFormat

/**
 * 答案选项
 */
class DcwjTjfxOptionAdapter(cou_ed: Int) :
    BaseQuickAdapter<DcwjTjfxAnswerBean, BaseViewHolder>(R.layout.item_dcwj_tjfx_answer_option) {
    var zs=cou_ed
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: DcwjTjfxAnswerBean) {
        val pb = helper.getView<ProgressBar>(R.id.progress)
        val tvOption =helper.getView<TextView>(R.id.tvOption)
        val tvFs =helper.getView<TextView>(R.id.tvFs)

        val content = item.content
        if (content!=null){
            tvOption.text = "${item.iden}.$content"
        }

        // Both values are reset first because rows are recycled. They stay at 0% when the count is
        // null or zero, or when the total is not positive.
        tvFs.text="0%"
        pb.setProgress(0)
        val checkcou = item.checkcou
        if (checkcou!=null){
            // The bar takes the same rate as the text, in whole percent; 3 of 8 gives 37.
            if (zs>0) pb.setProgress(checkcou*100/zs)


            val df = DecimalFormat("#.00")
            if (checkcou>0&&zs>0){
                // The text keeps two decimals, so 1 of 3 gives 33.33%.
                tvFs.text=df.format((checkcou.toDouble()/zs.toDouble()*100))+"%"
            }
        }

    }


}
