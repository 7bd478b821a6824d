/*
 * Writes the user's VIP status into a Bundle as "yes" or "no" under "is_vip". The status is read
 * from AppSettings on every call, so it is never cached.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

internal class VipStateBundleSetter(val kind: Int) : Function1<Bundle, Unit> {
    fun putVipState(bundle: Bundle) {
        val vipState = if (AppSettings.isVip()) "yes" else "no"
        bundle.putString("is_vip", vipState)
    }

    override fun invoke(bundle: Bundle) {
        putVipState(bundle)
    }

    companion object {
        val vipEventZero = VipStateBundleSetter(0)
        val vipEventOne = VipStateBundleSetter(1)
    }
}
