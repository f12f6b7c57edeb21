/*
 * Lets the user choose a street or township entry and returns it to the caller. The key_entity_1
 * extra picks the mode. "1" shows a tab list and loads the entries under the selected tab, while
 * "2" and "3" hide the tabs and list townships directly. Both loads go through
 * HelperUtil.getEventTypeList, whose callback fills one of two adapters or shows an empty state.
 * Tapping an entry in the lower list returns that ZhccEventTypeBean under key_entity_1 with
 * RESULT_OK and finishes.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.SelectStreetAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.SelectTabStreetAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccEventTypeBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import app.nav.AppUtils2
import app.nav.ZhccOptions

/**
 * 选择街道/乡镇
 */
class SelectComStreetActivity : BaseActivity() {
	private lateinit var llTab: LinearLayout
	private lateinit var tabRcy: RecyclerView
	private lateinit var refreshLayout: SmartRefreshLayout
	private lateinit var recyclerView: RecyclerView

	//获取列表时使用的类型
	private var additionalType: String = "street"
	//页面类型
	private var type: String = "1"

	private lateinit var tabAdapter: SelectTabStreetAdapter
	private lateinit var streetAdapter: SelectStreetAdapter

	override fun setLayout(): Int {
		return R.layout.activity_select_com_street
	}

	override fun initUI() {
		//tab布局
		llTab = findViewById(R.id.llTab)
		//tabRcy
		tabRcy = findViewById(R.id.tabRcy)
		//滑动布局
		refreshLayout = findViewById(R.id.refreshLayout)
		//列表
		recyclerView = findViewById(R.id.recyclerView)
	}

	override fun initData() {
		//类型
		type = intent.getStringExtra("key_entity_1") ?: ""
		title = ZhccOptions.getAreaLabel(type)
		//tabAdapter
		tabAdapter = SelectTabStreetAdapter(this)
		tabRcy.layoutManager = LinearLayoutManager(this)
		tabRcy.adapter = tabAdapter
		//streetAdapter
		streetAdapter = SelectStreetAdapter()
		recyclerView.layoutManager = LinearLayoutManager(this)
		recyclerView.adapter = streetAdapter
		// Any value other than "1", "2" or "3" leaves both lists empty and sends no request.
		when (type) {
			"1" -> {//显示tab，获取街道
				//布局
				llTab.visibility = View.VISIBLE
				//获取
				additionalType = "street"
				getStreetList(true)
			}
			"2" -> {//隐藏tab，获取乡镇
				//布局
				llTab.visibility = View.GONE
				//获取
				additionalType = "township"
				// Types "2" and "3" are handled the same way here. getStreetList also treats every
				// type other than "1" the same way.
				getStreetList(true)
			}
			"3" -> {//隐藏tab，获取乡镇
				//布局
				llTab.visibility = View.GONE
				//获取
				additionalType = "township"
				getStreetList(true)
			}
		}
	}

	override fun initListener() {
		//tab点击事件
		tabAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
			override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
				// The tapped tab is marked selected before its entries load, so the highlight
				// follows the tap even if the request fails.
				val itemBean = tabAdapter.data[position] as ZhccEventTypeBean
				//选中
				tabAdapter.selItem(itemBean)
				//获取列表
				getComList(true, itemBean.dictId ?: "")
			}
		})
		//列表点击事件
		streetAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
			override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
				val pointBean = streetAdapter.data[position] as ZhccEventTypeBean
				//返回
				val intent = Intent()
				// Only an entry from the lower list is returned; tapping a tab never finishes the
				// page.
				intent.putExtra("key_entity_1", pointBean)
				setResult(Activity.RESULT_OK, intent)
				doFinish()
			}
		})
	}

	/**
	 * 获取街道/乡镇列表
	 */
	private fun getStreetList(showDialog: Boolean) {
		// The callback branches on type because in mode "1" the result fills the tabs, while in
		// other modes it fills the entries list.
		HelperUtil.getEventTypeList(this, showDialog, "eventStr", null, additionalType, object : HelperUtil.Companion.EventTypeListener {
			override fun EventTypeResult(result: MutableList<ZhccEventTypeBean>?) {
				if (type == "1") {
					//默认选中第一个tab并获取其列表
					if (result == null || result.isEmpty()) {
						AppUtils2.setEmptyStateDefault(this@SelectComStreetActivity, tabAdapter)
					} else {
						tabAdapter.setNewData(result)
						// The first tab is selected automatically, so mode "1" opens with its
						// entries loaded without a tap.
						val tabBean = result[0]
						tabAdapter.selItem(tabBean)
						//获取列表
						getComList(true, tabBean.dictId ?: "")
					}
				} else {
					//直接展示列表
					if (result == null || result.isEmpty()) {
						AppUtils2.setEmptyStateDefault(this@SelectComStreetActivity, streetAdapter)
					} else {
						streetAdapter.setNewData(result)
					}
				}
			}

			override fun onError(errorMsg: String?) {
				if (type == "1") {
					// On error in mode "1", only the tab list shows the empty state; the entries
					// list is left as it was.
					AppUtils2.setEmptyStateDefault(this@SelectComStreetActivity, tabAdapter)
				} else {
					AppUtils2.setEmptyStateDefault(this@SelectComStreetActivity, streetAdapter)
				}
			}
		})
	}

	/**
	 * 获取所选tab下的列表
	 */
	private fun getComList(showDialog: Boolean, streetCode: String) {
		// Called with a different argument list than getStreetList, passing the tab's dictId (""
		// when null) where that call passes a type string.
		HelperUtil.getEventTypeList(this, showDialog, null, streetCode, object : HelperUtil.Companion.EventTypeListener {
			override fun EventTypeResult(result: MutableList<ZhccEventTypeBean>?) {
				if (result == null || result.isEmpty()) {
					// A null or empty result shows the empty state in the entries list instead of
					// new rows.
					AppUtils2.setEmptyStateDefault(this@SelectComStreetActivity, streetAdapter)
				} else {
					streetAdapter.setNewData(result)
				}
			}

			override fun onError(errorMsg: String?) {
				AppUtils2.setEmptyStateDefault(this@SelectComStreetActivity, streetAdapter)
			}
		})
	}
}
