/*
 * Wraps a FilterActionListener for the filter-adjust fragment, applying each filter event to the
 * clip and to the project before or instead of forwarding it. onStart and onFinish hide and show
 * the controller's draw component around the session. Add, remove and change apply the FilterInfo
 * to the clip through the current project, with modes 2, 1 and 0. Loading and reset reapply the
 * clip's filters through the project captured at construction.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module;

import com.synerix.android.media.editorbase.base.FilterData;
import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterActionListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterParams;

public final class FilterActionHandler implements FilterActionListener {
    /**
     * Owner whose drawComponent is hidden on start and shown again on finish.
     */
    public final FilterController controller;
    public final MediaInfo mediaInfo;
    /**
     * Captured when the fragment opens and used by setLoading and onReset. Add, remove and change
     * read StreamingProjectManager.currentProject at call time instead.
     */
    public final MediaEditProject project;
    public final FilterActionListener listener;

    public FilterActionHandler(FilterController controller, MediaInfo mediaInfo, MediaEditProject project, FilterActionListener listener) {
        this.controller = controller;
        this.mediaInfo = mediaInfo;
        this.project = project;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        FilterController controller = this.controller;
        BaseCaptionModule.hideDrawComponent(controller, controller.drawComponent);
        listener.onStart();
    }

    @Override
    public void onFinish() {
        FilterController controller = this.controller;
        controller.showDrawComponent(controller.drawComponent);
        listener.onFinish();
    }

    @Override
    public void setLoading(boolean show, boolean cancel) {
        // All filters on the clip are disabled before updateFilters(true, 4) refreshes the
        // project, and only then is the listener told about loading.
        MediaEditUtils.disableAllFilters(mediaInfo);
        MediaEditProject.updateFilters(project, mediaInfo, true, 4);
        listener.setLoading(show, cancel);
    }

    @Override
    public void onSelectFilter(FilterParams filterParams) {
        listener.onSelectFilter(filterParams);
    }

    @Override
    public void onFilterAdded(FilterInfo filterInfo) {
        // Enables the filter and applies it with mode 2 when a clip and a current project exist.
        // This event is not forwarded to the listener.
        MediaEditUtils.enableFilter(filterInfo);
        MediaInfo mediaInfo = this.mediaInfo;
        if (mediaInfo != null) {
            MediaEditProject currentProject = StreamingProjectManager.currentProject;
            if (currentProject != null) {
                currentProject.applyFilter(mediaInfo, filterInfo, 2);
            }
        }
    }

    @Override
    public void onFilterRemoved(FilterInfo filterInfo) {
        // Removal applies the filter with mode 1 and, unlike onFilterAdded, forwards the event
        // even when no project is open.
        MediaEditUtils.enableFilter(filterInfo);
        MediaInfo mediaInfo = this.mediaInfo;
        if (mediaInfo != null) {
            MediaEditProject currentProject = StreamingProjectManager.currentProject;
            if (currentProject != null) {
                currentProject.applyFilter(mediaInfo, filterInfo, 1);
            }
        }
        listener.onFilterRemoved(filterInfo);
    }

    @Override
    public void onFilterUpdated(FilterData filterData, FilterParams oldFilterParams, FilterParams newFilterParams) {
        // Disables the clip's filters without pushing them to the project, then forwards the old
        // and new parameters.
        MediaEditUtils.disableAllFilters(mediaInfo);
        listener.onFilterUpdated(filterData, oldFilterParams, newFilterParams);
    }

    @Override
    public void onFilterChanged(FilterInfo filterInfo) {
        // Updates the clip's fx in place (mode 0) on the current project, then forwards.
        MediaInfo mediaInfo = this.mediaInfo;
        MediaEditProject currentProject = StreamingProjectManager.currentProject;
        if (mediaInfo != null && currentProject != null) {
            currentProject.applyFilter(mediaInfo, filterInfo, 0);
        }
        listener.onFilterChanged(filterInfo);
    }

    @Override
    public void onReset() {
        // Reapplies the clip's filters to the captured project with the same arguments as
        // setLoading, without disabling them first.
        MediaEditProject.updateFilters(project, mediaInfo, true, 4);
        listener.onReset();
    }
}
