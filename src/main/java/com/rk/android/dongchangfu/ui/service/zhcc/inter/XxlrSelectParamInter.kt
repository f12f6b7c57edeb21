/*
 * Callback contract: one string getter plus picture-select, add and delete actions by position.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.inter

interface XxlrSelectParamInter {
  fun getPointTypeId(): String
    fun selectPic(pos: Int)
    fun addItem(pos: Int)
    fun delItem(pos: Int)
}
