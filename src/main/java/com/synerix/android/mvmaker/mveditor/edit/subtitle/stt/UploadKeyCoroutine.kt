/*
 * Its only output is a change to the caller-owned filesKeyMap, and it returns nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.util.Log
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo

/**
 * 上传切割出的音频文件，拿到 fileKey 后记入 filesKeyMap
 * */
suspend fun uploadKeyCoroutine(
    path:String,
    filesKeyMap:HashMap<String, MediaInfo>,
    audioInfo:MediaInfo
) {
    val fileKey = AutoTextUploader.uploadFile(path)
    // The path and key are logged only at debug level, and LogHelper additionally requires
    // debugEnabled.
    if(CommonUtils.isLevelEnabled(Log.DEBUG)){
        Log.d("AutoTextFragment", "upload:$path, fileKey=$fileKey")
        if (CommonUtils.debugEnabled) {
            LogHelper.debug("AutoTextFragment", "upload:$path, fileKey=$fileKey")
        }
    }
    // An empty key is never recorded, and a repeated key replaces the earlier MediaInfo.
    if(fileKey.isNotEmpty())filesKeyMap[fileKey] = audioInfo
}
