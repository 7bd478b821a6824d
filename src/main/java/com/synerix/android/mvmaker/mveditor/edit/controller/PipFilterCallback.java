/*
 * Reacts to a filter and adjustment panel for one picture-in-picture clip. onSelectFilter copies
 * the selected clip's normal filter or adjuster list onto the other pip clips, while
 * onFilterUpdated handles edits to the selected clip alone. Both paths branch on whether the
 * change is a filter or an adjustment and pick the matching event name and UndoType. Both then add
 * filter keyframes when the current position falls within the clip's keyframe range, and both end
 * by refreshing the timeline preview. The clip, host controller and project given to the
 * constructor are shared by every callback, while the source string and the adjust module and tag
 * are only passed into the objects built alongside the event names.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.FilterData;
import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VfxSegment;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.AdjustModule;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterActionListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterParams;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.google.common.base.m_2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import coil.fetch.d_2;
import app.keyframe.KeyFrameSource;
import app.editor.persist.ClipStore;
import timeline.TimelineUtils;
import app.reflect.ViewExtensions;

import java.util.ArrayList;

public final class PipFilterCallback implements FilterActionListener {
    /**
     * The clip the panel edits: it is the copy source in onSelectFilter and the only clip touched
     * by onFilterUpdated.
     */
    public final MediaInfo mediaInfo;
    public final PipEffectViewController host;
    public final MediaEditProject project;
    public final String source;
    public final AdjustModule adjustModule;
    public final String adjustTag;

    public PipFilterCallback(
            final MediaInfo mediaInfo,
            final PipEffectViewController host,
            final MediaEditProject project,
            final String source,
            final AdjustModule adjustModule,
            final String adjustTag
    ) {
        this.mediaInfo = mediaInfo;
        this.host = host;
        this.project = project;
        this.source = source;
        this.adjustModule = adjustModule;
        this.adjustTag = adjustTag;
    }

    @Override
    public void onSelectFilter(final FilterParams filterParams) {
        Intrinsics.checkNotNullParameter(filterParams, "changeInfo");
        final MediaEditProject project = this.project;
        final MediaInfo selected = this.mediaInfo;
        // Copies the selected clip's filter or adjustments to every other pip clip without keyframes
        for (final MediaInfo info : project.pipClips) {
            // Skips placeholder clips, the selected clip itself and any clip that already has
            // keyframes, so a pip clip with keyframes keeps its own filter; with clips A
            // (selected), B (no keyframes) and C (two keyframes), only B changes.
            if (!info.getPlaceholder()
                    && !Intrinsics.areEqual(selected, info)
                    && info.getKeyframeList().isEmpty()) {
                // Any type other than the exact string "filter" is treated as an adjustment and
                // copies the adjuster list instead.
                if (Intrinsics.areEqual(filterParams.type, "filter")) {
                    // deepCopy gives each target its own FilterInfo, so later edits to one clip do
                    // not reach the others; a null normal filter is copied as null, which clears
                    // the target's filter.
                    final FilterInfo normalFilter = selected.getFilterData().getNormalFilter();
                    info.getFilterData().setNormalFilter(
                            normalFilter != null ? normalFilter.deepCopy() : null);
                } else {
                    final ArrayList<FilterInfo> value = ViewExtensions.copyList(
                            selected.getFilterData().getAdjusterFilterList());
                    info.getFilterData().setAdjusterFilterList(value);
                }
                // Each changed clip is passed to project.applyEffect inside the loop, one clip at
                // a time.
                project.applyEffect(info, false, null);
            }
        }
        // Runs after the loop and takes all pip clips, including unchanged ones, so it sees the
        // copied values.
        ClipStore.recordClipsReorder(project.pipClips);
        if (Intrinsics.areEqual(filterParams.type, "filter")) {
            m_2.l0(
                    "ve_9_2_pip_filter_change",
                    new ApplyAllEntranceBundle(filterParams, source));
            m_2.G0(UndoType.PIPFilterChange);
        } else {
            m_2.j0("ve_9_16_pip_adjust_change");
            m_2.G0(UndoType.PIPAdjustChange);
        }
        final PipEffectViewController host = this.host;
        // The host position is scaled by 1000 before the range check and keyframe creation, so 3
        // becomes 3000.
        final long n = host.getCurrentPositionSec() * 1000L;
        // Only the selected clip gets keyframe handling, since the clips copied to had no
        // keyframes. Default filter keyframes are written at this time before the keyframe
        // controller's addKeyframes is called with the filter source.
        if (MediaEditUtils.isKeyframeInRange(n, selected)) {
            MediaEditUtils.applyDefaultFilterKeyframes(project, n, selected);
            host.getKeyframeController().addKeyframes(project, selected, KeyFrameSource.KEY_FRAME_FROM_FILTER);
            if (Intrinsics.areEqual(filterParams.type, "filter")) {
                m_2.l0(
                        "ve_3_26_keyframe_feature_use",
                        EventParamSetter.KEYFRAME_FILTER_APPLY_ALL);
            } else {
                m_2.l0(
                        "ve_3_26_keyframe_feature_use",
                        EventParamSetter.KEYFRAME_ADJUST_APPLY_ALL);
            }
        }
        // The project timeline's preview is refreshed once, after every clip has been updated.
        TimelineUtils.refreshPreview(-1L, project.getTimeline(), 0);
    }

    @Override
    public void onFilterAdded(final FilterInfo filterInfo) {
    }

    @Override
    public void onFilterRemoved(final FilterInfo filterInfo) {
    }

    @Override
    public void onFilterUpdated(
            final FilterData filterData,
            final FilterParams filterParams,
            final FilterParams adjustParams
    ) {
        final MediaInfo selected = this.mediaInfo;
        // The selected clip is recorded only when a filter or an adjustment changed; with both
        // parameters null, the method only refreshes the preview.
        if (filterParams != null || adjustParams != null) {
            ClipStore.recordClipsReorder(CollectionsKt.listOf(selected));
        }
        // Captures the clip's current FilterData before the source-change branch swaps in the
        // filterData argument, so it can be put back afterwards.
        final FilterData filterData2 = selected.getFilterData();
        if (filterParams != null) {
            // timeChanged and sourceChanged are checked independently, so both blocks can run for
            // one update.
            if (filterParams.timeChanged) {
                FilterInfo filterInfo = filterParams.filterInfo;
                VfxSegment segment;
                Float opacity;
                // The intensity is null when there is no filterInfo or it has no VfxSegment, and
                // that null is still handed to OpacityEventLambda.
                if (filterInfo != null && (segment = filterInfo.getVfxSegment()) != null) {
                    opacity = segment.getIntensity();
                } else {
                    opacity = null;
                }
                m_2.l0(
                        "ve_9_2_pip_filter_opacity_change",
                        new OpacityEventLambda(opacity));
            }
            if (filterParams.sourceChanged) {
                m_2.l0(
                        "ve_9_2_pip_filter_change",
                        new FilterApplyEventLogger(filterParams, source));
                // The undo entry records the new filter data, then the clip gets its previous data back
                selected.setFilterData(filterData);
                m_2.H0(UndoType.PIPFilterChange, selected);
                selected.setFilterData(filterData2);
            }
        }
        // Adjust changes are checked independently of filter changes, so one call can reach both
        // the PIPFilterChange and the PIPAdjustChange branches.
        if (adjustParams != null) {
            m_2.l0(
                    "ve_9_16_pip_adjust_change",
                    new EntranceMappedBundle(adjustModule, adjustTag));
            m_2.H0(UndoType.PIPAdjustChange, selected);
        }
        final MediaEditProject project = this.project;
        if (filterParams != null || adjustParams != null) {
            final PipEffectViewController host = this.host;
            final long n = host.getCurrentPositionSec() * 1000L;
            // Same keyframe step as in onSelectFilter, but the keyframe event parameter is chosen
            // per change type, and both are used when the filter and the adjustment changed
            // together.
            if (MediaEditUtils.isKeyframeInRange(n, selected)) {
                MediaEditUtils.applyDefaultFilterKeyframes(project, n, selected);
                host.getKeyframeController().addKeyframes(project, selected, KeyFrameSource.KEY_FRAME_FROM_FILTER);
                if (filterParams != null) {
                    m_2.l0(
                            "ve_3_26_keyframe_feature_use",
                            EventParamSetter.KEYFRAME_FILTER);
                }
                if (adjustParams != null) {
                    m_2.l0(
                            "ve_3_26_keyframe_feature_use",
                            EventParamSetter.KEYFRAME_ADJUST);
                }
            }
        }
        TimelineUtils.refreshPreview(-1L, project.getTimeline(), 0);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onStart() {
        d_2.B(false, this.host.getEditModel());
    }

    @Override
    public void onFinish() {
        // Hands the edited clip back to the pip track container with the same arguments that
        // PipTrackRunnable uses in mode 0.
        PipTrackContainer.performClick(host.pipTrackContainer, mediaInfo, false, true, 6);
    }

    @Override
    public void setLoading(final boolean filterCancelled, final boolean adjustCancelled) {
        // The two flags are independent, so both branches run when both are true.
        if (filterCancelled) {
            m_2.l0(
                    "ve_9_2_pip_filter_cancel",
                    EventParamSetter.PIP_FILTER_CANCEL);
        }
        if (adjustCancelled) {
            m_2.j0("ve_9_16_pip_adjust_cancel");
        }

    }
}
