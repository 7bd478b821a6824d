/*
 * Predicate that accepts only directories named exactly shaders, usable wherever a (File) ->
 * Boolean is expected.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data

import java.io.File

object ShaderDirectoryFilter : (File) -> Boolean {
    override fun invoke(value: File): Boolean {
        return value.isDirectory && value.name == "shaders"
    }
}
