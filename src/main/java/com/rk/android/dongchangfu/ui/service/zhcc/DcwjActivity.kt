/*
 * Shows the questionnaire menu and opens the screen that matches the tapped row. When data loading
 * starts, it asks the server for the logged-in user's types under "zhcc". If any returned type has
 * id 369, it sets isHave and shows the rank and statistics rows. It then passes isHave to the
 * record list and rank screens. Views are looked up in initUI, and initListener and onClick depend
 * on them being set.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccUserTypeBean
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber

import app.nav.AppUtils2
import app.nav.UserSession
import app.util4.ToastUtils2

/**
 * 简介：调查问卷
 */
class DcwjActivity : BaseActivity(), View.OnClickListener {

    /**
     * Starts false and stays false if the request fails or returns nothing. Clicks made before the
     * response arrives send this initial value.
     */
    private var isHave : Boolean? = false


    private lateinit var llArea : LinearLayout
    private lateinit var llTown : LinearLayout
    private lateinit var llVillage : LinearLayout
    private lateinit var llRecord : LinearLayout
    private lateinit var llRank : LinearLayout
    private lateinit var llTjfx : LinearLayout

    /**
     * 获取登录用户类型，判断是否包含类型369
     */
    private fun getUserTypeData(){
        // Runs asynchronously with a progress indicator; only onSuccess changes isHave or row
        // visibility.
        LcdcfApi.getLcdcfApi().getZhccUserType(UserSession.getUserId(),
            "zhcc")
            .compose(RxHelper.handleResult())
            .subscribe(object : RxSubscriber<List<ZhccUserTypeBean>>(this, true){
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    if (!errorMsg.isNullOrEmpty()) ToastUtils2.showShortToast(errorMsg)
                }
                override fun onSuccess(result: List<ZhccUserTypeBean>?) {
                    // On a null or empty list, isHave stays false and the rank and statistics rows
                    // keep the visibility set by the layout.
                    if (result == null || result.isEmpty()) return
                    // Example: returned ids [12, 369] give true, and [12, 40] give false.
                    isHave = result.any{ it.id == 369}

                    // The rank and statistics rows are shown only when the 369 type is present,
                    // and are hidden otherwise.
                    llRank.visibility = if (isHave == true) View.VISIBLE else View.GONE
                    llTjfx.visibility = if (isHave == true) View.VISIBLE else View.GONE
                }
            })
    }

    override fun setLayout(): Int = R.layout.activity_dcwj

    override fun initData() {

        getUserTypeData()
    }

    override fun initListener() {
        // Requires the views found in initUI, since they are lateinit and would throw if accessed
        // first.
        llArea.setOnClickListener(this)
        llTown.setOnClickListener(this)
        llVillage.setOnClickListener(this)
        llRecord.setOnClickListener(this)
        llRank.setOnClickListener(this)
        llTjfx.setOnClickListener(this)
    }

    override fun initUI() {
        setTitle("调查问卷")
        llArea = this.findViewById(R.id.llArea)
        llTown = this.findViewById(R.id.llTown)
        llVillage = this.findViewById(R.id.llVillage)
        llRecord = this.findViewById(R.id.llRecord)
        llRank = this.findViewById(R.id.llRank)
        llTjfx = this.findViewById(R.id.llTjfx)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing opens.
        when(v?.id){
            // The three list rows share one screen and differ only in the key_entity_1 code: area
            // "1", village "2", town "3".
            R.id.llArea -> AppUtils2.startActivityWithIntent(this,
                DcwjQuestionListActivity::class.java,
                Intent().putExtra("key_entity_1","1"))
            R.id.llTown -> AppUtils2.startActivityWithIntent(this,
                DcwjQuestionListActivity::class.java,
                Intent().putExtra("key_entity_1","3"))
            R.id.llVillage -> AppUtils2.startActivityWithIntent(this,
                DcwjQuestionListActivity::class.java,
                Intent().putExtra("key_entity_1","2"))
            // isHave is read at click time, so it reflects the last completed type request.
            R.id.llRecord -> AppUtils2.startActivityWithIntent(this,
                DcwjQuestionRecordListActivity::class.java,
                Intent().putExtra("key_entity_1", isHave))
            R.id.llRank -> AppUtils2.startActivityWithIntent(this,
                DcwjRankActivity::class.java,
                Intent().putExtra("key_entity_1", isHave))
            // Opens without extras, unlike the other rows.
            R.id.llTjfx -> AppUtils2.startActivityWithAnim(this, TjfxActivity::class.java)
        }
    }
}
