/*
 * Drives the caption editing panel. It takes color, style and animation choices from its boards
 * and turns each one into an event for the editor view model or into fields on the selected
 * caption's info, then tells its listener what changed. The shared state lives in the caption view
 * model: captionFx, captionInfo, currentCaption and boardIndex. Most handlers read that state
 * first and return early when a needed part is null. Animation choices go through
 * onAnimationPreview, which checks the package folder, installs the package and calls
 * applyAnimation. Compound captions are built by addCompoundCaption or duplicateCaption, and each
 * removes the old effect before adding the new one. showBoard, hideBoards and selectBoardTab keep
 * the five tool panels and their tab icons in step.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.content.res.ColorStateList
import android.graphics.PointF
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import coil.request.p_2
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.NameFilter
import com.synerix.android.media.editorbase.NvsResourceInstaller
import com.synerix.android.media.editorbase.base.NvsAnimationInfo
import com.synerix.android.media.editorbase.base.SimpleColor
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.controller.caption.CaptionColorEvent
import com.synerix.android.mvmaker.mveditor.edit.controller.caption.CaptionStyleEvent
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VFxResultParam
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationAssetItem
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationState
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.TextAnimationContainerView
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.ColorParamsListener
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.TextColorCallback
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.TextColorParam
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.VfxSelectionListener
import com.bumptech.glide.c_2
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.vidma.editor.R
import app.databinding.CaptionBoardsBinding as ImageEditBinding
import app.shared.j_2
import app.style.StyleAlignParam
import style.StyleChangeListener as StyleListener
import app.util.CommonUtils
import java.io.File

class CaptionController(
    @JvmField val binding: ImageEditBinding,
    @JvmField val fragment: CaptionFragment
) : StyleListener, ColorParamsListener, TextColorCallback, AnimationState {
    /**
     * 外部监听，通知字幕的变化
     */
    var listener: CaptionListener? = null
    /**
     * Created on first use from a provider given this controller; animationLibrary exposes the
     * same instance.
     */
    private val animationRepository by lazy {
        AnimationViewModelProvider(this)() as SubtitleAnimationViewModel
    }
    /**
     * Holds the caption being edited (captionFx, captionInfo, currentCaption) and the selected
     * board index, which most methods here read before doing anything.
     */
    val captionState by lazy {
        SubtitleViewModelProvider(this)() as CaptionViewModel
    }
    /**
     * Receives the color and style events built in onParamsChanged and onTextStyleChanged; created
     * lazily like the other view models.
     */
    val commandExecutor by lazy {
        EditViewModelProvider(this)() as EditViewModel
    }

    /** The editor's view model (commandExecutor), as the font panel sends its events to it. */
    val editViewModel: EditViewModel
        get() = commandExecutor
    var compoundBoard: VfxSelectionListener? = null
    var animationListener: AnimationState? = null
    @JvmField var videoFxBoard: VFxResultParam? = null
    /**
     * Called after a color change and after a compound caption is built successfully; while null,
     * nobody is told.
     */
    var changeCallback: (() -> Any?)? = null

    val animationLibrary: SubtitleAnimationViewModel
        get() = animationRepository

    /**
     * Length of the current caption, used to cap animation durations: an in point of 2000 and an
     * out point of 5000 give 3000. With no current caption it is 0, which caps every animation
     * duration at 0.
     */
    val durationMs: Long
        get() = captionState.currentCaption?.run { outPointMs - inPointMs }
            ?: 0L

    @JvmField var lastIndex = -1
    /**
     * 调色板的改变事件
     */
    @JvmField var textColorParam: TextColorParam? = null


    /**
     * 刷新编辑状态
     */
    fun refreshEditState() {
        val captionFx = captionState.captionFx
        c_2.r(captionFx)

        // True when the effect is a plain NvsTimelineCaption, so the live data gets false for a
        // plain caption and true for anything else, including null.
        val caption = captionState.captionFx is NvsTimelineCaption
        captionState.captionLiveData.value = !caption

    }

    override fun onParamsChanged(param: TextColorParam?) {
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val logMsg = "method->onTextColorParamChanged param: $param"
            Log.i("CaptionController", logMsg)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("CaptionController", logMsg)
            }
        }

        // A null parameter is ignored entirely and does not overwrite the stored textColorParam.
        param ?: return

        textColorParam = param

        // Without a caption effect the parameter is kept but neither applied nor copied into the
        // caption info.
        val captionFx = captionState.captionFx ?: return
        val boardIndex = captionState.boardIndex
        // The same boardIndex is used below to pick which text part of a compound caption receives
        // the stored colors.
        val event = CaptionColorEvent(param, captionFx, boardIndex)
        // 应用文字颜色变化
        commandExecutor.performCaptionAction(event)

        // 更新选择字幕中存储的颜色值
        val curCaption = captionState.currentCaption
        // The info is updated after the event, so the stored colors match what was just applied;
        // plain and compound captions keep their colors through different setters.
        if (curCaption is CaptionInfo) {
            curCaption.apply {
                // Opacities are divided by 100: a textOpacity of 80 is passed as 0.8.
                textColor = SimpleColor(
                    TextStyleUtils.toNvsColor(param.textColor, "textOpacity", param.textOpacity / 100f)
                )
                val transparent = TextStyleUtils.TRANSPARENT_COLOR
                // The outline is switched off exactly when the border color equals
                // TRANSPARENT_COLOR; the width is stored either way.
                drawOutline = transparent != param.borderColor
                outlineWidth = param.borderSize.toFloat()
                outlineColor = SimpleColor(
                    TextStyleUtils.toNvsColor(param.borderColor, "borderOpacity", param.borderOpacity / 100f)
                )
                backgroundColor = SimpleColor(
                    TextStyleUtils.toNvsColor(param.bgColor, "bgOpacity", param.bgOpacity / 100f)
                )
                backgroundRadius = param.bgRadius.toFloat()
                // The shadow follows the same rule as the outline, keyed on the shadow color.
                drawShadow = transparent != param.shadowColor
                shadowColor = SimpleColor(
                    TextStyleUtils.toNvsColor(param.shadowColor, "shadowOpacity", param.shadowOpacity / 100f)
                )
                // The offset is fixed and does not come from the parameter.
                shadowOffset = PointF(7f, -7f)
                // Blur is divided by 10: a shadowBlur of 25 becomes a feather of 2.5.
                shadowFeather = param.shadowBlur / 10f
            }
        }

        // Compound captions take each value for one text part via boardIndex; no shadow values are
        // copied for them.
        if (curCaption is CompoundCaptionInfo) {
            curCaption.apply {
                setTextColor(
                    boardIndex,
                    SimpleColor(
                        TextStyleUtils.toNvsColor(
                            param.textColor,
                            "compound_textOpacity",
                            param.textOpacity / 100f
                        )
                    )
                )
                val transparent = TextStyleUtils.TRANSPARENT_COLOR
                setDrawOutline(boardIndex, transparent != param.borderColor)
                setOutlineWidth(param.borderSize.toFloat(), boardIndex)
                setOutlineColor(
                    boardIndex,
                    SimpleColor(
                        TextStyleUtils.toNvsColor(
                            param.borderColor,
                            "compound_borderOpacity",
                            param.borderOpacity / 100f
                        )
                    )
                )
                // A transparent background color sets the caption-wide ignore flag, while the
                // color itself is still stored for the current part.
                isIgnoreBackground = transparent == param.bgColor
                setBackgroundColor(
                    boardIndex,
                    SimpleColor(
                        TextStyleUtils.toNvsColor(
                            param.bgColor,
                            "compound_bgOpacity",
                            param.bgOpacity / 100f
                        )
                    )
                )
            }
        }
    }

    override fun onAnimationPreview(item: AnimationAssetItem) {
        // Stored before any check, so it stays set when the method returns early or the result
        // code does not lead to applyAnimation, which is the only place here that clears it.
        animationParam = item
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val logMsg = "method->onAnimationPreview param: $item"
            Log.i("CaptionController", logMsg)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("CaptionController", logMsg)
            }
        }
        (binding.seventhTool.root as? TextAnimationContainerView)?.applyAnimationReward()


        //item path isEmpty 表示字幕无动画，需要删除动画
        if (TextUtils.isEmpty(item.dirPath)) {
            // An empty dirPath clears the animation, but only when the effect is a plain
            // NvsTimelineCaption; otherwise nothing changes.
            captionState.captionInfo?.let { info ->
                val caption = captionState.captionFx as? NvsTimelineCaption
                caption?.let {
                    info.animationInfo = null
                    listener?.onAnimationApplied(item, info, caption)
                }
            }
            return
        }

        val mediaDir = File(item.dirPath)
        if (!mediaDir.exists()) {
            CommonUtils.logError(
                "CaptionController",
                AnimationPreviewDirLog(item)
            )
            Toast.makeText(p_2.c(), R.string.vidma_unexpected_error, Toast.LENGTH_LONG).show()
            return
        }

        // listFiles returns null when the folder cannot be listed; only the first match of each
        // filter is used below.
        val listFiles = mediaDir.listFiles(NameFilter(7))

        val icons = mediaDir.listFiles(NameFilter(8))
        // Both file sets are required; if either is missing, the problem is logged and an error
        // toast is shown instead of installing.
        if (listFiles == null || listFiles.isEmpty() || icons == null || icons.isEmpty()) {
            CommonUtils.logError(
                "CaptionController",
                AnimationFileListLog(listFiles, icons)
            )
            Toast.makeText(p_2.c(), R.string.vidma_unexpected_error, Toast.LENGTH_LONG).show()
            return
        }
        // assetsPath comes from the second filter's first match and lic from the first filter's;
        // both go to the installer unchanged.
        val assetsPath = icons.first().absolutePath
        val lic = listFiles.first().absolutePath
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val logMsg = "method->onAnimationPreview assetsPath: $assetsPath lic: $lic"
            Log.i("CaptionController", logMsg)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("CaptionController", logMsg)
            }
        }
        // 安装结果为 0 或 2 时应用动画
        when (item.type) {
            "loop" -> {
                // Each type passes its own constant to installPackage; the result's first element
                // becomes the animation package id and its second is the code checked below.
                val result =
                    NvsResourceInstaller.installPackage(
                        10,
                        assetsPath, lic,
                        false
                    )
                if (result.second == 0 || result.second == 2) {
                    val captionAnimationId = result.first.toString()
                    applyAnimation(item, assetsPath, captionAnimationId)
                }
            }

            "in" -> {
                val result =
                    NvsResourceInstaller.installPackage(
                        11,
                        assetsPath, lic,
                        false
                    )
                if (result.second == 0 || result.second == 2) {
                    val captionAnimationId = result.first.toString()
                    applyAnimation(item, assetsPath, captionAnimationId)
                }
            }

            "out" -> {
                val result =
                    NvsResourceInstaller.installPackage(
                        12,
                        assetsPath, lic,
                        false
                    )

                if (result.second == 0 || result.second == 2) {
                    val captionAnimationId = result.first.toString()
                    applyAnimation(item, assetsPath, captionAnimationId)
                }
            }

            else -> {
                // Unknown types throw only after the folder checks have passed; applyAnimation
                // throws the same way.
                throw IllegalArgumentException("no such type: ${item.type}")
            }
        }
    }

    val innerListener = object : ColorChangeListener {
        override fun onColorChanged(color: Int?) {
            // The color value itself is ignored: a change only runs changeCallback and clears the
            // FONT_COLOR badge.
            changeCallback?.invoke()
            captionState.changeBadgeState(BadgeType.FONT_COLOR, false)
        }

        // Registered with the installer: a finished install applies the pending animation or
        // compound caption.
        override fun onFinishAssetPackageInstallation(assetPackageId: String?, assetPackageFilePath: String?, assetPackageType: Int, error: Int) =
            AssetInstallCallback(this@CaptionController).onFinishAssetPackageInstallation(assetPackageId, assetPackageFilePath, assetPackageType, error)
    }

    fun selectBoardTab(index: BoardIndex) {
        // At most one of the four tab icons is selected, the one matching the index; any other
        // index, such as KEYBOARD_INDEX, selects none.
        binding.run {
            sixthIcon.isSelected = index == BoardIndex.COMPOUND_BOARD_INDEX
            fourthIcon.isSelected = index == BoardIndex.COLOR_BOARD_INDEX
            tenthIcon.isSelected = index == BoardIndex.TYPEFACE_BOARD_INDEX
            backIcon.isSelected = index == BoardIndex.ALIGN_BOARD_INDEX
            // The animation tab shows a static icon tinted with the theme color; every other tab
            // clears the tint and starts the animated icon.
            if (index == BoardIndex.ANIMATION_INDEX
            ) {
                binding.badgeIcon.setImageResource(R.drawable.edit_text_animation_white)
                // Without an attached context the icon is left as it was.
                fragment.context?.let {
                    val iconTint =
                        ColorStateList.valueOf(ContextCompat.getColor(it, R.color.theme_color))
                    binding.badgeIcon.imageTintList = iconTint
                }
            } else {
                binding.badgeIcon.imageTintList = null
                fragment.context?.let {
                    val badgeIcon = ContextCompat.getDrawable(
                        it, R.drawable.edit_text_animation
                    )
                    // Only an AnimationDrawable is set and started; any other drawable is not
                    // shown.
                    if (badgeIcon is AnimationDrawable) {
                        binding.badgeIcon.setImageDrawable(badgeIcon)
                        badgeIcon.start()
                    }
                }
            }
        }
    }

    fun hideBoards() {
        // Passing KEYBOARD_INDEX deselects every tab icon and restarts the animated badge.
        selectBoardTab(BoardIndex.KEYBOARD_INDEX)
        binding.run {
            arrayListOf(
                firstTool,
                secondTool,
                fifthTool,
                seventhTool,
                eighthTool
            ).forEach {
                // Panels whose ViewStub has not been inflated have no root and are skipped.
                it.root?.visibility = View.GONE
            }
        }
    }

    /**
     * Animation item waiting to be applied; set by onAnimationPreview and cleared at the end of
     * applyAnimation.
     */
    @JvmField var animationParam: AnimationAssetItem? = null

    fun applyAnimation(item: AnimationAssetItem, path: String, packageId: String) {
        val captionInfo = captionState.captionInfo
        // With no caption info nothing changes, and animationParam is not cleared.
        if (captionInfo == null) return
        // A new NvsAnimationInfo is created on first use, so the branches below always have one to
        // fill.
        if (null == captionInfo.animationInfo) {
            captionInfo.animationInfo = NvsAnimationInfo()
        }

        when (item.type) {
            "loop" -> {
                // A loop animation replaces both the in and out animations; its period is capped
                // at the caption length, so a 1500 ms loop on a 1000 ms caption runs with 1000.
                captionInfo.animationInfo?.apply {
                    clearInAnimation()
                    clearOutAnimation()
                    animationSrcPath = path
                    animationPackageId = packageId
                    animationName = item.name
                    isVipLoop = item.isVipResource
                    periodInMS =
                        item.durationMs.coerceAtMost(durationMs)
                            .toInt()
                }
            }

            "in" -> {
                captionInfo.animationInfo?.apply {
                    // An in animation clears the loop; the out duration is set from what
                    // currentInfo returns for 1, or 0 when it returns null.
                    clearAnimation()
                    inAnimationSrcPath = path
                    inAnimationPackageId = packageId
                    inAnimationName = item.name
                    isVipIn = item.isVipResource
                    val findAnimation =
                        SubtitleAnimationViewModel.currentInfo(animationLibrary, 1)
                    outAnimationDurationInMS =
                        findAnimation?.durationMs ?: 0
                    inAnimationDurationInMS = item.durationMs.coerceAtMost(durationMs).toInt()
                }
            }

            "out" -> {
                captionInfo.animationInfo?.apply {
                    // Mirrors the in branch: it clears the loop and takes the in duration from
                    // currentInfo for 0.
                    clearAnimation()
                    outAnimationSrcPath = path
                    outAnimationPackageId = packageId
                    outAnimationName = item.name
                    isVipOut = item.isVipResource
                    val findAnimation =
                        SubtitleAnimationViewModel.currentInfo(animationLibrary, 0)
                    inAnimationDurationInMS = findAnimation?.durationMs ?: 0
                    outAnimationDurationInMS = item.durationMs.coerceAtMost(durationMs).toInt()
                }
            }

            else -> {
                throw IllegalArgumentException("no such type: ${item.type}")
            }
        }

        val info = captionInfo

        // The listener is told only for a plain NvsTimelineCaption effect, but the info is updated
        // and animationParam cleared in every case that reaches here.
        val caption = captionState.captionFx as? NvsTimelineCaption
        if (caption != null) listener?.onAnimationApplied(item, info, caption)
        animationParam = null
    }


    fun addCompoundCaption(currentProject: MediaEditProject, packageId: String, path: String) {
        // Nothing happens without compound caption info; the old effect is removed before the new
        // one is added.
        val curCaptionInfo = captionState.compoundCaptionInfo ?: return
        removeCaption()
        // Times are stored in milliseconds and passed in microseconds: an in point of 2500 becomes
        // 2500000.
        var result: NvsTimelineCompoundCaption? = currentProject.addCompoundCaption(
            curCaptionInfo,
            curCaptionInfo.inPointMs * 1000L,
            curCaptionInfo.durationMs * 1000L,
            packageId
        )
        // Rotation, translation and z order are copied from the info to the new effect, and
        // extractInfo then reads the effect back into the info.
        result?.apply {
            rotationZ = curCaptionInfo.rotationZ
            curCaptionInfo.captionTranslation?.let {
                captionTranslation = PointF(it.x, it.y)
            }
            zValue = curCaptionInfo.zValue
            curCaptionInfo.templatePackageId = packageId
            curCaptionInfo.templateSrcPath = path
            curCaptionInfo.extractInfo(this)
        }

        // Assigned even when adding failed, so captionFx becomes null in that case.
        captionState.captionFx = result

        if (result != null) {
            changeCallback?.invoke()
        } else {
            CommonUtils.logError(
                "CaptionController",
                SubtitleLogMessage.replaceOldCompoundError
            )
        }
        c_2.E(result, path, ApplyCaptionAction(this, curCaptionInfo))
    }

    override fun onTextStyleChanged(param: StyleAlignParam?) {
        if (CommonUtils.isLevelEnabled(Log.INFO)) {
            val logMsg = "method->onTextStyleParamChanged param: $param"
            Log.i("CaptionController", logMsg)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("CaptionController", logMsg)
            }
        }

        // A null parameter or a missing effect does nothing; the event goes to the editor before
        // the info fields are mirrored.
        param ?: return
        val captionFx = captionState.captionFx ?: return
        val styleEvent = CaptionStyleEvent(param, captionFx)
        commandExecutor.performCaptionAction(styleEvent)

        // Only captionInfo is updated, and only when it is present.
        captionState.captionInfo?.apply {
            textAlignment = TextStyleUtils.parseAlignment(param.align)
            fontSize = param.size.toFloat()
            isBold = param.isBold
            isItalic = param.isItalic
            isUnderline = param.underline
        }

    }

    fun duplicateCaption(currentProject: MediaEditProject, packageId: String, path: String) {
        // Replaces a plain caption with a compound one built from the template, keeping its
        // timing, transform, keyframes and uuid; nothing happens without caption info.
        val captionInfo = captionState.captionInfo ?: return
        removeCaption()

        val startTimeUs = captionInfo.inPointMs * 1000L
        // The duration is out minus in, scaled to microseconds: in 1000 and out 4000 give 3000000.
        val durationUs = (captionInfo.outPointMs - captionInfo.inPointMs) * 1000L

        val compoundCaptionInfo = CompoundCaptionInfo()
        var caption = currentProject.addCompoundCaption(
            compoundCaptionInfo,
            startTimeUs,
            durationUs,
            packageId
        )?.apply {
            compoundCaptionInfo.templatePackageId = packageId
            compoundCaptionInfo.templateSrcPath = path
            rotationZ = captionInfo.rotationZ
            captionInfo.captionTranslation?.let {
                captionTranslation = PointF(it.x, it.y)
            }
            scaleX = captionInfo.scaleX
            scaleY = captionInfo.scaleY
            zValue = captionInfo.zValue

            // Each keyframe of the old caption is passed, with the new effect, to j_2.b.
            captionInfo.keyframeList.forEach {
                j_2.b(this, it)
            }
        }

        caption?.let {
            // The new info takes the old uuid, keyframes and fixed flag; replaceCaptionInfo then
            // puts it in the project in place of the old info.
            compoundCaptionInfo.extractInfo(it)
            compoundCaptionInfo.uuid = captionInfo.uuid
            compoundCaptionInfo.keyframeList = captionInfo.keyframeList
            compoundCaptionInfo.fixed = captionInfo.fixed
            // compoundType is the fx type from videoFxBoard, or empty when no board is set.
            compoundCaptionInfo.compoundType =
                videoFxBoard?.fxType
                    ?: ""
            // The view model state changes only when the effect was created.
            captionState.currentCaption = compoundCaptionInfo
            captionState.captionFx = it
            currentProject.replaceCaptionInfo(captionInfo, compoundCaptionInfo)
        }

        if (caption != null) {
            changeCallback?.invoke()
        } else {
            CommonUtils.logError(
                "CaptionController",
                SubtitleLogMessage.commonToCompoundError
            )
        }
        c_2.E(caption, path, ApplyDefaultCaptionAction(this))
    }

    fun onCaptionUpdated(info: BaseCaptionInfo) {
        // The edit state is refreshed before the listener hears of the change.
        refreshEditState()
        listener?.onCaptionUpdated(info, captionState.captionFx)
    }

    /**
     * 移除字幕
     */
    fun removeCaption() {
        // Unlike removeEditingCaption, this keeps captionFx set, so a caller that adds a
        // replacement assigns captionFx itself, as addCompoundCaption does.
        val currentProject = StreamingProjectManager.currentProject ?: return
        if (!c_2.r(captionState.captionFx)) return
        currentProject.removeCaptionFx(captionState.captionFx)
    }

    /**
     * Takes the caption being edited (captionFx) off the timeline and out of the project's effect
     * map, and forgets it; nothing happens without a current project or a caption effect.
     */
    fun removeEditingCaption() {
        val currentProject = StreamingProjectManager.currentProject ?: return
        val fx = captionState.captionFx
        if (!c_2.r(fx)) return
        currentProject.removeCaptionFx(fx)
        captionState.captionFx = null
    }

    fun showBoard(navigateTo: BoardIndex) {
        // Each board's panel, as SubtitleBoardTask fills them; other boards show no panel.
        val index = navigateTo.ordinal
        // 按面板序号选择要显示的面板
        val vfx = when (navigateTo) {
            BoardIndex.ANIMATION_INDEX -> binding.secondTool
            BoardIndex.ALIGN_BOARD_INDEX -> binding.firstTool
            BoardIndex.COLOR_BOARD_INDEX -> binding.fifthTool
            BoardIndex.COMPOUND_BOARD_INDEX -> binding.seventhTool
            BoardIndex.TYPEFACE_BOARD_INDEX -> binding.eighthTool
            else -> null
        }

        // When navigateTo has no panel, nothing is shown here and the loop below hides all five
        // panels.
        vfx?.run {
            // 未加载时先展开 ViewStub
            if (root != null) {
                root.visibility = View.VISIBLE
            } else {
                viewStub?.visibility = View.VISIBLE
            }
        }

        binding.run {
            arrayOf(
                firstTool,
                secondTool,
                fifthTool,
                seventhTool,
                eighthTool
            ).filter {
                // Every panel except the chosen one is hidden; uninflated panels have no root and
                // are skipped.
                it != vfx
            }.forEach {
                it.root?.visibility = View.GONE
            }
        }

    }

    override fun onFail(msg: String) {
        // Failures are only forwarded; with no animationListener they are dropped.
        animationListener?.onFail(msg)
    }

}
