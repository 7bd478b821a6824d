/*
 * Writes the parameter's name into a given bundle under key "type", overwriting any earlier value.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import android.os.Bundle
import com.synerix.android.media.editorbase.base.VFXParam

class VfxTypeBundleSetter(private val vfxParam: VFXParam) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", vfxParam.name)
    }
}
