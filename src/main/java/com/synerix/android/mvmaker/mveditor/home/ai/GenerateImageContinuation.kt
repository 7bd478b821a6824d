/*
 * Runs one image-to-image generation on AiImage2ImageActivity. It makes sure the source image is
 * on the server, creates a task, polls it on the retryDelays schedule, and then downloads the
 * result or posts ProcessError. Progress is kept on the activity in uploaded, uploadImageUrl and
 * currentTaskId, so a later call skips steps already done. A non-blank taskId skips upload and
 * task creation, and a non-blank imageUrl also skips polling. Exceptions in the signing and upload
 * steps are caught and logged, and they end as a failure state instead of propagating.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.util.Log
import com.synerix.android.lib.log.GsonHelper
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.network.AiApiAgent
import com.synerix.android.mvmaker.mveditor.network.AiApiLogMessages
import com.synerix.android.mvmaker.mveditor.network.model.AiImageUploadRequestBody
import com.synerix.android.mvmaker.mveditor.network.model.AiImageUploadResponse
import http.HttpHelper
import kotlinx.coroutines.delay
import logging.Logger
import state.ProcessError
import java.net.URL

suspend fun AiImage2ImageActivity.generateImage(
    taskId: String?, imagePath: String, style: String?, imageUrl: String?,
) {
    var st: String? = taskId
    var result: String? = imageUrl
    // Upload and task creation run only when there is no task id; a caller with a known task goes
    // straight to polling.
    val emptySt = st.isNullOrBlank()
    if (emptySt) {
        // uploaded lives on the activity, so once the image is confirmed on the server, a retry
        // neither signs nor uploads again.
        if (!uploaded) {
            var uploadImgUrl = this.uploadImageUrl
            // A cached uploadImageUrl skips the signing request and goes straight to the upload.
            if (uploadImgUrl.isNullOrBlank()) {
                // Ask for a presigned upload url unless the server already has the image
                if (Logger.isLoggable(Log.VERBOSE)) {
                    Log.v("AiApiAgent::", "------------- getAiImageUploadUrl start --------------")
                    if (Logger.fileLogEnabled) {
                        LogHelper.write("AiApiAgent::", "------------- getAiImageUploadUrl start --------------")
                    }
                }
                // Any throw while building or sending the signing request, including the !! on a
                // null requestBody, is logged and becomes a null response.
                val responseJson: String? = try {
                    val url = URL(AiApiAgent.baseUrl() + "/v1/ml/img2img/sign/s3put")
                    val body = AiImageUploadRequestBody(
                        AiApiAgent.clientId(), listOf(AiApiAgent.imageKey(imagePath))
                    )
                    val requestBody = GsonHelper.toJson(body)
                    if (Logger.isLoggable(Log.VERBOSE)) {
                        val msg = "requestBody: $requestBody"
                        Log.v("AiApiAgent::", msg)
                        if (Logger.fileLogEnabled) {
                            LogHelper.write("AiApiAgent::", msg)
                        }
                    }
                    // The headers are built from both the url and the serialized body, so the body
                    // must be serialized first.
                    val headers = AiApiAgent.buildHeaders(url, requestBody!!)
                    if (Logger.isLoggable(Log.VERBOSE)) {
                        val msg = "headers: $headers"
                        Log.v("AiApiAgent::", msg)
                        if (Logger.fileLogEnabled) {
                            LogHelper.write("AiApiAgent::", msg)
                        }
                    }
                    HttpHelper.request(url, "POST", headers, requestBody)
                } catch (e: Throwable) {
                    Logger.logError("AiApiAgent::", AiApiLogMessages.uploadUrlFailed, e)
                    null
                }
                if (Logger.isLoggable(Log.VERBOSE)) {
                    val msg = "response: $responseJson"
                    Log.v("AiApiAgent::", msg)
                    if (Logger.fileLogEnabled) {
                        LogHelper.write("AiApiAgent::", msg)
                    }
                }
                if (Logger.isLoggable(Log.VERBOSE)) {
                    Log.v("AiApiAgent::", "------------- getAiImageUploadUrl end --------------")
                    if (Logger.fileLogEnabled) {
                        LogHelper.write("AiApiAgent::", "------------- getAiImageUploadUrl end --------------")
                    }
                }
                val uploadResponse = GsonHelper.fromJson(AiImageUploadResponse::class.java, responseJson)
                // isExist means the server already holds this image, so no upload follows; a null
                // response leaves uploaded false.
                uploaded = uploadResponse != null && uploadResponse.isExist
                if (!uploaded) {
                    // Only the first signed url is used. An empty or missing list leaves
                    // uploadImageUrl null, so the next call signs again.
                    uploadImgUrl = uploadResponse?.allUrl?.firstOrNull()
                    this.uploadImageUrl = uploadImgUrl
                }
            }
            // This runs only when the image is not on the server and an upload url exists; with no
            // url, uploaded stays false and no task is created.
            if (!uploaded && !uploadImgUrl.isNullOrBlank()) {
                if (Logger.isLoggable(Log.VERBOSE)) {
                    Log.v("AiApiAgent::", "------------- uploadImage start --------------")
                    if (Logger.fileLogEnabled) {
                        LogHelper.write("AiApiAgent::", "------------- uploadImage start --------------")
                    }
                }
                // checkImage is true only when uploadFile returns without throwing.
                val checkImage = try {
                    val url = URL(uploadImgUrl)
                    val headers = LinkedHashMap<String, String>()
                    headers["Content-Type"] = "image/jpeg"
                    headers["User-Agent"] = "X-Android/vidma-android/2.17.0"
                    if (Logger.isLoggable(Log.VERBOSE)) {
                        val msg = "url: $uploadImgUrl"
                        Log.v("AiApiAgent::", msg)
                        if (Logger.fileLogEnabled) {
                            LogHelper.write("AiApiAgent::", msg)
                        }
                    }
                    if (Logger.isLoggable(Log.VERBOSE)) {
                        val msg = "imagePath: $imagePath"
                        Log.v("AiApiAgent::", msg)
                        if (Logger.fileLogEnabled) {
                            LogHelper.write("AiApiAgent::", msg)
                        }
                    }
                    if (Logger.isLoggable(Log.VERBOSE)) {
                        val msg = "headers: $headers"
                        Log.v("AiApiAgent::", msg)
                        if (Logger.fileLogEnabled) {
                            LogHelper.write("AiApiAgent::", msg)
                        }
                    }
                    HttpHelper.uploadFile(url, headers, imagePath)
                    if (Logger.isLoggable(Log.VERBOSE)) {
                        Log.v("AiApiAgent::", "upload image success")
                        if (Logger.fileLogEnabled) {
                            LogHelper.write("AiApiAgent::", "upload image success")
                        }
                    }
                    true
                } catch (e: Throwable) {
                    Logger.logError("AiApiAgent::", AiApiLogMessages.uploadImageFailed, e)
                    false
                }
                if (Logger.isLoggable(Log.VERBOSE)) {
                    Log.v("AiApiAgent::", "------------- uploadImage end --------------")
                    if (Logger.fileLogEnabled) {
                        LogHelper.write("AiApiAgent::", "------------- uploadImage end --------------")
                    }
                }
                // A failed upload keeps the cached url, so the next call retries the upload
                // without signing again.
                uploaded = checkImage
            }
        }

        // If the image is still not uploaded, st stays blank, polling is skipped and ProcessError
        // is posted.
        if (uploaded) {
            val image2Image = AiApiAgent.image2Image(
                imagePath, style.orEmpty()
            )
            // A null response or task leaves st null, which leads to the same failure;
            // currentTaskId is overwritten in either case.
            st = image2Image?.getTask()?.taskId
            this.currentTaskId = st
        }
    }

    // Poll for the result, waiting the configured delay before each query
    var index = 0
    // The loop stops at the first non-blank result, at a client error, or after one query per
    // retryDelays entry. For example, with delays of 2000, 3000 and 5000 ms and no result, three
    // queries run over about 10 s before the failure is posted.
    while (!st.isNullOrBlank() && result.isNullOrBlank() && index < retryDelays.size) {
        delay(retryDelays[index])
        // Each query passes the next value of pendingCount, a counter on the activity that is
        // incremented even when the query fails.
        val response = AiApiAgent.queryAiImage(
            pendingCount.incrementAndGet(), st, false
        )
        // A success with null or empty data leaves result blank, so polling continues with the
        // next delay.
        if (response != null && response.isSuccess()) {
            result = response.data?.getOrNull(0)
        } else if (response != null && response.isClientError()) {
            // A client error clears currentTaskId and stops polling at once; other failures,
            // including a null response, move on to the next delay.
            this.currentTaskId = null
            break
        }
        index++
    }
    val imgUrl = result
    if (!imgUrl.isNullOrBlank()) {
        downloadImage(imgUrl)
    } else {
        // postValue hands the state to the main thread, so this line is valid on whichever thread
        // the coroutine runs.
        processState.postValue(ProcessError("fail to generate"))
    }
}
