package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils
import java.io.File

/**
 * Picks the route of an image chosen as a background: a file outside the background folder is
 * first copied there (loadCachedFileCoroutine), one already inside is used as it is.
 */
class BackgroundPathMatcher {
    fun a(path: String): Boolean {
        val dir = File(StickFileUtils.backgroundDir).absolutePath + File.separator
        return !File(path).absolutePath.startsWith(dir)
    }
}
