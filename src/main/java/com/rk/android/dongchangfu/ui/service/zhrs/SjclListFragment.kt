/*
 * Shows a paged, pull-to-refresh list of SjclBean records for the status passed in through the
 * arguments, and opens SjxqActivity for a tapped row. Refresh sets page to 1 and load-more
 * advances it; both then call getData. getData sends the result to handleResult, which replaces or
 * appends rows and decides whether load-more stays on. The filter fields name, sTime and eTime are
 * set by onMessageEvent and sent with every request. initData must run before initListener, which
 * uses mAdapter.
 */
package com.rk.android.dongchangfu.ui.service.zhrs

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
import com.rk.android.dongchangfu.ui.service.zhrs.adapter.SjclAdapter
import com.rk.android.dongchangfu.ui.service.zhrs.entity.SjclBean
import com.rk.android.library.entity.MessageEvent
import com.rk.android.library.entity.PageListBean
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * @Description :事件处理列表
 */
class SjclListFragment : BaseFragment(), OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

  lateinit var recyclerView: RecyclerView

  lateinit var refreshLayout: SmartRefreshLayout

  lateinit var mAdapter: SjclAdapter

  /**
   * 1-based page number sent to getSjclList. It moves ahead before a load-more request and steps
   * back when that request fails.
   */
  var page = 1

  companion object {
    /**
     * Stores eventStatus under "key_entity". initData reads it back into status, which is passed
     * to the adapter and to each request.
     */
    fun getInstance(eventStatus: String): Fragment {
      val fragment = SjclListFragment()
      val bundle = Bundle()
      bundle.putString("key_entity", eventStatus)
      fragment.arguments = bundle
      return fragment
    }
  }

  var sTime = ""

  var eTime = ""

  var name = ""

  var status = ""

  override fun initData() {
    status = arguments?.getString("key_entity").toString()
    // status is read first because SjclAdapter takes it in its constructor.
    mAdapter = SjclAdapter(status)
    recyclerView.layoutManager = LinearLayoutManager(activity)
    recyclerView.adapter = mAdapter
  }

  override fun initListener() {
    refreshLayout.setOnRefreshLoadMoreListener(this)
    // 禁用上下拉的时候同时显示列表效果
    refreshLayout.setDisableContentWhenRefresh(true)
    // 禁用上下拉的时候同时显示列表效果
    refreshLayout.setDisableContentWhenLoading(true)
    refreshLayout.setEnableHeaderTranslationContent(false)

    // Load-more starts off. Only handleResult turns it on, once a page shows that more records
    // remain.
    refreshLayout.setEnableLoadMore(false)
    refreshLayout.setReboundDuration(100)
    mAdapter.onItemChildClickListener = this
    mAdapter.onItemClickListener = this
  }

  override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    // The cast assumes the adapter holds only SjclBean rows.
    val entity = mAdapter.data[position] as SjclBean

    val intent = Intent()
    intent.putExtra("key_entity", entity.reminderEventId)
    intent.putExtra("key_entity_1", "1")
    toActivity(SjxqActivity::class.java, intent)
  }

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    val entity = mAdapter.data[position] as SjclBean

    val intent = Intent()
    intent.putExtra("key_entity", entity.reminderEventId)
    // A whole-row click sends "1" only when status is "1" and "2" otherwise, while the child-view
    // click above always sends "1".
    intent.putExtra("key_entity_1", if (status == "1") "1" else "2")
    toActivity(SjxqActivity::class.java, intent)
  }

  override fun onRefresh(refreshLayout: RefreshLayout?) {
    page = 1
    getData()
  }

  override fun onLoadMore(refreshLayout: RefreshLayout?) {
    page++
    getData()
  }

  override fun onFragmentFirstVisible() {
    super.onFragmentFirstVisible()
    // autoRefresh ends in onRefresh, so the first request waits until the fragment is first
    // visible.
    refreshLayout.autoRefresh()
  }

  override fun getView(inflater: LayoutInflater, container: ViewGroup?): View {
    return inflater.inflate(R.layout.fragment_sjcl_list, container, false)
  }

  /*过滤*/
  override fun onMessageEvent(event: MessageEvent<*>?) {
    // Only code 700001 carries the filter: msgObj, msgObjOther and msgObjThird become name, start
    // time and end time. The refresh then reloads from page 1 with them.
    if (event != null && event.msgWhat == 700001) {
      name = event.msgObj.toString()
      sTime = event.msgObjOther.toString()
      eTime = event.msgObjThird.toString()

      refreshLayout.autoRefresh()
    }
  }

  override fun initView(view: View?) {
    if (view == null) return
    refreshLayout = view.findViewById(R.id.refreshLayout)
    recyclerView = view.findViewById(R.id.recyclerView)
  }

  fun getData() {
    // Asks for 10 rows of the current page with the filters and the current user id. Success and
    // failure both end the refresh and load-more animations first.
    LcdcfApi.getLcdcfApi()
      .getSjclList(page, 10, sTime, eTime, name, status, UserSession.getUserId())
      .compose(RxHelper.handleResult())
      .subscribe(
        object : RxSubscriber<PageListBean<SjclBean>>(activity, false) {
          override fun onSuccess(result: PageListBean<SjclBean>?) {
            // Both finish calls run whichever gesture started the request, so the spinner stops in
            // either case.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            handleResult(result)
          }

          override fun onFailure(e: Throwable?, errorMsg: String?) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // A failed first page shows the empty state; a failed later page keeps the rows
            // already shown, steps the page back so it can be asked again, and toasts.
            if (page == 1){
              setEmptyView()
            }else{
              page--
              ToastUtils2.showShortToast(errorMsg)
            }
          }
        }

      )
  }

  fun handleResult(result: PageListBean<SjclBean>?) {
    // A null result clears to the empty state on any page, without stepping page back.
    if (result == null) {
      setEmptyView()
      return
    }
    if (page == 1) {
      if(result.list.isEmpty()){
        setEmptyView()
      }else{
        // The page size is 10, matching getData, so a first page with 10 or fewer records in
        // total leaves load-more off.
        refreshLayout.setEnableLoadMore(result.total>10)
        mAdapter.setNewData(result.list)
      }
    } else {
      mAdapter.addData(result.list)
      // Worked example: with total 25, page 2 brings the size to 20, and 20 < 25 keeps load-more
      // on. Page 3 adds 5, so the size reaches 25 and load-more turns off.
      refreshLayout.setEnableLoadMore(mAdapter.data.size < result.total)
    }
  }

  fun setEmptyView(){
    // Load-more is switched off so an empty list cannot trigger further page requests.
    refreshLayout.setEnableLoadMore(false)
    AppUtils2.setEmptyStateDefault(activity, mAdapter)
  }

}
