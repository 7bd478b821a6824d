/*
 * Responds to an effect choice for the selected caption by converting, re-templating or keeping it
 * in the current project. An empty effect directory with the "standard_type" type turns a compound
 * caption back into a plain modular caption. That caption inherits the compound caption's first
 * text, timing, transform, keyframes and identity. Otherwise the chosen template package is
 * installed, and the controller either duplicates a plain caption from it or swaps a compound
 * caption's template. Every path reads and writes shared controller state (videoFxBoard,
 * captionState, lastIndex, changeCallback), and nothing happens when no project is open.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.graphics.PointF
import android.text.TextUtils
import android.util.Log
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.NvsResourceInstaller
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VFxResultParam
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationConfig
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.VfxSelectionListener
import com.bumptech.glide.c_2
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.vidma.editor.R
import functions.Block0
import app.shared.j_2
import app.util.CommonUtils

/**
 * onApplied runs directly after a successful conversion, or is stored as the controller's
 * changeCallback in the install paths.
 */
class CaptionFxPreviewHandler(val controller: CaptionController, onApplied: Block0) :
    VfxSelectionListener {

    val onApplied: Block0 = onApplied

    /**
     * Picks one of three paths from the effect params and the kind of the current caption; a plain
     * caption given the standard effect is left as it is.
     */
    override fun onVfxSelected(param: VFxResultParam) {
        if (CommonUtils.isLevelEnabled(4)) {
            val str = "method->onFxPreview [param = $param]"
            Log.i("CaptionController", str)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("CaptionController", str)
            }
        }
        // With no open project, nothing is stored or changed, not even videoFxBoard.
        StreamingProjectManager.currentProject?.also { project ->
            controller.videoFxBoard = param
            // An empty directory with standard_type means the plain caption style was chosen, so
            // no package install is needed.
            if (TextUtils.isEmpty(param.fxDirPath) && param.fxType == "standard_type"
            ) {

                if (controller.captionState.captionFx is NvsTimelineCompoundCaption) {
                    // captionFx becomes the new modular caption, or null when there is no compound
                    // info or the project could not add the caption.
                    controller.captionState.captionFx = if (controller.captionState.captionFx
                        is NvsTimelineCompoundCaption) {
                        controller.captionState.compoundCaptionInfo?.let { compoundCaptionInfo ->
                            controller.removeCaption()

                            // The compound start is in milliseconds and the project call takes
                            // microseconds, so 1500 ms becomes 1,500,000.
                            val beginTime = compoundCaptionInfo.inPointMs * 1000

                            val duration = compoundCaptionInfo.durationUs

                            val captionInfo = CaptionInfo()
                            captionInfo.text = compoundCaptionInfo.firstText
                            // Only the compound caption's first text is carried into the new
                            // caption's info.
                            val caption = project.addModularCaption2(captionInfo, beginTime, duration)
                            caption?.apply {
                                // The copy steps below run only while the fragment has a context;
                                // otherwise the caption is added but not configured, recorded as
                                // current or swapped in the project.
                                controller.fragment.context?.apply {
                                    text = getString(R.string.click_to_enter_text)
                                    rotationZ = compoundCaptionInfo.rotationZ
                                    compoundCaptionInfo.captionTranslation?.let {
                                        captionTranslation = PointF(
                                            it.x,
                                            compoundCaptionInfo.captionTranslation!!.y)
                                    }
                                    scaleX = compoundCaptionInfo.scaleX
                                    scaleY = compoundCaptionInfo.scaleY
                                    zValue = compoundCaptionInfo.zValue
                                    // Each compound keyframe is replayed onto the new caption
                                    // before its info is extracted.
                                    for (keyframe in compoundCaptionInfo.keyframeList) {
                                        j_2.c(caption, keyframe)
                                    }
                                    c_2.k0(caption)

                                    // Info is pulled from the configured caption first, then uuid,
                                    // keyframes and fixed are copied so the replacement keeps the
                                    // old caption's identity.
                                    captionInfo.extractInfo(caption)
                                    captionInfo.uuid = compoundCaptionInfo.uuid
                                    captionInfo.keyframeList = compoundCaptionInfo.keyframeList
                                    captionInfo.fixed = compoundCaptionInfo.fixed

                                    controller.captionState.currentCaption = captionInfo

                                    // Replaces the compound entry in the project's caption records
                                    // with the new info.
                                    project.replaceCaptionInfo(compoundCaptionInfo, captionInfo)

                                    // Notification depends on videoFxBoard being set, as it was at
                                    // the start of this call.
                                    controller.videoFxBoard?.also {
                                        controller.onCaptionUpdated(captionInfo)
                                    }
                                }
                            }
                        }
                    } else {
                        null
                    }
                    // A null result means no replacement caption exists, so only a warning is
                    // logged and onApplied is not run.
                    if (controller.captionState.captionFx == null) {
                        c_2.r(controller.captionState.captionFx)
                        CommonUtils.logError("CaptionController",
                            SubtitleLogMessage.captionHiddenWarning)
                    } else {
                        // On success, the animation config is reset to a fresh AnimationConfig
                        // before onApplied runs.
                        controller.animationLibrary.config.l(AnimationConfig())
                        onApplied.invoke()
                    }
                } else if (controller.captionState.captionFx is NvsTimelineCaption) {
                    if (CommonUtils.isLevelEnabled(4)) {
                        val str = "method->onFxPreview do nothing"
                        Log.i("CaptionController", str)
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("CaptionController", str)
                        }
                    }
                }
            } else if (controller.captionState.captionFx is NvsTimelineCaption) {
                controller.changeCallback = onApplied
                val vfxDirPath = param.fxDirPath
                val compoundCaptionId = param.fxType
                if (controller.captionState.captionFx is NvsTimelineCaption) {
                    // lastIndex is reset to -1 before each install and set to 1 only for status 3;
                    // the compound path uses 0 instead.
                    controller.lastIndex = -1
                    val resultPair = NvsResourceInstaller.installAssetsRoot(vfxDirPath,
                        compoundCaptionId,
                        false)
                    // The pair's second value is the install status, and its first value is passed
                    // on as the template package id.
                    when (resultPair.second() as Int?) {
                        0, 2 -> {
                            controller.duplicateCaption(project,
                                resultPair.first().toString(),
                                vfxDirPath)
                        }

                        3 -> {
                            controller.lastIndex = 1
                        }

                        else -> {
                            // Any other status is logged lazily with its code and reported to the
                            // compound board as a failure.
                            CommonUtils.logError("CaptionController",
                                CaptionInstallErrorLog(resultPair))
                            controller.compoundBoard?.onFail("fail to install compound template")
                        }
                    }
                }
            } else if (controller.captionState.captionFx is NvsTimelineCompoundCaption) {
                controller.changeCallback = onApplied
                val vfxDirPath = param.fxDirPath
                val compoundCaptionId = param.fxType
                controller.captionState.compoundCaptionInfo?.also { compoundCaptionInfo ->
                    controller.lastIndex = -1
                    val resultPair = NvsResourceInstaller.installAssetsRoot(vfxDirPath,
                        compoundCaptionId,
                        false)
                    when (resultPair.second() as Int?) {
                        0, 2 -> {
                            // If the package id matches the current template, nothing is rebuilt,
                            // but the stored callback and the update notification still run.
                            if (compoundCaptionInfo.templatePackageId == resultPair.first().toString()
                            ) {
                                if (CommonUtils.isLevelEnabled(4)) {
                                    val str = "method->replaceOldCompound templatePackageId is same, do nothing"
                                    Log.i("CaptionController", str)
                                    if (CommonUtils.debugEnabled) {
                                        LogHelper.info("CaptionController", str)
                                    }
                                }
                                controller.changeCallback?.invoke()

                                controller.videoFxBoard?.also {
                                    controller.onCaptionUpdated(compoundCaptionInfo)
                                }
                            } else {
                                // A different package builds a new compound caption from the
                                // installed template.
                                controller.addCompoundCaption(project,
                                    resultPair.first().toString(),
                                    vfxDirPath)
                            }
                        }

                        3 -> {
                            controller.lastIndex = 0
                        }

                        else -> {
                            // Any other status is logged lazily and reported to the compound board
                            // as a failure.
                            CommonUtils.logError("CaptionController",
                                CompoundInstallErrorLog(resultPair))
                            controller.compoundBoard?.onFail("fail to install compound template")
                        }
                    }
                }
            }
        }
    }

    /**
     * Failures from the selection board are forwarded to the compound board, if one is set.
     */
    override fun onFail(msg: String) {
        controller.compoundBoard?.onFail(msg)
    }
}
