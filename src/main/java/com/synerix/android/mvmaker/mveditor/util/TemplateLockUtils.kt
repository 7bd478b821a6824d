package com.synerix.android.mvmaker.mveditor.util

/** Lock state of a template from its lock fields (vip state and its country group). */
object TemplateLockUtils {
    /** Locked when the vip state marks the template VIP for the user's country group (AdPolicy.isVip). */
    @JvmStatic
    fun isLocked(lockType: Int?, lockValue: Int?): Boolean = AdPolicy.isVip(lockType, lockValue)
}
