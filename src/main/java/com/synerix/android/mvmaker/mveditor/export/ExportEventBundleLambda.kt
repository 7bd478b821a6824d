/*
 * Fills the Bundle passed in with the type, id and entrance captured at construction, plus a
 * yes/no VIP flag.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings
import kotlin.jvm.internal.Lambda

class ExportEventBundleLambda(private val type: String, private val id: String, private val templateEntrance: String) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
            val bundle = value as Bundle
            bundle.putString("type", type)
            bundle.putString("id", id)
            // The VIP state is read from AppSettings at each call, not when the lambda is built.
            bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            // putString returns nothing, so the result is Unit.
            return bundle.putString("entrance", templateEntrance)
    }
}
