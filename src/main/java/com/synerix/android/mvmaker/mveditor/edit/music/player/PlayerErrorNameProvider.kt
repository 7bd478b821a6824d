/*
 * Supplies the fixed name "onPlayerError" each time it is invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import kotlin.jvm.internal.Lambda

object PlayerErrorNameProvider : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = "onPlayerError"
}
