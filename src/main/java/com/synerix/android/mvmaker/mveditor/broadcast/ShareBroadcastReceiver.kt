/*
 * Receives the broadcast sent after the user picks a share target, reads the chosen app's package
 * name from the extras, and passes it with the intent's event name to m_2.l0.
 */
package com.synerix.android.mvmaker.mveditor.broadcast

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.google.common.base.m_2

/**
 * 应用内分享到其他平台的receiver
 */
class ShareBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        var shareValue = ""
        if (intent != null) {
            try {
                // The cast throws when EXTRA_CHOSEN_COMPONENT is absent, and the catch then leaves
                // shareValue empty.
                val componentName: ComponentName = intent.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT) as ComponentName
                shareValue = componentName.packageName
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Without an app_global_share_event extra, nothing is passed on.
        intent?.getStringExtra("app_global_share_event")?.let { event ->
            m_2.l0(event) {
                it.putString("share", shareValue)
            }
        }
    }
}
