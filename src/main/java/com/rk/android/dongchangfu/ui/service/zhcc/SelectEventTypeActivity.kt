/*
 * Lets the user pick one PointBean from a paged server list and returns it to the calling
 * activity. The launching intent supplies a type and an id, which are sent with the page counter
 * and a page size of 20 in each getEventType request. Pull-to-refresh resets page to 1 and
 * load-more advances it, and both go through getData. getData's callbacks stop the refresh
 * animations and pass the page to showData.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.SelectEventTypeAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.entity.PointBean
import com.rk.android.library.entity.PageListBean
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import app.nav.AppUtils2
import app.util4.ToastUtils2

class SelectEventTypeActivity : BaseActivity(), OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        OnRefreshLoadMoreListener {

    /**
     * Assigned in initUI; initData and initListener dereference these, so initUI has to run before
     * both or lateinit access throws.
     */
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var mAdapter: SelectEventTypeAdapter

    /**
     * Both default to empty when the extra is missing, and are sent unchanged with every page
     * request.
     */
    var type = ""
    var id = ""

    override fun setLayout(): Int {
        return R.layout.activity_select_event_type
    }

    override fun initData() {
        type = intent.getStringExtra("key_entity_1") ?: ""
        id = intent.getStringExtra("key_entity_2") ?: ""
        // Any type other than "1" or "2" leaves the title unchanged.
        if (type == "1") {
            setTitle("选择事件类型")
        } else if (type == "2") {
            setTitle("选择问题类型")
        }
        mAdapter = SelectEventTypeAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this@SelectEventTypeActivity)
        recyclerView.adapter = mAdapter
        getData(true)
    }

    override fun initUI() {
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
    }

    override fun initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this)
        refreshLayout.setDisableContentWhenRefresh(true)
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setEnableHeaderTranslationContent(false)
        // Load-more starts off and only showData turns it on, once the server's total exceeds the
        // rows loaded.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setReboundDuration(100)
        mAdapter.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = mAdapter.data[position] as PointBean
        val result = Intent()
        // key_entity_1 carries the type string in the launching intent but the chosen bean in this
        // result.
        result.putExtra("key_entity_1", bean)
        setResult(RESULT_OK, result)
        doFinish()
    }

    //刷新
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        getNewData(false)
    }

    private fun getMoreData() {
        page += 1
        getData(false)
    }

    private fun getNewData(showProgress: Boolean) {
        page = 1
        getData(showProgress)
    }

    //加载
    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        getMoreData()
    }

    private fun getData(showProgress: Boolean) {
        LcdcfApi.getLcdcfApi_Test().getEventType(id, type, page, 20)
                .compose(RxHelper.handleResult())
                .subscribe(object : RxSubscriber<PageListBean<PointBean>>(this, showProgress) {
                    // Only a failed first page clears the list to the empty state; later failures
                    // keep loaded rows and just toast a non-empty message. Page is then rolled
                    // back, so if page 3 fails, page returns to 2 and the next onLoadMore asks for
                    // 3 again.
                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                        if (page == 1) {
                            setEmptyView()
                        } else {
                            if (!errorMsg.isNullOrEmpty()) {
                                ToastUtils2.showShortToast(errorMsg)
                            }
                        }
                        if (page > 1) {
                            page--
                        }
                    }

                    override fun onSuccess(result: PageListBean<PointBean>?) {
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                        showData(result)
                    }
                })
    }

    /**
     * Any exception while filling the adapter is only logged, leaving the list as it was.
     */
    private fun showData(result: PageListBean<PointBean>?) {
        try {
            if (result == null) {
                setEmptyView()
                return
            }
            // Page 1 replaces the list; with 20 rows per page, a total of 45 enables load-more.
            if (page == 1) {
                if (result.list.isEmpty()) {
                    setEmptyView()
                } else {
                    mAdapter.setNewData(result.list)
                    refreshLayout.setEnableLoadMore(result.total > 20)
                }
            } else {
                // Later pages append and keep load-more on only while rows are missing: after page
                // 3, 45 rows of a total of 45 turns it off.
                mAdapter.addData(result.list)
                refreshLayout.setEnableLoadMore(mAdapter.data.size < result.total)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Also disables load-more so an empty list cannot trigger paging.
     */
    fun setEmptyView() {
        refreshLayout.setEnableLoadMore(false)
        AppUtils2.setEmptyStateDefault(this, mAdapter)
    }
}
