/*
 * Each instance writes a fixed "type" string into an analytics Bundle when invoked. Only
 * CONVERT_FAIL is a @JvmField, so Java reads it as a static field and the other two through the
 * companion.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.utils

import android.os.Bundle

internal class AnalyticsEventTypeLambda(val type: Int) : (Bundle) -> Unit {

    private fun Bundle.putEventType() {
        // Type 0 writes convert_fail; 1 and any other value, such as 2 from DOWNLOAD_FAIL_ALT,
        // write download_fail.
        when (type) {
            0 -> {
                putString("type", "convert_fail")
            }

            1 -> {
                putString("type", "download_fail")
            }

            else -> {
                putString("type", "download_fail")
            }
        }
    }

    override fun invoke(parameters: Bundle) {
        parameters.putEventType()
    }

    companion object {
        @JvmField val CONVERT_FAIL: AnalyticsEventTypeLambda = AnalyticsEventTypeLambda(0)
        val DOWNLOAD_FAIL: AnalyticsEventTypeLambda = AnalyticsEventTypeLambda(1)
        val DOWNLOAD_FAIL_ALT: AnalyticsEventTypeLambda = AnalyticsEventTypeLambda(2)
    }
}
