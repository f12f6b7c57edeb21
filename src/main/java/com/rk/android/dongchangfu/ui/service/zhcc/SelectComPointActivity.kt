/*
 * Lets the user pick a point from a paged, searchable list and returns it to the caller. Three
 * intent extras set the query parameters and choose the title. Each fetch reads the search box,
 * asks getComPoint for one page of 20, and showData either replaces or appends the adapter data.
 * Refresh and search reset the shared page counter to 1, load-more increments it, and a failed
 * later page rolls it back. Tapping a row sets RESULT_OK with the chosen PointBean under
 * key_entity_1 and finishes.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.SelectComPointAdapter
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

/**
 * 选择点位，可按名称搜索
 */
class SelectComPointActivity : BaseActivity(), OnRefreshListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener,
		View.OnClickListener, TextView.OnEditorActionListener {
	private lateinit var refreshLayout: SmartRefreshLayout
	private lateinit var recyclerView: RecyclerView
	private lateinit var edtSearch: EditText
	private lateinit var ivClear: ImageView
	private lateinit var tvSearch: TextView

	//参数
	private var managementType = ""
	/**
	 * Sent as a query parameter; the values "street" and "township" also pick the title.
	 */
	private var foundingEventStrType = ""
	private var parentId = ""
	/**
	 * Last search text that was sent, with every whitespace character removed.
	 */
	private var name = ""

	private lateinit var mAdapter: SelectComPointAdapter

	override fun setLayout(): Int {
		return R.layout.activity_select_event_type
	}

	override fun initUI() {
		//滑动布局
		refreshLayout = findViewById(R.id.refreshLayout)
		//列表
		recyclerView = findViewById(R.id.recyclerView)
		//搜索框
		edtSearch = findViewById(R.id.edtSearch)
		ivClear = findViewById(R.id.ivClear)
		//搜索
		tvSearch = findViewById(R.id.tvSearch)
	}

	override fun initData() {
		//参数
		managementType = intent.getStringExtra("key_entity_1") ?: ""
		parentId = intent.getStringExtra("key_entity_2") ?: ""
		foundingEventStrType = intent.getStringExtra("key_entity_3") ?: ""
		//标题
		when (foundingEventStrType) {
			"street" -> {
				title = "选择街道"
			}
			"township" -> {
				title = "选择乡镇"
			}
			else -> {
				// Any other value, including an empty one from a missing extra, gets the generic
				// point title.
				title = "选择点位"
			}
		}
		//adapter
		mAdapter = SelectComPointAdapter()
		//列表
		recyclerView.layoutManager = LinearLayoutManager(this)
		recyclerView.adapter = mAdapter
		//数据
		getData(true)
	}

	override fun initListener() {
		//加载
		refreshLayout.setOnRefreshLoadMoreListener(this)//刷新和加载更多监听
		refreshLayout.setDisableContentWhenRefresh(true)//刷新时禁止操作内容
		refreshLayout.setDisableContentWhenLoading(true)//加载时禁止操作内容
		refreshLayout.setEnableHeaderTranslationContent(false)//列表不下坠
		// Load-more stays off until showData sees more records than one page of 20 holds.
		refreshLayout.setEnableLoadMore(false)
		refreshLayout.setReboundDuration(100)
		//点击事件
		mAdapter.setOnItemClickListener(this)
		ivClear.setOnClickListener(this)
		tvSearch.setOnClickListener(this)
		edtSearch.setOnEditorActionListener(this)
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			// Clearing the text and then reloading page 1 brings back the unfiltered list.
			R.id.ivClear -> {//清空
				edtSearch.setText("")
				getNewData(true)
			}
			R.id.tvSearch -> {//搜索
				getNewData(true)
			}
		}
	}

	override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
		// Returning true consumes the search key; other IME actions fall through to default
		// handling.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索
			getNewData(true)
			return true
		}
		return false
	}

	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		val pointBean: PointBean = mAdapter.data[position] as PointBean
		//返回
		val intent = Intent()
		intent.putExtra("key_entity_1", pointBean)
		// The caller reads the chosen PointBean from key_entity_1 of this result intent.
		setResult(Activity.RESULT_OK, intent)
		doFinish()
	}

	override fun onLoadMore(refreshLayout: RefreshLayout) {//加载更多
		getMoreData()
	}

	override fun onRefresh(refreshLayout: RefreshLayout) {//刷新
		// Pull-to-refresh shows its own header, so no dialog is requested here.
		getNewData(false)
	}

	/**
	 * 获取最新数据
	 */
	private fun getNewData(showDialog: Boolean) {
		page = 1;
		getData(showDialog)
	}

	/**
	 * 获取更多数据
	 */
	private fun getMoreData() {
		// Incremented before the request; onFailure undoes this if the page fails to load.
		page++;
		getData(false)
	}

	/**
	 * 获取点位数据
	 */
	private fun getData(showDialog: Boolean) {
		//搜索内容
		name = edtSearch.text.toString().filter { !it.isWhitespace() }

		// Whitespace is stripped anywhere in the text, so "East  Road" is sent as "EastRoad". The
		// page size of 20 matches the thresholds in showData.
		LcdcfApi.getLcdcfApi_Test().getComPoint(parentId, managementType, foundingEventStrType, name, page, 20)
				.compose(RxHelper.handleResult())
				.subscribe(object : RxSubscriber<PageListBean<PointBean>>(this, showDialog) {
					override fun onSuccess(result: PageListBean<PointBean>?) {
						// Both indicators are closed whichever gesture started the request.
						refreshLayout.finishRefresh()//收起刷新
						refreshLayout.finishLoadMore()//收起加载
						showData(result)
					}

					override fun onFailure(e: Throwable?, errorMsg: String?) {
						refreshLayout.finishRefresh()//收起刷新
						refreshLayout.finishLoadMore()//收起加载
						// A failed first page shows the empty state without a toast. A failed
						// later page keeps the rows already shown and shows a toast only when
						// there is a non-empty message.
						if (page == 1) {//空状态
							setEmptyView()
						} else if (!errorMsg.isNullOrEmpty()) {//加载更多失败提示
							ToastUtils2.showShortToast(errorMsg)
						}
						if (page > 1) {//需要将页码减一
							// Rolls back the increment from getMoreData. For example, a failed
							// page 3 leaves page at 2, so the next load-more asks for page 3
							// again.
							page--
						}
					}
				})
	}

	/**
	 * 展示点位数据
	 */
	private fun showData(result: PageListBean<PointBean>?) {
		try {
			// A null result goes to the empty state, even when it is a later page.
			if (result == null) {
				setEmptyView()
				return
			}
			//获取到数据了
			if (page == 1) {
				if (result.list.isEmpty()) {//空状态
					setEmptyView()
				} else {
					// setNewData replaces earlier rows, so results from a new search do not mix
					// with old ones.
					mAdapter.setNewData(result.list)
					// Load more is enabled only when total exceeds the page size of 20.
					refreshLayout.setEnableLoadMore(result.total > 20)
				}
			} else {
				mAdapter.addData(result.list)
				// Example: with a total of 45, load-more is on after page 1, stays on after page 2
				// (40 < 45), and turns off after page 3 (45).
				refreshLayout.setEnableLoadMore(mAdapter.data.size < result.total)
			}
		} catch (ex: java.lang.Exception) {
			// An exception while binding is only logged.
			ex.printStackTrace()
		}
	}

	/**
	 * 空状态布局
	 */
	fun setEmptyView() {
		// Turning load-more off stops further page requests against an empty list.
		refreshLayout.setEnableLoadMore(false)
		AppUtils2.setEmptyStateDefault(this, mAdapter)
	}
}
