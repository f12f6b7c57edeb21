/*
 * Lets the user pick a street or township entry and returns it to the calling activity, along with
 * which tab it came from. The RadioGroup tabs set type and additionalType. Every load goes through
 * getStreetList, which asks HelperUtil.getEventTypeList for the additionalType list and replaces
 * the whole adapter content. There is no paging: load-more stays off and pull-to-refresh reloads
 * the current tab.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.SelectStreetAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccEventTypeBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.nav.AppUtils2

class SelectStreetActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener,
        OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var rgTab: RadioGroup
    lateinit var rbTab1: RadioButton
    lateinit var rbTab2: RadioButton
    lateinit var mAdapter: SelectStreetAdapter
    /**
     * type is what the caller receives and additionalType is what is requested; each tab switch
     * sets both to the same value, and both start at street.
     */
    var type = "street"
    var additionalType = "street"

    override fun setLayout(): Int {
        return R.layout.activity_select_street
    }

    override fun initData() {
        mAdapter = SelectStreetAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this@SelectStreetActivity)
        recyclerView.adapter = mAdapter
        // Loads the street list with a dialog before any tab has been changed.
        getStreetList(true)
    }

    override fun initUI() {
        setTitle("所属街道/乡镇")
        rgTab = findViewById(R.id.rgTab)
        rbTab1 = findViewById(R.id.rbTab1)
        rbTab2 = findViewById(R.id.rbTab2)
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setDisableContentWhenRefresh(true)
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setEnableHeaderTranslationContent(false)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setReboundDuration(100)
        rgTab.setOnCheckedChangeListener(this)
        mAdapter.setOnItemClickListener(this)
    }

    //刷新
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        getStreetList(false)
    }

    /**
     * Checking a tab reloads its list with a dialog; ids other than the two tabs do nothing.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rbTab1 -> {
                type = "street"
                additionalType = "street"
                getStreetList(true)
            }
            R.id.rbTab2 -> {
                type = "township"
                additionalType = "township"
                getStreetList(true)
            }
        }
    }

    private fun getStreetList(showDialog: Boolean) {
        // The eventStr and null arguments are constant; only additionalType changes between calls.
        HelperUtil.getEventTypeList(this, showDialog, "eventStr",
                null, additionalType, object : HelperUtil.Companion.EventTypeListener {
            override fun EventTypeResult(result: MutableList<ZhccEventTypeBean>?) {
                refreshLayout.finishRefresh()
                // A non-null list, even an empty one, replaces the rows. A null result or an error
                // shows the default empty state instead, and both paths stop the refresh
                // animation.
                if (result != null) {
                    mAdapter.setNewData(result)
                } else {
                    AppUtils2.setEmptyStateDefault(this@SelectStreetActivity, mAdapter)
                }
            }

            override fun onError(errorMsg: String?) {
                refreshLayout.finishRefresh()
                AppUtils2.setEmptyStateDefault(this@SelectStreetActivity, mAdapter)
            }

        })
    }

    /**
     * Returns type under key_entity_1 and the bean under key_entity_2, so the caller can tell a
     * street from a township.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = mAdapter.data[position] as ZhccEventTypeBean
        val result = Intent()
        result.putExtra("key_entity_1", type)
        result.putExtra("key_entity_2", bean)
        setResult(RESULT_OK, result)
        doFinish()
    }
}
