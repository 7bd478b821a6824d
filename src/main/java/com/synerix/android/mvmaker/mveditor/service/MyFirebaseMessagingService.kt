/*
 * Logs incoming push messages and refreshed registration tokens, and does nothing else with them.
 * Both callbacks follow one pattern: build a text line only when LogConfig allows level 4, send it
 * to Logcat, and also write it through LogHelper when LogConfig.logToFile is set.
 */
package com.synerix.android.mvmaker.mveditor.service

import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import logging.LogConfig

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // An empty data map is skipped, so a message with only a notification logs just its
        // notification fields.
        if (remoteMessage.data.isNotEmpty()) {
            if (LogConfig.isLoggable(4)) {
                val content = "Message data payload: ${remoteMessage.data}"
                Log.i(TAG, content)
                if (LogConfig.logToFile) {
                    LogHelper.write(TAG, content)
                }
            }
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.run {
            if (LogConfig.isLoggable(4)) {
                val content =
                    "Message Notification Body: ${body} channelId: ${channelId} tag: $tag imageUrl: $imageUrl"
                Log.i(TAG, content)
                if (LogConfig.logToFile) {
                    LogHelper.write(TAG, content)
                }
            }
        }
    }

    /**
     * Runs when a token is issued or replaced; the full token text goes into the log.
     */
    override fun onNewToken(token: String) {
        if (LogConfig.isLoggable(4)) {
            val content = "onNewToken: $token"
            Log.i(TAG, content)
            if (LogConfig.logToFile) {
                LogHelper.write(TAG, content)
            }
        }
    }

    companion object {
        private const val TAG = "MyFirebaseMessagingService"
    }
}
