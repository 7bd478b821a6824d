/*
 * Marks the export result badge when the commercial entry has not been clicked yet.
 */
package com.synerix.android.mvmaker.mveditor.export

import com.synerix.android.mvmaker.base.AppPrefs
import kotlin.jvm.internal.Lambda
import app.databinding.ExportResultBinding

class ExportCommercialBadgeLambda(private val binding: ExportResultBinding) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
            val isComplete = value as Boolean
            // The preference defaults to false, so the badge is set on every call until
            // click_commercial is stored as true; a non-Boolean argument makes the cast above
            // throw.
            if (!AppPrefs.getBoolean("click_commercial", false)) {
                binding.badge.setBadge(true)
            }
        return Unit
    }
}
