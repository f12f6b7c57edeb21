/*
 * Lists EntVideoBean entries, one module_fuel_item_map_video row each, displaying only the name.
 */
package com.rk.android.module_fuelgas.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.module_fuelgas.R
import com.rk.android.module_fuelgas.entity.EntVideoBean

/**
 * Title: MapVideoAdapter <br></br>
 * Description:地图摄像头列表
 * <br></br>
 */
class MapVideoAdapter : BaseQuickAdapter<EntVideoBean, BaseViewHolder>(R.layout.module_fuel_item_map_video){

    override fun convert(helper: BaseViewHolder, item: EntVideoBean) {
        // indexCode goes unshown; name defaults to empty, giving a blank row label when absent.
        helper.setText(R.id.tvVideoName, item.name)
    }
}
