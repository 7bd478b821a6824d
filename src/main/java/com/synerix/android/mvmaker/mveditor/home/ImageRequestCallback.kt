/*
 * Reacts to a successful Coil image request, picking its action by the integer kind given at
 * construction. Every other callback is empty.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.activity.DeferredTargetAction
import coil.request.Disposable
import coil.request.j_2
import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverCropActivity
import kotlin.jvm.internal.Ref

class ImageRequestCallback(private val target: Any, private val kind: Int) : j_2 {

    override fun a() {
    }

    override fun onStart() {

    }

    override fun b() {
    }

    override fun onSuccess() {
        when (kind) {
            // Kinds 0 to 4 treat the target as a ref holding a Disposable. The Disposable is
            // disposed and the ref is cleared, so a later call finds null and does nothing.
            0, 1, 2, 3, 4 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = target as Ref.ObjectRef<Disposable?>
                ref.element?.dispose()
                ref.element = null
            }
            else -> {
                // Any other kind expects a CoverCropActivity and throws ClassCastException
                // otherwise.
                val activity = target as CoverCropActivity
                val binding = activity.binding
                // Posting queues the action on the crop view instead of running it inside this
                // callback.
                binding.cropView.post(DeferredTargetAction(activity, 17))
            }
        }

    }

}
