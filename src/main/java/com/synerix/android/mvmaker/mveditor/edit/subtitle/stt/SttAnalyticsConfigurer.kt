/*
 * One configurer type whose kind selects its job: kinds 0 and 1 fill a purchase intent with fixed
 * entrance, type and channel extras, and the other kinds write an event type into a bundle. The
 * companion holds one shared instance for each kind from 0 to 5.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.content.Intent
import android.os.Bundle
import kotlin.jvm.internal.Lambda

class SttAnalyticsConfigurer(@JvmField val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {

    fun putIapIntentExtras(intent: Intent) {
        intent.putExtra("entrance", "editpage")
        intent.putExtra("type", "stt")
        intent.putExtra("channel", "general")
    }

    fun logEventBundle(bundle: Bundle) {
        // Kind 2 writes keep_wait and kind 4 writes continue; every other kind, for example 3 or
        // 5, writes exit.
        val i = kind
        if (i != 2) {
            if (i != 4) {
                bundle.putString("type", "exit")
            } else {
                bundle.putString("type", "continue")
            }
        } else {
            bundle.putString("type", "keep_wait")
        }
    }

    override fun invoke(arg: Any?) {
        val i = kind
        // Kinds 0 and 1 configure an IAP intent, the others an event bundle
        if (i != 0 && i != 1) {
            // The cast throws ClassCastException if the argument does not match the kind, for
            // example an Intent passed to kind 3.
            logEventBundle(arg as Bundle)
        } else {
            putIapIntentExtras(arg as Intent)
        }
    }

    companion object {
        @JvmField
        val IAP_INTENT_ENTRY = SttAnalyticsConfigurer(0)

        @JvmField
        val IAP_INTENT_ENTRY_ALT = SttAnalyticsConfigurer(1)

        @JvmField
        val KEEP_WAIT_EVENT = SttAnalyticsConfigurer(2)

        @JvmField
        val EXIT_EVENT = SttAnalyticsConfigurer(3)

        @JvmField
        val CONTINUE_EVENT = SttAnalyticsConfigurer(4)

        @JvmField
        val EXIT_EVENT_ALT = SttAnalyticsConfigurer(5)
    }
}
