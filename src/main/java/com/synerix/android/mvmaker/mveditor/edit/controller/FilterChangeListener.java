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
import java.util.Collections;
import java.util.List;

/**
 * The filter and adjust panel of a main-track clip (the main-track twin of PipFilterCallback):
 * apply-to-all copies the settings to the other clips, each change is recorded for undo and the
 * draft, keyframes follow the playhead, and the preview is refreshed.
 * The analytics event names of the changes are taken after the panel's tap events (guessed).
 */
public final class FilterChangeListener implements FilterActionListener {
    public final ClipEditController controller;
    public final MediaInfo mediaInfo;
    public final MediaEditProject project;
    public final AdjustModule adjustModule;
    public final String menuKey;
    /** The clip's filter and adjustments as the last apply-to-all recorded them (null before one). */
    private List<VfxSegment> appliedFilter;
    private List<VfxSegment> appliedAdjust;

    public FilterChangeListener(ClipEditController controller, MediaInfo mediaInfo, MediaEditProject project, AdjustModule adjustModule, String menuKey) {
        this.controller = controller;
        this.mediaInfo = mediaInfo;
        this.project = project;
        this.adjustModule = adjustModule;
        this.menuKey = menuKey;
    }

    @Override
    public void onSelectFilter(FilterParams filterParams) {
        Intrinsics.checkNotNullParameter(filterParams, "changeInfo");
        MediaInfo selected = this.mediaInfo;
        boolean isFilter = Intrinsics.areEqual(filterParams.type, "filter");
        // Every other real clip without keyframes takes the selected clip's filter or adjustments.
        for (MediaInfo info : project.mediaInfos) {
            if (!info.getPlaceholder() && !Intrinsics.areEqual(selected, info) && info.getKeyframeList().isEmpty()) {
                if (isFilter) {
                    FilterInfo normalFilter = selected.getFilterData().getNormalFilter();
                    info.getFilterData().setNormalFilter(normalFilter != null ? normalFilter.deepCopy() : null);
                } else {
                    info.getFilterData().setAdjusterFilterList(ViewExtensions.copyList(selected.getFilterData().getAdjusterFilterList()));
                }
                project.applyEffect(info, false, null);
            }
        }
        ClipStore.recordClipsReorder(project.mediaInfos);
        if (isFilter) {
            m_2.j0("ve_3_1_video_filter_change");
            m_2.G0(UndoType.VideoFilterChange);
            appliedFilter = segments(true);
        } else {
            m_2.j0("ve_3_24_video_adjust_change");
            m_2.G0(UndoType.VideoAdjustChange);
            appliedAdjust = segments(false);
        }
        addKeyframesAtPlayhead(selected);
        TimelineUtils.refreshPreview(-1L, project.getTimeline(), 0);
    }

    @Override
    public void onFilterAdded(FilterInfo filterInfo) {
    }

    @Override
    public void onFilterRemoved(FilterInfo filterInfo) {
    }

    @Override
    public void onFilterUpdated(FilterData filterData, FilterParams filterParams, FilterParams adjustParams) {
        MediaInfo selected = this.mediaInfo;
        if (filterParams != null || adjustParams != null) {
            ClipStore.recordClipsReorder(CollectionsKt.listOf(selected));
        }
        FilterData current = selected.getFilterData();
        // A confirm with no change since apply-to-all is the step apply-to-all already recorded.
        if (filterParams != null && filterParams.sourceChanged && !segments(true).equals(appliedFilter)) {
            m_2.j0("ve_3_1_video_filter_change");
            // The undo entry records the given filter data; the clip keeps its current data.
            selected.setFilterData(filterData);
            m_2.H0(UndoType.VideoFilterChange, selected);
            selected.setFilterData(current);
        }
        if (adjustParams != null && !segments(false).equals(appliedAdjust)) {
            m_2.j0("ve_3_24_video_adjust_change");
            m_2.H0(UndoType.VideoAdjustChange, selected);
        }
        if (filterParams != null || adjustParams != null) {
            addKeyframesAtPlayhead(selected);
        }
        TimelineUtils.refreshPreview(-1L, project.getTimeline(), 0);
    }

    /** Copies of the selected clip's filter segment (or of its adjustments' segments). */
    private List<VfxSegment> segments(boolean filter) {
        FilterData data = mediaInfo.getFilterData();
        List<VfxSegment> segments = new ArrayList<>();
        for (FilterInfo info : filter ? Collections.singletonList(data.getNormalFilter()) : data.getAdjusterFilterList()) {
            VfxSegment segment = info != null ? info.getVfxSegment() : null;
            segments.add(segment != null ? segment.deepCopy() : null);
        }
        return segments;
    }

    /** With the playhead inside the clip's keyframe range, the filter keyframes follow it. */
    private void addKeyframesAtPlayhead(MediaInfo selected) {
        long positionMs = controller.getCurrentPositionSec() * 1000L;
        if (MediaEditUtils.isKeyframeInRange(positionMs, selected)) {
            MediaEditUtils.applyDefaultFilterKeyframes(project, positionMs, selected);
            controller.getKeyframeController().addKeyframes(project, selected, KeyFrameSource.KEY_FRAME_FROM_FILTER);
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onStart() {
        d_2.B(false, controller.getEditModel());
    }

    @Override
    public void onFinish() {
        controller.refreshVideoClip(mediaInfo, true);
    }

    @Override
    public void setLoading(boolean filterCancelled, boolean adjustCancelled) {
        if (filterCancelled) {
            m_2.j0("ve_3_1_video_filter_cancel");
        }
        if (adjustCancelled) {
            m_2.j0("ve_3_24_video_adjust_cancel");
        }
    }
}
