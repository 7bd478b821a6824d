/*
 * A click handler that gates recognition on premium status: premium users start it at once, and
 * others are sent to the purchase screen.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.view.View
import app.reflect.startIapActivity
import com.synerix.android.mvmaker.base.AppSettings
import kotlin.jvm.internal.Lambda

class AutoTextProClickAction(private val fragment: AutoTextFragment) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        if (AppSettings.isPremiumUser()) {
            fragment.startRecognition()
        } else {
            // requireActivity throws if the fragment is detached, so the click must arrive while
            // it is attached.
            val activity = fragment.requireActivity()
            activity.startIapActivity(SttAnalyticsConfigurer.IAP_INTENT_ENTRY)
        }
    }
}
