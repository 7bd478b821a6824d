/*
 * Builds the compression-failure log message lazily, embedding whether the attempt was a retry.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

class CompressFailLogLambda(
    private val isRetry: Boolean
) : () -> String {
    override fun invoke(): String = "onCompressFail, isRetry = $isRetry"
}
