package com.rk.android.dongchangfu.ui.service.zhrs.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.entity.PicEntity

class SjxqFileAdapter : BaseQuickAdapter<PicEntity, BaseViewHolder>(R.layout.item_zhrs_sjxq_sj_file) {
    override fun convert(helper: BaseViewHolder, item: PicEntity) {
        // Set only when both parts are non-empty, joined with no separator. Otherwise tvFileName
        // is cleared.
        if (!item.fileName.isNullOrEmpty() && !item.extName.isNullOrEmpty()) {
            helper.setText(R.id.tvFileName, item.fileName + item.extName)
        } else {
            helper.setText(R.id.tvFileName, "")
        }
    }
}
