/*
 * Writes the integer id under "id" in the passed Bundle as its decimal string, so 42 is stored as
 * "42".
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class SubtitleIdParams(private val id : Int): Lambda<Any>(1), wg.Block1{
    override fun invoke(it : Any) : Any{
        it as Bundle
        it.putString("id",id.toString())
        return  Unit
    }
}
