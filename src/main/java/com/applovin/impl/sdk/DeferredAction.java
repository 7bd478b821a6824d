package com.applovin.impl.sdk;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.chromakey.ChromaKeyController;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.media.editorbase.base.VfxSegment;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipEditController;
import com.synerix.android.mvmaker.mveditor.edit.controller.PipEffectViewController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.ApplyScaleAction;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropLiveWindowController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItemState;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterListAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterLists;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterPanelFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxBottomPanelFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.VoiceFxBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.VoiceFxType;
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.SearchMusicFragment;
import com.synerix.android.mvmaker.mveditor.edit.pip.PipSeek;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationSetting;
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.ClipFrameListManager;
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame;
import com.synerix.android.mvmaker.mveditor.home.TemplateCollectionWrapper;
import com.synerix.android.mvmaker.mveditor.home.TemplateLikeFragment;
import com.synerix.android.mvmaker.mveditor.home.TemplateSublistFragment;
import com.synerix.android.mvmaker.mveditor.storage.ScanCallback;
import com.synerix.android.mvmaker.mveditor.widget.ColorPickerView;

import java.util.List;

/**
 * The program's small deferred actions that its callers post to a view or handler (or hand to
 * submitList as its commit callback). kind picks the action and tells how a and b are read; each
 * kind belongs to one caller, named at its case.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public DeferredAction(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                // PipEventCollector: a pip clip added from the album panel was rolled back; the
                // timeline goes back to that clip's in point.
                PipEffectViewController controller = (PipEffectViewController) a;
                PipSeek seek = (PipSeek) b;
                controller.getTrackContainer().scrollToTargetPosition(seek.inPointMs, false, true);
                return;
            }
            case 4: {
                // MenuStateUpdateCoroutine: the selected clip's file is missing and the state just
                // changed; the menu rows are bound again once the current pass is over.
                RecyclerView.Adapter<?> adapter = (RecyclerView.Adapter<?>) a;
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), kotlin.Unit.INSTANCE);
                return;
            }
            case 5: {
                // VideoSpeedController.onDismiss: the speed panel closed; the clip it edited is
                // selected again on the video track.
                ClipEditController editor = (ClipEditController) a;
                MediaInfo mediaInfo = (MediaInfo) b;
                MediaEditProject project = StreamingProjectManager.currentProject;
                if (project == null) {
                    return;
                }
                int index = project.mediaInfos.indexOf(mediaInfo);
                if (index >= 0) {
                    editor.getTrackContainer().selectClip(index, false, true, false, true);
                }
                return;
            }
            case 6: {
                // ChromaKeyPickerCallback.onConfirm: 200 ms after pick mode starts, the ring goes to
                // the clip's centre. This is one of the two pending steps (the other is the frame
                // grab); the picker shows when both are done.
                ChromaKeyController handler = (ChromaKeyController) b;
                ColorPickerView picker = handler.binding.colorPicker;
                picker.resetCenter();
                picker.updateBounds();
                picker.invalidate();
                if (handler.pendingCount.decrementAndGet() == 0) {
                    picker.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 7: {
                // AdjustAdapter: the VIP label just got its reward param; the row is bound again so
                // the label shows the matching lock state.
                RecyclerView.Adapter<?> adapter = (RecyclerView.Adapter<?>) a;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) b;
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    adapter.notifyItemChanged(position, kotlin.Unit.INSTANCE);
                }
                return;
            }
            case 8: {
                // ScrollToItemAction / AdjustDialogClickListener: the ruler is set up for the
                // picked adjust item (range, long-tick interval, tick gap) and moved to its value.
                // The ruler counts from the item's minimum: -100..100 becomes 0..200.
                AdjustItem item = (AdjustItem) a;
                AdjustFragment fragment = (AdjustFragment) b;
                AdjustRulerView ruler = fragment.getBinding().rulerView;
                float position = item.value - item.minValue;
                ruler.updateScale((int) (item.defValue - item.minValue), item.drawLineMod,
                        item.maxValue - item.minValue, position, item.lineGap);
                ruler.setScaleValue(position);
                return;
            }
            case 9: {
                // MultiTypeAdapter: the animation row scrolls to the animation already selected.
                RecyclerView list = (RecyclerView) a;
                AnimationSetting selected = (AnimationSetting) b;
                if (selected.index >= 0) {
                    list.smoothScrollToPosition(selected.index);
                }
                return;
            }
            case 11: {
                // CropLiveWindowController.applyRatio: once the cut rect has its new size, the live
                // window is scaled so that it still covers the whole rect.
                CropLiveWindowController controller = (CropLiveWindowController) a;
                PointF cutRectSize = (PointF) b;
                if (cutRectSize.x <= 0f || cutRectSize.y <= 0f) {
                    return;
                }
                controller.updateMinScale(cutRectSize);
                float target = controller.clampScale(Math.max(1f, controller.minScale));
                float rotation = controller.cropState.rotation;
                controller.animateTo(target, 0f, 0f, rotation, new ApplyScaleAction(controller, target));
                return;
            }
            case 12: {
                // FilterLoadCoroutine: the filter list is committed; the filter the clip already
                // uses (or the one named in the arguments) is selected and brought into view.
                FilterPanelFragment fragment = (FilterPanelFragment) a;
                FilterLists lists = (FilterLists) b;
                FilterListAdapter adapter = fragment.filterAdapter;
                if (adapter == null || lists.categoryItems == null) {
                    return;
                }
                VfxSegment segment = fragment.editingSegment;
                String wanted = segment != null ? segment.getName() : fragment.getSelectedFilterName();
                if (wanted == null || wanted.isEmpty()) {
                    return;
                }
                List<?> states = lists.categoryItems;
                for (int i = 0; i < states.size(); i++) {
                    Object state = states.get(i);
                    if (state instanceof FilterItemState && wanted.equals(((FilterItemState) state).item.name)) {
                        adapter.updateSelection((FilterItemState) state, true);
                        if (fragment.binding != null) {
                            fragment.binding.rvFilters.scrollToPosition(i);
                        }
                        return;
                    }
                }
                return;
            }
            case 13: {
                // a_2 (VideoFxBoardFragment2 confirm): after the clip views are rebuilt, the effect
                // just added or replaced is selected on the effect track.
                VideoFxBottomPanelFragment fragment = (VideoFxBottomPanelFragment) a;
                fragment.getTrackClipContainer().selectClip((VideoFxInfo) b);
                return;
            }
            case 14: {
                // VoiceFxBottomDialog: the options are committed; the effect the clip had when the
                // dialog opened is selected, without confirming it.
                VoiceFxType initial = (VoiceFxType) a;
                if (initial != null) {
                    ((VoiceFxBottomDialog) b).selectOption(initial, false);
                }
                return;
            }
            case 16: {
                // MusicLocalListHandler: new search results are committed; the list starts from the
                // top again.
                SearchMusicFragment fragment = (SearchMusicFragment) a;
                fragment.getBinding().itemList.scrollToPosition(SearchMusicFragment.DEFAULT_POSITION);
                return;
            }
            case 22: {
                // TrackView.revertVideoClip: the clip was reversed and its keyframe times mirrored;
                // its keyframe marks are laid out again.
                ClipFrameListManager operate = (ClipFrameListManager) a;
                MediaInfo mediaInfo = ((MediaFrame) b).mediaInfo;
                if (mediaInfo != null) {
                    operate.trackView.updateVideoKeyframes(mediaInfo);
                }
                return;
            }
            case 23: {
                // TemplateLikeFragment.scrollToCategory: scroll to the pending collection.
                TemplateLikeFragment fragment = (TemplateLikeFragment) a;
                scrollToCollection(fragment.binding.recyclerView, fragment.getLikedTemplates(), b);
                return;
            }
            case 25: {
                // TemplateSublistFragment.applyPendingCategory: scroll to the pending collection.
                TemplateSublistFragment fragment = (TemplateSublistFragment) a;
                RecyclerView list = fragment.binding.rvContent;
                RecyclerView.Adapter<?> adapter = list.getAdapter();
                if (adapter instanceof com.synerix.android.mvmaker.mveditor.home.SlideshowTemplateAdapter) {
                    scrollToCollection(list, ((com.synerix.android.mvmaker.mveditor.home.SlideshowTemplateAdapter) adapter).getTemplates(), b);
                }
                return;
            }
            case 26: {
                // MediaHandler.scanFiles: a failure is handed to the caller's callback on the main
                // thread.
                ScanCallback callback = (ScanCallback) a;
                if (callback != null) {
                    callback.onError((Throwable) b);
                }
                return;
            }
            case 27: {
                // ScanCompletedListener: one scanned path is reported on the main thread; a null uri
                // means the scanner could not take the file.
                ScanCallback callback = (ScanCallback) b;
                if (callback == null) {
                    return;
                }
                if (a != null) {
                    callback.onSuccess();
                } else {
                    callback.onError(new IllegalStateException("media scanner gave no uri"));
                }
                return;
            }
            default:
                throw new IllegalStateException("DeferredAction: no action for kind " + kind);
        }
    }

    /**
     * Puts the item whose collection equals pending in view: the first two rows by a plain scroll,
     * later rows a quarter of the list height below the top.
     */
    static void scrollToCollection(RecyclerView list, List<?> items, Object pending) {
        if (items == null || pending == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (!(item instanceof TemplateCollectionWrapper)
                    || !pending.equals(((TemplateCollectionWrapper) item).collection)) {
                continue;
            }
            RecyclerView.LayoutManager manager = list.getLayoutManager();
            int offset = list.getHeight() / 4;
            if (i <= 1) {
                list.scrollToPosition(i);
            } else if (manager instanceof StaggeredGridLayoutManager) {
                ((StaggeredGridLayoutManager) manager).scrollToPositionWithOffset(i, offset);
            } else if (manager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) manager).scrollToPositionWithOffset(i, offset);
            } else {
                list.scrollToPosition(i);
            }
            return;
        }
    }
}
