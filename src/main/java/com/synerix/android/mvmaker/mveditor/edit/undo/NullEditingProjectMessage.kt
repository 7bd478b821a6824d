/*
 * Supplies the constant text "null editing project" every time it is invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.undo

import kotlin.jvm.internal.Lambda

object NullEditingProjectMessage : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return "null editing project"
    }
}
