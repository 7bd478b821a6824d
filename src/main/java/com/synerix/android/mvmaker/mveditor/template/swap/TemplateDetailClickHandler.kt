/*
 * Handles a tap on a template detail. An item with a null id is ignored; otherwise two
 * VipStatTracker calls are made and applyTemplateDetail runs on the IO dispatcher in the
 * fragment's lifecycleScope, which cancels it when the fragment is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import androidx.lifecycle.lifecycleScope
import com.synerix.android.mvmaker.mveditor.iap.center.VipStatTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.template.TemplateDetail

class TemplateDetailClickHandler(
    private val fragment: TemplateBottomFragment
) : Function1<TemplateDetail, Unit> {
    override fun invoke(item: TemplateDetail) {
        item.id?.let { id ->
            VipStatTracker.recordAdSkipped()
            VipStatTracker.recordWatermarkRemoved(1)
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.applyTemplateDetail(id, item)
            }
        }
    }
}
