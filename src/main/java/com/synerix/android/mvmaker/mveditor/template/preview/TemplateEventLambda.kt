package com.synerix.android.mvmaker.mveditor.template.preview

import android.os.Bundle
import com.synerix.android.mvmaker.base.VipManager

internal fun Bundle.putTemplateEventParams(type: String?, id: String?, entrance: String?) {
    putString("type", type)
    putString("id", id)
    // is_vip is read when the bundle is filled, as "yes" or "no".
    putString("is_vip", if (VipManager.isVip()) "yes" else "no")
    putString("entrance", entrance)
}
