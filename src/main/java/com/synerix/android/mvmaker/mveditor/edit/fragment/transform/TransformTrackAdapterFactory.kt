/*
 * Each call builds a new TransformKeyframeHelper, bound to the container's transformWrapper and to
 * the trackContainer in its binding.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

class TransformTrackAdapterFactory(
    private val container: TransformContainer
) : () -> TransformKeyframeHelper {
    override fun invoke(): TransformKeyframeHelper {
        return TransformKeyframeHelper(
            container.transformWrapper,
            container.binding.trackContainer,
        )
    }
}
