package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import androidx.lifecycle.p0_2
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationAssetItem
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationConfig
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationEffectStatus
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationParam
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationWrapper
import com.synerix.android.media.editorbase.base.VideoAnimationInfo
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel

// The clip-animation panel shares the caption panel's animation model (SubtitleAnimationViewModel,
// AnimationConfig, AnimationEffectStatus, AnimationAssetItem) and reads its members under these
// names.

/** The folder of the picked animation's package. */
internal val AnimationAssetItem.srcPath: String? get() = dirPath

/** The slot the picked animation goes to ("in", "out" or the loop/combo slot). */
internal val AnimationAssetItem.kind: String? get() = type

internal val AnimationAssetItem.isVip: Boolean get() = isVipResource

internal val AnimationEffectStatus.isVip: Boolean get() = isVipResource

internal val AnimationConfig.inInfo: AnimationEffectStatus get() = inEffect

internal val AnimationConfig.outInfo: AnimationEffectStatus get() = outEffect

internal val AnimationConfig.comboInfo: AnimationEffectStatus get() = loopOrComboEffect

/** The current selection of the three slots. */
internal val SubtitleAnimationViewModel.animationConfig: p0_2<AnimationConfig> get() = configLiveData

/** Which editor the panel serves ("caption", or "video" for clips); the slot names follow it. */
internal var SubtitleAnimationViewModel.mediaType: String?
    get() = currentType
    set(value) {
        currentType = value
    }

internal fun SubtitleAnimationViewModel.hasVipSelected(): Boolean = hasVipAnimation()

/** The panel's start state: the caption model's initConfig with the clip's animations. */
internal fun SubtitleAnimationViewModel.applyAnimationConfig(param: AnimationParam, maxLimit: Boolean) =
    initConfig(param, maxLimit)

/** The animations the panel was opened with (initConfig's param). */
internal fun SubtitleAnimationViewModel.currentSelection(): AnimationParam = currentConfig()

/** The animation picked in slot [type] (0 in, 1 out, 2 loop/combo), null when none. */
internal fun SubtitleAnimationViewModel.selectedAnimation(type: Int): AnimationWrapper? = getAnimationItem(type)

/** Confirming needs a reward first: a picked animation is a locked (VIP) one. */
internal fun SubtitleAnimationViewModel.needsReward(): Boolean = hasVipAnimation()

internal val AnimationParam.inId: String? get() = inAnimationPath

internal val AnimationParam.outId: String? get() = outAnimationPath

internal val AnimationParam.comboId: String? get() = loopAnimationPath

internal val AnimationParam.comboDuration: Int get() = loopDuration

internal val AnimationWrapper.name: String? get() = animation.name

/**
 * A clip's animations as the panel's param: durations in ms; a combo animation (kept in the in
 * fields with isComboAnimation) goes to the loop/combo slot.
 */
internal fun animationParamOf(info: VideoAnimationInfo, clipDurationMs: Long): AnimationParam {
    val inMs = (info.inAnimationDurationUs / 1000).toInt()
    val outMs = (info.outAnimationDurationUs / 1000).toInt()
    return if (info.isComboAnimation) {
        AnimationParam(null, 0, null, 0, info.inAnimationSrcPath, inMs, clipDurationMs)
    } else {
        AnimationParam(info.inAnimationSrcPath, inMs, info.outAnimationSrcPath, outMs, null, 0, clipDurationMs)
    }
}
