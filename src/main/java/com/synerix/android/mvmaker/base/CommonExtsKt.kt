/*
 * Context helpers that read the screen height, share content through an intent and open a URL.
 * Screen height comes from one lazily created DisplayMetrics shared by the whole process.
 * shareContent builds a SEND or SEND_MULTIPLE intent from ShareParams, is throttled through
 * ShareTimes.lastTime, and returns whether it started an activity. openUrl sets the
 * com.android.vending package when c_2.m0 returns true.
 */
@file:JvmName("CommonExtsKt")

package com.synerix.android.mvmaker.base

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import lazy.SynchronizedLazyValue
import android.view.WindowManager
import com.bumptech.glide.c_2
import app.util.CommonUtils
import share.ShareParams
import throttle.ShareTimes

@JvmField val screenMetrics: lang.LazyValue<DisplayMetrics> = SynchronizedLazyValue(BaseSupplier.metricsProvider)

fun Context.getScreenHeight(): Int {
    // heightPixels stays 0 until the first call fills the shared metrics from the real display, so
    // later calls skip the WindowManager lookup.
    if (screenMetrics.value.heightPixels == 0) {
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getRealMetrics(screenMetrics.value)
    }
    return screenMetrics.value.heightPixels
}

@Suppress("DEPRECATION")
fun Context.shareContent(shareParams: ShareParams, intentSender: IntentSender): Boolean {
    // Calls that come within 1000 ms of the last attempt are rejected. The timestamp is set before
    // the URIs are checked, so even a call with no URIs starts a new window.
    if (System.currentTimeMillis() - ShareTimes.lastTime < 1000) {
        return false
    }
    ShareTimes.lastTime = System.currentTimeMillis()
    try {
        val uris = shareParams.uris
        if (uris.isNullOrEmpty()) {
            return false
        }
        val intent = Intent()
        intent.type = shareParams.mimeType
        val packageName = shareParams.packageName
        if (packageName?.isNotEmpty() == true) {
            intent.setPackage(packageName)
        }
        val chooseTitle = "Share"
        val shareText = shareParams.text
        if (shareText?.isNotEmpty() == true) {
            intent.putExtra(Intent.EXTRA_TEXT, shareText)
        }
        // When allowMultiple is false, only the first URI is sent: three URIs with allowMultiple
        // false give ACTION_SEND with uris[0].
        if (uris.size == 1 || !shareParams.allowMultiple) {
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            intent.action = Intent.ACTION_SEND_MULTIPLE
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        // Lets the receiving app read the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val extraContent = ""
        if (!TextUtils.isEmpty(extraContent)) {
            intent.putExtra(Intent.EXTRA_TEXT, extraContent)
        }
        if (shareParams.showChooser) {
            val shareIntent = Intent.createChooser(intent, chooseTitle, intentSender)
            // A context that is not an Activity has no task to launch into, so the new-task flag
            // is required.
            if (this !is Activity) {
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(shareIntent)
        } else {
            if (this !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
        return true
    } catch (e: Exception) {
        // Any failure, such as having no matching activity, is logged and falls through to return
        // false.
        CommonUtils.logErrorWithThrowable("CommonExts", BaseSupplier.shareErrorProvider, e)
    }
    return false
}

/** shareContent on context, for the callers that pass the context first. */
@JvmName("shareContentFrom")
fun shareContent(context: Context, shareParams: ShareParams, intentSender: IntentSender): Boolean =
    context.shareContent(shareParams, intentSender)

/** openUrl on this context, for the callers that use it as an extension. */
@JvmName("openUrlOn")
fun Context?.openUrl(url: String) = openUrl(this, url)

@Suppress("DEPRECATION")
fun openUrl(context: Context?, url: String) {
    context ?: return
    try {
        val uri: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (c_2.m0(c_2.G(), "com.android.vending")) {
            intent.setPackage("com.android.vending")
        }
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // If the targeted package cannot handle the URL, the same view intent is retried without a
        // package; a second failure is only printed.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }
}
