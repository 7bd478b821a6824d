package com.synerix.android.mvmaker.mveditor

/**
 * Process-wide flags the screens hand each other. navigateHomeOnStart asks the next home screen
 * to open on the projects page; the home screen clears it once it has done so.
 */
object GlobalFlags {
    @JvmStatic
    var navigateHomeOnStart: Boolean = false
}
