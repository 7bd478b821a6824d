/*
 * Fills a Bundle with an animation id, the fixed type "in", and "yes" or "no" under "is_vip". The
 * VIP value is read from AppSettings at call time.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings
import kotlin.jvm.internal.Lambda

class SubtitleInAnimationParams(private val id : String?): Lambda<Any>(1), wg.Block1{
    override fun invoke(it : Any): Any {
        it as Bundle
        it.putString("id", id)
        it.putString("type", "in")
        it.putString("is_vip", if (AppSettings.isVip()) "yes" else   "no"
        )
        return Unit
    }
}
