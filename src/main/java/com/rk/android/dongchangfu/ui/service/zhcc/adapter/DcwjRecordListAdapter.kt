/*
 * Lists submitted questionnaire records. The captions of the street, community and building fields
 * come from ZhccOptions according to recordType. The unit-name row is shown only when recordType
 * is "1".
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjRecordBean
import app.nav.ZhccOptions

/**
 * 问卷记录列表
 */
class DcwjRecordListAdapter() :
    BaseQuickAdapter<DcwjRecordBean, BaseViewHolder>(R.layout.item_dcwj_question_record) {

    private var recordType=""

    /**
     * convert reads recordType at bind time, and this setter triggers no redraw. Call it before
     * the data is set, or refresh the list afterwards.
     */
    fun setRecordType(type: String){
        recordType=type
    }

    override fun convert(helper: BaseViewHolder, item: DcwjRecordBean?) {


        helper.setText(R.id.tvSsjdDesc,ZhccOptions.getAreaLabel(recordType))
        helper.setText(R.id.tvSssqDesc,ZhccOptions.getCommunityLabel(recordType))
        helper.setText(R.id.tvBuildNoDesc,ZhccOptions.getHouseNumberLabel(recordType))

        helper.setVisible(R.id.llDwmc,recordType=="1")

      helper.setText(R.id.tvName,item?.name)
      helper.setText(R.id.tvQuestionType,"问卷类型:${item?.typeName}")
      helper.setText(R.id.tvFenShu,item?.score.toString())
      helper.setText(R.id.tvSsjd,item?.streetCommunityName)
      helper.setText(R.id.tvSssq,item?.communityName)
      helper.setText(R.id.tvDwmc,item?.village)
      helper.setText(R.id.tvBuildNo,item?.buildNo)
      helper.setText(R.id.tvContactInfo,item?.contactInfo)
      helper.setText(R.id.tvTime,item?.createTime)

    }


}
