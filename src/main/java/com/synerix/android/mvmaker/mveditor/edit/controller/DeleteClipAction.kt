/*
 * Removes the stored clip through the editor context, passing false as the flag.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.media.editorbase.base.MediaInfo

class DeleteClipAction(private val `$controller`: EditorContext, private val `$mediaInfo`: MediaInfo) : Function0<Unit> {
    override fun invoke() {
        `$controller`.removeClip(`$mediaInfo`, false)
    }
}
