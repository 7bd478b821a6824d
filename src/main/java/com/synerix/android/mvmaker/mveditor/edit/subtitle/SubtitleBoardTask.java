/*
 * A Runnable that opens one caption editing board, chosen by the int given at construction, on the
 * fragment's caption controller. It then fills that board from the caption being edited. The ints
 * are not BoardIndex ordinals: 0 opens the color board, 1 the align board, 2 the animation board,
 * 3 the compound board, and any other value the typeface board. Most branches check whether the
 * current caption fx is a plain NvsTimelineCaption or an NvsTimelineCompoundCaption, turn the
 * stored info into the board's input, and attach the controller as the board view's listener. The
 * fragment's controller must be set before run is called.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import ad.TimelineUtils;

import android.util.Log;
import android.view.View;

import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.NvsResourceInstaller;
import com.synerix.android.media.editorbase.base.NvsAnimationInfo;
import com.synerix.android.media.editorbase.base.SimpleColor;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo;
import com.synerix.android.media.editorbase.meishe.MeisheLazyProvider;
import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver;
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationParam;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.TextAnimationContainerView;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.TextColorParam;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.TextStyleColorContainer;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.CompoundReloadAction;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.TextCompoundContainerView;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.font.FontCategoryQuery;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.font.FontListCallback;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.font.FontViewModel;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.font.TextFontContainerView;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.font.TypefaceListUpdater;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.style.TextAlignContainerView;
import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;

import a0.StringFormatter;
import i2.ErrorReporter;
import app.databinding.CaptionBoardsBinding;
import app.databinding.TrimControlBinding;
import app.style.StyleAlignParam;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.Dispatchers;

/**
 * Opens one of the caption editing boards; boardIndex selects which one.
 */
public final class SubtitleBoardTask implements Runnable {
    /**
     * Only the fragment is kept; its captionController is read when run is called, not here. The
     * controller may therefore be assigned after the task is built, but it must exist by the time
     * the task runs.
     */
    public final CaptionFragment fragment;
    /**
     * Selector for the board to open: 0 color, 1 align, 2 animation, 3 compound, anything else
     * (negative or above 3) typeface. For example, 2 opens ANIMATION_INDEX, whose ordinal is 6, so
     * the two numberings must not be mixed.
     */
    public final int boardIndex;

    public SubtitleBoardTask(final CaptionFragment captionFragment, final int boardIndex) {
        this.boardIndex = boardIndex;
        this.fragment = captionFragment;
    }

    /**
     * Each branch starts with the same guard on the controller and then works only through that
     * controller and its caption state.
     */
    @Override
    public final void run() {
        final int boardIndex = this.boardIndex;
        final CaptionFragment this$0 = this.fragment;
        // Any value outside 0 to 3 falls into the default branch, so no input is rejected; an
        // unexpected int quietly opens the typeface board.
        switch (boardIndex) {
            case 0: {
                final int defaultInt = CaptionFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final CaptionController captionController7 = this$0.captionController;
                // If the fragment's controller is still unset,
                // throwUninitializedPropertyAccessException throws, so the board is never opened.
                // The throw null below it only marks that the branch ends there.
                if (captionController7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("captionController");
                    throw null;
                }
                // The color board is selected and shown before any caption info is checked. It is
                // therefore shown even when the fx is neither caption type and nothing below fills
                // it or attaches a listener.
                captionController7.selectBoardTab(BoardIndex.COLOR_BOARD_INDEX);
                captionController7.showBoard(BoardIndex.COLOR_BOARD_INDEX);
                BaseCaptionInfo baseCaptionInfo;
                // The info type follows the fx type: a plain caption gives CaptionInfo, a compound
                // caption gives CompoundCaptionInfo. Any other fx, or a null one, leaves the info
                // null and skips the whole fill step.
                if (captionController7.getCaptionState().captionFx instanceof NvsTimelineCaption) {
                    baseCaptionInfo = captionController7.getCaptionState().getCaptionInfo();
                }
                else if (captionController7.getCaptionState().captionFx instanceof NvsTimelineCompoundCaption) {
                    baseCaptionInfo = captionController7.getCaptionState().getCompoundCaptionInfo();
                }
                else {
                    baseCaptionInfo = null;
                }
                if (baseCaptionInfo != null) {
                    final CaptionBoardsBinding binding = captionController7.binding;
                    // Index into the compound caption's per-index getters below. The plain caption
                    // path does not use it.
                    final int captionIndex = captionController7.getCaptionState().boardIndex;
                    final boolean isCaptionInfo = baseCaptionInfo instanceof CaptionInfo;
                    TextColorParam textColorParam3;
                    if (isCaptionInfo) {
                        final CaptionInfo captionInfo5 = (CaptionInfo)baseCaptionInfo;
                        int colorInt;
                        // Shadow becomes the transparent sentinel when drawing is off or when its
                        // color is transparent; otherwise it is converted to a color int. Outline
                        // follows the same two checks below.
                        if (captionInfo5.getDrawShadow()) {
                            if (TextStyleUtils.isTransparent(captionInfo5.getShadowColor())) {
                                colorInt = TextStyleUtils.TRANSPARENT_COLOR;
                            }
                            else {
                                colorInt = TextStyleUtils.toColorInt(captionInfo5.getShadowColor(), "shadow");
                            }
                        }
                        else {
                            colorInt = TextStyleUtils.TRANSPARENT_COLOR;
                        }
                        int colorInt2;
                        if (captionInfo5.getDrawOutline()) {
                            if (TextStyleUtils.isTransparent(captionInfo5.getOutlineColor())) {
                                colorInt2 = TextStyleUtils.TRANSPARENT_COLOR;
                            }
                            else {
                                colorInt2 = TextStyleUtils.toColorInt(captionInfo5.getOutlineColor(), "outline");
                            }
                        }
                        else {
                            colorInt2 = TextStyleUtils.TRANSPARENT_COLOR;
                        }
                        int colorInt3;
                        // For the background, the ignore flag is checked first. A non-transparent
                        // background color still maps to transparent when the background is
                        // ignored.
                        if (captionInfo5.isIgnoreBackground()) {
                            colorInt3 = TextStyleUtils.TRANSPARENT_COLOR;
                        }
                        else if (TextStyleUtils.isTransparent(captionInfo5.getBackgroundColor())) {
                            colorInt3 = TextStyleUtils.TRANSPARENT_COLOR;
                        }
                        else {
                            colorInt3 = TextStyleUtils.toColorInt(captionInfo5.getBackgroundColor(), "bg");
                        }
                        // Opacity percents are read from the raw colors, even when the matching
                        // color int was forced to transparent above. Background radius gets 0.001
                        // added before the int cast, so a stored 4.9999 becomes 5 instead of 4.
                        // Shadow feather is scaled by ten and truncated, so 0.5 becomes 5 and 0.25
                        // becomes 2. The last argument is false here and true in the compound
                        // branch.
                        textColorParam3 = new TextColorParam(TextStyleUtils.toColorInt(captionInfo5.getTextColor(), "text"), TextStyleUtils.getOpacityPercent(captionInfo5.getTextColor()), colorInt2, TextStyleUtils.getOpacityPercent(captionInfo5.getOutlineColor()), (int)captionInfo5.getOutlineWidth(), colorInt3, TextStyleUtils.getOpacityPercent(captionInfo5.getBackgroundColor()), (int)(captionInfo5.getBackgroundRadius() + 0.001), colorInt, TextStyleUtils.getOpacityPercent(captionInfo5.getShadowColor()), (int)(captionInfo5.getShadowFeather() * 10), false);
                    }
                    else {
                        final boolean isCompoundCaptionInfo = baseCaptionInfo instanceof CompoundCaptionInfo;
                        if (isCompoundCaptionInfo) {
                            final CompoundCaptionInfo compoundCaptionInfo = (CompoundCaptionInfo)baseCaptionInfo;
                            // A compound text color is only checked for transparency; compound
                            // captions have no draw flag for the text color or the background.
                            final SimpleColor textColor3 = compoundCaptionInfo.getTextColor2(captionIndex);
                            // Each source color is logged at info level only when level 4 is
                            // enabled, and also sent to LogHelper when debugEnabled is set.
                            if (CommonUtils.isLevelEnabled(4)) {
                                final String string6 = "method->createTextColorParam compound_originTextColor: " + textColor3;
                                Log.i("TextStyleUtils", string6);
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.printDebugLog("TextStyleUtils", string6);
                                }
                            }
                            final int colorInt4 = TextStyleUtils.isTransparent(textColor3) ? TextStyleUtils.TRANSPARENT_COLOR : TextStyleUtils.toColorInt(textColor3, "compound_text");
                            int colorInt5;
                            // Only the outline has a draw flag in the compound branch. When it is
                            // off, the outline color is never read or logged and becomes the
                            // transparent sentinel.
                            if (compoundCaptionInfo.isDrawOutline(captionIndex)) {
                                final SimpleColor outlineColor3 = compoundCaptionInfo.getOutlineColor2(captionIndex);
                                if (CommonUtils.isLevelEnabled(4)) {
                                    final String string7 = "method->createTextColorParam compound_originBordColor: " + outlineColor3;
                                    Log.i("TextStyleUtils", string7);
                                    if (CommonUtils.debugEnabled) {
                                        LogHelper.printDebugLog("TextStyleUtils", string7);
                                    }
                                }
                                colorInt5 = (TextStyleUtils.isTransparent(outlineColor3) ? TextStyleUtils.TRANSPARENT_COLOR : TextStyleUtils.toColorInt(outlineColor3, "compound_border"));
                            }
                            else {
                                colorInt5 = TextStyleUtils.TRANSPARENT_COLOR;
                            }
                            final SimpleColor backgroundColor3 = compoundCaptionInfo.getBackgroundColor2(captionIndex);
                            if (CommonUtils.isLevelEnabled(4)) {
                                final String string8 = "method->createTextColorParam compound_originBgColor: " + backgroundColor3;
                                Log.i("TextStyleUtils", string8);
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.printDebugLog("TextStyleUtils", string8);
                                }
                            }
                            final int colorInt6 = TextStyleUtils.isTransparent(backgroundColor3) ? TextStyleUtils.TRANSPARENT_COLOR : TextStyleUtils.toColorInt(backgroundColor3, "compound_bg");
                            // The getters are called again for the opacity percents. The radius,
                            // shadow and feather slots get fixed values (0, -1, 0, 0) because
                            // nothing is read for them from the compound info here.
                            textColorParam3 = new TextColorParam(colorInt4, TextStyleUtils.getOpacityPercent(compoundCaptionInfo.getTextColor2(captionIndex)), colorInt5, TextStyleUtils.getOpacityPercent(compoundCaptionInfo.getOutlineColor2(captionIndex)), (int)compoundCaptionInfo.getOutlineWidth(captionIndex), colorInt6, TextStyleUtils.getOpacityPercent(compoundCaptionInfo.getBackgroundColor2(captionIndex)), 0, -1, 0, 0, true);
                        }
                        else {
                            // Reached only when the info is neither CaptionInfo nor
                            // CompoundCaptionInfo, so both flags are false and the type error is
                            // logged every time before the param is set to null.
                            if (!isCaptionInfo && !isCompoundCaptionInfo) {
                                CommonUtils.logError("NvCaptionUtils", MeisheLazyProvider.CAPTION_TYPE_ERROR);
                            }
                            textColorParam3 = null;
                        }
                    }
                    // The controller keeps the last built param in textColorParam. With a null
                    // param, both the controller's stored value and the view's data stay
                    // unchanged.
                    if (textColorParam3 != null) {
                        captionController7.textColorParam = textColorParam3;
                        if (CommonUtils.isLevelEnabled(4)) {
                            final String string9 = "method->showColorBoard textColorParam: " + textColorParam3;
                            Log.i("CaptionController", string9);
                            if (CommonUtils.debugEnabled) {
                                LogHelper.printDebugLog("CaptionController", string9);
                            }
                        }
                        // The color container is expected in the fifth tool slot. The instanceof
                        // check turns any other view there into a skipped update instead of a
                        // ClassCastException.
                        final View entityView8 = (View)binding.fifthTool.entityView;
                        TextStyleColorContainer colorContainer;
                        if (entityView8 instanceof TextStyleColorContainer) {
                            colorContainer = (TextStyleColorContainer)entityView8;
                        }
                        else {
                            colorContainer = null;
                        }
                        if (colorContainer != null) {
                            colorContainer.setData(textColorParam3);
                        }
                    }
                    // The listener is attached whenever caption info was found, even if no param
                    // could be built, so user edits still reach the controller.
                    final View entityView9 = (View)binding.fifthTool.entityView;
                    TextStyleColorContainer listenerContainer;
                    if (entityView9 instanceof TextStyleColorContainer) {
                        listenerContainer = (TextStyleColorContainer)entityView9;
                    }
                    else {
                        listenerContainer = null;
                    }
                    if (listenerContainer != null) {
                        listenerContainer.setListener(captionController7);
                    }
                }
                return;
            }
            case 1: {
                final int defaultInt = CaptionFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final CaptionController captionController5 = this$0.captionController;
                if (captionController5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("captionController");
                    throw null;
                }
                // The align board opens before the caption info is read, so it is shown even when
                // there is nothing to load into it.
                captionController5.selectBoardTab(BoardIndex.ALIGN_BOARD_INDEX);
                captionController5.showBoard(BoardIndex.ALIGN_BOARD_INDEX);
                // Only plain caption info feeds this board. When getCaptionInfo returns null, the
                // view's state is not touched, but the listener below is still attached.
                final CaptionInfo captionInfo4 = captionController5.getCaptionState().getCaptionInfo();
                StyleAlignParam styleAlignParam;
                if (captionInfo4 != null) {
                    // Alignment codes map as 0 to LEFT, 1 to CENTER and 2 to RIGHT. Any other code
                    // throws IllegalArgumentException out of run after the board has already been
                    // shown.
                    final int textAlignment = captionInfo4.getTextAlignment();
                    String align;
                    if (textAlignment != 0) {
                        if (textAlignment != 1) {
                            if (textAlignment != 2) {
                                throw new IllegalArgumentException(StringFormatter.concat("no such alignment: ", textAlignment));
                            }
                            align = "RIGHT";
                        }
                        else {
                            align = "CENTER";
                        }
                    }
                    else {
                        align = "LEFT";
                    }
                    // The font size is truncated to an int: 24.7 becomes 24. That value later
                    // becomes the seek bar progress.
                    styleAlignParam = new StyleAlignParam(align, captionInfo4.isBold(), captionInfo4.isItalic(), captionInfo4.isUnderline(), (int)captionInfo4.getFontSize());
                }
                else {
                    styleAlignParam = null;
                }
                final CaptionBoardsBinding binding = captionController5.binding;
                if (styleAlignParam != null) {
                    final View entityView4 = (View)binding.firstTool.entityView;
                    TextAlignContainerView textAlignContainerView;
                    if (entityView4 instanceof TextAlignContainerView) {
                        textAlignContainerView = (TextAlignContainerView)entityView4;
                    }
                    else {
                        textAlignContainerView = null;
                    }
                    if (textAlignContainerView != null) {
                        // The view first stores the param, then highlights the alignment, then
                        // sets the bold, italic and underline toggles, and finally moves the size
                        // seek bar.
                        textAlignContainerView.setStyleState(styleAlignParam);
                        textAlignContainerView.applyAlignSelection(styleAlignParam);
                        textAlignContainerView.applyStyleToggles(styleAlignParam);
                        final TrimControlBinding alignBinding = textAlignContainerView.binding;
                        // The view's own binding must already be inflated; if it is not, accessing
                        // it throws.
                        if (alignBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        alignBinding.seekBar.setProgress(styleAlignParam.size);
                    }
                }
                // The listener is attached whether or not a style param was built, as long as the
                // first tool slot holds the align view.
                final View entityView5 = (View)binding.firstTool.entityView;
                TextAlignContainerView listenerView = null;
                if (entityView5 instanceof TextAlignContainerView) {
                    listenerView = (TextAlignContainerView)entityView5;
                }
                if (listenerView != null) {
                    listenerView.setListener(captionController5);
                }
                return;
            }
            case 2: {
                final int defaultInt = CaptionFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final CaptionController captionController4 = this$0.captionController;
                if (captionController4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("captionController");
                    throw null;
                }
                // Only plain captions get animations. For any other fx, nothing is selected or
                // shown; the only effect is an info log when level 4 is enabled.
                if (captionController4.getCaptionState().captionFx instanceof NvsTimelineCaption) {
                    final CaptionInfo captionInfo3 = captionController4.getCaptionState().getCaptionInfo();
                    if (captionInfo3 != null) {
                        // A missing animation info is replaced by a new empty NvsAnimationInfo
                        // stored on the caption. That is why the null check that follows only
                        // protects against the setter not keeping it.
                        if (captionInfo3.getAnimationInfo() == null) {
                            captionInfo3.setAnimationInfo(new NvsAnimationInfo());
                        }
                        final NvsAnimationInfo animationInfo = captionInfo3.getAnimationInfo();
                        if (animationInfo != null) {
                            String animationSrcPath;
                            // Each of the three animations prefers its stored source path. When
                            // that path is null, the installed path for its package id is looked
                            // up instead. The in, out and third animation are resolved the same
                            // way.
                            if ((animationSrcPath = animationInfo.getInAnimationSrcPath()) == null) {
                                final NvsResourceInstaller instance = NvsResourceInstaller.INSTANCE;
                                animationSrcPath = NvsResourceInstaller.getInstalledPath(animationInfo.getInAnimationPackageId());
                            }
                            final int inAnimationDurationInMS = animationInfo.getInAnimationDurationInMS();
                            String animationSrcPath2;
                            if ((animationSrcPath2 = animationInfo.getOutAnimationSrcPath()) == null) {
                                final NvsResourceInstaller instance2 = NvsResourceInstaller.INSTANCE;
                                animationSrcPath2 = NvsResourceInstaller.getInstalledPath(animationInfo.getOutAnimationPackageId());
                            }
                            final int outAnimationDurationInMS = animationInfo.getOutAnimationDurationInMS();
                            String animationSrcPath3;
                            if ((animationSrcPath3 = animationInfo.getAnimationSrcPath()) == null) {
                                final NvsResourceInstaller instance3 = NvsResourceInstaller.INSTANCE;
                                animationSrcPath3 = NvsResourceInstaller.getInstalledPath(animationInfo.getAnimationPackageId());
                            }
                            final int periodInMS = animationInfo.getPeriodInMS();
                            // The limit is taken from the caption's duration in ms and the
                            // combined in and out durations. For example, in 500 and out 800 pass
                            // 1300 alongside the duration.
                            final long periodLimit = TimelineUtils.limitDuration(captionController4.getDurationMs(), inAnimationDurationInMS + outAnimationDurationInMS);
                            // The animation library gets all seven values and true before the
                            // board is selected and shown, so the board opens on the current
                            // configuration.
                            captionController4.getAnimationLibrary().initConfig(new AnimationParam(animationSrcPath, inAnimationDurationInMS, animationSrcPath2, outAnimationDurationInMS, animationSrcPath3, periodInMS, periodLimit), true);
                            captionController4.selectBoardTab(BoardIndex.ANIMATION_INDEX);
                            captionController4.showBoard(BoardIndex.ANIMATION_INDEX);
                            // The animation view is expected in the second tool slot. If another
                            // view is there, no download listener is set and the view-shown report
                            // is skipped.
                            final View entityView3 = (View)captionController4.binding.secondTool.entityView;
                            TextAnimationContainerView textAnimationContainerView = null;
                            if (entityView3 instanceof TextAnimationContainerView) {
                                textAnimationContainerView = (TextAnimationContainerView)entityView3;
                            }
                            if (textAnimationContainerView != null) {
                                textAnimationContainerView.setDownloadListener(captionController4);
                                TimelineUtils.reportViewShown(textAnimationContainerView, "caption_animation");
                            }
                        }
                    }
                }
                else if (CommonUtils.isLevelEnabled(4)) {
                    Log.i("CaptionController", "method->showAnimBoard compound caption has no animation");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.printDebugLog("CaptionController", "method->showAnimBoard compound caption has no animation");
                    }
                }
                return;
            }
            case 3: {
                final int defaultInt = CaptionFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final CaptionController captionController3 = this$0.captionController;
                if (captionController3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("captionController");
                    throw null;
                }
                // One refresh action is created per run and handed to the preview handler below. A
                // new pair therefore replaces the old one each time the compound board opens.
                final SubtitleRefreshAction refreshAction = new SubtitleRefreshAction(this$0);
                captionController3.selectBoardTab(BoardIndex.COMPOUND_BOARD_INDEX);
                captionController3.showBoard(BoardIndex.COMPOUND_BOARD_INDEX);
                BaseCaptionInfo captionInfo2;
                if (captionController3.getCaptionState().captionFx instanceof NvsTimelineCaption) {
                    captionInfo2 = captionController3.getCaptionState().getCaptionInfo();
                }
                else if (captionController3.getCaptionState().captionFx instanceof NvsTimelineCompoundCaption) {
                    captionInfo2 = captionController3.getCaptionState().getCompoundCaptionInfo();
                }
                else {
                    c_2.r(captionController3.getCaptionState().captionFx);
                    captionInfo2 = null;
                }
                // The compound view is expected in the seventh tool slot; if it is missing, only
                // the tab and board switch take effect.
                final View entityView2 = (View)captionController3.binding.seventhTool.entityView;
                TextCompoundContainerView compoundContainerView;
                if (entityView2 instanceof TextCompoundContainerView) {
                    compoundContainerView = (TextCompoundContainerView)entityView2;
                }
                else {
                    compoundContainerView = null;
                }
                if (compoundContainerView != null) {
                    compoundContainerView.pageChangeListener = new CaptionFxPreviewHandler(captionController3, refreshAction);
                    CompoundCaptionInfo compoundCaptionInfo2 = null;
                    if (captionInfo2 instanceof CompoundCaptionInfo) {
                        compoundCaptionInfo2 = (CompoundCaptionInfo)captionInfo2;
                    }
                    String templateSrcPath;
                    // The template type falls back to "standard_type" whenever the info is not
                    // compound or has no template path, so plain captions always open on that
                    // type.
                    if (compoundCaptionInfo2 == null || (templateSrcPath = compoundCaptionInfo2.getTemplateSrcPath()) == null) {
                        templateSrcPath = "standard_type";
                    }
                    compoundContainerView.vfxType = templateSrcPath;
                    // initView runs right away only when the view is attached to a window.
                    // Otherwise a CompoundReloadAction stored in pendingAction takes its place,
                    // and nothing is initialized during this run.
                    if (compoundContainerView.isAttachedToWindow()) {
                        compoundContainerView.initView();
                    }
                    else {
                        compoundContainerView.pendingAction = new CompoundReloadAction(compoundContainerView);
                    }
                }
                return;
            }
            default: {
                final int defaultInt = CaptionFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final CaptionController captionController2 = this$0.captionController;
                if (captionController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("captionController");
                    throw null;
                }
                // The default branch opens the typeface board for every boardIndex other than 0 to
                // 3.
                captionController2.selectBoardTab(BoardIndex.TYPEFACE_BOARD_INDEX);
                captionController2.showBoard(BoardIndex.TYPEFACE_BOARD_INDEX);
                // The font view is expected in the eighth tool slot; if it is not there, none of
                // the wiring runs, but the event at the end is still sent.
                final View entityView = (View)captionController2.binding.eighthTool.entityView;
                TextFontContainerView fontContainerView;
                if (entityView instanceof TextFontContainerView) {
                    fontContainerView = (TextFontContainerView)entityView;
                }
                else {
                    fontContainerView = null;
                }
                if (fontContainerView != null) {
                    // The view gets the current fx, the controller and the owning fragment before
                    // any font is selected. The fragment is also the lifecycle owner for the
                    // observers below.
                    final CaptionViewModel captionState = captionController2.getCaptionState();
                    final NvsFx captionFx = captionController2.getCaptionState().captionFx;
                    final CaptionFragment fragmentInstance = captionController2.fragment;
                    Intrinsics.checkNotNullParameter(fragmentInstance, "fragment");
                    Intrinsics.checkNotNullParameter(captionState, "captionViewModel");
                    fontContainerView.currentFx = captionFx;
                    fontContainerView.colorController = captionController2;
                    fontContainerView.fragment = fragmentInstance;
                    // The FontViewModel is created through the fragment only on the first run for
                    // this view; later runs reuse the same instance and so share its loaded lists.
                    if (fontContainerView.fontSelection == null) {
                        fontContainerView.fontSelection = (FontViewModel)new IncludedLayouts(fragmentInstance).get(FontViewModel.class);
                    }
                    c_2.r(fontContainerView.currentFx);
                    final NvsFx captionFont = fontContainerView.currentFx;
                    // The preselected font path comes from the plain info, or from the compound
                    // info at the caption state's index. A missing info gives a null path. An fx
                    // of neither type skips the selection entirely.
                    if (captionFont instanceof NvsTimelineCaption) {
                        final CaptionInfo captionInfo = captionState.getCaptionInfo();
                        fontContainerView.setSelectedFont(captionInfo != null ? captionInfo.getFontFilePath() : null);
                    }
                    else if (captionFont instanceof NvsTimelineCompoundCaption) {
                        final int captionIndex = captionState.boardIndex;
                        final CompoundCaptionInfo compoundCaptionInfo = captionState.getCompoundCaptionInfo();
                        fontContainerView.setSelectedFont(compoundCaptionInfo != null ? compoundCaptionInfo.getFontFilePath(captionIndex) : null);
                    }
                    fontContainerView.captionHolder = captionState;
                    final FontViewModel fontSelection = fontContainerView.fontSelection;
                    if (fontSelection != null) {
                        // A FontCategoryQuery starts on the IO dispatcher each time the board
                        // opens, so font categories are queried again on every run.
                        ErrorReporter.launch(c_2.Z(fontSelection), Dispatchers.getIO(), new FontCategoryQuery(fontSelection, null), 2);
                        // Old observers for this fragment are removed before new ones are added.
                        // Without this, each reopening would stack another callback and every list
                        // update would be handled several times.
                        fontSelection.getImportedFonts().removeObservers(fragmentInstance);
                        final LiveData importedFonts = fontSelection.getImportedFonts();
                        final FontListCallback fontListCallback = new FontListCallback(fontContainerView);
                        importedFonts.observe(fragmentInstance, new FunctionObserver(22, fontListCallback));
                        ((MutableLiveData)fontSelection.languageFontsLazy.getValue()).removeObservers(fragmentInstance);
                        final LiveData languageFonts = (MutableLiveData)fontSelection.languageFontsLazy.getValue();
                        final TypefaceListUpdater typefaceListUpdater = new TypefaceListUpdater(fontSelection, fontContainerView);
                        languageFonts.observe(fragmentInstance, new FunctionObserver(22, typefaceListUpdater));
                    }
                }
                com.google.common.base.m_2.j0("ve_6_4_text_font_show");
                return;
            }
        }
    }
}
