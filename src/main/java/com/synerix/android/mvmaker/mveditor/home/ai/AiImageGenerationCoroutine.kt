package com.synerix.android.mvmaker.mveditor.home.ai

import aistate.AiProcessFailed
import com.synerix.android.mvmaker.mveditor.network.AiApiAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine that handles AI image generation workflow
 */
class AiImageGenerationCoroutine(
    private val taskId: String?,
    private val textPrompt: String,
    private val style: String,
    private val activity: AiText2ImageActivity,
    private val imageUrl: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var generatedTaskId = taskId
        var generatedImageUrl = imageUrl

        // Step 1: Generate task if not provided
        if (generatedTaskId.isNullOrBlank()) {
            // A null response leaves the task id null, so the loop is skipped and the run ends as
            // failed.
            val aiGenImageDataResponse = AiApiAgent.text2Image(textPrompt, style)
            generatedTaskId = aiGenImageDataResponse?.getTask()?.taskId
            activity.currentTaskId = generatedTaskId
        }

        // Step 2: Query image with retries
        var retryCount = 0
        // The loop stops on a URL, on a client error, or after one attempt per retryDelays entry.
        while (!generatedTaskId.isNullOrBlank() &&
            generatedImageUrl.isNullOrBlank() &&
            retryCount < activity.retryDelays.size
        ) {

            // Wait before retrying
            delay(activity.retryDelays[retryCount])


            // The counter belongs to the activity, so attempt numbers keep growing across runs.
            val attempt = activity.pendingCount.incrementAndGet()
            val response = AiApiAgent.queryAiImage(attempt, generatedTaskId, true)


            // A null response or a non-client error just moves on to the next delay.
            if (response?.isSuccess() == true) {
                // Empty data leaves the URL null, so polling continues.
                generatedImageUrl = response.data?.getOrNull(0)
            } else if (response?.isClientError() == true) {
                // Client error, won't retry
                activity.currentTaskId = null
                // Clears currentTaskId before stopping, so this task id is not kept.
                break
            }
            retryCount++
        }


        // Step 3: Handle result
        if (!generatedImageUrl.isNullOrBlank()) {
            // Proceed with downloading the AI image
            activity.downloadImage(generatedImageUrl)
        } else {
            // Failed to generate AI image
            activity.processState.postValue(AiProcessFailed("fail to generate"))
        }
    }
}
