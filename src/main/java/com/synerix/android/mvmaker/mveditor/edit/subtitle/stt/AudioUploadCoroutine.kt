/*
 * Cuts the audio of a renamed copy of a clip using the project's duration, then uploads it and
 * records the returned key in filesKeyMap. Any exception thrown along the way becomes a failed
 * Result.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.util.Log
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.template.AudioClipCompiler
import java.util.UUID

suspend fun audioUploadCoroutine(
    source: MediaInfo,
    audioDir: String,
    project: MediaEditProject,
    filesKeyMap: HashMap<String, MediaInfo>
): Result<Unit> = kotlin.runCatching {
    // 深拷贝后改名，切割出的音频不影响原片段
    val mediaInfo = source.deepCopy()
    mediaInfo.name = UUID.randomUUID().toString()
    val audioClipCompiler = AudioClipCompiler(mediaInfo)
    // The project's duration in seconds is passed in, and the path returned here is the file that
    // gets uploaded.
    val file = audioClipCompiler.clipAudio(audioDir, project.getDurationSeconds())
    // The path is logged only when debug level is enabled, and is also sent to LogHelper when
    // debugEnabled is set.
    if(CommonUtils.isLevelEnabled(Log.DEBUG)){
        Log.d("AutoTextFragment", "start upload:$file")
        if (CommonUtils.debugEnabled) {
            LogHelper.debug("AutoTextFragment", "start upload:$file")
        }
    }
    com.google.common.base.m_2.Z0 {
        uploadKeyCoroutine(file, filesKeyMap, mediaInfo)
    }
}
