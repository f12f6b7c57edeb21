/*
 * Shows two SjclListFragment pages, created with "0" and "1", in a ViewPager that stays in step
 * with a sliding tab bar in both directions. The right title button opens a bottom-sheet filter
 * with a name field and start and end time fields. Tapping a time field opens a
 * DateTimePickerDialog. The four-argument onPicked rejects an inverted range, then writes the
 * picked text into the tapped view. Search and Clear both post a MessageEvent with code 700001 on
 * the default EventBus, and the values are kept in fields so the sheet reopens prefilled.
 */
package com.rk.android.dongchangfu.ui.service.zhrs

import android.support.v4.view.ViewPager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.util2.AppHelper
import app.util4.ToastUtils2
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.rk.android.dongchangfu.R
import com.rk.android.library.adapter.FragmentAdapter
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.library.entity.MessageEvent
import com.rk.android.library.ui.view.DateTimePickerDialog
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

class SjclActivity : BaseActivity(), ViewPager.OnPageChangeListener, OnTabSelectListener, DateTimePickerDialog.OnPickedListener {
    /**
     * Does nothing; start and end bookkeeping happens only in the four-argument overload.
     */
    override fun onPicked(what: Int, dateTimeLng: Long) {
    }

    /**
     * Codes passed to the picker as "what" and compared in onPicked to tell the start pick from
     * the end pick.
     */
    private val DATE_WHAT_END_TIME = 1
    private var DATE_WHAT_START_TIME = 0
    /**
     * Registers this activity as the listener and hands over the tapped view, so onPicked knows
     * which TextView to fill; the current time is passed together with LIMIT_TYPE.BEFORE.
     */
    private fun showTimePicker(what: Int, title: String, selectTimeType: Int, view: View) {
        val dialog = DateTimePickerDialog(
                what,
                this,
                R.color.colorPrimary,
                title,
                this,
                selectTimeType,
                view,
                Calendar.getInstance().timeInMillis,
                DateTimePickerDialog.LIMIT_TYPE.BEFORE
        )
        // Each opening passes a fresh Calendar for the current moment; the earlier sTime or eTime
        // is not handed back.
        dialog.setCalendar(Calendar.getInstance())
        dialog.show()
    }

    /**
     * Assigned in initUI; initData and initListener read these fields, so initUI must have run
     * first.
     */
    lateinit var slidingTabLayout: SlidingTabLayout
    lateinit var viewPager: ViewPager
    override fun doRightTv1() {
        showFilterDialog()
    }

    override fun setLayout(): Int = R.layout.activity_sjcl

    /**
     * Fragment order matches tab positions: index 0 is built with "0" and index 1 with "1".
     */
    override fun initData() {
        val fragment1 = SjclListFragment.getInstance("0")
        val fragment2 = SjclListFragment.getInstance("1")

        val titles = mutableListOf("待办", "已办")
        val fragments = mutableListOf(fragment1, fragment2)
        viewPager.adapter = FragmentAdapter(supportFragmentManager, fragments, titles)
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches.
        viewPager.offscreenPageLimit = 2
        // Called after the adapter is set, so the tab bar can read the titles from it.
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

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * A swipe to page 1 selects tab 1; onTabSelect does the reverse for taps.
     */
    override fun onPageSelected(position: Int) {
        slidingTabLayout.currentTab = position
    }

    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
        viewPager.currentItem = position
    }

    override fun onPicked(what: Int, dateTimeStr: String) {
    }

    /**
     * Zero millis means "not chosen" and turns off the range checks. The strings change only on
     * Search or Clear, while sTime and eTime change as soon as a time is picked.
     */
    private var name = ""
    private var sTimeStr = ""
    private var eTimeStr = ""
    private var sTime = 0L
    private var eTime = 0L
    /**
     * Example: with eTime = 500 and a start pick of 1000, a toast is shown and the method returns
     * early, leaving sTime and the field text unchanged.
     */
    override fun onPicked(what: Int, dateTimeLng: Long, dateTimeStr: String, view: View?) {
        if (what == DATE_WHAT_START_TIME) {
            if (dateTimeLng > 0 && eTime > 0 && dateTimeLng > eTime) {
                ToastUtils2.showShortToast("开始时间不能大于结束时间")
                return
            }
            sTime = dateTimeLng
        } else if (what == DATE_WHAT_END_TIME) {
            if (sTime > 0 && dateTimeLng > 0 && sTime > dateTimeLng) {
                ToastUtils2.showShortToast("结束时间不能小于开始时间")
                return
            }
            eTime = dateTimeLng
        }
        (view as TextView).setText(dateTimeStr)
    }

    /**
     * 筛选弹窗
     */
    fun showFilterDialog() {
        val dialog = AppHelper.showBottomSheet(this, R.layout.zhrs_bottom_dialog_sj_filter1)
        val tvClear = dialog.findViewById<TextView>(R.id.tvClear)
        val edtName = dialog.findViewById<EditText>(R.id.edtName)
        val tvSTime = dialog.findViewById<TextView>(R.id.tvSTime) //开始时间
        val tvETime = dialog.findViewById<TextView>(R.id.tvETime) //结束时间
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel) //取消按钮
        val btnSearch = dialog.findViewById<TextView>(R.id.btnSearch) //查询按钮

        // Prefills the sheet with the values from the last Search or Clear.
        edtName?.setText(name)
        tvSTime?.setText(sTimeStr)
        tvETime?.setText(eTimeStr)
        tvSTime?.setOnClickListener {
            showTimePicker(DATE_WHAT_START_TIME, "开始时间", 6, tvSTime)
        }
        tvETime?.setOnClickListener {
            showTimePicker(DATE_WHAT_END_TIME, "结束时间", 6, tvETime)
        }
        // Resets all five fields, then posts the same event code with empty strings.
        tvClear?.setOnClickListener {
            name = ""
            sTimeStr = ""
            eTimeStr = ""
            sTime = 0L
            eTime = 0L
            EventBus.getDefault().post(MessageEvent(700001, name, sTimeStr, eTimeStr))
            dialog.cancel()
        }
        btnCancel?.setOnClickListener {
            dialog.cancel()
        }
        btnSearch?.setOnClickListener {
            // Only the displayed strings are posted; the sTime and eTime millis are not sent.
            name = edtName?.text.toString()
            sTimeStr = tvSTime?.text.toString()
            eTimeStr = tvETime?.text.toString()
            EventBus.getDefault().post(MessageEvent(700001, name, sTimeStr, eTimeStr))

            dialog.cancel()

        }
    }
}
