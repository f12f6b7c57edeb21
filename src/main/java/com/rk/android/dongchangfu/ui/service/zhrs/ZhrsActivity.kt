/*
 * Shows three entry tiles and lets each open only if the server lists its menu name for the
 * current user. initData reads the data-entry URL from the launching intent and starts getData,
 * whose success callback fills roleList. onClick then checks the tapped tile against roleList
 * through isHavePermission before opening a browser page or one of two list screens. initUI must
 * bind the three lateinit layouts before initListener attaches this activity as their click
 * listener.
 */
package com.rk.android.dongchangfu.ui.service.zhrs

import android.view.View
import android.widget.LinearLayout
import com.gyf.immersionbar.ImmersionBar
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.entity.Menu
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.base.BrowserActivity
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import app.util4.ToastUtils2
import app.json.CommonHelper.newExtraIntent
import app.nav.UserSession

/**
 * @Describe:智慧人社
 */
class ZhrsActivity : BaseActivity(), View.OnClickListener {
    lateinit var llXxlr: LinearLayout
    lateinit var llSjcl: LinearLayout
    lateinit var llSjcx: LinearLayout
    /**
     * Only getData's success callback fills this list, and it appends without clearing, so a
     * second call would add duplicate entries.
     */
    var roleList: MutableList<Menu> = ArrayList()
    /**
     * Holds the intent's "key_entity_1" extra, which the data-entry tile passes as the browser
     * page URL.
     */
    private var xxlrPath: String = ""
    override fun setLayout(): Int {
        return R.layout.activity_zhrs
    }

    fun getData() {
        // Requests the menus for the current user id under the "zhrs" key, and handleResult turns
        // the response into a List<Menu>. A null result adds nothing.
        LcdcfApi.getLcdcfApi().getZhrsUserRole(UserSession.getUserId(), "zhrs").compose(RxHelper.handleResult<List<Menu>>())
            .subscribe(object : RxSubscriber<List<Menu>>(this, true) {
                override fun onSuccess(result: List<Menu>?) {
                    result?.let { roleList.addAll(it) }
                }

                // A failure only shows the message, so roleList stays empty and every tile is
                // refused.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils2.showShortToast(errorMsg)
                }

            })
    }

    override fun initData() {
        xxlrPath = intent?.getStringExtra("key_entity_1").toString()
        getData()
    }

    override fun initListener() {
        llXxlr.setOnClickListener(this)
        llSjcl.setOnClickListener(this)
        llSjcx.setOnClickListener(this)
    }

    override fun initUI() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarView(R.id.barView).init()
        statusBarDarkFont(true)
        setImmersionToolbarBg(R.color.transparent)
        setTitleTextColor(R.color.black)
        setImageBackRs(R.drawable.back_black)
        setTitle("智慧人社")
        llXxlr = findViewById(R.id.llXxlr)
        llSjcl = findViewById(R.id.llSjcl)
        llSjcx = findViewById(R.id.llSjcx)
    }

    override fun getStatusBarColorRs(): Int {
        return R.color.transparent
    }

    /**
     * Does an exact, case-sensitive match of menu against each entity.name and returns false while
     * roleList is empty, such as before getData returns. Example: if the only name returned is
     * "事件处理", only the llSjcl tile opens.
     */
    fun isHavePermission(menu: String): Boolean {
        if (roleList.isEmpty()) {
            return false
        } else {
            for (entity in roleList) {
                if (menu == entity.name) {
                    return true
                }
            }
        }
        return false
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llXxlr -> {
                if (!isHavePermission("信息录入")) {
                    ToastUtils2.showShortToast("暂无权限")
                    return
                }
                // The title and URL reach BrowserActivity as the "browser_title" and "browser_url"
                // extras.
                var intent = newExtraIntent("browser_title", "信息录入")
                intent.putExtra("browser_url", xxlrPath)
                toActivity(BrowserActivity::class.java, intent)
            }
            R.id.llSjcl -> {
                if (!isHavePermission("事件处理")) {
                    ToastUtils2.showShortToast("暂无权限")
                    return

                }
                toActivity(SjclActivity::class.java)
            }
            R.id.llSjcx -> {
                if (!isHavePermission("事件查询")) {
                    ToastUtils2.showShortToast("暂无权限")
                    return

                }
                toActivity(SjcxListActivity::class.java)
            }
        }
    }
}
