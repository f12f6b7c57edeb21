/*
 * Shows ZhccEventTypeBean items as a checkable list and keeps the chosen ones in a map keyed by
 * dictId. selectItem toggles an entry and redraws every row. convert reads the same map to pick
 * the checked or unchecked icon. getSelectMap hands the map back wrapped in a bean, and setSelMap
 * seeds it from earlier choices by merging rather than replacing. In single mode the icon is
 * hidden, but selectItem still updates the map.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.SelectDutyEntMapBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccEventTypeBean

/**
 * 网格员责任企业选择适配器
 */
class SelectDutyEntAdapter(
    val isSingle: Boolean,
) :
    BaseQuickAdapter<ZhccEventTypeBean, BaseViewHolder>(R.layout.item_select_duty_ent) {

    /**
     * Because entries are keyed by dictId, two items sharing a dictId count as one selection.
     */
    private var selMap: MutableMap<String, ZhccEventTypeBean> = mutableMapOf()

    public fun clearSelMap() {
        selMap.clear()
    }

    fun getSelectMap(): SelectDutyEntMapBean {
        return SelectDutyEntMapBean(selMap)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(item: ZhccEventTypeBean?) {
        // A null item or null dictId changes nothing, though the list is still redrawn; calling
        // twice with an item whose dictId is "5" first adds it and then removes it.
        item?.dictId?.let {
            if (selMap[it] == null) {
                selMap[it] = item
            } else {
                selMap.remove(it)
            }
        }

        notifyDataSetChanged()
    }

    fun setSelMap(map: Map<String, ZhccEventTypeBean>?) {
        // A null map leaves the selection untouched; otherwise existing entries stay and any entry
        // with the same key is overwritten.
        if (map == null) return

        this.selMap.putAll(map)
    }

    override fun convert(helper: BaseViewHolder, item: ZhccEventTypeBean?) {

        val ivSel = helper.getView<ImageView>(R.id.ivSelect)
        if (isSingle) {
            ivSel.visibility = View.GONE
        } else {
            ivSel.visibility = View.VISIBLE
            // A row whose dictId has no entry in the map, including a null item, shows the
            // unchecked icon.
            if (selMap[item?.dictId] == null) {
                ivSel.setImageResource(R.drawable.weixuanzhong)
            } else {
                ivSel.setImageResource(R.drawable.xuanzhong)
            }
        }

        helper.setText(R.id.nameTV, item?.dictValue)
    }
}
