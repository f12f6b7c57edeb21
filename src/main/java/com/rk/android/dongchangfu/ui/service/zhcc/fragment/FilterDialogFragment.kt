/*
 * Shows a bottom sheet of event filters: street, community, point, point type, event type, reject
 * status, status, start time and end time. Each choice is kept in fields as a display name plus a
 * code, and search posts them as one EventFilterBean with code 700002 through the default
 * EventBus, then closes the sheet. The fields hold all state: setSelectedText fills them, initView
 * copies them into the text views when the view is built, and the list dialogs, pickers and
 * onActivityResult overwrite them. Choices cascade, since street and community codes feed the next
 * selection screen and event types are fetched only for a chosen point type. onPicked checks the
 * start and end times against each other.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.util2.AppHelper as ListDialogHelper
import app.json.CommonHelper as IntentHelper
import app.nav.AppUtils2
import app.nav.OnDialogItemClickListener
import app.util4.ToastUtils2

import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.service.zhcc.SelectComPointActivity
import com.rk.android.dongchangfu.ui.service.zhcc.SelectStreetComActivity
import com.rk.android.dongchangfu.ui.service.zhcc.entity.EventFilterBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.EventTypeQuestionBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.PointBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccEventTypeBean
import com.rk.android.library.entity.MessageEvent
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.rk.android.library.ui.view.DateTimePickerDialog

import org.greenrobot.eventbus.EventBus

import java.util.Calendar

/**
 * Implements the picker listener so onPicked gets the chosen date for whichever time row asked for
 * it; only the overload carrying both millis and text does any work.
 */
class FilterDialogFragment : BottomSheetDialogFragment(), DateTimePickerDialog.OnPickedListener {

    /**
     * Distinct request codes let onActivityResult tell which selection screen returned; street and
     * community use the same activity, so the code alone decides which fields are filled.
     */
    private val REQUEST_CODE_SELECT_STREET = 1011
    private val REQUEST_CODE_SELECT_POINT = 1013
    private val REQUEST_CODE_SELECT_EVENT_TYPE = 1014

    private val REQUEST_CODE_SELECT_COM = 1015

    /**
     * Text views that show each chosen name; they stay null until initView binds them, so every
     * use goes through ?. and updates made before the view exists only reach the fields.
     */
    var tvStreet: TextView? = null
    var tvCom: TextView? = null
    var tvPointName: TextView? = null
    var tvPointType: TextView? = null
    var tvType: TextView? = null
    var tvBHState: TextView? = null
    var tvState: TextView? = null

    var tvSTime: TextView? = null
    var tvETime: TextView? = null


    /**
     * btnCancel closes without posting, btnSearch posts the current filters, and tvClear resets
     * everything and posts an empty filter.
     */
    var btnCancel: TextView? = null
    var btnSearch: TextView? = null
    var tvClear: TextView? = null
    /**
     * The nine clear icons map in order to street, community, point, point type, event type,
     * reject status, status, start time and end time; each empties only its own fields and text
     * view.
     */
    var ivClear1: ImageView? = null
    var ivClear2: ImageView? = null
    var ivClear3: ImageView? = null
    var ivClear4: ImageView? = null
    var ivClear5: ImageView? = null
    var ivClear6: ImageView? = null
    var ivClear7: ImageView? = null
    var ivClear8: ImageView? = null
    var ivClear9: ImageView? = null

    /**
     * Tags passed to the time picker and handed back in onPicked to tell the start picker (0) from
     * the end picker (1).
     */
    private var DATE_WHAT_START_TIME = 0
    private val DATE_WHAT_END_TIME = 1


    /**
     * 事件类型列表
     */
    private var eventTypeList: MutableList<EventTypeQuestionBean>? = null

    /**
     * 点位类型列表
     */
    private var pointTypeList: MutableList<EventTypeQuestionBean>? = null

    /**
     * Each choice is a name for display and a code for the filter, with an empty string meaning
     * not chosen; eventTypeCode is filled on selection, while the posted filter carries
     * eventTypeName.
     */
    private var eventTypeName = ""
    private var eventTypeCode = ""
    private var StreetName = ""
    private var StreetCode = ""

    private var ComName = ""
    private var ComCode = ""

    private var pointName = ""
    private var pointId = ""

    private var pointTypeName = ""
    private var pointTypeId = ""


    private var BHStateName = ""
    private var BHStateCode = ""
    private var StateName = ""
    private var StateCode = ""
    private var identityTypeName = ""
    private var identityTypeCode = ""
    /**
     * Picked times in milliseconds, 0 meaning unset; they serve only the order check in onPicked.
     * The strings hold the shown text and are refreshed from the text views on search.
     */
    private var sTime: Long = 0
    private var eTime: Long = 0
    private var sTimeStr = ""
    private var eTimeStr = ""


    companion object {

        /**
         * 获取类的实例
         */
        fun getInstance(): FilterDialogFragment {
            // Returns a fresh fragment with every filter empty; setSelectedText must run before
            // the view is created for earlier filters to appear.
            return FilterDialogFragment()
        }
    }

    //获取事件类型
    private fun getEventTypeList(showDialog: Boolean) {
        // Swaps in a new empty list before the request, so an old list is dropped even if the call
        // fails; results are appended only when non-empty. The request passes "1" and the current
        // pointTypeId, tying the list to that point type.
        eventTypeList = mutableListOf()
        LcdcfApi.getLcdcfApi_Test()
            .getEventTypeList("1", pointTypeId)
            .compose(RxHelper.handleResult<MutableList<EventTypeQuestionBean>>())
            .subscribe(object : RxSubscriber<MutableList<EventTypeQuestionBean>>(activity, showDialog) {
                // The list dialog opens only when the call came from a click (showDialog true),
                // the same flag given to the subscriber; a null or empty result leaves the list
                // empty, so the next click asks again.
                override fun onSuccess(result: MutableList<EventTypeQuestionBean>?) {
                    if (result != null && result.isNotEmpty()) {
                        eventTypeList?.addAll(result)
                        if (showDialog) {
                            showSelectTypeDialog()
                        }
                    }
                }

                // Failures are ignored with no message, and the list stays empty so a later click
                // retries.
                override fun onFailure(e: Throwable?, errorMsg: String?) {

                }
            })

    }

    //获取点位类型
    private fun getPointTypeList(showDialog: Boolean) {
        // Same pattern for point types with the fixed arguments "0" and "0"; unlike the event type
        // call, a non-empty result replaces the list reference rather than being appended.
        pointTypeList = mutableListOf()
        LcdcfApi.getLcdcfApi_Test()
            .getEventTypeList("0", "0")
            .compose(RxHelper.handleResult<MutableList<EventTypeQuestionBean>>())
            .subscribe(object : RxSubscriber<MutableList<EventTypeQuestionBean>>(activity, showDialog) {
                override fun onSuccess(result: MutableList<EventTypeQuestionBean>?) {
                    if (result != null && result.isNotEmpty()) {
                        pointTypeList = result
                        if (showDialog) {
                            showSelectPointTypeDialog()
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {

                }
            })

    }

    /**
     * Binds views, shows the stored filter values, wires every click handler and prefetches point
     * types; all of it sits in one try, so an exception at any step is printed and the handlers
     * after it stay unwired.
     */
    private fun initView(view: View) {
        try {
            tvClear = view.findViewById<View>(R.id.tvClear) as TextView?
            tvStreet = view.findViewById<View>(R.id.tvStreet) as TextView?
            tvCom = view.findViewById<View>(R.id.tvCom) as TextView?
            tvPointName = view.findViewById<View>(R.id.tvPointName) as TextView?
            tvPointType = view.findViewById<View>(R.id.tvPointType) as TextView?
            tvType = view.findViewById<View>(R.id.tvType) as TextView?
            tvBHState = view.findViewById<View>(R.id.tvBHState) as TextView?
            tvState = view.findViewById<View>(R.id.tvState) as TextView?
            tvSTime = view.findViewById<View>(R.id.tvSTime) as TextView?
            tvETime = view.findViewById<View>(R.id.tvETime) as TextView?
            btnCancel = view.findViewById<View>(R.id.btnCancel) as TextView?
            btnSearch = view.findViewById<View>(R.id.btnSearch) as TextView?
            ivClear1 = view.findViewById<View>(R.id.ivClear1) as ImageView?
            ivClear2 = view.findViewById<View>(R.id.ivClear2) as ImageView?
            ivClear3 = view.findViewById<View>(R.id.ivClear3) as ImageView?
            ivClear4 = view.findViewById<View>(R.id.ivClear4) as ImageView?
            ivClear5 = view.findViewById<View>(R.id.ivClear5) as ImageView?
            ivClear6 = view.findViewById<View>(R.id.ivClear6) as ImageView?
            ivClear7 = view.findViewById<View>(R.id.ivClear7) as ImageView?
            ivClear8 = view.findViewById<View>(R.id.ivClear8) as ImageView?
            ivClear9 = view.findViewById<View>(R.id.ivClear9) as ImageView?


            tvStreet?.text = StreetName
            // These copies, with the street one above, are what make setSelectedText visible,
            // because that method only fills fields.
            tvCom?.text = ComName
            tvPointName?.text = pointName
            tvPointType?.text = pointTypeName
            tvType?.text = eventTypeName
            tvBHState?.text = BHStateName
            tvState?.text = StateName
            tvSTime?.text = sTimeStr
            tvETime?.text = eTimeStr

            tvStreet?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Mode "0" opens the street list with no parent code.
                    val intent = IntentHelper.newExtraIntent("key_entity_1", "0")
                    AppUtils2.startActivityForResultWithFragment(activity, null, SelectStreetComActivity::class.java, intent,REQUEST_CODE_SELECT_STREET)
                }
            })


            tvCom?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Mode "1" with the current StreetCode in key_entity_2 narrows the community
                    // list; with no street picked an empty code is sent.
                    val intent = IntentHelper.newExtraIntent("key_entity_1", "1")
                    intent.putExtra("key_entity_2",StreetCode)
                    AppUtils2.startActivityForResultWithFragment(activity, null, SelectStreetComActivity::class.java, intent,REQUEST_CODE_SELECT_COM)
                }
            })

            tvPointName?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Mode "2" opens the point screen with the current ComCode as parent.
                    val intent = IntentHelper.newExtraIntent("key_entity_1", "2")
                    intent.putExtra("key_entity_2",ComCode)
                    AppUtils2.startActivityForResultWithFragment(activity, null, SelectComPointActivity::class.java, intent,REQUEST_CODE_SELECT_POINT)
                }
            })

            //选择点位类型
            tvPointType?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Uses the prefetched list if present; otherwise fetches with showDialog true
                    // so the list opens once loaded.
                    if (pointTypeList == null || pointTypeList!!.isEmpty()) {
                        getPointTypeList(true)
                    } else {
                        showSelectPointTypeDialog()
                    }
                }
            })

            //事件类型
            tvType?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Event types depend on the point type id, so without one the user is told to
                    // pick it first and nothing is fetched.
                    if (pointTypeId.length == 0) {
                        ToastUtils2.showShortToast("请先选择点位类型!")
                        return
                    }
                    // The cached list is cleared whenever a new point type is picked, so this
                    // refetches for the new type instead of reusing the old list.
                    if (eventTypeList == null || eventTypeList!!.isEmpty()) {
                        getEventTypeList(true)
                    } else {
                        showSelectTypeDialog()
                    }
                }
            })

            //选择驳回状态
            tvBHState?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    showSelectBHStateDialog()
                }
            })

            //选择状态
            tvState?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    showSelectStateDialog()
                }
            })

            //开始时间
            tvSTime?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    showTimePicker(
                        DATE_WHAT_START_TIME,
                        "开始时间",
                        6,
                        tvSTime
                    )
                }
            })

            //结束时间
            tvETime?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    showTimePicker(
                        DATE_WHAT_END_TIME,
                        "结束时间",
                        6,
                        tvETime
                    )
                }
            })


            tvClear?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Passing null resets every name, code and time string to empty; sTime and
                    // eTime are zeroed separately since setParamNameCode does not hold them. Only
                    // fields change here, and the sheet closes right after.
                    setParamNameCode(null)
                    sTime = 0
                    eTime = 0
                    // Posts with the same code 700002 as search, so listeners of that code get a
                    // filter whose values are all empty.
                    EventBus.getDefault().post(
                        MessageEvent<EventFilterBean>(
                            700002,
                            EventFilterBean(
                                street = StreetCode,
                                community = ComCode,
                                pointId = pointId,
                                pointTypeId = pointTypeId,
                                eventTypeName = eventTypeName,
                                rejectStatus = BHStateCode,
                                foundingEventStatus = StateCode,
                                startTime = sTimeStr,
                                endTime = eTimeStr
                            )
                        )
                    )
                    dialog.cancel()
                }
            })


            btnCancel?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog.cancel()
                }
            })

            btnSearch?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Times are read back from the text views, since onPicked writes only the view
                    // text and the millis, never sTimeStr or eTimeStr.
                    sTimeStr = tvSTime?.text.toString()
                    eTimeStr = tvETime?.text.toString()
                    //发起一个搜索事件
                    EventBus.getDefault().post(
                        MessageEvent<EventFilterBean>(
                            700002,
                            EventFilterBean(
                                StreetCode,
                                StreetName,
                                ComCode,
                                ComName,
                                pointId,
                                pointName,
                                pointTypeId,
                                pointTypeName,
                                eventTypeName,
                                BHStateCode,
                                BHStateName,
                                StateCode,
                                StateName,
                                sTimeStr,
                                eTimeStr
                            )
                        )
                    )
                    dialog.cancel()
                }
            })

            ivClear1?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    StreetName = ""
                    StreetCode = ""
                    tvStreet?.text = ""
                }
            })
            ivClear2?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ComName = ""
                    ComCode = ""
                    tvCom?.text = ""
                }
            })
            ivClear3?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    pointName = ""
                    pointId = ""
                    tvPointName?.text = ""
                }
            })
            ivClear4?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    pointTypeName = ""
                    pointTypeId = ""
                    tvPointType?.text = ""
                }
            })
            ivClear5?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    eventTypeName = ""
                    eventTypeCode = ""
                    tvType?.text = ""
                }
            })
            ivClear6?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    BHStateName = ""
                    BHStateCode = ""
                    tvBHState?.text = ""
                }
            })
            ivClear7?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    StateName = ""
                    StateCode = ""
                    tvState?.text = ""
                }
            })
            // Clears the start string, its stored time and its text.
            ivClear8?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    sTimeStr = ""
                    sTime = 0
                    tvSTime?.text = ""
                }
            })
            ivClear9?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    eTimeStr = ""
                    eTime = 0
                    tvETime?.text = ""
                }
            })

            // Prefetches point types quietly (showDialog false) so the first tap on the point type
            // row can open the list at once; if this returns nothing, the click handler fetches
            // again.
            if (pointTypeList == null || pointTypeList!!.isEmpty()) {
                getPointTypeList(false)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置筛选的参数，用于显示
     */
    private fun setParamNameCode(bean: EventFilterBean?) {
        // Every field falls back to "" when the bean or its value is null, so a null bean clears
        // all filters. Millisecond times are not restored, so the order check in onPicked only
        // sees times picked on this instance.
        StreetName = bean?.street_name ?: ""
        StreetCode = bean?.street ?: ""

        ComName = bean?.community_name ?: ""
        ComCode = bean?.community ?: ""

        pointName = bean?.pointId_name ?: ""
        pointId = bean?.pointId ?: ""

        pointTypeName = bean?.pointTypeId_name ?: ""
        pointTypeId = bean?.pointTypeId ?: ""

        eventTypeName = bean?.eventTypeName ?: ""
        // The bean carries no event type code, so the code is always reset and only the name is
        // restored.
        eventTypeCode = ""

        BHStateName = bean?.rejectStatus_name ?: ""
        BHStateCode = bean?.rejectStatus ?: ""

        StateName = bean?.foundingEventStatus_name ?: ""
        StateCode = bean?.foundingEventStatus ?: ""

        sTimeStr = bean?.startTime ?: ""
        eTimeStr = bean?.endTime ?: ""

    }

    /**
     * 选择驳回状态
     */
    private fun showSelectBHStateDialog() {
        // Fixed id/label pairs; the dialog shows the labels and the click position indexes back
        // into this list for the code, so both lists keep the same order.
        val stateList = mutableListOf<ZhccEventTypeBean>()
        stateList.add(ZhccEventTypeBean("0", "未驳回"))
        stateList.add(ZhccEventTypeBean("1", "已驳回"))
        val names = mutableListOf<String>()
        stateList.forEach {
            names.add(it.dictValue ?: "")
        }
        ListDialogHelper.showListDialog(activity, names, object : OnDialogItemClickListener {
            override fun onItemClick(position: Int, itemName: CharSequence?) {
                val bean = stateList[position]
                BHStateName = bean.dictValue ?: ""
                BHStateCode = bean.dictId ?: ""
                tvBHState?.text = BHStateName
            }
        })
    }

    /**
     * 选择点位类型
     */
    fun showSelectPointTypeDialog() {
        // pointTypeList!! throws when the list is null; the catch prints it and no dialog appears.
        try {
            val names = mutableListOf<String>()
            pointTypeList!!.forEach {
                names.add(it.typeName ?: "")
            }
            ListDialogHelper.showListDialog(activity, names, object : OnDialogItemClickListener {
                override fun onItemClick(position: Int, itemName: CharSequence?) {
                    // Picking a point type voids any event type: its name, code and text are
                    // emptied and the cached event list is cleared so tvType refetches for the new
                    // id.
                    val bean = pointTypeList!![position]
                    pointTypeId = bean.id ?: ""
                    pointTypeName = bean.typeName ?: ""
                    tvPointType?.text = pointTypeName
                    eventTypeCode = ""
                    eventTypeName = ""
                    tvType?.text = eventTypeName
                    eventTypeList?.clear()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 选择状态
     */
    private fun showSelectStateDialog() {
        // The left strings are the status codes sent in the filter and the right ones are the
        // labels shown; the click position maps back the same way as in the reject dialog.
        val stateList = mutableListOf<ZhccEventTypeBean>()
        stateList.add(ZhccEventTypeBean("WGYPENDING", "网格员待处理"))
        stateList.add(ZhccEventTypeBean("ALLOCATED", "待分配"))
        stateList.add(ZhccEventTypeBean("WARNING", "已告警"))
        stateList.add(ZhccEventTypeBean("EXAMINE", "待审核"))
        stateList.add(ZhccEventTypeBean("CZBMPENDING", "处置部门待处理"))
        stateList.add(ZhccEventTypeBean("CLOSE", "已办结"))
        val names = mutableListOf<String>()
        stateList.forEach {
            names.add(it.dictValue ?: "")
        }
        ListDialogHelper.showListDialog(activity, names, object : OnDialogItemClickListener {
            override fun onItemClick(position: Int, itemName: CharSequence?) {
                val bean = stateList[position]
                StateName = bean.dictValue ?: ""
                StateCode = bean.dictId ?: ""
                tvState?.text = StateName
            }
        })
    }


    /**
     * 选择事件类型
     */
    fun showSelectTypeDialog() {
        try {
            val names = mutableListOf<String>()
            eventTypeList!!.forEach {
                names.add(it.typeName ?: "")
            }
            ListDialogHelper.showListDialog(activity, names, object : OnDialogItemClickListener {
                override fun onItemClick(position: Int, itemName: CharSequence?) {
                    // Stores the id as eventTypeCode and the type name for display and posting.
                    val bean = eventTypeList!![position]
                    eventTypeCode = bean.id ?: ""
                    eventTypeName = bean.typeName ?: ""
                    tvType?.text = eventTypeName
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 选择人员类型：实地督导等
     */
    private fun showSelectUserTypeDialog() {
        // Names and codes are parallel lists, so position 1 yields the second name and code "1";
        // only the identity fields are set and no view shows them.
        val names = mutableListOf<String>("实地督导", "网格员", "帮包志愿者")
        val codes = mutableListOf<String>("0", "1", "2")
        ListDialogHelper.showListDialog(activity, names, object : OnDialogItemClickListener {
            override fun onItemClick(position: Int, itemName: CharSequence?) {
                identityTypeName = names[position]
                identityTypeCode = codes[position]
            }
        })
    }

    /**
     * Each time row opens its own picker with its tag and target view; the view goes into the
     * dialog and comes back in onPicked, which writes the text into it.
     */
    private fun showTimePicker(what: Int, title: String, rightOrLeft: Int, view: View?) {
        val dateTimePickerDialog = DateTimePickerDialog(
            what,
            activity,
            R.color.colorPrimary,
            title,
            this,
            rightOrLeft,
            view,
            Calendar.getInstance().timeInMillis,
            DateTimePickerDialog.LIMIT_TYPE.BEFORE
        )
        // A fresh Calendar set to now is the picker's starting value.
        val calendar = Calendar.getInstance()
        dateTimePickerDialog.setCalendar(calendar)
        dateTimePickerDialog.show()
    }

    /**
     * Refuses a pick that would put start after end, and a zero on either side skips the check.
     * With eTime 1000, a start of 2000 shows a toast and returns, leaving sTime and the text
     * unchanged; with eTime 0 any start is accepted. After a valid pick the passed view, cast to
     * TextView, gets the text that search later reads.
     */
    override fun onPicked(what: Int, dateTimeLng: Long, dateTimeStr: String?, view: View?) {
        if (what == DATE_WHAT_START_TIME) {//开始时间
            if (dateTimeLng > 0 && eTime > 0 && dateTimeLng > eTime) {
                ToastUtils2.showShortToast("开始时间不能大于结束时间")
                return
            }
            this.sTime = dateTimeLng
        } else if (what == DATE_WHAT_END_TIME) {
            // Mirror check for the end: with sTime 5000 an end of 3000 is refused, while equal
            // times pass because the comparison is strict.
            if (sTime > 0 && dateTimeLng > 0 && sTime > dateTimeLng) {
                ToastUtils2.showShortToast("结束时间不能小于开始时间")
                return
            }
            this.eTime = dateTimeLng
        }
        (view as TextView).text = dateTimeStr
    }

    /**
     * 回显筛选条件
     */
    fun setSelectedText(bean: EventFilterBean?) {
        // Only fills fields; text views take them when initView runs, so call this before the
        // fragment is shown.
        setParamNameCode(bean)
    }

    /**
     * Left empty; picker results are handled only by the four-argument overload above.
     */
    override fun onPicked(what: Int, dateTimeLng: Long) {
    }

    override fun onPicked(what: Int, dateTimeStr: String?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data or not RESULT_OK are ignored, so backing out keeps the previous
        // choices.
        if (data != null && resultCode == Activity.RESULT_OK) {
            // A new street clears community and point, since those were chosen under the old
            // street.
            if (requestCode == REQUEST_CODE_SELECT_STREET) {
                val bean = data.getParcelableExtra<PointBean>("key_entity_1")
                StreetName = bean?.name ?: ""
                StreetCode = bean?.id ?: ""
                tvStreet?.text = StreetName
                ComName = ""
                ComCode = ""
                tvCom?.text = ComName
                pointName = ""
                pointId = ""
                tvPointName?.text = pointName
            }else if(requestCode == REQUEST_CODE_SELECT_COM){
                val bean = data.getParcelableExtra<PointBean>("key_entity_1")
                ComName = bean?.name ?: ""
                ComCode = bean?.id ?: ""
                tvCom?.text = ComName
                // A community result may carry its path as comma-joined names and ids, and the
                // first element sets the street: pathName "S,C" with pathId "1,2" gives street S
                // with code 1. The point is then cleared because it belonged to the previous
                // community.
                if(bean?.pathName?.contains(",") == true && bean?.pathId?.contains(",") == true){
                    val streets = bean?.pathName?.split(",")
                    val streetIds = bean?.pathId?.split(",")
                    if(streets != null && streets.isNotEmpty() && streetIds != null && streetIds.isNotEmpty()){
                        StreetName = streets[0]
                        StreetCode = streetIds[0]
                        tvStreet?.text = StreetName
                    }
                }

                pointName = ""
                pointId = ""
                tvPointName?.text = pointName
            }else if(requestCode == REQUEST_CODE_SELECT_POINT){
                val bean = data.getParcelableExtra<PointBean>("key_entity_1")
                pointName = bean?.name ?: ""
                pointId = bean?.id ?: ""
                tvPointName?.text = pointName
                // For a point the path must have at least two parts: "S,C,P" with ids "1,2,3" sets
                // street S/1 and community C/2; a path without a comma leaves street and community
                // as they were.
                if(bean?.pathName?.contains(",") == true && bean?.pathId?.contains(",") == true){
                    val names = bean?.pathName?.split(",")
                    val ids = bean?.pathId?.split(",")
                    if(names != null && names.size >= 2 && ids != null && ids.size >= 2){
                        StreetName = names[0]
                        StreetCode = ids[0]
                        tvStreet?.text = StreetName
                        ComName = names[1]
                        ComCode = ids[1]
                        tvCom?.text = ComName
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom sheet style here, before the dialog is created, which is when
        // setStyle has to run.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.zhcc_bottom_dialog_sj_filter1, container, false)
        // initView runs on each view creation, so text and handlers are rebuilt from the fields
        // every time.
        initView(view)
        return view
    }
}
