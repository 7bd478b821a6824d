/*
 * Clears the streaming project manager's caches, passing false, from a suspending call.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

suspend fun resetPlayerCoroutine() {
    StreamingProjectManager.clearCaches(false)
}
