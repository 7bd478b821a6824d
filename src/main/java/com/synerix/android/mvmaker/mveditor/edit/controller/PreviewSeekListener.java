/*
 * Seek bar listener whose behaviour depends on its mode: mode 0 drives preview playback, and every
 * other mode edits the intensity of the filter selected in a filter panel. target and owner are
 * untyped, and each callback casts them according to the mode.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.synerix.android.media.editorbase.base.VfxSegment;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterActionListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterEffectAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItemState;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterPanelFragment;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.SeekExpandBinding;

import java.io.File;
import java.util.HashMap;

public final class PreviewSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Mode 0 needs target to be a MediaEditProject and owner a LiveWindowViewController, while
     * other modes need a FilterPanelFragment target and a SeekExpandBinding owner; any other
     * pairing makes the casts throw ClassCastException.
     */
    public final int mode;
    public final Object target;
    public final Object owner;

    public PreviewSeekListener(int mode, Object target, Object owner) {
        this.mode = mode;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                LiveWindowViewController editEventLogger = (LiveWindowViewController)this.owner;
                MediaEditProject mProject = (MediaEditProject)this.target;
                // Only user drags seek the project, treating progress as milliseconds; progress
                // set by code still updates the time label without seeking.
                if (fromUser) {
                    mProject.seekToMs((long)progress);
                }

                TextView tvPreviewCTime = editEventLogger.binding3.tvPreviewCTime;
                Intrinsics.checkNotNullExpressionValue(tvPreviewCTime, "tvPreviewCTime");
                editEventLogger.setPreviewTime((long)progress, tvPreviewCTime);
                break;
            }
            default: {
                FilterPanelFragment filterPanelFragment = ((FilterPanelFragment) this.target);
                FilterEffectAdapter tmpAdapter = filterPanelFragment.filterAdapter;
                // With no adapter the whole callback does nothing, including the label and view
                // refresh.
                if (tmpAdapter != null) {
                    // Falls back to full intensity when the panel's seek bar is not available
                    SeekExpandBinding panelBinding = filterPanelFragment.binding;
                    ProgressBar progressBar;
                    float progressValue;
                    if (panelBinding != null && (progressBar = panelBinding.seekBar) != null) {
                        progressValue = progressBar.getProgress();
                    } else {
                        progressValue = 100.0F;
                    }
                    // Intensity comes from the panel's own seek bar rather than the progress
                    // argument and is scaled to a fraction, so 75 gives 0.75.
                    float tmpIntensity = progressValue / 100.0F;
                    VfxSegment vfxSegment = null;
                    if (filterPanelFragment.filterInfo != null) {
                        vfxSegment = filterPanelFragment.filterInfo.getVfxSegment();
                    }

                    if (vfxSegment != null) {
                        vfxSegment.setIntensity(tmpIntensity);
                    }

                    // The listener is notified with filterInfo only after its segment intensity
                    // has been updated.
                    if (filterPanelFragment.filterInfo != null) {
                        FilterActionListener l = filterPanelFragment.changeListener;
                        if (l != null) {
                            l.onFilterAdded(filterPanelFragment.filterInfo);
                        }

                    }

                    // The intensity is stored under the selected filter's file path. With no
                    // selected filter or no file, the key is null, which HashMap accepts, so all
                    // such cases share one entry.
                    HashMap pendingEffects = filterPanelFragment.pendingEffects;
                    FilterItemState selectedFilter = tmpAdapter.selectedFilter;
                    String filterPath = null;
                    if (selectedFilter != null) {
                        File file = selectedFilter.archive.file;
                        if (file != null) {
                            filterPath = file.getPath();
                        }
                    }

                    // The end label then shows the raw progress argument, not the fraction stored
                    // here.
                    pendingEffects.put(filterPath, tmpIntensity);
                    ((SeekExpandBinding) this.owner).endText.setText(String.valueOf(progress));
                    ((SeekExpandBinding) this.owner).expandView.refresh();
                }

            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                // Only mode 0 reacts to touch start, pausing the timeline before any drag-driven
                // seeks.
                StreamingContextController.instance.pauseTimeline();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
