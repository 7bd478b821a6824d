/*
 * Registers an activity result launcher on the activity's registry under the key
 * "media_edit_wrapper_params". It uses the contract from d.d_2 and a CoverPagerAdapter built with
 * 1 as the callback. This register overload takes no lifecycle owner, so the launcher stays
 * registered until unregister is called on it.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class MediaEditLauncherLazy (private val activity:StockMaterialBaseActivity): Function0<ActivityResultLauncher<Intent>> {
    override fun invoke(): ActivityResultLauncher<Intent> {
        val registry = activity.activityResultRegistry
        val contract = d.d_2()
        return registry.register("media_edit_wrapper_params", contract,CoverPagerAdapter(activity,1))
    }
}
