/*
 * Shows a paged list of ZhccFlfgBean rows fetched ten at a time through LcdcfApi, with
 * pull-to-refresh and load-more from a SmartRefreshLayout. The refresh and load-more callbacks set
 * the shared page counter and call getData. Its subscriber stops both spinners and hands the page
 * to handleResult, which replaces or appends rows and decides whether load-more stays on. Tapping
 * a row opens ZhccFlfgDetailActivity with that row under "key_entity". initUI must bind the views
 * before initData and initListener use them, and initListener needs the mAdapter that initData
 * creates.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import app.nav.AppUtils2
import app.util4.ToastUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.ZhccFlfgAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccFlfgBean
import com.rk.android.library.entity.MessageEvent
import com.rk.android.library.entity.PageListBean
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class ZhccFlfgListActivity : BaseActivity(), OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * One-based index of the page last requested: onRefresh resets it to 1, onLoadMore advances it
     * before fetching, and a failed later page steps it back.
     */
    var page = 1

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var mAdapter: ZhccFlfgAdapter

    override fun setLayout() = R.layout.activity_zhcc_sjcx_list

    override fun onMessageEvent(event: MessageEvent<*>?) {

    }

    fun getData() {
        LcdcfApi
                .getLcdcfApi_Test()
                .getZhccFlfgList(page, 10)
                .compose(RxHelper.handleResult())
                .subscribe(object : RxSubscriber<PageListBean<ZhccFlfgBean>>(this, false) {
                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        // Both finish calls run on every outcome, so neither the header nor the
                        // footer is left spinning, whichever one started the request.
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                        // If the first page fails, show the empty state. On later pages keep the
                        // rows already shown, step the page back so the next load-more asks for it
                        // again, and toast the error.
                        if (page == 1)
                            setEmptyView()
                        else {
                            page--
                            ToastUtils2.showShortToast(errorMsg)
                        }
                    }

                    override fun onSuccess(result: PageListBean<ZhccFlfgBean>?) {
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                        handleResult(result)
                    }
                })
    }

    fun handleResult(result: PageListBean<ZhccFlfgBean>?) {
        // A null body on any page clears the list to the empty state and turns load-more off.
        if (result == null) {
            setEmptyView()
            return
        }
        if (page == 1) {
            if (result.list.isEmpty())
                setEmptyView()
            else{
                // Load-more is offered only when more rows exist than fit in one page of 10: a
                // total of 25 turns it on, a total of 10 leaves it off.
                refreshLayout.setEnableLoadMore(result.total > 10)
                mAdapter.setNewData(result.list)
            }
        } else {
            // Later pages are appended, not replaced. Load-more stays on while the rows held,
            // with this page, are fewer than total.
            refreshLayout.setEnableLoadMore(mAdapter.data.size + result.list.size < result.total)
            // With a total of 25, page 2 gives 10+10=20 < 25, so load-more stays on, and page 3
            // gives 20+5=25, so it turns off. The check reads data.size before addData grows it.
            mAdapter.addData(result.list)
        }
    }

    override fun initData() {
        mAdapter = ZhccFlfgAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        // autoRefresh plays the header refresh, which fires onRefresh and so loads page 1.
        refreshLayout.autoRefresh()
    }

    override fun initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this)
        refreshLayout.setDisableContentWhenRefresh(true)
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setEnableHeaderTranslationContent(false)
        // handleResult turns load-more on only once a first page shows that more rows exist.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setReboundDuration(100)

        mAdapter.onItemChildClickListener = this
        mAdapter.onItemClickListener = this
    }

    override fun initUI() {
        setTitle("法律法规")
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position indexes the adapter's current data, so the bean is the row that was tapped.
        val bean = mAdapter.data[position] as ZhccFlfgBean
        val intent = Intent()
        intent.putExtra("key_entity",bean)
        toActivity(ZhccFlfgDetailActivity::class.java,intent)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        page++
        getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        page = 1
        getData()
    }

    fun setEmptyView() {
        refreshLayout.setEnableLoadMore(false)
        AppUtils2.setEmptyStateDefault(this,mAdapter)
    }
}
