/*
 * Shows a paged, filterable event list that loads pages of 10 from the server, with
 * pull-to-refresh and pull-up load-more. A filter selection arrives as a message event and is
 * copied into the private name and code fields, then an automatic refresh runs. getData builds the
 * request from the non-empty codes, and handleResult replaces or appends rows depending on the
 * shared page counter. onRefresh resets that counter, onLoadMore raises it, and a failed later
 * page lowers it again. initUI looks up the views that initData and initListener use, so it has to
 * run before them.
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
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.ZhccSjclAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.entity.EventFilterBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.XxlrNewBean
import com.rk.android.dongchangfu.ui.service.zhcc.fragment.FilterDialogFragment
import com.rk.android.library.entity.MessageEvent
import com.rk.android.library.entity.PageListBean
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import app.util4.ToastUtils
import app.nav.AppUtils
import app.nav.UserSession

class ZhccSjcxListActivity : BaseActivity(), OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**是否需要过滤掉用户id*/
    private var isNeedUserId = false

    lateinit var mAdapter: ZhccSjclAdapter
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    /**
     * Sent as pageNum; a value of 1 makes handleResult replace the list, and any higher value
     * appends to it.
     */
    var page = 1

    /**
     * Last selection received from the filter dialog, handed back to it in doRightTv1 so it can
     * show the current choices.
     */
    private var eventFilterBean: EventFilterBean? = null
    /**
     * A null bean clears every filter field to an empty string, which getData treats as no filter.
     * autoRefresh then fires onRefresh, which resets page to 1.
     */
    private fun setParamNameCode(bean: EventFilterBean?) {
        StreetName = bean?.street_name ?: ""
        StreetCode = bean?.street ?: ""

        ComName = bean?.community_name ?: ""
        ComCode = bean?.community ?: ""

        pointName = bean?.pointId_name ?: ""
        pointId = bean?.pointId ?: ""

        pointTypeName = bean?.pointTypeId_name ?: ""
        pointTypeId = bean?.pointTypeId ?: ""

        eventTypeName = bean?.eventTypeName ?: ""
        // The type code is always cleared, so the event type filter goes out only by
        // eventTypeName.
        eventTypeCode = ""

        BHStateName = bean?.rejectStatus_name ?: ""
        BHStateCode = bean?.rejectStatus ?: ""

        StateName = bean?.foundingEventStatus_name ?: ""
        StateCode = bean?.foundingEventStatus ?: ""

        sTimeStr = bean?.startTime ?: ""
        eTimeStr = bean?.endTime ?: ""

        refreshLayout.autoRefresh() //刷新
    }

    private var filterDialogFragment: FilterDialogFragment? = null
    /**
     * The dialog is created on the first tap and reused afterwards, and the current selection is
     * pushed into it before each show.
     */
    override fun doRightTv1() {
        if (filterDialogFragment == null) filterDialogFragment = FilterDialogFragment.getInstance()
        filterDialogFragment?.setSelectedText(eventFilterBean)
        filterDialogFragment?.show(supportFragmentManager, "filter_dialog")
    }

    /**
     * An empty string means no filter for that field.
     */
    private var StreetName = ""
    private var StreetCode = ""

    private var ComName = ""
    private var ComCode = ""

    private var pointName = ""
    private var pointId = ""

    private var pointTypeName = ""
    private var pointTypeId = ""

    private var eventTypeName = ""
    private var eventTypeCode = ""

    private var BHStateName = ""
    private var BHStateCode = ""

    private var StateName = ""
    private var StateCode = ""

    private var sTimeStr = ""
    private var eTimeStr = ""

    /**
     * 获取数据
     */
    fun getData() {
        // For example, page 2 with only a street chosen and isNeedUserId false sends pageNum=2,
        // pageSize=10, street and userId, in that insertion order.
        val map = LinkedHashMap<String, Any>()
        map["pageNum"] = page
        map["pageSize"] = 10
        if (StreetCode.isNotEmpty()) map["street"] = StreetCode
        if (ComCode.isNotEmpty()) map["community"] = ComCode
        if (pointId.isNotEmpty()) map["pointId"] = pointId
        if (pointTypeId.isNotEmpty()) map["pointTypeId"] = pointTypeId
        if (eventTypeName.isNotEmpty()) map["eventTypeName"] = eventTypeName
        if (BHStateCode.isNotEmpty()) map["rejectStatus"] = BHStateCode
        if (StateCode.isNotEmpty()) map["foundingEventStatus"] = StateCode
        if (sTimeStr.isNotEmpty()) map["startTime"] = sTimeStr
        if (eTimeStr.isNotEmpty()) map["endTime"] = eTimeStr

        if (!isNeedUserId) map["userId"] = UserSession.getUserId()



        // RxHelper.handleResult routes the response into onSuccess or onFailure. Both stop the
        // refresh and load-more animations before anything else runs.
        LcdcfApi.getLcdcfApi_Test()
            .getZhccSjcxList(map)
            .compose(RxHelper.handleResult())
            .subscribe(object : RxSubscriber<PageListBean<XxlrNewBean>>(this, false) {

                override fun onFailure(e: Throwable, errorMsg: String) {
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    // A failed first page shows the empty state. A failed later page keeps the
                    // loaded rows, steps the page back so it can be requested again, and shows a toast.
                    if (page == 1) setEmptyView()
                    else {
                        page--
                        ToastUtils.showShortToast(errorMsg)
                    }
                }

                override fun onSuccess(result: PageListBean<XxlrNewBean>) {
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    handleResult(result)
                }
            })

    }

    /**
     * 处理数据
     */
    fun handleResult(result: PageListBean<XxlrNewBean>?) {
        // A null result disables load-more and shows the empty state, whatever the page.
        if (result == null){
            setEmptyView()
            return
        }

        // Example with total 25: page 1 brings 10 rows and 25 > 10 enables load-more; page 2 gives
        // 10+10 < 25, so it stays on; page 3 gives 20+5, which is not < 25, so it turns off.
        if (page == 1) {
            if (result.list.isEmpty()) setEmptyView()
            else {
                // With a page size of 10, loading more is offered only when the total is more than
                // one full page.
                refreshLayout.setEnableLoadMore(result.total > 10) //确定是否可以加载更多
                mAdapter.setNewData(result.list)
            }
        } else {
            // The comparison adds this page to the row count from before it is appended.
            refreshLayout.setEnableLoadMore(mAdapter.getData().size + result.list.size < result.total) //确定是否可以继续加载更多
            mAdapter.addData(result.list)
        }
    }

    /**
     * Turns off load-more so an empty list cannot page further, then puts the default empty view
     * on the adapter.
     */
    fun setEmptyView() {
        refreshLayout.setEnableLoadMore(false) //禁止加载更多
        AppUtils.setEmptyStateDefault(this, mAdapter)
    }

    override fun setLayout(): Int = R.layout.activity_zhcc_sjcx_list

    override fun initData() {
        isNeedUserId = intent.getBooleanExtra("key_entity", false)
        mAdapter = ZhccSjclAdapter("1")
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter

        //自动刷新
        refreshLayout.autoRefresh()
    }

    override fun initListener() {
        //刷新布局
        refreshLayout.setOnRefreshLoadMoreListener(this)
        refreshLayout.setDisableContentWhenRefresh(true) //下拉刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true) //上拉加载的时候禁止列表的操作
        refreshLayout.setEnableHeaderTranslationContent(false) //刷新的时候内容不随头部下移
        // Stays off until handleResult sees the first page's total.
        refreshLayout.setEnableLoadMore(false) // 设置为不能上拉加载更多
        refreshLayout.setReboundDuration(100) //拖动一段距离后回弹后的时间

        //recyclerView
        mAdapter.setOnItemChildClickListener(this)
        mAdapter.setOnItemClickListener(this)
    }

    override fun initUI() {
        setTitle("事件查询")
        setRightTv1("筛选")
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
    }

    /**
     * Resetting page first makes the response replace the list instead of appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter is raised before the request; onFailure lowers it again so the same page is
        // retried next time.
        page++
        getData()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's data list, whose rows are all XxlrNewBean objects
        // from handleResult.
        val bean = mAdapter.data[position] as XxlrNewBean

        val intent = Intent()
        // The detail screen receives the event id under key_entity and the string "1" under
        // key_entity_1.
        intent.putExtra("key_entity", bean.id)
        intent.putExtra("key_entity_1", "1")

        toActivity(ZhccSjxqNewActivity::class.java, intent)

    }

    override fun onMessageEvent(event: MessageEvent<*>?) {
        event?.let {
            // Only messages with this msgWhat are handled; their object is cast to
            // EventFilterBean, stored, and applied as the new filter.
            if (it.msgWhat == 700002) {
                eventFilterBean = it.msgObj as EventFilterBean
                setParamNameCode(eventFilterBean)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each activity result is also forwarded to the filter dialog once it exists; before the
        // first tap on the filter button, the dialog does not exist and nothing is forwarded.
        filterDialogFragment?.onActivityResult(requestCode, resultCode, data);
    }

}
