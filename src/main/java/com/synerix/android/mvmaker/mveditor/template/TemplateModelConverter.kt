/*
 * Maps the editor's project objects into the universal template model, one info in and one model
 * object out per method. toTemplateMedia is the composite step. It calls toBackgroundEffects,
 * toKeyframe for each keyframe and toAnimations, and it builds the transition, mask, volume,
 * blending, speed and reverse parts inline. The object holds no state, so its static methods can
 * run in any order.
 */
package com.synerix.android.mvmaker.mveditor.template

import com.synerix.android.media.editorbase.base.BackgroundInfo
import com.synerix.android.media.editorbase.base.KeyframeInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.base.SimpleColor
import com.synerix.android.media.editorbase.base.VideoAnimationInfo
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.mvmaker.mveditor.template.universal.Animation
import com.synerix.android.mvmaker.mveditor.template.universal.Animations
import com.synerix.android.mvmaker.mveditor.template.universal.Background
import com.synerix.android.mvmaker.mveditor.template.universal.Blending
import com.synerix.android.mvmaker.mveditor.template.universal.Effects
import com.synerix.android.mvmaker.mveditor.template.universal.FX
import com.synerix.android.mvmaker.mveditor.template.universal.KeyAdjust
import com.synerix.android.mvmaker.mveditor.template.universal.KeyFilter
import com.synerix.android.mvmaker.mveditor.template.universal.KeyMask
import com.synerix.android.mvmaker.mveditor.template.universal.KeyVolume
import com.synerix.android.mvmaker.mveditor.template.universal.Keyframe
import com.synerix.android.mvmaker.mveditor.template.universal.Mask
import com.synerix.android.mvmaker.mveditor.template.universal.Reverse
import com.synerix.android.mvmaker.mveditor.template.universal.Speed
import com.synerix.android.mvmaker.mveditor.template.universal.TemplateMedia
import com.synerix.android.mvmaker.mveditor.template.universal.Transition
import com.synerix.android.mvmaker.mveditor.template.universal.Volume

/**
 * Turns the project's clip, keyframe, colour, background, animation and effect infos into the
 * universal template model (TemplateExporter). Times in the model are in microseconds.
 */
object TemplateModelConverter {

    /** "#RRGGBB" of a colour whose channels run 0..1 (alpha is written apart); "" for none. */
    @JvmStatic
    fun toColorString(color: SimpleColor?): String {
        // A null colour returns an empty string, which no "#RRGGBB" value can equal.
        color ?: return ""
        // Each channel is clamped to 0..1, scaled to 0..255 and rounded half up. 0.5 gives 127.5 +
        // 0.5 = 128, so 0x80. 1.2 clamps to 255 and -0.1 to 0, so (1, 0.5, 0) becomes "#FF8000".
        fun channel(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
        return String.format("#%02X%02X%02X", channel(color.red), channel(color.green), channel(color.blue))
    }

    /**
     * Each optional part of a keyframe (mask, adjust, volume, filter) stays null in the model when
     * the keyframe lacks it.
     */
    @JvmStatic
    fun toKeyframe(info: KeyframeInfo): Keyframe {
        // The feather comes from regionalFeatherWidth here, whereas a clip's own mask in
        // toTemplateMedia takes featherWidth.
        val mask = info.maskKeyframe?.let {
            KeyMask(it.tx, it.ty, it.rotation, it.widthRatio, it.heightRatio, it.regionalFeatherWidth, it.roundCornerWidthRate)
        }
        // Each of the eleven values is looked up by type name. A type the group lacks nulls only
        // that slot, not the whole KeyAdjust.
        val adjust = info.adjustGroupInfo?.let { group ->
            fun v(type: String) = group.getAdjustForType(type)?.value
            KeyAdjust(
                v("brightness"), v("contrast"), v("saturation"), v("highlights"), v("temperature"),
                v("tint"), v("fade"), v("sharpen"), v("noise"), v("vignette"), v("shadow")
            )
        }
        // Only scaleX is passed, and scaleY is not. The filter intensity is kept only when the
        // keyframe marks it custom; otherwise filter is null.
        return Keyframe(
            info.timeUs,
            info.translationX,
            info.translationY,
            info.scaleX,
            info.rotationZ,
            volume = info.volume?.let { KeyVolume(it) },
            filter = if (info.hasCustomFilterIntensity) KeyFilter(info.customFilterIntensity) else null,
            mask = mask,
            adjust = adjust
        )
    }

    /** The clip's background: its transform, kind, blur/colour and image (folder and file name). */
    @JvmStatic
    fun toBackgroundEffects(info: BackgroundInfo): Background {
        // A null path counts as empty, giving an empty folder and an empty name. "/a/b/bg.png"
        // splits into "/a/b" and "bg.png", while "bg.png" alone gives folder "".
        val file = info.filePath.orEmpty()
        return Background(
            false,
            info.transX,
            info.transY,
            info.scaleX,
            info.scaleY,
            info.rotation,
            info.type,
            info.value,
            info.colorValue,
            if (file.contains('/')) file.substringBeforeLast('/') else "",
            file.substringAfterLast('/')
        )
    }

    /** In and out animations (combo animations go in the combo slot); a slot without a package is null. */
    @JvmStatic
    fun toAnimations(info: VideoAnimationInfo): Animations {
        // A slot is built only when its package id is set. Unlike the background split, a source
        // path without '/' is kept whole as the folder, since substringBeforeLast then returns the
        // full string.
        val inAnim = info.inAnimationPackageId?.let {
            Animation(it, info.inAnimationSrcPath?.substringBeforeLast('/'), info.inAnimationName,
                info.inAnimationDurationUs, info.isVipInResource)
        }
        val outAnim = info.outAnimationPackageId?.let {
            Animation(it, info.outAnimationSrcPath?.substringBeforeLast('/'), info.outAnimationName,
                info.outAnimationDurationUs, info.isVipOutResource)
        }
        // A combo animation goes into the combo slot, and the in and out slots stay null.
        return if (info.isComboAnimation) {
            Animations(null, null, comboAnimation = inAnim)
        } else {
            Animations(inAnim, outAnim)
        }
    }

    /** A global video effect over the timeline (its UI track is the pipe index). */
    @JvmStatic
    fun toVideoFx(info: VideoFxInfo): FX = FX(
        info.attachmentValue,
        info.inPointUs,
        info.uiTrack,
        info.outPointUs - info.inPointUs,
        info.vfxType,
        info.name,
        info.vfxPath,
        info.isVipResource,
        info.fxMode,
        null,
        null,
        paramList = null
    )

    /** A main-track or picture-in-picture clip; index and pipeIndex are set by the caller. */
    @JvmStatic
    fun toTemplateMedia(info: MediaInfo): TemplateMedia {
        // A zero height gives ratio 0 rather than an infinite or NaN float. 1920x1080 gives about
        // 1.778.
        val (w, h) = info.resolution
        val mask = info.maskData
        // The path prefers the local resource path over the fragment path, and a missing category
        // id becomes "".
        val transition = info.transitionInfo?.let {
            Transition(
                it.transitionInterval, it.name, it.transitionId, it.resLocalPath ?: it.fragmentPath,
                it.categoryId.orEmpty(), it.isVipResource, it.versionCode, it.imageUrl
            )
        }
        // Only the duration is converted, from milliseconds to microseconds: 2500 ms becomes
        // 2,500,000. Trim and in and out points are already in microseconds. Mask type 0 means no
        // mask. Keyframes keep their list order, and the reverse info carries the converted path
        // only for reversed clips.
        return TemplateMedia(
            identifier = info.uuid,
            pixelWidth = w,
            pixelHeight = h,
            videoRatio = if (h != 0) w.toFloat() / h else 0f,
            path = info.validFilePath,
            duration = info.durationMs * 1000,
            trimBeginTime = info.trimInUs,
            trimEndTime = info.trimOutUs,
            inPoint = info.inPointUs,
            outPoint = info.outPointUs,
            mediaType = info.mediaType,
            clipType = info.pipSource,
            volumeInfo = Volume(
                info.volumeInfo.volume, info.volumeInfo.isMute,
                info.volumeInfo.fadeInDurationUs, info.volumeInfo.fadeOutDurationUs
            ),
            fixed = info.fixed,
            isFreezeFrame = info.isFreezeFrame,
            effects = Effects(
                toBackgroundEffects(info.backgroundInfo),
                mask = if (mask.type == 0) null else Mask(
                    mask.type, mask.tx, mask.ty, mask.rotation, mask.widthRatio, mask.heightRatio,
                    mask.featherWidth, mask.reverse, mask.roundCornerWidthRate
                )
            ),
            keyframeInfos = info.keyframeList.map { toKeyframe(it) },
            blendingInfo = Blending(info.blendingInfo.opacity, info.blendingInfo.blendingMode),
            audioEffectName = info.voiceFxInfo?.voiceId,
            animationInfo = info.animationInfo?.let { toAnimations(it) },
            transition = transition,
            speedInfo = Speed(0, info.speedInfo.keepAudioPitch, info.speedInfo.speed, 0, null, null),
            reverseInfo = if (info.isReverse) Reverse(info.convertPath, true) else null,
            adjustInfos = null,
            chromaKey = null,
        )
    }
}
