/*
 * Writes the given id, which may be null, under "id" into the Bundle passed to the block, and
 * returns Unit.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class SubtitleIdOnlyParams(private val id : String?): Lambda<Any>(1), wg.Block1{
    override fun invoke(it : Any) : Any{
        it as Bundle
        it.putString("id",id)
        return  Unit
    }
}
