/*
 * Hosts two ZhccSjclListFragment pages, built with "0" and "1", in a ViewPager kept in step with a
 * SlidingTabLayout, and offers a filter dialog from the right title button. The dialog is created
 * once and reused. Each time it opens, it is given the last filter selection, which arrives
 * through onMessageEvent as an EventFilterBean. Activity results are passed on to the dialog.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.content.Intent
import android.support.v4.view.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.rk.android.dongchangfu.R
import com.rk.android.library.adapter.FragmentAdapter
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.zhcc.entity.EventFilterBean
import com.rk.android.dongchangfu.ui.service.zhcc.fragment.FilterDialogFragment
import com.rk.android.dongchangfu.ui.service.zhcc.fragment.ZhccSjclListFragment
import com.rk.android.library.entity.MessageEvent

class ZhccSjclActivity : BaseActivity(), ViewPager.OnPageChangeListener, OnTabSelectListener {

    lateinit var slidingTabLayout: SlidingTabLayout
    lateinit var viewPager: ViewPager
    /**
     * Null until the first tap on the right button, then kept so that later taps show the same
     * instance.
     */
    private var filterDialogFragment: FilterDialogFragment? = null
    /**
     * Last filter received from a message event, null until one arrives, and handed to the dialog
     * as it is.
     */
    private var eventFilterBean: EventFilterBean? = null

    override fun doRightTv1() {
        if (filterDialogFragment == null)
            filterDialogFragment = FilterDialogFragment.getInstance()
        filterDialogFragment?.setSelectedText(eventFilterBean)
        filterDialogFragment?.show(supportFragmentManager, "filter_dialog")
    }

    override fun setLayout() = R.layout.activity_zhcc_sjcl

    override fun initData() {
        val todoFragment = ZhccSjclListFragment.getInstance("0")
        val doneFragment = ZhccSjclListFragment.getInstance("1")

        val titles = mutableListOf("待办", "已办")
        val fragments = mutableListOf(todoFragment, doneFragment)

        viewPager.adapter = FragmentAdapter(supportFragmentManager, fragments, titles)
        // With only two pages, a limit of 2 keeps both list fragments alive while switching tabs.
        viewPager.offscreenPageLimit = 2
        slidingTabLayout.setViewPager(viewPager)
    }


    override fun initListener() {
        viewPager.addOnPageChangeListener(this)
        slidingTabLayout.setOnTabSelectListener(this)
    }

    override fun initUI() {
        setTitle("事件处理")
        setRightTv1("筛选")
        slidingTabLayout = findViewById(R.id.slidingTabLayout)
        viewPager = findViewById(R.id.viewPager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the dialog only if it has been created; before the first filter tap,
        // nothing receives them.
        filterDialogFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onMessageEvent(event: MessageEvent<*>?) {
        val msgWhat = event?.msgWhat
        if (msgWhat != null) {
            when (msgWhat) {
                // filter selection posted by the filter dialog
                700002 -> {
                    // msgObj must be an EventFilterBean here, or the cast throws.
                    eventFilterBean = event.msgObj as EventFilterBean
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // Paired with onTabSelect, so that swiping the pager and tapping a tab each move the other
        // control to the same position.
        slidingTabLayout.currentTab = position
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onTabReselect(position: Int) {

    }

    override fun onTabSelect(position: Int) {
        viewPager.currentItem = position
    }


}
