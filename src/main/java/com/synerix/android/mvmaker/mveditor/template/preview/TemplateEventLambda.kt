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

/** The use-template event's parameters (type, id, vip state, entrance), filled when it is sent. */
internal class TemplateEventLambda(
    private val type: String?,
    private val id: String?,
    private val entrance: String?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = bundle.putTemplateEventParams(type, id, entrance)
}
