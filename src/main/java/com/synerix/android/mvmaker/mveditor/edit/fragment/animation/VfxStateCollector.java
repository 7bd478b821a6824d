/*
 * Collects download state updates for three kinds of effect lists and applies them to one adapter
 * row. type picks the classes: 0 for AnimationWrapper with AnimationAdapter, 1 for VideoFxWrapper
 * with VfxDetailListAdapter, and any other value for the compound VideoFxWrapper with
 * CompoundVfxAdapter. Each emit copies the emitted wrapper's state onto owner. On Success it
 * checks that the downloaded path is still the one the view model is waiting for before handing a
 * result to the adapter's listener. On VfxFailedState it forwards the message, and any other state
 * is only stored, with no row refresh.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.BoardCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.BoardState;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.DownloadPathLogger;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Success;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VFxResultParam;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VfxDetailListAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VfxFailedState;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxBoardMarker;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxWrapper;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationAssetItem;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationState;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationWrapper;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.BaseFolderPicker;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.CompoundVfxAdapter;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.CompoundVfxViewModel;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.VfxSelectionListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import core.UnitValue;

import app.template.CaptionCompound;
import app.template.FxDetail;

import app.util.CommonUtils;

public final class VfxStateCollector implements FlowCollector {
    /**
     * Fixed at construction. owner, adapter and every emitted value must be of the classes that
     * the chosen branch casts them to.
     */
    public final int type;
    /**
     * The wrapper whose state field each emitted value overwrites.
     */
    public final VideoFxBoardMarker owner;
    public final RecyclerView.Adapter adapter;
    /**
     * The row refreshed after every Success or VfxFailedState.
     */
    public final int position;

    public VfxStateCollector(VideoFxBoardMarker videoFxBoardMarker, RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.owner = videoFxBoardMarker;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Every branch returns this value, so emit never suspends.
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.type) {
            case 0:
                // The emitted object and owner are cast to the same wrapper class, and only the
                // state is taken from the emitted object. A null state throws from
                // checkNotNullParameter before owner is changed.
                BoardState downloadState = ((AnimationWrapper) obj).curDownloadState;
                AnimationWrapper animationWrapper = (AnimationWrapper) this.owner;
                animationWrapper.getClass();
                Intrinsics.checkNotNullParameter(downloadState, "newVFXState");
                animationWrapper.curDownloadState = downloadState;
                // The preview is reported only when Intrinsics.areEqual accepts the pending path and the
                // downloaded path together. Otherwise the download is logged as an error. The row
                // at position is refreshed either way.
                if (downloadState instanceof Success) {
                    AnimationAdapter animationAdapter = (AnimationAdapter) this.adapter;
                    String pendingPath = animationAdapter.viewModel.pendingPath;
                    Success success = (Success) downloadState;
                    String targetPath = success.targetPath;
                    if (Intrinsics.areEqual(pendingPath, targetPath)) {
                        // Negative durations are clamped to 0. For example, getDuration returning
                        // -1 gives 0, while 1500 stays 1500.
                        int duration = Math.max(0, animationAdapter.getDuration(animationWrapper));
                        AnimationInfo animation = animationWrapper.animation;
                        AnimationAssetItem previewItem = new AnimationAssetItem(targetPath, animation.getName(), animation.getId(), duration, animationWrapper.isReady());
                        // When pendingItem is null, the preview item is built but not delivered,
                        // and reportPreview still runs.
                        AnimationState animationState = animationAdapter.pendingItem;
                        if (animationState != null) {
                            animationState.onAnimationPreview(previewItem);
                        }
                        animationAdapter.reportPreview(animationWrapper);
                    } else {
                        CommonUtils.logError("AnimEffectAdapter", new DownloadPathLogMessage(animationAdapter, downloadState));
                    }
                    // The row is refreshed in both the matching and the mismatching case, so it
                    // shows the stored state either way.
                    animationAdapter.notifyItemChanged(this.position, null);
                } else if (downloadState instanceof VfxFailedState) {
                    AnimationAdapter animationAdapter = (AnimationAdapter) this.adapter;
                    // On failure the message goes to pendingItem only when one is set, and the row
                    // is refreshed regardless.
                    AnimationState animationState = animationAdapter.pendingItem;
                    if (animationState != null) {
                        animationState.onFail(((VfxFailedState) downloadState).msg);
                    }
                    animationAdapter.notifyItemChanged(this.position, null);
                }
                return unitValue;
            case 1:
                BoardState fxState = ((VideoFxWrapper) obj).curFxState;
                VideoFxWrapper videoFxWrapper = (VideoFxWrapper) this.owner;
                videoFxWrapper.getClass();
                Intrinsics.checkNotNullParameter(fxState, "newVFXState");
                videoFxWrapper.curFxState = fxState;
                if (fxState instanceof Success) {
                    VfxDetailListAdapter vfxDetailListAdapter = (VfxDetailListAdapter) this.adapter;
                    // In this branch the awaited path is the view model's selectedPath. On a match
                    // the file is loaded into the view model before the callback gets its result.
                    String pendingPath = vfxDetailListAdapter.viewModel.selectedPath;
                    Success success = (Success) fxState;
                    String targetPath = success.targetPath;
                    if (Intrinsics.areEqual(pendingPath, targetPath)) {
                        vfxDetailListAdapter.viewModel.loadFile(targetPath);
                        String fxName = videoFxWrapper.getFxName();
                        FxDetail fxDetail = videoFxWrapper.fxDetail;
                        String displayName = fxDetail.displayName;
                        String paramType = fxDetail.type;
                        Integer payCountryGroup = fxDetail.payCountryGroup;
                        String socialMedia = fxDetail.socialMedia;
                        // A null displayName, type or socialMedia becomes an empty string, and a
                        // null payCountryGroup becomes 0.
                        VFxResultParam vFxResultParam = new VFxResultParam(fxName, targetPath, displayName == null ? "" : displayName, paramType == null ? "" : paramType, videoFxWrapper.isFxSelectable(), payCountryGroup != null ? payCountryGroup.intValue() : 0, null, false, socialMedia == null ? "" : socialMedia, 448);
                        // A null callback drops the result, but the row below is still refreshed.
                        BoardCallback boardCallback = vfxDetailListAdapter.callback;
                        if (boardCallback != null) {
                            boardCallback.onResult(vFxResultParam);
                        }
                    } else {
                        CommonUtils.logError("VFXDetailListAdapter", new DownloadPathLogger(vfxDetailListAdapter, fxState));
                    }
                    vfxDetailListAdapter.notifyItemChanged(this.position, null);
                } else if (fxState instanceof VfxFailedState) {
                    VfxDetailListAdapter vfxDetailListAdapter = (VfxDetailListAdapter) this.adapter;
                    BoardCallback boardCallback = vfxDetailListAdapter.callback;
                    if (boardCallback != null) {
                        boardCallback.onFail(((VfxFailedState) fxState).msg);
                    }
                    vfxDetailListAdapter.notifyItemChanged(this.position, null);
                }
                return unitValue;
            default:
                // For compound items the state sits in the emitted BaseFolderPicker's sourceType
                // field and is copied to the owner's sourceType.
                BoardState compoundState = ((BaseFolderPicker) obj).sourceType;
                com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.VideoFxWrapper compoundWrapper = (com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.VideoFxWrapper) this.owner;
                compoundWrapper.getClass();
                Intrinsics.checkNotNullParameter(compoundState, "newVFXState");
                compoundWrapper.sourceType = compoundState;
                if (compoundState instanceof Success) {
                    CompoundVfxAdapter compoundVfxAdapter = (CompoundVfxAdapter) this.adapter;
                    CompoundVfxViewModel compoundVfxViewModel = compoundVfxAdapter.viewModel;
                    String pendingPath = compoundVfxViewModel.pendingPath;
                    Success success = (Success) compoundState;
                    String targetPath = success.targetPath;
                    if (Intrinsics.areEqual(pendingPath, targetPath)) {
                        List currentList = compoundVfxAdapter.getCurrentList();
                        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                        // Position of the item whose result name matches the view model's file path, or -1
                        Iterator it = currentList.iterator();
                        int index = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                index = -1;
                                break;
                            }
                            // The test is a substring check on filePath with ignoreCase false, so
                            // letter case must match. The loop stops at the first match.
                            if (kotlin.text.StringsKt.contains(compoundVfxViewModel.filePath, ((com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.VideoFxWrapper) it.next()).getResultName(), false)) {
                                break;
                            }
                            index++;
                        }
                        // With three items where only the second item's result name occurs in
                        // filePath, index is 1 and that row is refreshed. With no match this call
                        // receives -1. The row at position is refreshed again after this branch.
                        compoundVfxAdapter.notifyItemChanged(index, null);
                        CaptionCompound captionCompound = compoundWrapper.compound;
                        String category = captionCompound.category;
                        if (category == null) {
                            category = "";
                        }
                        // A null category is passed as an empty string when the file is loaded.
                        compoundVfxViewModel.loadVfxFile(category, targetPath);
                        String id = captionCompound.id;
                        String resultId = id == null ? "" : id;
                        String packageId = captionCompound.packageId;
                        String resultPackageId = packageId == null ? "" : packageId;
                        String categoryName = captionCompound.category;
                        String resultCategory = categoryName == null ? "" : categoryName;
                        String opId = captionCompound.opId;
                        // A null id, packageId, category or opId becomes an empty string. The slot
                        // that takes payCountryGroup in the type 1 branch is fixed at 0 here.
                        VFxResultParam vFxResultParam = new VFxResultParam(resultId, targetPath, resultPackageId, resultCategory, compoundWrapper.isDownloadable(), 0, opId == null ? "" : opId, false, null, 896);
                        // A null listener drops the result, but the row at position is still
                        // refreshed.
                        VfxSelectionListener vfxSelectionListener = compoundVfxAdapter.listener;
                        if (vfxSelectionListener != null) {
                            vfxSelectionListener.onVfxSelected(vFxResultParam);
                        }
                    } else {
                        // A mismatched path is logged under the "CompoundListAdapter" tag, using
                        // the compound package's own DownloadPathLogger.
                        CommonUtils.logError("CompoundListAdapter", new com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.DownloadPathLogger(compoundVfxAdapter, compoundState));
                    }
                    compoundVfxAdapter.notifyItemChanged(this.position, null);
                } else if (compoundState instanceof VfxFailedState) {
                    CompoundVfxAdapter compoundVfxAdapter = (CompoundVfxAdapter) this.adapter;
                    VfxSelectionListener vfxSelectionListener = compoundVfxAdapter.listener;
                    if (vfxSelectionListener != null) {
                        // The failure message reaches the listener only when one is set.
                        vfxSelectionListener.onFail(((VfxFailedState) compoundState).msg);
                    }
                    compoundVfxAdapter.notifyItemChanged(this.position, null);
                }
                return unitValue;
        }
    }
}
