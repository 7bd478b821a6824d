/*
 * Runs the submit step of speech-to-text captioning. It emits ExtractAudioState, uploads audio for
 * every selected media item in parallel, then emits UploadAudioState and posts one signed task
 * request. From the reply it links each returned file entry back to its media in the fragment's
 * mediaInfoMap and hands the target URL to pollSttTask. Request errors are caught and logged, and
 * each failed step ends with a FailureState carrying a short label.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.util.Log
import com.synerix.android.lib.log.GsonHelper
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.mvmaker.mveditor.network.auth.UrlSigner
import http.HttpClientProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.util.CommonUtils

/**
 * The uploads run as async children of the caller's scope; awaitAll rethrows the first upload
 * failure, which leaves this function without emitting any FailureState.
 */
internal suspend inline fun CoroutineScope.submitTasks(
    fragment: AutoTextFragment,
    audioDir: String,
    selectMediaInfos: List<MediaInfo>,
    project: MediaEditProject
) {
    fragment.viewModel.recognizeState.emit(ExtractAudioState.INSTANCE)
    // Deletes the existing audio directory and its contents before the uploads start; a missing
    // path is skipped by takeIf.
    File(audioDir).takeIf { it.exists() }?.deleteRecursively()
    // Passed to every upload; afterwards its keys are sent as fileKeys, and reply pairs are looked
    // up in it by their first element.
    val mediaInfoMap = hashMapOf<String, MediaInfo>()
    val uploads = selectMediaInfos.map { mediaInfo ->
        async {
            audioUploadCoroutine(mediaInfo, audioDir, project, mediaInfoMap)
        }
    }
    uploads.awaitAll()
    val viewModel = fragment.viewModel
    // An empty map means no upload added a key, so no task is submitted.
    if (mediaInfoMap.isNullOrEmpty()) {
        viewModel.recognizeState.emit(FailureState("upload audio"))
        return
    } else {
        viewModel.recognizeState.emit(UploadAudioState.INSTANCE)
    }
    // Source falls back to en-US when no current language is set; a selected locale of "none"
    // gives an empty target, which selects taskType 1.
    val sourceLanguage = viewModel.currentLanguage?.locale ?: "en-US"
    val targetLanguage =
        if (viewModel.selectedLanguage.locale == "none") "" else viewModel.selectedLanguage.locale
    if (CommonUtils.isLoggable(2)) {
        Log.v("SttApi", "------------- submitTasks start --------------")
        if (CommonUtils.writeToFile) {
            LogHelper.v("SttApi", "------------- submitTasks start --------------")
        }
    }
    // Example: two uploaded keys with target "none" send taskType 1, an empty targetLanguage and
    // both keys in fileKeys, all wrapped under "data" in the body.
    val params = hashMapOf(
        "sourceLanguage" to sourceLanguage,
        // 1: recognition only, 2: recognition with translation
        "taskType" to (if (targetLanguage.isEmpty()) 1 else 2),
        "targetLanguage" to targetLanguage,
        "profanityFilter" to "None",
        "bucket" to SttApi.storage.reference.bucket,
        "fileKeys" to mediaInfoMap.keys.toList(),
        "channels" to arrayListOf(0, 1)
    )
    // Any exception from signing, the call or parsing is caught here, only logged below, and then
    // handled the same as a missing reply.
    val result = runCatching {
        val url = UrlSigner.serverUrl("/volcengine_v2/v2/api/tasks").newBuilder().build()
        val requestBody = GsonHelper.toJson(mapOf("data" to params))
        if (CommonUtils.isLoggable(3)) {
            val message = "requestBody=$requestBody"
            Log.d("SttApi", message)
            if (CommonUtils.writeToFile) {
                LogHelper.d("SttApi", message)
            }
        }
        // The request URL is signed with the JSON body
        val signedUrl = UrlSigner().sign(url, requestBody)
        val request = Request.Builder()
            .url(signedUrl)
            .post(requestBody.toRequestBody(null))
            .build()
        // execute() blocks the current thread until the server replies or the call fails.
        val response = HttpClientProvider.client.newCall(request).execute()
        if (CommonUtils.isLoggable(3)) {
            val message = "url=$url,response=$response"
            Log.d("SttApi", message)
            if (CommonUtils.writeToFile) {
                LogHelper.d("SttApi", message)
            }
        }
        val body = response.body?.string()
        // The parsed reply's data becomes the result.
        GsonHelper.fromJson(SubmitResponse::class.java, body).data
    }
    result.exceptionOrNull()?.let {
        CommonUtils.logError("SttApi", { "submitTasks error" }, it)
    }
    // Calls l0 with the event name and a callback that puts the current language's text, or "EN",
    // under "language"; this runs whether or not the submit succeeded.
    com.google.common.base.m_2.l0("ve_3_31_stt_source_language_recognize") {
        it.putString(
            "language",
            viewModel.currentLanguage?.textNotNull ?: "EN"
        )
    }
    if (CommonUtils.isLoggable(3)) {
        val message = "submitData=${result.getOrNull()}"
        Log.d("AutoTextFragment", message)
        if (CommonUtils.writeToFile) {
            LogHelper.d("AutoTextFragment", message)
        }
    }
    result.getOrNull()?.let {
        // Each pair maps an uploaded key (first) to a value (second) that keys the fragment's
        // mediaInfoMap; an unknown key aborts with FailureState, leaving earlier pairs already
        // stored.
        it.fileUrls.toList().forEach { pair ->
            val mediaInfo = mediaInfoMap[pair.first]
            if (mediaInfo == null) {
                viewModel.recognizeState.emit(FailureState("submitData"))
                return
            }
            fragment.mediaInfoMap[pair.second] = mediaInfo
        }
        if (CommonUtils.isLoggable(3)) {
            val message = "targetUrl=${it.targetUrl}"
            Log.d("AutoTextFragment", message)
            if (CommonUtils.writeToFile) {
                LogHelper.d("AutoTextFragment", message)
            }
        }
        // A non-empty targetUrl goes to the fragment's pollSttTask; an empty one ends with
        // FailureState("targetUrl").
        if (it.targetUrl.isNotEmpty()) {
            fragment.pollSttTask(it.targetUrl)
        } else {
            viewModel.recognizeState.emit(FailureState("targetUrl"))
        }
    } ?: run {
        // Reached when the request threw or the parsed data was null.
        viewModel.recognizeState.emit(FailureState("submitData"))
    }
}
