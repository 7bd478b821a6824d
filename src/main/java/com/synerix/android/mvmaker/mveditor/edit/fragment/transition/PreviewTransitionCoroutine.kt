/*
 * Previews a transition in the dialog. If the resource's effect config is not cached, it records
 * the resource directory and loads it on the IO dispatcher. It then applies the transition through
 * the edit controller. The first preview of each transition id also reports a preview event, and a
 * second event for VIP users.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition

import android.content.Context
import android.os.Bundle
import com.synerix.android.media.editorbase.base.TransitionInfo
import com.synerix.android.media.editorbase.meishe.vfx.VfxConfigCache
import com.synerix.android.mvmaker.base.AppSettings
import com.bumptech.glide.c_2
import com.google.common.base.m_2
import coil.fetch.d_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TransitionBottomDialog.previewTransition(
    callBack: Boolean, transitionInfo: TransitionInfo, appContext: Context
) {
    if (!callBack) return
    val vfxConfig = VfxConfigCache.getConfig(transitionInfo.resDir)
    if (vfxConfig == null) {
        // tempPaths collects every resource directory that this function had to load because its
        // config was not cached.
        tempPaths.add(transitionInfo.resDir)
        // The function suspends until the load finishes, so applyTransition runs only after the
        // resource is loaded.
        withContext(Dispatchers.IO) {
            c_2.x0(
                appContext, transitionInfo.resDir, transitionInfo.isAssets
            )
        }
    }
    editController.applyTransition(transitionInfo)
    // loadedPaths holds transition ids, so the events fire once per id for as long as the set
    // keeps it.
    if (!loadedPaths.contains(transitionInfo.transitionId)) {
        loadedPaths.add(transitionInfo.transitionId)
        val bundle = Bundle()
        bundle.putString("type", transitionInfo.categoryId)
        d_2.v(transitionInfo.categoryId, "_", transitionInfo.name, bundle, "id")
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
        m_2.k0("ve_3_11_transition_res_preview", bundle)
        // VIP users get both events, built from the same bundle.
        if (AppSettings.isVip()) {
            m_2.k0("ve_3_11_vip_transition_res_preview", bundle)
        }
    }
}
