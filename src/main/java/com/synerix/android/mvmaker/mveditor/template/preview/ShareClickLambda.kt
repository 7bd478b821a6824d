/*
 * Builds the click action for each share item. An item with a package name is shared to that app
 * when the app is among the fragment's share targets; otherwise a tip naming the app goes to the
 * host activity. Sharing runs in the fragment's lifecycle scope, needs a share file path and an
 * attached activity, and fills the entrance and type parameters.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.synerix.android.mvmaker.mveditor.export.ShareHelper
import com.google.common.base.m_2
import com.vidma.editor.R
import kotlinx.coroutines.launch

/**
 * Fills the event bundle with a fixed entrance and the item's name as type.
 */
internal fun Bundle.putShareEventParams(item: ShareItem) {
    putString("entrance", "template_player")
    putString("type", item.name)
}

internal fun ShareBottomFragment.createShareToApp(item: ShareItem): (View) -> Unit {
    return {
        if (item.packageName.isNotBlank()) {
            val appInfo = ShareHelper.findAppInfo(item.packageName, shareTargets)
            if (appInfo == null) {
                val hostActivity = activity
                if (hostActivity != null) {
                    val message = getString(R.string.vidma_share_tips, item.name)
                    app.shared.j_2.C(hostActivity, message)
                }
            } else {
                lifecycleScope.launch {
                    // Ends quietly, without sharing, if there is no share file path or the
                    // activity is gone.
                    val shareFilePath = getShareFilePath() ?: return@launch
                    val hostActivity = activity ?: return@launch
                    m_2.l0("ve_1_5_3_export_share") {
                        it.putShareEventParams(item)
                    }
                    ShareHelper.shareToApp(
                        hostActivity,
                        appInfo,
                        "video/*",
                        getShareUri(hostActivity, shareFilePath),
                        ""
                    )
                }
                // Runs whether or not the launched share later ends early.
                item.onClick()
            }
        } else {
            // Items without a package name only run their own click.
            item.onClick()
        }
    }
}

/** [createShareToApp] as the click action ShareAdapter gives each share item. */
internal class ShareClickLambda(private val item: ShareItem, private val fragment: ShareBottomFragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.createShareToApp(item)(view)
}
