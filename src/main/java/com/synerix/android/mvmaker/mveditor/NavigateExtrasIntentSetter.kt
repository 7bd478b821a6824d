/*
 * Copies LaunchActivity's own intent extras into the given Intent and replaces its flags with
 * FLAG_ACTIVITY_CLEAR_TASK.
 */
package com.synerix.android.mvmaker.mveditor

import android.content.Intent

class NavigateExtrasIntentSetter(private val activity: LaunchActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        activity.intent.extras?.let {
            intent.putExtras(it)
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
