/*
 * Edits one timeline caption at a time, either a plain caption or a compound caption, through a
 * text field and a set of boards chosen by currentBoard and shown by showBoard. onViewCreated
 * seeds the fragment-scoped CaptionViewModel from initialFx and initialCaptionInfo, builds a
 * CaptionController and calls initCaptionInfoByType, which stores a copy of the caption as
 * selectedCaption while currentCaption takes the edits. After the first global layout,
 * refreshInputView fills the text field and opens the current board. On save, reportCaptionChanges
 * or reportCompoundCaptionChanges compares the copy with the edited caption, sends analytics
 * events and sets captionAttrChanged, and commitCaptionChange turns that into undo records. On
 * cancel, finishEditing restores the controller's saved state; both paths end in closeEditor,
 * which reports through callback and removes the fragment.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import anim.AnimationIdUtils
import app.editor.persist.ClipStore
import app.editor.persist.MmkvSyncTask
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.NvsResourceInstaller
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionSubInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.CallbackDispatcher
import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationAssetItem
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationState
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.TextStyleColor
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade
import com.synerix.android.mvmaker.mveditor.reward.RewardManager
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator
import com.bumptech.glide.c_2
import com.google.common.base.m_2
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.vidma.editor.R
import app.databinding.CaptionBoardsBinding as ImageEditBinding
import app.ui.InputWatcher
import keyboard.KeyboardUtils
import logging.isFileLogEnabled
import logging.isLevelEnabled
import logging.logError
import undorecord.modify
import undorecord.modifyChanged
import vip.VipFeature

/**
 * Registers itself as the text field's global layout listener so the first refresh waits for
 * layout, and passes itself to the controller as its animationListener through AnimationState.
 */
class CaptionFragment : Fragment(), ViewTreeObserver.OnGlobalLayoutListener, AnimationState {

    /**
     * True while the edited caption was just added. It makes initCaptionInfoByType copy the last
     * saved style, suppresses most change events, makes commitCaptionChange record a TextAdd, and
     * lets onSaveInstanceState drop the fx. setCaptionFx clears it.
     */
    var isNewCaption = false

    /**
     * Text of the snapshot taken in initCaptionInfoByType; closeEditor compares the field's text
     * against it to decide whether to send the text-enter event.
     */
    var lastText = ""

    /**
     * Set by closeEditor and cleared by setCaptionFx; onSaveInstanceState removes an unsaved new
     * caption only while this is false.
     */
    var isFinishing = false
    /**
     * When true, the project comes from pendingProject instead of currentProject, the compound
     * button opens the keyboard, and refreshInputView hides the animation button and skips
     * refreshEditState.
     */
    var isAltTimeline = false

    /**
     * Shared with the activity; it keeps captionInfo, the style of the last saved plain caption,
     * across editor sessions.
     */
    val editViewModel: EditViewModel by activityViewModels()
    /**
     * Scoped to this fragment; holds captionFx, the edited currentCaption, the selectedCaption
     * snapshot and boardIndex.
     */
    val captionViewModel: CaptionViewModel by viewModels()

    lateinit var binding: ImageEditBinding

    /**
     * Must be set before onViewCreated; a null initialFx makes the editor close at once.
     */
    var initialFx: NvsFx? = null
    var initialCaptionInfo: BaseCaptionInfo? = null

    /**
     * Index of the sub caption being edited in a compound caption; initCaptionInfoByType copies it
     * into captionViewModel.boardIndex, and setCaptionFx resets it to 0.
     */
    @JvmField var subCaptionSelectedIndex = 0

    /**
     * Passed with the new caption to ClipStore.recordClipsMove and to the TextAdd undo record;
     * null is treated as an empty list.
     */
    var captionList: List<BaseCaptionInfo>? = null

    /**
     * Receives onBindLifecycle, onFxChanged, onCaptionChanged and onRefresh from this fragment;
     * every call site tolerates null.
     */
    @JvmField var callback: CaptionListener? = null

    /**
     * Result of the last report*Changes call; commitCaptionChange reads it in its last branch, and
     * setCaptionFx clears it.
     */
    var captionAttrChanged = false

    /**
     * Sent with the font change event in reportCaptionChanges; null is sent as an empty string.
     */
    var fontPath: String? = ""

    /** Category and name of the font last picked in the font panel (for the events). */
    var fontCategory: String = ""

    var fontName: String = ""
    /**
     * Sent with fontPath in the font change event.
     */
    var language: String = ""

    /**
     * Assigned in onViewCreated after the initialFx check, so code that can run after an early
     * exit checks isInitialized first.
     */
    lateinit var captionController: CaptionController

    /**
     * Each of these four board tasks is created once in showBoard and reused, which lets onStop
     * remove a pending post.
     */
    var compoundBoardRunnable: SubtitleBoardTask? = null
    var typefaceBoardRunnable: SubtitleBoardTask? = null
    var alignBoardRunnable: SubtitleBoardTask? = null
    var animationBoardRunnable: SubtitleBoardTask? = null
    /**
     * Starts on the keyboard; showBoard redirects the align and animation boards to the compound
     * board while a compound caption is edited.
     */
    @JvmField var currentBoard: BoardIndex = BoardIndex.KEYBOARD_INDEX

    /**
     * Does nothing while the fragment is not visible. Otherwise it reloads the text, re-registers
     * the watcher, sets focus for the keyboard board or clears it for other boards, and opens the
     * board.
     */
    fun refreshInputView() {
        if (!isVisible) {
            logError(TAG, SubtitleLogMessage.captionHiddenWarning)
            return
        }
        updateEditText()
        binding.fdEditorView.run {
            // Removing before adding keeps a single registration when this runs again from
            // setCaptionFx or onGlobalLayout.
            removeTextChangedListener(textWatcher)
            addTextChangedListener(textWatcher)
            setTextIsSelectable(false)
            if (currentBoard == BoardIndex.KEYBOARD_INDEX) {
                requestFocus()
            } else {
                // This focus listener is installed only when a non-keyboard board is open;
                // showBoard sets it back to null before it requests focus for the keyboard.
                binding.fdEditorView.onFocusChangeListener = CaptionFocusListener(binding, this@CaptionFragment)
                binding.fdEditorView.clearFocus()
            }
        }
        showBoard()
        // The alternate timeline swaps the icon to a keyboard and hides the animation button
        // instead of refreshing the controller's edit state.
        if (isAltTimeline) {
            binding.sixthIcon.setImageResource(R.drawable.drawable_edit_text_keyboard)
            binding.animationImageView.visibility = View.GONE
        } else {
            captionController.refreshEditState()
        }
    }

    /**
     * Maps the tapped view to a board and shows it. Unknown ids fall back to FINISH_SAVE_BOARD,
     * which saves. For example, the compound button on the alternate timeline opens the keyboard.
     */
    fun selectBoardByView(view: View) {
        currentBoard = when (view.id) {
            R.id.alignImageView -> BoardIndex.ALIGN_BOARD_INDEX
            R.id.animationImageView -> BoardIndex.ANIMATION_INDEX
            R.id.cancelImageView -> BoardIndex.FINISH_CANCEL_BOARD
            R.id.colorImageView -> BoardIndex.COLOR_BOARD_INDEX
            R.id.compoundImageView -> if (isAltTimeline) BoardIndex.KEYBOARD_INDEX else BoardIndex.COMPOUND_BOARD_INDEX
            R.id.fdEditorView -> BoardIndex.KEYBOARD_INDEX
            R.id.saveImageView -> BoardIndex.FINISH_SAVE_BOARD
            R.id.typefaceImageView -> BoardIndex.TYPEFACE_BOARD_INDEX
            else -> BoardIndex.FINISH_SAVE_BOARD
        }
        showBoard()
    }

    /**
     * Returns false when there is no currentCaption or the fx is neither caption type;
     * onViewCreated then closes the editor and setCaptionFx stops. On success it stores a copy of
     * currentCaption as selectedCaption, the snapshot that the report*Changes methods compare
     * against and that lastText is taken from.
     */
    fun initCaptionInfoByType(fx: NvsFx): Boolean {
        val captionInfo = captionViewModel.currentCaption ?: return false
        when (fx) {
            is NvsTimelineCaption -> {
                if (isNewCaption) {
                    val controller = captionController
                    // The style is written into the controller's currentCaption, and only when
                    // that is a plain CaptionInfo.
                    val info = controller.captionState.currentCaption as? CaptionInfo
                    if (info != null) {
                        // a new caption takes over the style of the last saved caption
                        val lastCaption = editViewModel.captionInfo
                        if (lastCaption != null) {
                            // A new PointF keeps the two captions from sharing one mutable point.
                            lastCaption.translation?.let { info.translation = PointF(it.x, it.y) }
                            info.scaleX = lastCaption.scaleX
                            info.scaleY = lastCaption.scaleY
                            info.rotationZ = lastCaption.rotationZ
                            info.letterSpacing = lastCaption.letterSpacing
                            info.backgroundRadius = lastCaption.backgroundRadius
                            info.lineSpacing = lastCaption.lineSpacing
                            info.outlineWidth = lastCaption.outlineWidth
                            info.shadowFeather = lastCaption.shadowFeather
                            info.fontSize = lastCaption.fontSize
                            // Colors are copied for the same reason, so later edits to this
                            // caption leave the stored style unchanged.
                            info.backgroundColor = lastCaption.backgroundColor?.copy()
                            info.textColor = lastCaption.textColor?.copy()
                            info.outlineColor = lastCaption.outlineColor?.copy()
                            info.shadowColor = lastCaption.shadowColor?.copy()
                            info.drawOutline = lastCaption.drawOutline
                            info.drawShadow = lastCaption.drawShadow
                            info.isIgnoreBackground = lastCaption.isIgnoreBackground
                            info.isItalic = lastCaption.isItalic
                            info.isUnderline = lastCaption.isUnderline
                            info.textAlignment = lastCaption.textAlignment
                            info.textLayout = lastCaption.textLayout
                            info.isBold = lastCaption.isBold
                            info.fontName = lastCaption.fontName
                            info.fontFilePath = lastCaption.fontFilePath
                        }
                        // The copied style reaches the rendered caption only when the controller's
                        // fx is a plain timeline caption.
                        val captionFx = controller.captionState.captionFx
                        if (captionFx is NvsTimelineCaption) {
                            info.applyStyleToFx(captionFx)
                        }
                    }
                }
            }
            is NvsTimelineCompoundCaption -> {
                // boardIndex selects which sub caption updateEditText shows.
                captionViewModel.boardIndex = subCaptionSelectedIndex
                if (isLevelEnabled(4)) {
                    val message = "method->initCaptionInfoByType subCaptionSelectedIndex: $subCaptionSelectedIndex"
                    Log.i(TAG, message)
                    if (isFileLogEnabled) {
                        LogHelper.info(TAG, message)
                    }
                }
            }
            else -> {
                logError(TAG, SubtitleLogMessage.wrongTypeWarning)
                return false
            }
        }
        // Taken after the new-caption style has been applied, so that style counts as the starting
        // point and not as a change.
        captionViewModel.selectedCaption = captionInfo.copy()
        lastText = captionViewModel.selectedCaption?.typeLabel ?: ""
        return true
    }

    /**
     * Registered on the text field by refreshInputView and removed in onDestroyView.
     */
    val textWatcher = InputWatcher(this, 1)

    /**
     * Compares the snapshot (selectedCaption) with the edited caption, field group by field group.
     * Each group sets its flag and, for existing captions only, sends an analytics event through
     * m_2.l0; the animation events are sent for new captions too. It returns without changes
     * unless both are plain CaptionInfo. The flags are ORed into captionAttrChanged.
     */
    fun reportCaptionChanges() {
        val selectedCaption = captionViewModel.selectedCaption as? CaptionInfo ?: return
        val currentCaption = (captionViewModel.currentCaption as? CaptionInfo) ?: return

        // Local copy read by every group below.
        val isNewCaption = isNewCaption

        //文字颜色、描边、背景
        var isColorChanged = false
        var isShadowChanged = false
        var isBgChanged = false

        //样式
        var textStyleChanged = false

        //字体缩放
        var fontChanged = false

        //动画
        var animationChanged = false

        //text
        val textChanged = currentCaption.text != selectedCaption.text

        //alignment, bold, italic, underline, size
        if (currentCaption.textAlignment != selectedCaption.textAlignment
            || currentCaption.isBold != selectedCaption.isBold
            || currentCaption.isItalic != selectedCaption.isItalic
            || currentCaption.isUnderline != selectedCaption.isUnderline
            || currentCaption.fontSize != selectedCaption.fontSize
        ) {
            textStyleChanged = true
            if (!isNewCaption) {
                // The event carries one flag per field, so a font size change from 20 to 24 alone
                // reports only the size flag as true.
                m_2.l0(
                    "ve_6_5_text_stylepage_change",
                    SubtitleStyleParams(
                        currentCaption.textAlignment != selectedCaption.textAlignment,
                        currentCaption,
                        currentCaption.isBold != selectedCaption.isBold,
                        currentCaption.isItalic != selectedCaption.isItalic,
                        currentCaption.isUnderline != selectedCaption.isUnderline,
                        currentCaption.fontSize != selectedCaption.fontSize
                    )
                )
            }
        }

        //fontFamily
        if (currentCaption.fontFilePath != null && selectedCaption.fontFilePath != null
            && selectedCaption.fontFilePath != currentCaption.fontFilePath
        ) {
            // Counted only when both font paths are non-null, so a change from null to a font file
            // leaves fontChanged false.
            fontChanged = true
            if (!isNewCaption) {
                m_2.l0(
                    "ve_6_4_text_font_change",
                    CaptionFontEventLambda(fontPath ?: "", language)
                )
            }
        }

        //border
        isColorChanged = if (selectedCaption.outlineColor != null) {
            // Skipped when the snapshot has no outline color. RGB and opacity are compared
            // separately, so changing only the alpha still counts and sends the opacity event.
            var changed = false
            if (!SubtitleColorUtils.isSameRgb(
                    selectedCaption.outlineColor,
                    currentCaption.outlineColor
                )
            ) {
                changed = true
                if (!isNewCaption) {
                    m_2.l0(
                        "ve_6_3_text_color_border_change",
                        CaptionColorEventLambda(currentCaption)
                    )
                }
            }

            if (!SubtitleColorUtils.isSameOpacity(
                    selectedCaption.outlineColor,
                    currentCaption.outlineColor
                )
            ) {
                changed = true
                if (!isNewCaption) {
                    m_2.l0(
                        "ve_6_3_text_color_border_opacaity_change",
                        CaptionOpacityEventLambda(currentCaption)
                    )
                }
            }
            // Width and the draw-outline switch are grouped under the size event.
            if (selectedCaption.outlineWidth != currentCaption.outlineWidth
                || currentCaption.drawOutline != selectedCaption.drawOutline
            ) {
                changed = true
                if (!isNewCaption) {
                    m_2.l0(
                        "ve_6_3_text_color_border_size_change",
                        CaptionSizeEventLambda2(currentCaption)
                    )
                }
            }
            changed
        } else {
            false
        }

        //shadow
        isShadowChanged = if (selectedCaption.shadowColor != null) {
            // Same pattern as the outline: skipped when the snapshot has no shadow color; feather
            // and the draw-shadow switch share the blur event.
            var changed = false
            if (!SubtitleColorUtils.isSameRgb(
                    selectedCaption.shadowColor,
                    currentCaption.shadowColor
                )
            ) {
                changed = true
                if (!isNewCaption) {
                    m_2.l0(
                        "ve_6_3_text_color_shadow_change",
                        SubtitleColorParams(currentCaption)
                    )
                }
            }
            if (!SubtitleColorUtils.isSameOpacity(
                    selectedCaption.shadowColor,
                    currentCaption.shadowColor
                )
            ) {
                changed = true
                if (!isNewCaption) {
                    m_2.l0(
                        "ve_6_3_text_color_shadow_opacaity_change",
                        SubtitleOpacityParams(currentCaption)
                    )
                }
            }
            if (selectedCaption.shadowFeather != currentCaption.shadowFeather
                || selectedCaption.drawShadow != currentCaption.drawShadow
            ) {
                changed = true
                if (!isNewCaption) {
                    m_2.l0(
                        "ve_6_3_text_color_shadow_blur_change",
                        SubtitleDurationParams(currentCaption)
                    )
                }
            }
            changed
        } else {
            false
        }

        //background color and radius
        isBgChanged = if (selectedCaption.backgroundColor != null) {
            // Same pattern for the background; radius and the ignore-background switch share the
            // radius event.
            var changed = false
            if (!SubtitleColorUtils.isSameRgb(
                    selectedCaption.backgroundColor,
                    currentCaption.backgroundColor
                )
            ) {
                changed = true
                if (!isNewCaption) {
                    m_2.l0(
                        "ve_6_3_text_color_bg_change",
                        CaptionColorOrDefaultEvent(currentCaption)
                    )
                }
            }
            if (!SubtitleColorUtils.isSameOpacity(
                    selectedCaption.backgroundColor,
                    currentCaption.backgroundColor
                )
            ) {
                changed = true
                if (!isNewCaption) {
                    m_2.l0(
                        "ve_6_3_text_color_bg_opacaity_change",
                        CaptionOpacityOrDefaultEvent(currentCaption)
                    )
                }
            }
            if (selectedCaption.backgroundRadius != currentCaption.backgroundRadius
                || selectedCaption.isIgnoreBackground != currentCaption.isIgnoreBackground
            ) {
                changed = true
                if (!isNewCaption) {
                    m_2.l0(
                        "ve_6_3_text_color_bg_radius_change",
                        CaptionSizeEventLambda(currentCaption)
                    )
                }
            }
            changed
        } else {
            false
        }

        //textcolor
        val isColorChanged2 = run {
            // Unlike the other color groups, the text color is compared with no null check on the
            // snapshot.
            var changed = false
            if (!SubtitleColorUtils.isSameRgb(
                    selectedCaption.textColor,
                    currentCaption.textColor
                )
            ) {
                changed = true
                if (!isNewCaption) {
                    m_2.l0(
                        "ve_6_3_text_color_textcolor_change",
                        CaptionColorEvent(currentCaption)
                    )
                }
            }
            if (!SubtitleColorUtils.isSameOpacity(
                    selectedCaption.textColor,
                    currentCaption.textColor
                )
            ) {
                changed = true
                if (!isNewCaption) {
                    m_2.l0(
                        "ve_6_3_text_color_textco_opacaity_change",
                        CaptionOpacityEvent(currentCaption)
                    )
                }
            }
            changed
        }

        // In, out and loop animations each count as changed when either the duration or the
        // package id differs. For example, an in animation from the same package whose duration
        // goes from 500 to 800 ms counts. Each change sends a change event and a resource event
        // with the normalized source path of the edited caption.
        run {
            //animation
            animationChanged = if (selectedCaption.animationInfo?.inAnimationDurationInMS == currentCaption.animationInfo?.inAnimationDurationInMS
                && selectedCaption.animationInfo?.inAnimationPackageId == currentCaption.animationInfo?.inAnimationPackageId
            ) {
                false
            } else {
                val inAnimationId =
                    AnimationIdUtils.normalize(currentCaption.animationInfo?.inAnimationSrcPath)
                m_2.l0(
                    "ve_6_7_text_animation_in_change",
                    SubtitleIdStringParams(inAnimationId)
                )
                m_2.l0(
                    "ve_6_7_text_animation_res_add",
                    SubtitleInAnimationParams(inAnimationId)
                )
                true
            }
            if (selectedCaption.animationInfo?.outAnimationDurationInMS == currentCaption.animationInfo?.outAnimationDurationInMS
                && selectedCaption.animationInfo?.outAnimationPackageId == currentCaption.animationInfo?.outAnimationPackageId
            ) {
                //same out animation
            } else {
                val outAnimationId =
                    AnimationIdUtils.normalize(currentCaption.animationInfo?.outAnimationSrcPath)
                m_2.l0(
                    "ve_6_7_text_animation_out_change",
                    SubtitleIdOnlyParams(outAnimationId)
                )
                m_2.l0(
                    "ve_6_7_text_animation_res_add",
                    SubtitleOutAnimationParams(outAnimationId)
                )
                animationChanged = true
            }
            if (selectedCaption.animationInfo?.periodInMS == currentCaption.animationInfo?.periodInMS
                && selectedCaption.animationInfo?.animationPackageId == currentCaption.animationInfo?.animationPackageId
            ) {
                //same loop
            } else {
                val loopAnimationId =
                    AnimationIdUtils.normalize(currentCaption.animationInfo?.animationSrcPath)
                m_2.l0(
                    "ve_6_7_text_animation_loop_change",
                    IdAnalyticsEvent(loopAnimationId)
                )
                m_2.l0(
                    "ve_6_7_text_animation_res_add",
                    LoopAnalyticsEvent(loopAnimationId)
                )
                animationChanged = true
            }
        }

        // Any single group being true marks the caption as changed for commitCaptionChange.
        captionAttrChanged = (textChanged
                || textStyleChanged
                || fontChanged
                || isColorChanged
                || isBgChanged
                || isShadowChanged
                || isColorChanged2
                || animationChanged)
        // Looks for the TextStyleColor preset whose text, stroke, background and shadow values all
        // match the controller's textColorParam. The result is -1 when there is no param or no
        // preset matches; a match at index 3, for example, sends the style event with 3.
        val index = captionController.textColorParam?.run {
            TextStyleColor.values().indexOfFirst { template ->
                Color.parseColor(template.textColor) == textColor
                        && template.textOpacity == textOpacity
                        && Color.parseColor(template.strokeStyle.strokeColor) == borderColor
                        && template.strokeStyle.opacity == borderOpacity
                        && template.strokeStyle.strokeSize == borderSize
                        && Color.parseColor(template.bgStyle.bgColor) == bgColor
                        && template.bgStyle.opacity == bgOpacity
                        && template.bgStyle.size == bgRadius
                        && Color.parseColor(template.shadowStyle.shadowColor) == shadowColor
                        && template.shadowStyle.blur == shadowBlur
                        && template.shadowStyle.opacity == shadowOpacity
            }
        } ?: -1
        if (index != -1) {
            m_2.l0("ve_6_3_text_color_style_add", SubtitleIdParams(index))
        }
        if (isLevelEnabled(4)) {
            val message = "method->reportEvent captionAttrChanged: $captionAttrChanged"
            Log.i(TAG, message)
            if (isFileLogEnabled) {
                LogHelper.info(TAG, message)
            }
        }
    }

    /**
     * Turns the finished edit into clip and undo records. It does nothing with no project, in
     * single-track mode or with no currentCaption. A new caption is recorded as a move plus
     * TextAdd. When the snapshot's type differs from the fx type, the draft is updated and a
     * TextChanged is recorded. Otherwise a TextChanged is recorded only if captionAttrChanged is
     * set.
     */
    fun commitCaptionChange() {
        val project = if (isAltTimeline) {
            StreamingProjectManager.pendingProject
        } else {
            StreamingProjectManager.currentProject
        }
        // The elvis inside the parentheses returns on a null project before isSingleTrackMode is
        // read.
        if ((project ?: return).isSingleTrackMode) return
        val caption = captionViewModel.currentCaption ?: return
        if (isNewCaption) {
            val list = captionList ?: emptyList()
            ClipStore.recordClipsMove(
                listOf(caption),
                list
            )
            UndoType.TextAdd.modify(listOf(caption), list)

        } else if (captionViewModel.selectedCaption is CaptionInfo
                && captionViewModel.captionFx is NvsTimelineCompoundCaption
            || captionViewModel.selectedCaption is CompoundCaptionInfo
                && captionViewModel.captionFx is NvsTimelineCaption
        ) {
            // Reached when a plain snapshot meets a compound fx or the reverse, meaning the
            // caption's type changed during the edit.
            val clips = listOf(
                caption
            )

            StreamingProjectManager.currentProject?.let { project ->
                if (project.isSingleTrackMode.not()) {
                    val draftRepo = DraftRepositoryFacade.instance
                    when {
                        // The list here always holds one caption, so only isNotFileDraft decides
                        // whether the sync task is passed; otherwise the project is updated with
                        // null.
                        draftRepo.isNotFileDraft && clips.size < 60 -> {
                            draftRepo.updateProjectIfEditable(
                                project,
                                MmkvSyncTask(project, clips, 7)
                            )
                        }

                        else -> {
                            draftRepo.updateProjectIfEditable(project, null)
                        }
                    }
                }
            }
            UndoType.TextChanged.modifyChanged(listOf(caption))

        } else if (captionAttrChanged) {
            ClipStore.recordClipsChange(listOf(caption))
            UndoType.TextChanged.modifyChanged(listOf(caption))

        }

    }

    override fun onAnimationPreview(item: AnimationAssetItem) {
        TODO("Not yet implemented")
    }

    /**
     * Inflates the style layout; setting lifecycleOwner lets the binding's LiveData expressions
     * update while the fragment is alive.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<ImageEditBinding>(
            inflater,
            R.layout.fragment_subtitle_style,
            container,
            false
        )!!
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Tells the callback to refresh, then detaches everything registered earlier: the text
     * watcher, the running button drawable, the back callback and the installer listener. The
     * listener is removed only if the controller was created, since onViewCreated can return
     * first.
     */
    override fun onDestroyView() {
        callback?.onRefresh()
        binding.fdEditorView.removeTextChangedListener(textWatcher)
        (binding.animationImageView.drawable as? AnimationDrawable)?.stop()
        backPressedCallback.remove()
        if (::captionController.isInitialized) {
            NvsResourceInstaller.callbacks.remove(captionController.innerListener)
        }
        super.onDestroyView()
    }

    override fun onFail(msg: String) {
    }

    /**
     * Removes itself first so it runs once, then refreshes the input and starts observing
     * isEditing with the fragment as lifecycle owner.
     */
    override fun onGlobalLayout() {
        binding.fdEditorView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        refreshInputView()
        editViewModel.isEditing.observe(
            this,
            FunctionObserver(19, SubtitleControllerObserver(this))
        )
    }

    /**
     * An unsaved new caption is taken out of the project when state is saved, unless closeEditor
     * has already run.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (isNewCaption && !isFinishing) {
            val project = if (isAltTimeline) {
                StreamingProjectManager.pendingProject
            } else {
                StreamingProjectManager.currentProject
            }
            project?.removeCaptionFx(captionViewModel.captionFx)
        }
    }

    /**
     * Removes any pending board task so it won't open a board after the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        if (compoundBoardRunnable != null) {
            binding.root.removeCallbacks(compoundBoardRunnable)
        }
        if (animationBoardRunnable != null) {
            binding.root.removeCallbacks(animationBoardRunnable)
        }
        if (alignBoardRunnable != null) {
            binding.root.removeCallbacks(alignBoardRunnable)
        }
        if (typefaceBoardRunnable != null) {
            binding.root.removeCallbacks(typefaceBoardRunnable)
        }
    }

    /**
     * Back acts as cancel: finishEditing restores the saved state and closes the editor. Added in
     * onViewCreated and removed in onDestroyView.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishEditing()
        }
    }

    /**
     * Order matters here: the view model must hold the fx and caption, and captionController must
     * be assigned, before initCaptionInfoByType reads them. The refresh is deferred to the first
     * global layout of the text field.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        callback?.onBindLifecycle(lifecycle, true)

        // Without an fx there is nothing to edit, so the editor closes before any listener is
        // registered.
        if (initialFx == null) {
            closeEditor(true)
            return
        }
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        captionViewModel.captionFx = initialFx
        captionViewModel.currentCaption = initialCaptionInfo
        val controller = CaptionController(binding, this)
        captionController = controller
        NvsResourceInstaller.callbacks.add(controller.innerListener)
        controller.listener = CallbackDispatcher(this, 1)
        controller.animationListener = this
        controller.compoundBoard = MultiCallbackAdapter(this, 0)
        // captionFx was just set from initialFx, which was checked non-null above.
        if (!initCaptionInfoByType(captionViewModel.captionFx!!)) {
            closeEditor(true)
            return
        }
        binding.fdEditorView.run {
            viewTreeObserver.addOnGlobalLayoutListener(this@CaptionFragment)
            setOnKeyListener(CaptionKeyListener(this@CaptionFragment))
        }

        // The index passed to each CaptionClickListener tells it which button was tapped.
        binding.thirdIcon.setOnClickListener(CaptionClickListener(this, 0))
        binding.ninthIcon.setOnClickListener(CaptionClickListener(this, 1))
        binding.sixthIcon.setOnClickListener(CaptionClickListener(this, 2))
        binding.fourthIcon.setOnClickListener(CaptionClickListener(this, 3))
        binding.tenthIcon.setOnClickListener(CaptionClickListener(this, 4))
        binding.backIcon.setOnClickListener(CaptionClickListener(this, 5))
        binding.animationImageView.setOnClickListener(CaptionClickListener(this, 6))
        binding.fdEditorView.setOnClickListener(CaptionClickListener(this, 7))

        // Observed with the view lifecycle, so the observer is dropped with the view.
        captionViewModel.captionLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(19, SubtitleButtonsEnabledObserver(this))
        )
        editViewModel.isAnimationAllowed = true
    }

    /**
     * Reads the text from the plain caption's typeLabel or from the compound sub caption at
     * boardIndex. Blank text, or text equal to the placeholder string, leaves the field empty with
     * the placeholder as hint. Other text is set with the cursor at its end, so "Hello" puts the
     * cursor at 5; a failing setSelection is ignored.
     */
    fun updateEditText() {
        val resources = context?.resources
        val input = binding.fdEditorView
        val strText = when (captionViewModel.captionFx) {
            is NvsTimelineCaption -> {
                captionViewModel.captionInfo?.typeLabel ?: ""
            }
            is NvsTimelineCompoundCaption -> {
                captionViewModel.compoundCaptionInfo?.getText(captionViewModel.boardIndex) ?: ""
            }
            else -> ""
        }
        val hasText = strText.isNotBlank()
        val defaultText = resources?.getString(R.string.click_to_enter_text)
        if (hasText) {
            if (strText == defaultText) {
                input.setText("")
                input.setHint(strText)
            } else {
                input.setText(strText)
                runCatching {
                    input.setSelection(strText.length)
                }
            }
        } else {
            input.setText("")
            input.setHint(defaultText)
        }
    }

    /**
     * Switches the editor to another fx. It ignores calls while hidden, with null, or with the fx
     * already being edited. The old caption is reported and committed first, because both read the
     * view model before it is overwritten. The new caption info is then looked up in the project
     * and snapshotted. If the snapshot fails, it returns before the flags are reset and before the
     * view is refreshed.
     */
    fun setCaptionFx(fx: NvsFx?) {
        if (!isVisible) {
            logError(TAG, SubtitleLogMessage.captionHiddenWarning)
            return
        }
        if (fx == null || captionViewModel.captionFx == fx) {
            return
        }
        when (captionViewModel.captionFx) {
            is NvsTimelineCaption -> {
                reportCaptionChanges()
            }
            is NvsTimelineCompoundCaption -> {
                reportCompoundCaptionChanges()
            }
        }
        commitCaptionChange()
        captionViewModel.captionFx = fx
        val project = if (isAltTimeline) {
            StreamingProjectManager.pendingProject
        }
        else {
            StreamingProjectManager.currentProject
        }
        // A project with no matching info leaves currentCaption null, which makes
        // initCaptionInfoByType return false.
        captionViewModel.currentCaption =  project
            ?.findCaptionInfo(
                fx
            )
        subCaptionSelectedIndex = 0
        if (!initCaptionInfoByType(fx)) {
            return
        }
        isFinishing = false
        isNewCaption = false
        captionAttrChanged = false
        refreshInputView()
    }

    /**
     * Cancel path. The restore block writes the controller's selectedCaption back over its
     * currentCaption and stops early if the project or either caption is missing. With a plain
     * snapshot and a plain fx it updates them in place. Otherwise it removes the edited caption
     * and re-adds one from the snapshot before replacing it in the project. The editor then
     * notifies onFxChanged, hides the keyboard and closes.
     */
    fun finishEditing() {
        val controller = captionController
        val project = StreamingProjectManager.currentProject
        // restore the caption as it was before editing
        run restore@{
            if (project == null) return@restore
            val original = controller.captionState.selectedCaption ?: return@restore
            val current = controller.captionState.currentCaption ?: return@restore
            val fx = controller.captionState.captionFx
            controller.videoFxBoard = null
            val isCaptionInfo = original is CaptionInfo
            if (isCaptionInfo && fx is NvsTimelineCaption) {
                original.applyToFx(fx)
                if (current is CaptionInfo) {
                    (original as CaptionInfo).copyFieldsTo(current)
                }
            } else {
                controller.removeEditingCaption()
                if (isCaptionInfo) {
                    val captionInfo = original as CaptionInfo
                    // Times move from milliseconds to microseconds: inPointMs 1500 and outPointMs
                    // 4000 give a start of 1,500,000 and a duration of 2,500,000.
                    val inPointUs = original.inPointMs * 1000
                    val durationUs = (captionInfo.outPointMs - captionInfo.inPointMs) * 1000
                    val caption = StreamingProjectManager.currentProject
                        ?.addCaption(original, inPointUs, durationUs)
                    if (caption != null) {
                        original.applyToFx(caption)
                        controller.captionState.captionFx = caption
                    }
                    project.replaceCaption(current, original)
                    controller.captionState.currentCaption = original
                } else if (original is CompoundCaptionInfo) {
                    val templatePath = original.templatePath
                    // A compound snapshot without a template path re-adds nothing and leaves the
                    // project unchanged.
                    if (templatePath != null && !templatePath.isBlank()) {
                        val result = NvsResourceInstaller.installAsset(
                            original.templatePath!!,
                            original.licensePath,
                            true
                        )
                        // Only install statuses 0 and 2 go on; any other status is logged and ends
                        // the restore, though the editor still closes.
                        if (result.second != 0 && result.second != 2) {
                            logError(TAG, CaptionInstallFailMessage(result))
                            return@restore
                        }
                        val inPointUs = original.inPointMs * 1000
                        val durationUs = original.duration
                        val content = result.first.toString()
                        val caption = StreamingProjectManager.currentProject
                            ?.addCompoundCaption(original, inPointUs, durationUs, content)
                        if (caption != null) {
                            c_2.E(caption, original.templatePath!!, null)
                            original.applyToFx(caption)
                            controller.captionState.captionFx = caption
                        }
                        project.replaceCaption(current, original)
                        controller.captionState.currentCaption = original
                    }
                } else {
                    project.replaceCaption(current, original)
                    controller.captionState.currentCaption = original
                }
            }
        }
        val fx: NvsFx? = captionViewModel.captionFx
        callback?.onFxChanged(fx)
        context?.let { KeyboardUtils.hideKeyboard(it, binding.fdEditorView) }
        closeEditor(true)
    }

    /**
     * Compound version of reportCaptionChanges: it sends no analytics events and only sets
     * captionAttrChanged. It compares each sub caption of one info with the same index in the
     * other. The font loop walks the current parts and the color loops walk the snapshot parts. A
     * flag, once set, stays set for the rest of the method. It returns without changes unless both
     * infos are compound.
     */
    fun reportCompoundCaptionChanges() {
        val selectedCompoundCaptionInfo = captionViewModel.selectedCaption as? CompoundCaptionInfo
            ?: return
        val currentCompoundCaptionInfo = (captionViewModel.currentCaption as? CompoundCaptionInfo)
            ?: return

        //文字颜色、描边、背景
        var isColorChanged = false
        var isBorderChanged = false
        var isBgChanged = false

        //文字字体
        var isFontFamilyChanged = false

        var isTemplateChanged = false

        //template label
        var isLabelChanged = false

        // A part with no font path on the current side is not counted as a font change.
        currentCompoundCaptionInfo.captionPartInfoList
            ?.forEachIndexed { index: Int, currentFontFamily: CompoundCaptionSubInfo ->
                if (currentFontFamily.fontFilePath != null
                    && selectedCompoundCaptionInfo.getFontFilePath(index)
                    != currentFontFamily.fontFilePath
                ) {
                    isFontFamilyChanged = true
                }
                if (isFontFamilyChanged) {
                    return@forEachIndexed
                }
            }

        selectedCompoundCaptionInfo.captionPartInfoList
            ?.forEachIndexed { index: Int, selectedColorAndBorderInfo: CompoundCaptionSubInfo ->
                if (selectedColorAndBorderInfo.outlineColor != null) {
                    if (!SubtitleColorUtils.isSameRgb(
                            selectedColorAndBorderInfo.outlineColor,
                            currentCompoundCaptionInfo.getOutlineColor2(index)
                        )
                    ) {
                        isColorChanged = true
                    }
                    if (!SubtitleColorUtils.isSameOpacity(
                            selectedColorAndBorderInfo.outlineColor,
                            currentCompoundCaptionInfo.getOutlineColor2(index)
                        )
                    ) {
                        isColorChanged = true
                    }
                    if (selectedColorAndBorderInfo.outlineWidth != currentCompoundCaptionInfo.getOutlineWidth(
                            index
                        )
                        || currentCompoundCaptionInfo.isDrawOutline(index)
                        != selectedColorAndBorderInfo.drawOutline
                    ) {
                        isBorderChanged = true
                    }
                }
                if (isColorChanged || isBorderChanged) {
                    return@forEachIndexed
                }
            }

        selectedCompoundCaptionInfo.captionPartInfoList
            ?.forEachIndexed { index: Int, selectedBackgroundInfo: CompoundCaptionSubInfo ->
                if (selectedBackgroundInfo.backgroundColor != null) {
                    if (!SubtitleColorUtils.isSameRgb(
                            selectedBackgroundInfo.backgroundColor,
                            currentCompoundCaptionInfo.getBackgroundColor2(index)
                        )
                    ) {
                        isBgChanged = true
                    }
                    if (!SubtitleColorUtils.isSameOpacity(
                            selectedBackgroundInfo.backgroundColor,
                            currentCompoundCaptionInfo.getBackgroundColor2(index)
                        )
                    ) {
                        isBgChanged = true
                    }
                }
                if (isBgChanged) {
                    return@forEachIndexed
                }
            }
        // Text color is compared only where the snapshot part has one.
        selectedCompoundCaptionInfo.captionPartInfoList
            ?.forEachIndexed { index: Int, selectedTextColorInfo: CompoundCaptionSubInfo ->
                if (selectedTextColorInfo.textColor != null) {
                    if (!SubtitleColorUtils.isSameRgb(
                            selectedTextColorInfo.textColor,
                            currentCompoundCaptionInfo.getTextColor2(index)
                        )
                    ) {
                        isColorChanged = true
                    }
                    if (!SubtitleColorUtils.isSameOpacity(
                            selectedTextColorInfo.textColor,
                            currentCompoundCaptionInfo.getTextColor2(index)
                        )
                    ) {
                        isColorChanged = true
                    }
                }
            }

        run {
            // A different template package id counts as a change.
            if (selectedCompoundCaptionInfo.templatePackageId != currentCompoundCaptionInfo.templatePackageId) {
                isTemplateChanged = true
            }
        }

        run {
            // A different typeLabel counts as a change.
            if (selectedCompoundCaptionInfo.typeLabel != currentCompoundCaptionInfo.typeLabel) {
                isLabelChanged = true
            }
        }

        captionAttrChanged = (isBorderChanged
                || isColorChanged
                || isFontFamilyChanged
                || isTemplateChanged
                || isLabelChanged
                || isBgChanged)

        if (isLevelEnabled(4)) {
            val message = "method->reportEvent captionAttrChanged: $captionAttrChanged"
            Log.i(TAG, message)
            if (isFileLogEnabled) {
                LogHelper.info(TAG, message)
            }
        }
    }

    /**
     * Sets isFinishing first so a later onSaveInstanceState keeps the caption. isNew is true only
     * when notify is set and the caption is new. The save path passes false, so a new caption
     * saved with typed text can still send the text-enter event. The callback gets both isNew and
     * the raw isNewCaption.
     */
    fun closeEditor(notify: Boolean) {
        isFinishing = true

        val isNew = notify && isNewCaption
        val inputText = binding.fdEditorView.text
        // The text-enter event needs non-empty text that differs from the snapshot's label.
        if (lastText != inputText?.toString() && !TextUtils.isEmpty(inputText) && !isNew) {
            m_2.j0("ve_6_2_text_enter")
        }

        val fx = captionViewModel.captionFx
        if (fx != null) {
            val currentCaption = captionViewModel.currentCaption
            if (currentCaption is CompoundCaptionInfo) {
                // A compound caption gets the controller's board opId as its label when the
                // controller holds a compound fx, and an empty label otherwise.
                currentCaption.label =
                    if (captionController.captionState.captionFx
                        is NvsTimelineCompoundCaption
                    ) {
                        captionController.videoFxBoard?.opId ?: ""
                    }
                    else {
                        ""
                    }
            }
            callback?.onCaptionChanged(isNew, currentCaption, isNewCaption, fx)
        }

        callback?.onBindLifecycle(
            lifecycle, false
        )
        context?.let { KeyboardUtils.hideKeyboard(it, binding.fdEditorView) }
        // After state is saved the fragment is not removed here; otherwise removal allows state
        // loss.
        if (!isStateSaved) {
            requireActivity().supportFragmentManager.commit(allowStateLoss = true) {
                remove(this@CaptionFragment)
            }
        }
    }

    /**
     * Opens the board in currentBoard. The keyboard board shows the keyboard and hides the
     * controller's boards. The other boards hide the keyboard and post their task 50 ms later.
     * Cancel goes to finishEditing. Save may stop for a reward check, then reports, closes,
     * commits and keeps the style for the next new caption.
     */
    fun showBoard() {
        // Compound captions have no align or animation board, so both open the compound board.
        currentBoard = if (captionViewModel.captionFx is NvsTimelineCompoundCaption) {
            if (currentBoard == BoardIndex.ALIGN_BOARD_INDEX || currentBoard == BoardIndex.ANIMATION_INDEX) {
                BoardIndex.COMPOUND_BOARD_INDEX
            } else {
                currentBoard
            }
        } else {
            currentBoard
        }
        when (currentBoard) {
            BoardIndex.KEYBOARD_INDEX -> {
                m_2.l0(
                    "ve_6_1_text_page_tap",
                    SubtitleEventTypeParams.EDIT_PARAM
                )
                if (!binding.fdEditorView.hasFocus()) {
                    // Clearing the listener before requestFocus keeps the focus listener set in
                    // refreshInputView from reacting to this focus change.
                    binding.fdEditorView.onFocusChangeListener = null
                    binding.fdEditorView.requestFocus()
                }
                context?.let { KeyboardUtils.showKeyboard(it, binding.fdEditorView) }
                captionController.hideBoards()
            }
            BoardIndex.COMPOUND_BOARD_INDEX -> {
                context?.let { KeyboardUtils.hideKeyboard(it, binding.fdEditorView) }
                if (compoundBoardRunnable == null) {
                    compoundBoardRunnable = SubtitleBoardTask(this, 3)
                }
                binding.root.postDelayed(compoundBoardRunnable, 50L)
            }
            BoardIndex.COLOR_BOARD_INDEX -> {
                m_2.l0(
                    "ve_6_1_text_page_tap",
                    SubtitleEventTypeParams.COLOR_PARAM
                )
                context?.let { KeyboardUtils.hideKeyboard(it, binding.fdEditorView) }
                // The color task is created anew on each visit instead of being cached like the
                // others.
                val runnable = SubtitleBoardTask(this, 0)
                binding.root.postDelayed(runnable, 50L)
            }
            BoardIndex.TYPEFACE_BOARD_INDEX -> {
                m_2.l0(
                    "ve_6_1_text_page_tap",
                    SubtitleEventTypeParams.FONT_PARAM
                )
                context?.let { KeyboardUtils.hideKeyboard(it, binding.fdEditorView) }
                if (typefaceBoardRunnable == null) {
                    typefaceBoardRunnable =
                        SubtitleBoardTask(this, 4)
                }
                binding.root.postDelayed(typefaceBoardRunnable, 50L)
            }
            BoardIndex.ALIGN_BOARD_INDEX -> {
                m_2.l0(
                    "ve_6_1_text_page_tap",
                    SubtitleEventTypeParams.STYLE_PARAM
                )
                context?.let { KeyboardUtils.hideKeyboard(it, binding.fdEditorView) }
                if (alignBoardRunnable == null) {
                    alignBoardRunnable = SubtitleBoardTask(this, 1)
                }
                binding.root.postDelayed(alignBoardRunnable, 50L)
            }
            BoardIndex.ANIMATION_INDEX -> {
                m_2.l0(
                    "ve_6_1_text_page_tap",
                    SubtitleEventTypeParams.ANIMATION_PARAM
                )
                context?.let { KeyboardUtils.hideKeyboard(it, binding.fdEditorView) }
                if (animationBoardRunnable == null) {
                    animationBoardRunnable = SubtitleBoardTask(this, 2)
                }
                binding.root.postDelayed(animationBoardRunnable, 50L)
            }
            BoardIndex.FINISH_CANCEL_BOARD -> {
                m_2.j0("ve_6_2_text_add_cancel")
                finishEditing()
            }
            BoardIndex.FINISH_SAVE_BOARD -> {
                context?.let { KeyboardUtils.hideKeyboard(it, binding.fdEditorView) }
                val showAnimationAd: Boolean
                val adSource: Any?
                captionController.apply {
                        if (captionState.captionFx is NvsTimelineCaption) {
                            showAnimationAd = animationLibrary.isEnabled
                            val config = animationLibrary.configLiveData.value
                            adSource = when {
                                config == null -> null
                                config.inAnimation.isSelected -> VipFeature("in", "in_${config.inAnimation.name}")
                                config.loopAnimation.isSelected -> VipFeature("loop", "loop_${config.loopAnimation.name}")
                                config.outAnimation.isSelected -> VipFeature("out", "out_${config.outAnimation.name}")
                                else -> null
                            }
                        } else if (captionState.captionFx is NvsTimelineCompoundCaption) {
                            showAnimationAd = videoFxBoard?.isVipResource ?: false
                            adSource = null
                        } else {
                            showAnimationAd = false
                            adSource = null
                        }
                }
                if (showAnimationAd && adSource is VipFeature) {
                    val activity = requireActivity()
                    val rewardParam = RewardParamCreator.createParam(adSource, null)
                    val manager = RewardManager(activity, rewardParam, null)
                    // When a reward is shown and rewards report as unlocked, the save stops here
                    // and the editor stays open.
                    if(manager.tryShowReward()) {
                        if (AppSettings.isRewardUnlocked()) {
                            return
                        }
                    }
                }

                // Reporting has to come before commitCaptionChange, which reads
                // captionAttrChanged.
                val captionState = captionViewModel.captionFx
                if (captionState is NvsTimelineCaption) {
                    reportCaptionChanges()
                } else if (captionState is NvsTimelineCompoundCaption) {
                    reportCompoundCaptionChanges()
                }
                closeEditor(false)
                commitCaptionChange()
                // The saved plain style is kept in editViewModel.captionInfo, either as a new copy
                // or by copying fields into the existing object, and initCaptionInfoByType applies
                // it to the next new caption.
                val dstCaptionInfo = captionViewModel.currentCaption as? CaptionInfo
                if (dstCaptionInfo != null) {
                    val editTextCaption = editViewModel.captionInfo
                    if (editTextCaption == null) {
                        editViewModel.captionInfo = dstCaptionInfo.copy()
                    } else {
                        dstCaptionInfo.copyFieldsTo(editTextCaption)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "CaptionFragment"

        const val DEFAULT_INT = 0
    }
}
