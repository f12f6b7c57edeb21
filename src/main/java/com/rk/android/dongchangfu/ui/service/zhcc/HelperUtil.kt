/*
 * Fetches event types from LcdcfApi.getZhccEventType and hands the result to the caller through
 * EventTypeListener. The two overloads differ only in the third request argument: null in the
 * first, additionalType in the second. On success the listener gets a mutable copy of the list; on
 * failure the message is toasted and passed to onError. No state is kept between calls, and each
 * call makes its own request.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import android.app.Activity

import com.rk.android.dongchangfu.http.LcdcfApi
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccEventTypeBean
import com.rk.android.library.http.rx.RxHelper
import com.rk.android.library.http.rx.RxSubscriber

import app.util4.ToastUtils2

class HelperUtil {

    companion object {

        /**
         * EventTypeResult receives the list on success, and onError receives the message on
         * failure.
         */
        interface EventTypeListener {
            fun EventTypeResult(result: MutableList<ZhccEventTypeBean>?)
            fun onError(errorMsg: String?)
        }

        fun getEventTypeList(
            activity: Activity,
            showDialog: Boolean,
            param: String?,
            dictPid: String?,
            listener: EventTypeListener
        ) {
            // The third request argument is fixed to null in this overload.
            LcdcfApi.getLcdcfApi().getZhccEventType(param, dictPid, null)
                .compose(RxHelper.handleResult())
                .subscribe(object : RxSubscriber<List<ZhccEventTypeBean>>(activity, showDialog) {

                    override fun onSuccess(result: List<ZhccEventTypeBean>) {
                        // toMutableList copies the list, so the caller can add or remove items.
                        listener.EventTypeResult(result.toMutableList())
                    }

                    // A failure shows errorMsg as a short toast and passes it to the listener's
                    // onError, so a caller waiting on it is told.
                    override fun onFailure(e: Throwable, errorMsg: String) {
                        ToastUtils2.showShortToast(errorMsg)
                        listener.onError(errorMsg)
                    }
                })
        }

        fun getEventTypeList(
            activity: Activity,
            showDialog: Boolean,
            param: String?,
            dictPid: String?,
            additionalType: String?,
            listener: EventTypeListener
        ) {
            // additionalType is passed on unchanged; a null here makes the request the same as the
            // first overload's.
            LcdcfApi.getLcdcfApi().getZhccEventType(param, dictPid, additionalType)
                .compose(RxHelper.handleResult())
                .subscribe(object : RxSubscriber<List<ZhccEventTypeBean>>(activity, showDialog) {

                    override fun onSuccess(result: List<ZhccEventTypeBean>) {
                        listener.EventTypeResult(result.toMutableList())
                    }

                    // This handles failure in the same way as the first overload.
                    override fun onFailure(e: Throwable, errorMsg: String) {
                        ToastUtils2.showShortToast(errorMsg)
                        listener.onError(errorMsg)
                    }
                })
        }
    }
}
