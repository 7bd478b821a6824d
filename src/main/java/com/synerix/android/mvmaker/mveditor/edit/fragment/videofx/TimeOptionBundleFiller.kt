/*
 * Sets time, in whole seconds through j_2.m, and option. Option is a shared Ref read at invoke
 * time, so later changes to its element are seen.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.os.Bundle
import kotlin.jvm.internal.Ref

internal class TimeOptionBundleFiller(
    private val clipDurationMs: Long,
    private val option: Ref.ObjectRef<String>
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("time", app.shared.j_2.m(clipDurationMs / 1000))
        bundle.putString("option", option.element)
    }
}
