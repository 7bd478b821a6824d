/*
 * Opens the filter and adjust fragment for one clip of the edit screen. Before the fragment opens,
 * the panel state and trim range are updated and the keyframed filter intensity is restored at the
 * playhead. The fragment's arguments are then set, and a FilterActionHandler around the caller's
 * listener is attached so its events reach the project. resolveStatValue chooses a statistics
 * value, preferring a one-shot tag on the track list over the value derived from the entrance.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller.module;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterActionListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterAdjustFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.meicam.sdk.NvsVideoClip;
import com.vidma.editor.R;

import app.databinding.VideoEditBinding;
import extensions.TimelineUtils;
import app.keyframe.KeyframeOperator;
import helper.ClipEffectHelper;

// Opens the filter / adjust panel for EditActivity
public final class FilterController extends BaseCaptionModule {
    public final FragmentActivity activity;
    /**
     * Hidden by FilterActionHandler.onStart and shown again by onFinish.
     */
    public final DrawRectHandler2 drawComponent;

    public FilterController(
            EditActivity activity,
            DrawRectHandler2 drawComponent,
            VideoEditBinding binding) {
        super(binding);
        this.activity = activity;
        this.drawComponent = drawComponent;
    }

    // Base stat value for the filter / adjust panel
    public static String statValueFor(String entrance) {
        // Only the exact string "Filter" maps to the filter value. Any other entrance, including
        // null, gives the adjust value.
        return ("Filter".equals(entrance) ? "2_menu_filter" : "2_menu_adjust");
    }

    public final String resolveStatValue(String entrance) {
        VideoEditBinding binding = this.binding;
        // Prefer a tag_stat_value set on the view by the caller; it is consumed once
        Object tag = binding.trackList.getTag(R.id.tag_stat_value);
        String statValue;
        // A non-empty String tag is cleared before use, so a second call falls back to
        // statValueFor. Non-String and empty tags are ignored and left in place.
        if (tag instanceof String && !TextUtils.isEmpty((String) tag)) {
            binding.trackList.setTag(R.id.tag_stat_value, null);
            statValue = (String) tag;
        } else {
            statValue = statValueFor(entrance);
        }

        return statValue;
    }

    // Opens the filter-adjust fragment with the keyframe intensity restored at the current time
    public final void showFilterAdjust(
            MediaInfo mediaInfo, boolean isMultiple, boolean isApplyRes, String selectFilterName,
            String entrance, FilterActionListener listener) {
        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project == null) {
            return;
        }

        ClipEffectHelper.setPanelState(this.binding, false, false);
        ClipEffectHelper.setTrimRange(this.binding, mediaInfo.getInPointUs(), mediaInfo.getOutPointUs(), false, false, 16);
        // Playhead offset into the clip in microseconds: a play position of 3000 ms with an in
        // point of 1,000,000 µs gives 2,000,000. The project's transition offset for the clip is
        // added to it before the intensity is restored.
        long transitionOffset = (project.getPlayPositionMs() * 1000) - mediaInfo.getInPointUs();
        NvsVideoClip clipFor = project.getClipFor(mediaInfo);
        // With no clip found the method returns here, after the panel state and trim range above
        // have already been changed, and no fragment is shown.
        if (clipFor == null)
            return;
        KeyframeOperator.restoreFilterIntensityAtTime(
                (project.getTransitionOffsetMs(mediaInfo) + transitionOffset), mediaInfo, clipFor);
        androidx.fragment.app.FragmentTransaction transaction = TimelineUtils.beginFragmentTransaction(
                activity, "FilterAdjustFragment");
        FilterAdjustFragment filterAdjustFragment = new FilterAdjustFragment();
        Bundle b2 = new Bundle();
        // The fragment reads these keys, and listener events from it reach the project through the
        // FilterActionHandler set below.
        b2.putSerializable("data", mediaInfo);
        b2.putBoolean("isMultiple", isMultiple);
        b2.putBoolean("is_apply_res", isApplyRes);
        b2.putString("select_filter_name", selectFilterName);
        b2.putString("entrance", entrance);
        filterAdjustFragment.setArguments(b2);
        filterAdjustFragment.tabAdapter = new FilterActionHandler(
                this,
                mediaInfo,
                project,
                listener);
        filterAdjustFragment.show(transaction, "FilterAdjustFragment");
    }
}
