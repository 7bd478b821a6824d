/*
 * Acts only when the value passed in is above 500. It reads the AnimationWrapper tagged on the
 * item layout and adds the key "type_name" to the view model's exposedResIds, so each resource is
 * reported once. It then passes an event name and a bundle setter to m_2.l0. Caption animations
 * get the text-animation event with TypeWrapperEventBundleSetter, and the rest get
 * TypeWrapperFromBundleSetter with their from value.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import com.vidma.editor.R
import app.databinding.VipLabelBinding

class ExposeResItemAction(
    private val binding: VipLabelBinding,
    private val adapter: com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationAdapter
) : kotlin.jvm.functions.Function1<Number, kotlin.Unit> {

    override fun invoke(value: Number) {
        // A value of 500 or less does nothing and leaves the tag in place; for example, 500 is
        // ignored and 501 proceeds.
        if (value.toLong() > 500L) {
            val animationWrapper = binding.itemLayout.getTag(R.id.tag_expose_res_item) as? com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationWrapper
            if (animationWrapper != null) {
                val animation = animationWrapper.animation
                val `typing`: String = animation.getType()
                val pathType: String = "${`typing`}_${animation.getName()}"
                val expose = adapter.viewModel
                if (!expose.exposedResIds.contains(pathType)) {
                    expose.exposedResIds.add(pathType)
                    val from = animation.from
                    if (from == "caption") {
                        com.google.common.base.m_2.l0(
                            "ve_6_7_text_animation_res_show",
                            TypeWrapperEventBundleSetter(
                                `typing`,
                                animationWrapper
                            )
                        )
                    } else {
                        com.google.common.base.m_2.l0(
                            "ve_3_27_animation_res_show",
                            TypeWrapperFromBundleSetter(
                                `typing`,
                                animationWrapper,
                                from
                            )
                        )
                    }
                }
            }
            // The tag is cleared whether or not a wrapper was found or already reported.
            binding.itemLayout.setTag(
                R.id.tag_expose_res_item,
                null as Any?
            )
        }
    }
}
