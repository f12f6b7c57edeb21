/*
 * Shows a paged, pull-to-refresh list of event records loaded from a remote API. The records are
 * filtered by the value passed to getInstance and by optional filter fields that arrive through a
 * message event. Refresh resets the page counter to 1 and load-more increments it. Both then call
 * getData, whose response goes to handleResult, which replaces or appends adapter data and decides
 * whether load-more stays enabled. The first load waits until the fragment first becomes visible,
 * and tapping a row or its child view opens a detail screen.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nav.AppUtils2
import app.nav.UserSession
import app.util4.ToastUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.base.BaseFragment
import com.rk.android.dongchangfu.ui.service.zhcc.ZhccSjxqNewActivity
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.ZhccSjclAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.entity.EventFilterBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.XxlrNewBean
import com.rk.android.library.entity.MessageEvent
import com.rk.android.library.entity.PageListBean
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class ZhccSjclListFragment : BaseFragment(), OnRefreshLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * One-based page number sent as pageNum; onLoadMore raises it before the request, and
     * onFailure lowers it again for any page above 1.
     */
    var page = 1

    /**
     * Read from the fragment arguments in initData; sent with every request and passed to the
     * adapter and to the detail screen.
     */
    var flag = ""

    /**
     * Optional filters where an empty string means unset: getData leaves empty ones out of the
     * request, and onMessageEvent replaces all of them together.
     */
    var street = ""
    var community = ""
    var pointId = ""
    var pointTypeId = ""
    var eventTypeName = ""
    var rejectStatus = ""
    var foundingEventStatus = ""
    var startTime = ""
    var endTime = ""

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var mAdapter: ZhccSjclAdapter

    /**
     * Builds the query from the paging values, the session user id and only the non-empty filters;
     * the page size of 10 here is what handleResult compares totals against.
     */
    fun getData() {
        val map = LinkedHashMap<String, Any?>()
        map["pageNum"] = page
        map["pageSize"] = 10
        map["flag"] = flag

        val userId: String = UserSession.getUserId()
        map["userId"] = userId
        if (street.isNotEmpty()) {
            map["street"] = street
        }
        if (community.isNotEmpty()) {
            map["community"] = community
        }
        if (pointId.isNotEmpty()) {
            map["pointId"] = pointId
        }
        if (pointTypeId.isNotEmpty()) {
            map["pointTypeId"] = pointTypeId
        }
        if (eventTypeName.isNotEmpty()) {
            map["eventTypeName"] = eventTypeName
        }
        if (rejectStatus.isNotEmpty()) {
            map["rejectStatus"] = rejectStatus
        }
        if (foundingEventStatus.isNotEmpty()) {
            map["foundingEventStatus"] = foundingEventStatus
        }
        if (startTime.isNotEmpty()) {
            map["startTime"] = startTime
        }
        if (endTime.isNotEmpty()) {
            map["endTime"] = endTime
        }

        // Both callbacks stop the refresh and load-more animations, because either gesture may
        // have started this request.
        LcdcfApi.getLcdcfApi_Test().getZhccSjclList(map).compose(RxHelper.handleResult())
            .subscribe(object : RxSubscriber<PageListBean<XxlrNewBean>>(activity, false) {
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    // A failed first page shows the empty state; a failed later page undoes
                    // onLoadMore's increment, so if page 3 fails it falls back to 2 and the next
                    // load-more asks for 3 again.
                    if (page == 1) {
                        setEmptyView()
                    } else {
                        page--
                    }
                    if (errorMsg != null && errorMsg.isNotEmpty()) {
                        ToastUtils2.showShortToast(errorMsg)
                    }
                }

                override fun onSuccess(result: PageListBean<XxlrNewBean>?) {
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    handleResult(result)
                }

            })
    }

    /**
     * A null result shows the empty state and disables load-more whatever page was requested.
     */
    fun handleResult(result: PageListBean<XxlrNewBean>?) {
        if (result == null) {
            setEmptyView()
            return
        }

        if (page == 1) {
            if (result.list.isEmpty()) {
                setEmptyView()
            } else {
                // 10 matches pageSize: a total above 10 means a second page exists.
                refreshLayout.setEnableLoadMore(result.total > 10)
                mAdapter.run {
                    setNewData(result.list)
                }
            }
        } else {
            // Later pages are appended, and load-more stays on while fewer items are held than the
            // total: with a total of 25, it stays on after 20 items and turns off once page 3
            // brings the count to 25.
            mAdapter.addData(result.list)
            refreshLayout.setEnableLoadMore(mAdapter.data.size < result.total)
        }
    }


    override fun getView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_zhcc_sjcl_list, container, false)
    }

    override fun initData() {
        // The argument is stored under key_entity by getInstance; if it is missing, toString on
        // null gives the text "null" rather than an empty string.
        flag = arguments?.getString("key_entity").toString()
        mAdapter = ZhccSjclAdapter(flag)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = mAdapter
    }

    /**
     * Uses the lateinit views and mAdapter, so initView and initData must already have run, or the
     * access throws.
     */
    override fun initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this)

        refreshLayout.setDisableContentWhenRefresh(true)
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setEnableHeaderTranslationContent(false)
        // Load-more starts disabled and is only turned on by handleResult once a first page
        // reports a total above 10.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setReboundDuration(100)

        mAdapter.onItemChildClickListener = this
        mAdapter.onItemClickListener = this
    }

    /**
     * Binds the lateinit views; with a null view they stay uninitialized and any later access to
     * them throws.
     */
    override fun initView(view: View?) {
        if (view == null) {
            return
        }

        refreshLayout = view.findViewById(R.id.refreshLayout)
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // autoRefresh drives the listener's onRefresh, so the first request goes out with page 1.
        refreshLayout.autoRefresh()
    }

    companion object {
        /**
         * Stores the value under key_entity, where initData reads it back into flag.
         */
        fun getInstance(
            eventStatus: String
        ): Fragment = ZhccSjclListFragment().apply {
            arguments = Bundle().also {
                it.putString("key_entity", eventStatus)
            }
        }
    }

    /**
     * Opens the same detail screen as onItemClick, passing the row's id under key_entity and the
     * flag under key_entity_1.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = mAdapter.data[position] as XxlrNewBean

        val intent = Intent()
        intent.putExtra("key_entity", bean.id)
        intent.putExtra("key_entity_1", flag)
        toActivity(ZhccSjxqNewActivity::class.java, intent)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = mAdapter.data[position] as XxlrNewBean

        val intent = Intent()
        intent.putExtra("key_entity", bean.id)
        intent.putExtra("key_entity_1", flag)
        toActivity(ZhccSjxqNewActivity::class.java, intent)
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        page = 1
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        page++
        getData()
    }

    override fun onMessageEvent(event: MessageEvent<*>?) {
        when (event?.msgWhat) {
            // When the event carries an EventFilterBean, every filter field is overwritten and
            // null fields become empty so getData omits them; if msgObj is null or the cast fails,
            // the old filters are kept, yet the list still reloads from page 1.
            700002 -> {
                try {
                    if (event?.msgObj != null) {
                        var bean = event?.msgObj as EventFilterBean

                        this.street = bean.street ?: ""
                        this.community = bean.community ?: ""
                        this.pointId = bean.pointId ?: ""
                        this.pointTypeId = bean.pointTypeId ?: ""
                        this.eventTypeName = bean.eventTypeName ?: ""
                        this.rejectStatus = bean.rejectStatus ?: ""
                        this.foundingEventStatus = bean.foundingEventStatus ?: ""
                        this.startTime = bean.startTime ?: ""
                        this.endTime = bean.endTime ?: ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                refreshLayout.autoRefresh()
            }

            else -> {

            }
        }
    }

    /**
     * Turns off load-more and has AppUtils2 put the adapter into its default empty state, using
     * the host activity.
     */
    fun setEmptyView() {
        refreshLayout.setEnableLoadMore(false)
        activity.run {
            AppUtils2.setEmptyStateDefault(this, mAdapter)
        }
    }
}
