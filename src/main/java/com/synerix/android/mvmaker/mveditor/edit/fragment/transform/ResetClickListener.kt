/*
 * Click handler that restores the transform property on the current pager page to its default,
 * after logging a reset event. The item type picks the event name and the page index names the
 * page, and the event is sent only when both are known. Each branch writes the default into the
 * view model's transform, calling reset on a change, then pushes the same default through the
 * matching setter.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.view.View

class ResetClickListener(private val container: TransformContainer) : (View) -> Unit {

	override fun invoke(v: View) {
		// Types 0, 1, 2 and 4 map to event names; any other type yields null, which suppresses
		// logging.
		val pageLogName = when (container.transformWrapper.type) {
			2 -> "ve_3_30_video_transform_reset"
			1 -> "ve_7_10_sticker_transform_reset"
			0 -> "ve_6_8_text_transform_reset"
			4 -> "ve_9_22_pip_transform_reset"
			else -> null
		}
		val pageIndex = container.binding.pager.currentItem
		val pageName = when (pageIndex) {
			0 -> "position"
			1 -> "size"
			2 -> "rotation"
			3 -> "opacity"
			else -> null
		}
		if (pageLogName != null && pageName != null) {
			com.google.common.base.m_2.l0(pageLogName, ResetEventParamsBuilder(pageName))
		}

        when (container.binding.pager.currentItem) {
            0 -> {
                container.transformViewModel.transform.apply {
                    if (translationX != 0f) {
						translationX = 0f
						container.transformViewModel.reset()
                    }

                    if (translationY != 0f) {
						translationY = 0f
						container.transformViewModel.reset()
                    }
                }
				container.transformViewModel.setTranslation(0f, 0f)
            } // position
            1 -> {
                container.transformViewModel.transform.apply {
                    if (scale != 1.0f) {
						scale = 1.0f
						container.transformViewModel.reset()
                    }
                }
				container.transformViewModel.setScale(1.0f)
            } // size
            2 -> {
                container.transformViewModel.transform.apply {
                    // All three rotation axes are cleared, and reset is called even when they were
                    // already zero.
                    rotation = 0f
                    rotationX = 0f
                    rotationY = 0f
					container.transformViewModel.reset()
                }
				container.transformViewModel.setRotation(0f, 0f, 0f)
            } // rotation
            3 -> {
                container.transformViewModel.transform.apply {
                    if (opacity != 1f) {
                        opacity = 1f
						container.transformViewModel.reset()
                    }
                }
				container.transformViewModel.setOpacity(1f)
            } // opacity
		}
    }
}
