@file:JvmName("KeyframeViewsEffect")
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import android.view.ViewGroup
import android.widget.ImageView
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils

// The keyframe mark helpers of MediaEditUtils in the call forms the tracks write.

/** Shows drawableId on a keyframe mark (reloaded only when it changes). */
fun MediaEditUtils.Companion.setImageRes(image: ImageView, drawableId: Int) = with(this) {
    image.setKeyframeImageRes(drawableId)
}

fun MediaEditUtils.Companion.setImage(image: ImageView, drawableId: Int) = setImageRes(image, drawableId)

/** Adds a keyframe mark to root and gives it. */
fun MediaEditUtils.Companion.addKeyframeView(root: ViewGroup): ImageView = createKeyframeView(root)
