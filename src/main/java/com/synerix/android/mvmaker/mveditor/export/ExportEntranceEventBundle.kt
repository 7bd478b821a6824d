/*
 * Fills an analytics bundle with the entrance, "home" for home projects or else "edit_editpage",
 * and VIP status as "yes" or "no".
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

class ExportEntranceEventBundle(private val tracker: ExportEventTrackerImpl) :
    Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("entrance", if (tracker.isHomeProject()) "home" else "edit_editpage")
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
    }
}
