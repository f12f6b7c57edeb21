/*
 * Gson type token for deserialising a mutable list of FileInfo.
 */
package com.rk.android.dongchangfu.ui.service.zhcc

import com.google.gson.reflect.TypeToken
import com.rk.android.library.file_selector.model.FileInfo

class UploadPicTypeToken : TypeToken<MutableList<FileInfo>>() {
}
