/*
 * Shows the details of one legal document and its attached file inside an X5WebView. initData
 * reads the ZhccFlfgBean from the intent, sets the title, builds the web view and then requests
 * the full record by id. drawDetail fills the text fields and loads the file's first URL into a
 * viewer page under the "base.docs" server setting. The web view is created in code and added to
 * the webView container, and onDestroy removes and destroys it.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import app.util4.ToastUtils2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.http.ServerSettings
import com.rk.android.dongchangfu.ui.base.BaseActivity
import com.rk.android.dongchangfu.ui.service.zhcc.entity.FlfgFileBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccFlfgBean
import com.rk.android.library.entity.MessageEvent
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber
import com.rk.android.library.ui.view.X5WebView
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import ezy.ui.layout.LoadingLayout

class ZhccFlfgDetailActivity : BaseActivity() {
    var tvUnit: TextView? = null
    var tvNumber: TextView? = null
    var tvEffectTime: TextView? = null
    var tvReading: TextView? = null
    var loading: LoadingLayout? = null
    private var mWebView: X5WebView? = null
    var mViewParent: ViewGroup? = null
    /**
     * Comes from the "key_entity" extra; here only its id and lawName are read.
     */
    var zhccFlfgBean: ZhccFlfgBean? = null

    override fun setLayout(): Int {
        return R.layout.activity_zhcc_flfg_detail_layout
    }

    override fun onMessageEvent(event: MessageEvent<*>?) {}

    override fun initUI() {
        tvUnit = findViewById(R.id.tvUnit)
        tvNumber = findViewById(R.id.tvNumber)
        tvEffectTime = findViewById(R.id.tvEffectTime)
        tvReading = findViewById(R.id.tvReading)
        mViewParent = findViewById(R.id.webView)
        loading = findViewById(R.id.loading)
    }

    fun getData() {
        // With no id there is no request, so the text fields stay blank and the web view loads
        // nothing.
        if (zhccFlfgBean?.id.isNullOrEmpty()) return
        val api = LcdcfApi.getLcdcfApi_Test()
        api.getZhccFlfgDetail(zhccFlfgBean?.id)
                .compose(RxHelper.handleResult())
                .subscribe(object : RxSubscriber<ZhccFlfgBean>(this, true) {
                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        ToastUtils2.showShortToast(errorMsg)
                    }

                    override fun onSuccess(result: ZhccFlfgBean?) {
                        drawDetail(result)
                    }
                })
    }

    private fun drawDetail(result: ZhccFlfgBean?) {
        if (result == null) return
        tvUnit?.text = result.lawPubUnit
        tvNumber?.text = result.lawPubNumber
        tvEffectTime?.text = result.effectiveDate
        // readingQuantity is converted with toString, so a null value would be shown as the text
        // "null".
        tvReading?.text = result.readingQuantity.toString()

        if (!result.filePath.isNullOrEmpty()) {
            val token = object : TypeToken<List<FlfgFileBean?>?>() {}.type
            // filePath holds a JSON array of file entries rather than a plain path. A malformed
            // string makes Gson throw inside onSuccess.
            val json: List<FlfgFileBean?>? = Gson().fromJson(result.filePath, token)
            val first = json?.firstOrNull()
            if (first != null && !first.url.isNullOrEmpty()) {
                // The file url is encoded and appended to the viewer's file query parameter.
                val url = StringBuilder(ServerSettings.get("base.docs")).append("operationpage/file_viewer/web/viewer.html?file=").append(Uri.encode(first.url, ":/")).toString()
                mWebView?.loadUrl(url)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Created in code rather than inflated, so it has to be added to mViewParent before
        // anything can show it.
        mWebView = X5WebView(this, null)
        mViewParent?.addView(mWebView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ))
        mWebView?.let {
            it.isHorizontalScrollBarEnabled = false //水平不显示
            it.isVerticalScrollBarEnabled = false //垂直不显示
            it.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (TextUtils.isEmpty(url)) return false
                    try {
                        // Links that are not http or https, such as tel: or mailto:, are handed to
                        // another app through ACTION_VIEW.
                        if (!url.startsWith("http:") && !url.startsWith("https:")) {
                            // 处理非网络url
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // Clearing component and selector keeps the intent from naming a
                            // specific target, so only the URI and the BROWSABLE category decide
                            // which activity opens.
                            intent.component = null
                            intent.selector = null
                            startActivity(intent)
                        } else {
                            view.loadUrl(url)
                        }
                        // Returning true tells the web view that this method handled the load,
                        // either in another app or through the explicit loadUrl.
                        return true
                    } catch (ignored: Exception) {
                    }
                    // Reached only if startActivity or loadUrl throws, for example when no app
                    // handles the scheme. Returning false then lets the web view try the URL
                    // itself.
                    return false
                }

                override fun onReceivedError(webView: WebView, errorCode: Int, description: String, failingUrl: String) {
                    // On a load error the page is stopped and the view is cleared.
                    webView.stopLoading()
                    webView.clearView()
                }
            }
            it.webChromeClient = object : WebChromeClient() {
                override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
                    return super.onJsConfirm(view, url, message, result)
                }

                override fun onProgressChanged(webView: WebView, newProgress: Int) {
                    // The loading layout switches to its content only once the page reports full
                    // progress, so a page that never reaches 100 leaves it unchanged.
                    if (newProgress == 100) {
                        try {
                            loading?.showContent()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    super.onProgressChanged(webView, newProgress)
                }
            }

            val settings = it.settings
            settings.allowFileAccess = false
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS //支持内容重新布局
            settings.setSupportZoom(false) //不支持缩放
            settings.builtInZoomControls = false //不使用内置的缩放机制
            settings.useWideViewPort = true
            settings.setSupportMultipleWindows(false) //不允许开启多窗口
            settings.setAppCacheEnabled(true) //开启H5(APPCache)缓存功能
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true //支持js脚本语言
            settings.setGeolocationEnabled(true)
            settings.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
            settings.pluginState = WebSettings.PluginState.ON_DEMAND

            // createInstance is called before getInstance, so the instance exists when sync is
            // requested.
            CookieSyncManager.createInstance(this)
            CookieSyncManager.getInstance().sync()
        }
    }

    override fun initData() {
        zhccFlfgBean = intent.getParcelableExtra("key_entity")
        setTitle(zhccFlfgBean?.lawName)
        // initWebView must come before getData, because drawDetail loads the file into mWebView
        // when the response arrives and does nothing if mWebView is null.
        initWebView()
        getData()
    }

    override fun initListener() {}

    override fun onDestroy() {
        // The view is detached from its parent before destroy, and the field is cleared so a late
        // drawDetail call finds null and skips loading.
        mWebView?.let {
            mViewParent?.removeView(it)
            it.destroy()
        }
        mWebView = null
        super.onDestroy()
    }
}
