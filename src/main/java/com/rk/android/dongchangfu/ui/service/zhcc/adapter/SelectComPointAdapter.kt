/*
 * Lists selectable points, one row per PointBean, showing only its name. A null item leaves the
 * name empty.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.PointBean

class SelectComPointAdapter :
    BaseQuickAdapter<PointBean, BaseViewHolder>(R.layout.item_select_com_point) {

    override fun convert(helper: BaseViewHolder, item: PointBean?) {
        helper.setText(R.id.nameTV,item?.name)
    }

}
