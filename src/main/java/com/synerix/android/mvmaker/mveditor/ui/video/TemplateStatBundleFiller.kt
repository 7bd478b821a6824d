/*
 * Fills a bundle with the given type and the intent's template_stat_id extra, which is null when
 * the extra is missing.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle

class TemplateStatBundleFiller(private val activity: MaterialTemplateSelectActivity, private val type: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", type)
        bundle.putString("id", activity.intent?.getStringExtra("template_stat_id"))
    }
}
