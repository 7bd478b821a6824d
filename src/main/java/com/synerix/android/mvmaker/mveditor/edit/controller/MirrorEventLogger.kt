/*
 * Fills a bundle for a picture-in-picture mirror event: type is mirror when isFlip is true,
 * otherwise mirror_cancel, and from is pip.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

/**
 * 镜像画中画操作统计
 */
class MirrorEventLogger(private val isFlip: Boolean) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("is_first", if (App.debugEnabled) "yes" else "no")
        bundle.putString("type", if (isFlip) "mirror" else "mirror_cancel")
        bundle.putString("from", "pip")
    }
}
