/*
 * Opens the Pixabay website in a browser when the view is clicked.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.content.Intent
import android.net.Uri
import android.view.View

class OpenPixabayClickListener(private val adapter: PixabayStockAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        val context = v.context
        val intent = Intent("android.intent.action.VIEW")
        intent.setData(Uri.parse("https://pixabay.com/"))
        // NEW_TASK lets the intent start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Failures such as having no app that can handle the link are swallowed.
        runCatching {
            context.startActivity(intent)
        }
    }
}
