/*
 * Shows a survey questionnaire in a list and collects the place details, a location fix, a
 * watermarked photo and an answer for every question before it submits. The header view holds a
 * cascading street → point → community/grid/help unit selection, and each picker result clears the
 * fields below it. Questions are loaded by questionType, and the answers come from the static
 * answerOptionIds map. The first answer starts a one-second timer that keeps the submit button
 * disabled until the server's countdown has passed. The photo goes camera → watermark → upload,
 * and only the uploaded URL is submitted.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import io.reactivex.functions.Consumer as RxConsumer

import com.baidu.location.BDLocation
import com.blankj.utilcode.util.TimeUtils
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.http.ServerSettings
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.ecological.ImagePagerActivity
import com.rk.android.dongchangfu.ui.service.zhcc.adapter.DcwjQuestionListAdapter
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjQuestionBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjSubmitBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.PointBean
import com.rk.android.library.entity.PicEntity
import com.rk.android.library.file_selector.model.FileInfo
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import app.callback.LocationCallback
import upload.UploadCallback
import app.image.ImageLoader2
import app.json.CommonHelper
import app.nav.AppUtils2
import app.nav.UserSession
import app.nav.ZhccOptions
import app.permission.PermissionRequester
import app.util4.LocationHelper
import app.util4.ToastUtils2
import app.watermark.RotatedBitmapSource
import app.watermark.WaterMarker
import app.watermark.WatermarkObserver

import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import io.reactivex.Observable
import schedulers.WorkerSchedulers
import mainthread.MainSchedulers

/**
 *  @Describe 调查问卷列表
 */
class DcwjQuestionListActivity : BaseActivity(), OnRefreshListener,
    LocationCallback, View.OnClickListener {

    /**
     * Vertical list whose header comes from getHeaderView and whose items are the survey
     * questions.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Request codes must be distinct because onActivityResult tells the camera, street picker and
     * point picker results apart by these values alone.
     */
    private val REQUEST_SELECT_COM_STREET_CODE = 101
    private val REQUEST_CODE_TAKE_PHOTO = 102
    private lateinit var mAdapter: DcwjQuestionListAdapter
    private val REQUEST_CODE_SELECT_STREET = 1011
    private val REQUEST_CODE_SELECT_POINT = 1013
    private var tvWjTitle: TextView? = null
    private lateinit var tvSsjdDesc: TextView
    private lateinit var tvSsjd: TextView
    private lateinit var tvDwmc: TextView
    private lateinit var tvSssqDesc: TextView
    private lateinit var tvSssq: TextView
    private lateinit var tvBuildNoDesc: TextView
    private lateinit var edtBuildNo: EditText
    private lateinit var edtPhone: EditText
    private lateinit var tvGrid: TextView
    private lateinit var tvBbdw: TextView
    private lateinit var tvAddress: TextView
    private lateinit var ivImageFile: ImageView
    private lateinit var tvAddFile: TextView
    private lateinit var tvTip: TextView
    /**
     * Each selection is kept as a name/code pair. Validation in submitData checks only the codes,
     * and the names are what gets shown and submitted.
     */
    private var ssjdName: String? = ""
    private var ssjdCode = ""
    private var dwmcName: String? = ""
    private var dwmcCode = ""
    private var sssqName: String? = ""
    private var sssqCode = ""
    private var buildNo = ""
    private var phone = ""
    private var gridName = ""
    private var gridCode = ""
    private var bbdwName = ""
    private var bbdwCode = ""
    private lateinit var tvSubmit: TextView
    /**
     * Keeps the scheduled tick doing UI work; it is set false once submit unlocks or the activity
     * is destroyed.
     */
    private var repeat = true
    private var pool: ScheduledExecutorService? = null
    private var address = ""
    /**
     * Start at 0.0 and are overwritten only by an accepted fix in succeed.
     */
    private var lat = 0.00
    private var lon = 0.00
    private lateinit var locationUtils: LocationHelper
    private lateinit var rxPermissions: PermissionRequester
    private var dcwjQuestonBean: DcwjQuestionBean? = null
    private var imageFileUrl = ""
    private lateinit var tvTimeTip: TextView
    /**
     * Time the first answer was given. 0 means the countdown has not started, which lets
     * doQuestion start it once.
     */
    private var sTime: Long = 0
    private var questionType = "1"
    /**
     * Fallback in seconds when the server sends no countDown. timeTip is the number shown and
     * decremented, and countDown is the fixed threshold.
     */
    private val defaultCount = 60
    private var timeTip = defaultCount
    private var countDown = defaultCount

    companion object {
        /**
         * Shared across instances. getData clears it on every load, so answers from an earlier
         * list or instance do not count toward the completeness check in submitData.
         */
        val answerOptionIds = mutableMapOf<Int, String>() //每个问题的答案id
    }

    /**
     * Resets everything derived from a chosen point: community, grid and help unit, both the
     * stored values and the labels.
     */
    private fun clearAboutPointData() {
        sssqCode = ""
        sssqName = ""
        tvSssq.text = ""
        gridCode = ""
        gridName = ""
        tvGrid.text = ""
        bbdwCode = ""
        bbdwName = ""
        tvBbdw.text = ""
    }

    /**
     * A new street makes every lower level stale, so the point and everything under it are cleared
     * as well.
     */
    private fun clearAboutSsjdData() {
        dwmcCode = ""
        dwmcName = ""
        tvDwmc.text = ""
        sssqCode = ""
        sssqName = ""
        tvSssq.text = ""
        gridCode = ""
        gridName = ""
        tvGrid.text = ""
        bbdwCode = ""
        bbdwName = ""
        tvBbdw.text = ""
    }


    /**
     * Always clears previous answers before reloading, so a pull-to-refresh also discards answers
     * already chosen. isShow controls whether the subscriber shows its loading indicator.
     */
    private fun getData(isShow: Boolean) {
        answerOptionIds.clear()
        LcdcfApi.getLcdcfApi_Test().getDcwjQuestionList(questionType)
            .compose(RxHelper.handleResult())
            .subscribe(object : RxSubscriber<DcwjQuestionBean>(this, isShow) {
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    refreshLayout.finishRefresh()
                    if (!errorMsg.isNullOrEmpty()) {
                        ToastUtils2.showShortToast(errorMsg)
                    }
                    AppUtils2.setEmptyStateDefault(this@DcwjQuestionListActivity, mAdapter)
                }

                override fun onSuccess(result: DcwjQuestionBean?) {
                    refreshLayout.finishRefresh()
                    result?.let {
                        this@DcwjQuestionListActivity.dcwjQuestonBean = result
                        // The server value drives both counters, so a countDown of 30 gives a
                        // 30-second lock instead of the 60-second default.
                        timeTip = result.countDown ?: defaultCount
                        countDown = result.countDown ?: defaultCount
                        tvWjTitle?.text = result.name
                        mAdapter.setNewData(it.questions)
                    } ?: let {
                        AppUtils2.setEmptyStateDefault(this@DcwjQuestionListActivity, mAdapter)
                    }
                }
            })
    }

    /**
     * Builds the form header and keeps references to its views in fields. It must run before
     * anything writes to those lateinit views, which is why initData calls it before loading data
     * or locating.
     */
    private fun getHeaderView(): View {
        val view = layoutInflater.inflate(R.layout.view_headerview_dcwj_submit, null)
        tvWjTitle = view.findViewById(R.id.tvWjTitle)
        tvSsjdDesc = view.findViewById(R.id.tvSsjdDesc)
        tvSsjd = view.findViewById(R.id.tvSsjd)
        tvDwmc = view.findViewById(R.id.tvDwmc)
        tvSssqDesc = view.findViewById(R.id.tvSssqDesc)
        tvSssq = view.findViewById(R.id.tvSssq)
        tvBuildNoDesc = view.findViewById(R.id.tvBuildNoDesc)
        edtBuildNo = view.findViewById(R.id.edtBuildNo)
        edtPhone = view.findViewById(R.id.edtPhone)
        tvGrid = view.findViewById(R.id.tvGrid)
        tvBbdw = view.findViewById(R.id.tvBbdw)
        tvAddress = view.findViewById(R.id.tvAddress)
        ivImageFile = view.findViewById(R.id.ivImageFile)
        tvAddFile = view.findViewById(R.id.tvAddFile)
        val tvSsjdDes = view.findViewById<TextView>(R.id.tvSsjdDesc)
        val tvSssqDes = view.findViewById<TextView>(R.id.tvSssqDesc)
        val tvBuildNoDes = view.findViewById<TextView>(R.id.tvBuildNoDesc)
        val llGridDes = view.findViewById<LinearLayout>(R.id.llGrid)
        val llBbdw = view.findViewById<LinearLayout>(R.id.llBbdw)
        // The grid and help-unit rows are made visible only for type "1". For other types they
        // keep the layout's own visibility, which matches submitData requiring them only for "1".
        if (questionType == "1") {
            llGridDes.visibility = View.VISIBLE
            llBbdw.visibility = View.VISIBLE
        }
        tvSsjdDes.text = ZhccOptions.getAreaLabel(questionType)
        tvSssqDes.text = ZhccOptions.getCommunityLabel(questionType)
        tvBuildNoDes.text = ZhccOptions.getHouseNumberLabel(questionType)
        // Opens the street/township picker; the third extra picks "street" for type "1" and
        // "township" otherwise, and the result comes back under REQUEST_CODE_SELECT_STREET.
        tvSsjd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = CommonHelper.newExtraIntent("key_entity_1", "0")
                if (questionType == "1") {
                    intent.putExtra("key_entity_3", "street")
                } else {
                    intent.putExtra("key_entity_3", "township")
                }
                AppUtils2.startActivityForResultWithFragment(
                    this@DcwjQuestionListActivity,
                    null,
                    SelectComPointActivity::class.java,
                    intent,
                    REQUEST_CODE_SELECT_STREET
                )
            }
        })

        tvDwmc.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A point can only be chosen inside a street, so its picker receives the selected
                // street code as key_entity_2.
                if (ssjdCode.isEmpty()) {
                    ToastUtils2.showShortToast("请先选择所属街道!")
                    return
                }
                val intent = CommonHelper.newExtraIntent("key_entity_1", "2")
                intent.putExtra("key_entity_2", ssjdCode)
                AppUtils2.startActivityForResultWithFragment(
                    this@DcwjQuestionListActivity,
                    null,
                    SelectStreetComActivity::class.java,
                    intent,
                    REQUEST_CODE_SELECT_POINT
                )
            }
        })
        //跳转看图
        ivImageFile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the viewer with a single-item list holding the currently uploaded image
                // URL.
                val imageUrls = arrayListOf<String>(imageFileUrl)
                val intent = Intent(this@DcwjQuestionListActivity, ImagePagerActivity::class.java)
                intent.putExtra(
                    "image_urls",
                    imageUrls
                )
                this@DcwjQuestionListActivity.startActivity(intent)
                this@DcwjQuestionListActivity.overridePendingTransition(
                    R.anim.right_in,
                    R.anim.no_move
                )
            }
        })

        tvAddFile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The captured photo is handled in onActivityResult under REQUEST_CODE_TAKE_PHOTO,
                // where it is watermarked and uploaded.
                WaterMarker.getInstance().requestCamera(
                    this@DcwjQuestionListActivity,
                    REQUEST_CODE_TAKE_PHOTO
                )
            }
        })
        return view
    }

    /**
     * Locates only when system location is on and both location permissions are granted. The fix
     * arrives asynchronously through succeed, and a denial only shows a toast.
     */
    @SuppressLint("CheckResult")
    private fun getLocationInfo() {

        if (LocationHelper.isLocationEnabled(this@DcwjQuestionListActivity)) {
            rxPermissions = PermissionRequester(this@DcwjQuestionListActivity)
            rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                    .ACCESS_FINE_LOCATION
            ).subscribe(object : RxConsumer<Boolean> {
                override fun accept(t: Boolean) {
                    if (t) {
                        locationUtils.startLocating()
                    } else {
                        ToastUtils2.showLongToast("请开启应用定位权限!")
                    }
                }
            })
        } else {
            ToastUtils2.showLongToast("请打开GPS!")
        }
    }

    /**
     * Started once by doQuestion. Every second after a one-second delay it posts to the UI thread,
     * where submit stays disabled until more than (countDown + 1) seconds have passed since sTime.
     * With countDown 60, the ticks show 60, 59 … and the button unlocks on the first tick after 61
     * 000 ms. After that repeat is false and later ticks do nothing, but the executor keeps
     * running until onDestroy shuts it down.
     */
    @SuppressLint("SetTextI18n")
    fun initRepeat() {
        pool = Executors.newScheduledThreadPool(1)
        pool?.scheduleWithFixedDelay(object : Runnable {
            override fun run() {
                if (repeat) {
                    this@DcwjQuestionListActivity.runOnUiThread(object : Runnable {
                        override fun run() {
                            val nTime = System.currentTimeMillis()
                            // Once timeTip falls below 0 the label simply stops updating, while
                            // the enable check still uses wall-clock time.
                            if (timeTip >= 0) {
                                tvTimeTip.text = timeTip.toString() + " S可提交"
                            }
                            if (nTime - sTime > (countDown + 1) * 1000) {
                                tvSubmit.setBackgroundResource(R.drawable.common_button_default_shape_20)
                                tvSubmit.isEnabled = true
                                repeat = false
                                // Resets the displayed counter to the full threshold once the lock
                                // ends.
                                timeTip = countDown
                                tvTimeTip.visibility = View.GONE
                            } else {
                                tvSubmit.setBackgroundResource(R.drawable.common_button_gray_shape_20)
                                tvSubmit.isEnabled = false
                                timeTip--
                                tvTimeTip.visibility = View.VISIBLE
                            }
                        }
                    })
                }
            }
        }, 1, 1, TimeUnit.SECONDS)
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast naming that
     * field. The street, community and house-number toasts reuse the header's type-specific
     * labels. Only when every check passes does it build and send the submission.
     */
    private fun submitData() {
        val buildNo = edtBuildNo.text.toString().trim()
        buildNo.let {
            if (ssjdCode.isEmpty()) {
                ToastUtils2.showShortToast(tvSsjdDesc.text.toString().trim() + "不能为空!")
                return
            }
            if (dwmcCode.isEmpty()) {
                ToastUtils2.showShortToast("点位名称不能为空!")
                return
            }

            if (sssqCode.isEmpty()) {
                ToastUtils2.showShortToast(tvSssqDesc.text.toString().trim() + "不能为空!")
                return
            }
            if (it.isEmpty()) {
                ToastUtils2.showShortToast(tvBuildNoDesc.text.toString().trim() + "不能为空!")
                // Leaving the let block ends the method too, because nothing follows the block.
                return@let
            }
            // Grid and help unit are required only when questionType is "1".
            if (questionType == "1") {
                if (gridCode.isEmpty()) {
                    ToastUtils2.showShortToast("所属网格不能为空!")
                    return
                }
                if (bbdwCode.isEmpty()) {
                    ToastUtils2.showShortToast("帮包单位不能为空!")
                    return
                }
            }
            // A position counts only if succeed has stored a non-empty address and both
            // coordinates are non-negative.
            if (address.isEmpty() || lat < 0 || lon < 0) {
                ToastUtils2.showShortToast("位置不能为空!")
                return
            }
            // Set only by a successful upload in uploadPic and cleared again when an upload fails.
            if (imageFileUrl.isEmpty()) {
                ToastUtils2.showShortToast("请上传图片!")
                return
            }
            // Every question needs an entry. With 5 questions and 4 answers the submission is
            // rejected, and an empty map is rejected even when the question list is missing.
            if (answerOptionIds.size < (dcwjQuestonBean?.questions?.size ?: 0) || answerOptionIds.isEmpty()) {
                ToastUtils2.showShortToast("有未答题!")
                return
            }

            val dcwjSubmitBean = DcwjSubmitBean()
            dcwjSubmitBean.address = address
            dcwjSubmitBean.addressLat = lat
            dcwjSubmitBean.addressLon = lon
            dcwjSubmitBean.createUserId = UserSession.getUserId()
            dcwjSubmitBean.createUserName = UserSession.getUserName()
            val optionIds = mutableListOf<String>()
            // Only the option ids are sent; the keys are dropped, and the ids keep the map's
            // insertion order.
            for ((_, value) in answerOptionIds.entries) {
                optionIds.add(value)
            }
            dcwjSubmitBean.optionIds = optionIds
            dcwjSubmitBean.questionnaireId = dcwjQuestonBean?.id
            dcwjSubmitBean.streetCommunityId = ssjdCode
            dcwjSubmitBean.streetCommunityName = ssjdName
            dcwjSubmitBean.village = dwmcName
            dcwjSubmitBean.villageId = dwmcCode
            dcwjSubmitBean.communityName = sssqName
            dcwjSubmitBean.communityId = sssqCode
            dcwjSubmitBean.buildNo = buildNo
            dcwjSubmitBean.contactInfo = edtPhone.text.toString().trim()
            dcwjSubmitBean.gridId = gridCode
            dcwjSubmitBean.gridName = gridName
            dcwjSubmitBean.helpPackId = bbdwCode
            dcwjSubmitBean.helpPackName = bbdwName
            dcwjSubmitBean.fileStr = imageFileUrl
            LcdcfApi.getLcdcfApi_Test().submitDcwj(dcwjSubmitBean).compose(RxHelper.handleResult())
                .subscribe(object : RxSubscriber<Boolean>(this, true) {
                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        errorMsg?.let {
                            ToastUtils2.showShortToast(it)
                        }
                    }

                    // A true result finishes the screen. A false result keeps the form so the user
                    // can retry.
                    override fun onSuccess(result: Boolean) {
                        if (result) {
                            ToastUtils2.showShortToast("提交成功")
                            this@DcwjQuestionListActivity.doFinish()
                        } else {
                            ToastUtils2.showShortToast("提交失败!")
                        }
                    }

                })
        }
    }

    /**
     * Uploads one local file, whose path is passed as the FileInfo name, to the URL stored under
     * "base.survey.files".
     */
    private fun uploadPic(path: String) {
        val fileList = ArrayList<FileInfo>()
        val fileInfo = FileInfo()
        fileInfo.name = path
        fileList.add(fileInfo)
        AppUtils2.uploadFiles(
            this@DcwjQuestionListActivity,
            ServerSettings.get("base.survey.files"),
            fileList,
            object : UploadCallback {
                override fun upLoadFail(errorMsg: String?) {
                    // A failed upload hides the preview and clears the URL, so submitData will ask
                    // for a picture again.
                    this@DcwjQuestionListActivity.ivImageFile.visibility = View.GONE
                    this@DcwjQuestionListActivity.imageFileUrl = ""
                    errorMsg?.let {
                        ToastUtils2.showShortToast(it)
                    }
                }

                override fun upLoadSuccess(picBeans: List<PicEntity>?) {
                    picBeans?.let {
                        if (it.isNotEmpty()) {
                            this@DcwjQuestionListActivity.ivImageFile.visibility =
                                View.VISIBLE
                            // Only the last returned entry is kept, so at most one image is ever
                            // submitted.
                            this@DcwjQuestionListActivity.imageFileUrl = it.last().url
                            ImageLoader2.load(
                                this@DcwjQuestionListActivity,
                                this@DcwjQuestionListActivity.ivImageFile,
                                this@DcwjQuestionListActivity.imageFileUrl
                            )
                        } else {
                            ToastUtils2.showShortToast("图片上传失败!")
                        }
                    } ?: let {
                        ToastUtils2.showShortToast("图片上传失败!")
                    }
                }
            }
        )
    }

    override fun initData() {
        // questionType decides the request, the header labels and the required fields. A missing
        // extra becomes "", so no "1"-only rules apply.
        questionType = intent.getStringExtra("key_entity_1") ?: ""
        mAdapter = DcwjQuestionListAdapter(this@DcwjQuestionListActivity, object :
            DcwjQuestionListAdapter.StartDo {
            // Called by the adapter; only the first call records sTime and starts the timer, and
            // later calls return at once.
            override fun doQuestion() {
                if (sTime > 0) {
                    return
                }
                sTime = System.currentTimeMillis()
                initRepeat()
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(this@DcwjQuestionListActivity)
        recyclerView.adapter = mAdapter
        // The adapter must exist before the header is attached, and the header must exist before
        // getData's callbacks write to its views.
        mAdapter.addHeaderView(getHeaderView())
        getData(true)
        // Created before getLocationInfo, because the permission callback calls
        // locationUtils.startLocating.
        locationUtils =
            LocationHelper(this@DcwjQuestionListActivity, this@DcwjQuestionListActivity)
        getLocationInfo()
    }

    override fun initListener() {
        refreshLayout.setOnRefreshListener(this)
        // Only pull-down refresh is enabled, and content is blocked while a reload runs.
        refreshLayout.setDisableContentWhenRefresh(true)
        refreshLayout.setDisableContentWhenLoading(true)
        refreshLayout.setEnableHeaderTranslationContent(false)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setReboundDuration(100)
        tvSubmit.setOnClickListener(this)
        tvAddress.setOnClickListener(this)
    }

    /**
     * Binds the views that live in the activity layout rather than in the list header.
     */
    override fun initUI() {
        setTitle("调查问卷")
        tvTip = findViewById(R.id.tvTip)
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
        tvTimeTip = findViewById(R.id.tvTimeTip)
        tvSubmit = findViewById(R.id.tvSubmit)
    }

    override fun setLayout(): Int {
        return R.layout.activity_dcwj_question_list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker and camera results are ignored, so earlier selections stay as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
                val waterMarker = WaterMarker.getInstance()
                val time = TimeUtils.getNowString()
                val callback = object : WaterMarker.WatermarkCallback {
                    // Receives the watermarked result path and uploads that file rather than the
                    // raw capture.
                    override fun WaterMaskBitmap(
                        filePath: Bitmap?,
                        mResultPath: String?
                    ) {
                        uploadPic(mResultPath!!)
                    }
                }
                // 照片加上时间和地址水印后再上传，并通知系统扫描该文件
                if (waterMarker.outputFile != null) {
                    val config = WaterMarker.WatermarkOptions()
                    // The watermark lines are the current time and the last located address, which
                    // is empty if no fix has arrived yet.
                    config.lines.add(time)
                    config.lines.add(address)
                    config.position = 3
                    // Rotation and watermarking run on a background scheduler, and the observer
                    // and upload callback run on the main thread.
                    Observable.create(RotatedBitmapSource(waterMarker))
                        .subscribeOn(WorkerSchedulers.background())
                        .observeOn(MainSchedulers.mainThread())
                        .subscribe(WatermarkObserver(waterMarker, this, config, callback))
                    // Asks the media scanner to index the captured file so it appears in
                    // galleries.
                    sendBroadcast(
                        Intent(
                            "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                            Uri.fromFile(waterMarker.outputFile)
                        )
                    )
                }
            } else if (requestCode == REQUEST_CODE_SELECT_STREET) {
                // The street is stored first and everything below it is then cleared, so the point
                // picker has to be used again.
                data?.let {
                    val pointBean = it.getParcelableExtra<PointBean>("key_entity_1")
                    ssjdName = pointBean?.name
                    ssjdCode = pointBean?.id ?: ""
                    tvSsjd.text = ssjdName
                    clearAboutSsjdData()
                }
            } else if (requestCode == REQUEST_CODE_SELECT_POINT) {
                data?.let {
                    val pointBean = it.getParcelableExtra<PointBean>("key_entity_1")
                    dwmcName = pointBean?.name
                    dwmcCode = pointBean?.id ?: ""
                    tvDwmc.text = dwmcName
                    // The dependent fields are cleared first and then refilled from the chosen
                    // point's parent community, grid and help unit. Any of these the point lacks
                    // ends up as "".
                    clearAboutPointData()
                    sssqCode = pointBean?.parentId ?: ""
                    sssqName = pointBean?.parentName ?: ""
                    tvSssq.text = sssqName
                    gridCode = pointBean?.foundingEventReseauId ?: ""
                    gridName = pointBean?.foundingEventReseau ?: ""
                    tvGrid.text = gridName
                    bbdwCode = pointBean?.foundingEventHelpUnitId ?: ""
                    bbdwName = pointBean?.foundingEventHelpUnit ?: ""
                    tvBbdw.text = bbdwName
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSubmit -> {
                submitData()
            }
            // Tapping the address requests a fresh location fix.
            R.id.tvAddress -> {
                getLocationInfo()
            }
        }
    }


    /**
     * Stops the timer thread; without this, ticks would keep posting UI work to a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        pool?.shutdownNow()
        repeat = false
        pool = null
    }

    /**
     * Reloads without the loading indicator and, through getData, drops all current answers.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData(false)
    }

    /**
     * Progress and failure are not acted on, so address and coordinates keep their last accepted
     * values.
     */
    override fun detecting() {
    }

    override fun failed() {
    }


    /**
     * Accepts only network, GPS and offline fix types and ignores the others. The address and
     * coordinates are replaced together, so they always come from the same fix.
     */
    @SuppressLint("SetTextI18n")
    override fun succeed(location: BDLocation?) {
        if (location == null) return
        if (location.locType == BDLocation.TypeNetWorkLocation ||
            location.locType == BDLocation.TypeGpsLocation ||
            location.locType == BDLocation.TypeOffLineLocation
        ) {
            address = location.addrStr
            lat = location.latitude
            lon = location.longitude
            val poiRegion = location.poiRegion
            // When the POI region's direction text contains "内", its name is appended directly:
            // address "A Road" with region "B Park" becomes "A RoadB Park".
            if (poiRegion != null &&
                (poiRegion.derectionDesc ?: "").contains("内")
            ) {
                address += poiRegion.name ?: ""
                tvAddress.text = address
            } else {
                tvAddress.text = address
            }
        }
    }

}
