/*
 * Routes events from rulers, text fields, music lists, seek bars and players into the screen that
 * owns them. It switches on an integer kind and casts the stored fragment to whatever type that
 * kind means for the event. The numbering depends on the event family. For ruler and text results,
 * kinds 0 to 6 are the adjust, crop, template crop, duration, opacity, rotation and size screens,
 * and any other kind is the volume dialog. For seek, time and stop events, 0 is the GIF export
 * sheet, 1 and 2 are the two music previews and anything else is the media preview; for music
 * selection and search text, 0 is the automatic music search and anything else the music search
 * screen. Most branches first refresh a label or progress view from the fragment's binding, then
 * write to a view model, filter data, timeline or player only when the event is user-driven or the
 * value actually differs from what is stored.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust;

import ad.TimelineUtils;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.FilterData;
import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.VfxSegment;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.TemplateCropFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.duration.DurationBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterActionListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterHost;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItemState;
import com.synerix.android.mvmaker.mveditor.edit.fragment.gif.GifConfig;
import com.synerix.android.mvmaker.mveditor.edit.fragment.gif.GifExportBottomFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformRotationFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformOpacityFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformSizeFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformData;
import com.synerix.android.mvmaker.mveditor.edit.fragment.volume.VolumeBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.music.AudioPlayer;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.OnAudioItemActionListener;
import com.synerix.android.mvmaker.mveditor.edit.music.auto.PlayMusic;
import com.synerix.android.mvmaker.mveditor.edit.music.auto.SearchAutoMusicFragment;
import com.synerix.android.mvmaker.mveditor.edit.music.auto.SearchMusicCoroutine;
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.LocalAudioSearchCoroutine;
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.SpellCorrectionEventLogger;
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.SearchMusicFragment;
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2;
import com.synerix.android.mvmaker.mveditor.edit.music.player.PreviewMusicFragment;
import com.synerix.android.mvmaker.mveditor.edit.music.player.PlayerParams;
import com.synerix.android.mvmaker.mveditor.edit.music.PlayMusicItem;
import com.synerix.android.mvmaker.mveditor.edit.music.widget.WidgetEventListener;
import com.synerix.android.mvmaker.mveditor.edit.view.ResultListener;
import com.synerix.android.mvmaker.mveditor.specialevent.MusicPreviewFragment;
import com.synerix.android.mvmaker.mveditor.ui.preview.MediaPreviewFragment;
import com.google.android.exoplayer2.g0_2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsTimeline;
import com.vidma.editor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import coroutine.CoroutineLauncher;

import kotlinx.coroutines.Dispatchers;

import core.UnitValue;

import app.databinding.RecyclerProgressBinding;
import app.databinding.AdjustRulerBinding;
import app.databinding.AdjustPanelBinding;
import app.databinding.TimeLineBinding;
import app.databinding.AdjustBinding;
import app.databinding.AdjustRulerBinding4;
import app.databinding.CropPanelBinding;
import app.databinding.CropRulerBinding;
import app.databinding.MusicTrackBinding2;
import app.databinding.VolumeEditBinding;
import app.databinding.DurationBaseBinding;

/**
 * Shared callback that forwards ruler, search and playback events to one of several fragments;
 * {@link #kind} selects which fragment type {@link #fragment} is.
 */
public final class MultiFragmentCallback implements ResultListener, FilterHost, WidgetEventListener, OnAudioItemActionListener {
    /**
     * Fixed at construction. Every switch has a default branch, so any number outside the listed
     * cases lands in the last fragment type of that method, such as the volume dialog for ruler
     * and text results.
     */
    public final int kind;
    /**
     * The screen each branch casts and mutates. Its view binding must exist when a branch reads
     * it, because a null binding is reported by throwing UninitializedPropertyAccessException.
     */
    public final Fragment fragment;

    /**
     * Only the duration kind (3) and the volume default do real work here; every other kind just
     * rejects a null argument with an exception and returns.
     */
    @Override
    public void onTextResult(String string) {
        int currentKind = this.kind;
        Fragment target = this.fragment;
        switch(currentKind) {
            case 0:
                Intrinsics.checkNotNullParameter(string, "string");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(string, "string");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(string, "string");
                break;
            case 3:
                Intrinsics.checkNotNullParameter(string, "string");
                // The duration branch does not read the incoming text: it rebuilds the label from
                // the dialog's stored duration, which is divided by 1,000,000, so that field is
                // treated as microseconds.
                DurationBottomDialog dialog = (DurationBottomDialog)target;
                try {
                    float seconds = (float)dialog.duration / 1000000L;
                    String label;
                    if(seconds < 60.0f) {
                        // Tenths are truncated, not rounded: 2,345,000 gives 2.345 s, times 10 is
                        // 23.45, cast to 23, so 2.3 and the label "2.3s". Anything under a tenth,
                        // such as 40,000 (0.04 s, truncated to 0.0), is shown as "0.1s" instead.
                        float rounded = ((float)(((int)(seconds * 10.0f)))) / 10.0f;
                        label = rounded >= 0.1 ? rounded + "s" : "0.1s";
                        DurationBaseBinding binding = dialog.binding;
                        if(binding == null) {
                            // throwUninitializedPropertyAccessException always throws, so the
                            // throw null after it is never reached; the same pair guards every
                            // binding read in this class.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Short durations clear the hint, while the minutes form sets "0m00.0s",
                        // so the hint appears only for durations of a minute or more.
                        binding.previewView.setHint("");
                    }
                    else {
                        // For 60 s and up the label is whole minutes, two-digit seconds and one
                        // truncated tenth: 125.67 s gives 2 minutes, 125 % 60 = 5 padded to "05",
                        // and 1256 % 10 = 6, so "2m05.6s".
                        int minutes = (int)(seconds / 60.0f);
                        String minutesText = minutes + "m";
                        int secs = ((int)seconds) % 60;
                        String secsText = (secs < 10 ? "0" + secs : String.valueOf(secs));
                        label = minutesText + secsText + "." + (((int)(seconds * 10.0f)) % 10) + "s";
                        DurationBaseBinding binding2 = dialog.binding;
                        if(binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.previewView.setHint("0m00.0s");
                    }

                    // The text is written after the hint in both the seconds and the minutes form.
                    DurationBaseBinding binding3 = dialog.binding;
                    if(binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.previewView.setText(label);
                }
                catch(Throwable error) {
                    // Any Throwable from the formatting or the binding checks inside the try,
                    // including the uninitialized-binding exception, ends here as a failure value
                    // that nothing reads, so in this branch errors do not propagate to the caller.
                    ResultKt.createFailure(error);
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(string, "string");
                break;
            case 5:
                Intrinsics.checkNotNullParameter(string, "string");
                break;
            case 6:
                Intrinsics.checkNotNullParameter(string, "string");
                break;
            default:
                Intrinsics.checkNotNullParameter(string, "string");
                // The volume dialog shows the incoming text with a percent sign appended, so "80"
                // becomes "80%".
                VolumeEditBinding binding4 = ((VolumeBottomDialog)target).binding;
                if(binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String percentText = string + "%";
                binding4.currentTimeText.setText(percentText);
                break;
        }
    }

    /**
     * value is the raw ruler reading, finished marks the end of a gesture (only the volume branch
     * reads it), and fromUser separates drags from programmatic moves; most branches always
     * refresh their label but write to their model only on user input.
     */
    @Override
    public void onValueResult(float value, boolean finished, boolean fromUser) {
        int currentKind = this.kind;
        // baseValue is the shift used when no adjust item is selected; vfxSegment stays null
        // unless the adjust branch builds a segment from an archive file.
        int baseValue = 0;
        VfxSegment vfxSegment = null;

        switch(currentKind) {
            case 0:
                AdjustFragment adjustFragment = (AdjustFragment)this.fragment;
                AdjustItem currentItem = adjustFragment.currentItem;
                // The ruler value is truncated and shifted by the item's minimum: value 75.6 with
                // minValue -50 gives 75 + (-50) = 25. With no current item the shift is 0.
                int adjustedInt = ((int)value) + (currentItem != null ? ((int)currentItem.minValue) : baseValue);
                AdjustPanelBinding binding = adjustFragment.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.tvUnit.setText(String.valueOf(adjustedInt));
                AdjustFragment adjustFragment2 = (AdjustFragment)this.fragment;
                AdjustItem selectedItem = adjustFragment2.currentItem;
                if(selectedItem != null) {
                    float newValue = (float)adjustedInt;
                    // applyAdjustItem runs on every ruler event, before the repeat check, so it is
                    // not skipped for an unchanged value.
                    adjustFragment2.applyAdjustItem(selectedItem);
                    // Repeat guard: when the same item reports the value already saved for it, the
                    // method returns here, so the adapter and listener are not notified again for
                    // identical events.
                    if(Intrinsics.areEqual(selectedItem, adjustFragment2.lastItem)) {
                        Float savedValue = adjustFragment2.savedValue;
                        if(savedValue != null && newValue == (float)savedValue) {
                            return;
                        }
                    }

                    // The level check avoids building the message when that log level is off; the
                    // LogHelper copy is written only when debugEnabled is also set. The other log
                    // blocks follow the same pattern.
                    if(CommonUtils.isLevelEnabled(4)) {
                        String logMessage = "@CawcaFr" + selectedItem + ", " + "value=" + newValue;
                        Log.i("AdjustFragment", logMessage);
                        if(CommonUtils.debugEnabled) {
                            LogHelper.info("AdjustFragment", logMessage);
                        }
                    }

                    selectedItem.value = newValue;
                    // Only the row at this item's position in AdjustInfos.infos is redrawn, with
                    // UnitValue.INSTANCE as the payload, so the adapter can rebind part of the row
                    // rather than all of it.
                    adjustFragment2.getAdapter().notifyItemChanged(kotlin.collections.ArraysKt.indexOf(AdjustInfos.infos, selectedItem), UnitValue.INSTANCE);
                    ClipInfo clipInfo = adjustFragment2.mediaInfo;
                    FilterData filterData = clipInfo != null ? clipInfo.getFilterData() : null;
                    FilterInfo existingFilter = null;
                    if(filterData != null) {
                        // Filters on the clip are keyed by the item's enum name in lower case
                        // using Locale.ROOT, so the key does not depend on the device language; a
                        // constant named ABC looks up "abc".
                        String typeLower = selectedItem.type.name().toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(typeLower, "toLowerCase(...)");
                        FilterInfo targetFilter = filterData.findAdjusterFilter(typeLower);
                        existingFilter = targetFilter;
                    }

                    // When the clip has no filter of this type yet, a new one is built from the
                    // first filter state whose archive type equals the same lower-case key. If
                    // filterStates is null or nothing matches, no filter is created, yet lastItem
                    // and savedValue are still updated at the end.
                    if(existingFilter == null) {
                        List filterStates = adjustFragment2.filterStates;
                        if(filterStates != null) {
                            FilterItemState matchedState = null;
                            Iterator iterator = filterStates.iterator();
                            while(iterator.hasNext()) {
                                Object next = iterator.next();
                                FilterItemState filterItem = (FilterItemState)next;
                                String expectedType = selectedItem.type.name().toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(expectedType, "toLowerCase(...)");
                                if(Intrinsics.areEqual(filterItem.archive.type, expectedType)) {
                                    matchedState = filterItem;
                                    break;
                                }
                            }

                            if(matchedState != null) {
                                FilterItemState selectedState = matchedState;
                                FilterInfo newFilter = new FilterInfo();
                                String filterType = selectedState.archive.type;
                                Intrinsics.checkNotNull(filterType);
                                newFilter.setType(filterType);
                                File filterFile = selectedState.archive.file;
                                String filePath = filterFile != null ? filterFile.getPath() : null;
                                // Without an archive file the new filter gets a null segment,
                                // since vfxSegment is still null at this point, and the intensity
                                // step below is then skipped.
                                if(filePath == null) {
                                    newFilter.setVfxSegment(vfxSegment);
                                }
                                else {
                                    // The segment starts at intensity 0 and is tagged "adjust"
                                    // with the filter's type and the item's isVip flag; the real
                                    // intensity is set just after the filter is added.
                                    vfxSegment = new VfxSegment(filePath, 0.0f, "adjust", newFilter.getType(), selectedItem.isVip);
                                    newFilter.setVfxSegment(vfxSegment);
                                }

                                ClipInfo clipInfo2 = adjustFragment2.mediaInfo;
                                FilterData filterData2 = clipInfo2 != null ? clipInfo2.getFilterData() : null;
                                if(filterData2 != null) {
                                    // The filter is attached to the clip only when the clip and
                                    // its filter data exist, but the listener below is told about
                                    // the new filter either way.
                                    filterData2.addAdjusterFilter(newFilter);
                                }

                                VfxSegment vfxSegmentSegment = newFilter.getVfxSegment();
                                if(vfxSegmentSegment != null) {
                                    // Intensity is the adjusted value divided by 100: 25 becomes
                                    // 0.25, and a negative result from a negative minValue stays
                                    // negative, so -30 becomes -0.3.
                                    vfxSegmentSegment.setIntensity(newValue / 100.0f);
                                }

                                FilterActionListener filterListener = adjustFragment2.listener;
                                if(filterListener != null) {
                                    filterListener.onFilterAdded(newFilter);
                                }

                                if(CommonUtils.isLevelEnabled(4)) {
                                    String logMessage2 = "add new adjustInfo=" + newFilter;
                                    Log.i("AdjustFragment", logMessage2);
                                    if(CommonUtils.debugEnabled) {
                                        LogHelper.info("AdjustFragment", logMessage2);
                                    }
                                }
                            }
                        }
                    }
                    else {
                        // For an existing filter only the segment intensity changes, with the same
                        // divide-by-100 rule, and the listener gets onFilterUpdated rather than
                        // onFilterAdded.
                        VfxSegment existingSegment = existingFilter.getVfxSegment();
                        if(existingSegment != null) {
                            existingSegment.setIntensity(newValue / 100.0f);
                        }

                        if(CommonUtils.isLevelEnabled(4)) {
                            VfxSegment segment = existingFilter.getVfxSegment();
                            String intensityText = String.valueOf(segment != null ? Float.valueOf(segment.getIntensity()) : null);
                            String logMessage3 = "vfxSegment?.intensity=" + intensityText;
                            Log.i("AdjustFragment", logMessage3);
                            if(CommonUtils.debugEnabled) {
                                LogHelper.info("AdjustFragment", logMessage3);
                            }
                        }

                        FilterActionListener filterListener2 = adjustFragment2.listener;
                        if(filterListener2 != null) {
                            filterListener2.onFilterUpdated(existingFilter);
                        }
                    }

                    // Recorded on every path past the repeat guard, so the next event is compared
                    // with the latest item and value handled.
                    adjustFragment2.lastItem = selectedItem;
                    adjustFragment2.savedValue = newValue;
                }

                break;
            case 1:
                // The raw ruler value is shifted down by 45 before it goes to
                // com.bumptech.glide.c_2.C0; that result is used both for the title, built with a
                // degree sign, and for the rulerAngle comparison.
                int rulerValue = com.bumptech.glide.c_2.C0(value - 45);
                String titleText = coil.fetch.d_2.e(rulerValue, "°");
                CropFragment cropFragment = (CropFragment)this.fragment;
                CropPanelBinding cropBinding = cropFragment.binding;
                if(cropBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                cropBinding.titleText.setText(titleText);
                // The callback runs only when the angle actually changes, and only for user drags.
                // A programmatic ruler move updates the title but never rotates the crop. The
                // angle sent is the ruler angle modulo 360 plus the base rotation and the quarter turns.
                if(cropFragment.rulerAngle != rulerValue) {
                    cropFragment.rulerAngle = rulerValue;
                    if(fromUser) {
                        // Java's % keeps the sign, so a negative ruler angle stays negative:
                        // rulerValue -15 with baseRotation 0 and rotation 90 sends 75, while
                        // rulerValue 10 with 90 and 180 sends 280.
                        int angle = rulerValue % 360;
                        CropCallback rotationCallback = cropFragment.cropProject;
                        if(rotationCallback != null) {
                            rotationCallback.onPositionChanged(angle + cropFragment.baseRotation + cropFragment.rotation);
                        }
                    }
                }
                break;
            case 2:
                // Same 45 offset and degree-sign title as the crop branch, applied to the template
                // crop screen's binding, rulerAngle and callback.
                int rulerValue2 = com.bumptech.glide.c_2.C0(value - 45);
                String titleText2 = coil.fetch.d_2.e(rulerValue2, "°");
                TemplateCropFragment templateCropFragment = (TemplateCropFragment)this.fragment;
                CropRulerBinding cropRulerBinding = templateCropFragment.binding;
                if(cropRulerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                cropRulerBinding.titleText.setText(titleText2);
                // This is the same rule as the crop case. The angle sent is the ruler angle modulo
                // 360 plus the template's base rotation and quarter turns, and only user drags that change the angle
                // send it.
                if(templateCropFragment.rulerAngle != rulerValue2) {
                    templateCropFragment.rulerAngle = rulerValue2;
                    if(fromUser) {
                        int angle2 = rulerValue2 % 360;
                        CropCallback templateCallback = templateCropFragment.cropProject;
                        if(templateCallback != null) {
                            templateCallback.onPositionChanged(angle2 + templateCropFragment.baseRotation + templateCropFragment.rotation);
                        }
                    }
                }
                break;
            case 3:
                DurationBottomDialog durationDialog = (DurationBottomDialog)this.fragment;
                DurationBaseBinding durationBinding = durationDialog.binding;
                if(durationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The ruler scale maps to tenth-of-a-second steps: (scale + 1) × 100,000, so scale
                // 24 gives 2,500,000, which the text label shows as 2.5 s. Long.max keeps the
                // result at or above 100,000, so scale -1 or lower still yields 0.1 s.
                long newDuration = Long.max((long)((durationBinding.rulerView.getCurrentScale() + 1) * 100000L), 100000L);
                // A user drag always calls setDuration, even with an unchanged value, while a
                // programmatic move calls it only when the duration actually differs from the
                // stored one.
                if(fromUser || newDuration != durationDialog.duration) {
                    durationDialog.setDuration(newDuration, true);
                }

                DurationBaseBinding durationBinding2 = durationDialog.binding;
                if(durationBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // expandView is refreshed on every event, whether or not the duration changed.
                durationBinding2.expandView.refresh();
                break;
            case 4:
                TransformOpacityFragment opacityFragment = (TransformOpacityFragment)this.fragment;
                AdjustRulerBinding4 opacityBinding = opacityFragment.binding;
                if(opacityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The label uses the value truncated to an int, so 64.8 shows 64 with a percent
                // sign, while the model gets the untruncated ratio value / 100, here 0.648.
                int opacityValue = (int)value;
                String opacityLabel = coil.fetch.d_2.e(opacityValue, "%");
                opacityBinding.textView.setText(opacityLabel);
                if(fromUser) {
                    TransformViewModel opacityVm = opacityFragment.getViewModel();
                    float opacityRatio = value / 100;
                    TransformData opacityData = opacityVm.transform;
                    // applyTransform runs only when the ratio differs from the stored opacity, so
                    // repeated identical drag events do not reapply the transform.
                    if(opacityData.opacity != opacityRatio) {
                        opacityData.opacity = opacityRatio;
                        opacityVm.applyTransform();
                    }
                }
                break;
            case 5:
                // The rotation ruler is offset by 1800: a raw 1845 becomes 45 and a raw 1710
                // becomes -90. The title uses the angle truncated to an int with a degree sign.
                float rotation = value + -1800;
                TransformRotationFragment rotationFragment = (TransformRotationFragment)this.fragment;
                AdjustBinding rotationBinding = rotationFragment.binding;
                if(rotationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                String rotationTitle = coil.fetch.d_2.e(((int)rotation), "°");
                ((app.databinding.FragmentTransformRotationBinding) rotationBinding).tvValue.setText(rotationTitle);
                if(fromUser) {
                    // mode picks the field: 1 writes rotation, 2 rotationX and 3 rotationY, and
                    // any other mode only updates the title. Each write is skipped when the stored
                    // angle already matches.
                    int mode = rotationFragment.mode;
                    if(mode != 1) {
                        if(mode != 2) {
                            if(mode == 3) {
                                TransformViewModel rotationVm = rotationFragment.getViewModel();
                                TransformData rotationData = rotationVm.transform;
                                if(rotationData.rotationY != rotation) {
                                    rotationData.rotationY = rotation;
                                    rotationVm.applyTransform();
                                }
                            }
                        }
                        else {
                            TransformViewModel rotationVm2 = rotationFragment.getViewModel();
                            TransformData rotationData2 = rotationVm2.transform;
                            if(rotationData2.rotationX != rotation) {
                                rotationData2.rotationX = rotation;
                                rotationVm2.applyTransform();
                            }
                        }
                    }
                    else {
                        TransformViewModel rotationVm3 = rotationFragment.getViewModel();
                        TransformData rotationData3 = rotationVm3.transform;
                        if(rotationData3.rotation != rotation) {
                            rotationData3.rotation = rotation;
                            rotationVm3.applyTransform();
                        }
                    }
                }
                break;
            case 6:
                // The scale is value / 100 passed to TimelineUtils.coerceAtLeast together with
                // 0.01, so a ruler value of 150 becomes 1.5 and is shown as "1.50x".
                float scale = TimelineUtils.coerceAtLeast(value / 100, 0.01f);
                TransformSizeFragment sizeFragment = (TransformSizeFragment)this.fragment;
                AdjustRulerBinding sizeBinding = sizeFragment.binding;
                if(sizeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // String.format without a locale uses the default locale, so where the decimal
                // separator is a comma the title reads like "1,50x".
                String scaleText = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(scale)}, 1));
                Intrinsics.checkNotNullExpressionValue(scaleText, "format(...)");
                String scaleLabel = scaleText + "x";
                sizeBinding.titleText.setText(scaleLabel);
                if(fromUser) {
                    TransformViewModel sizeVm = sizeFragment.getViewModel();
                    TransformData sizeData = sizeVm.transform;
                    // The view model is written only for user drags that change the stored scale.
                    if(sizeData.scale != scale) {
                        sizeData.scale = scale;
                        sizeVm.applyTransform();
                    }
                }
                break;
            default:
                VolumeBottomDialog volumeDialog = (VolumeBottomDialog)this.fragment;
                VolumeEditBinding volumeBinding = volumeDialog.binding;
                if(volumeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The volume comes from the ruler's current scale rather than from value, divided
                // by 100: scale 80 gives 0.8.
                float volumeValue = volumeBinding.volumeRuler.getCurrentScale() / 100.0f;
                // The change is committed only when the gesture is finished and the volume differs
                // from the stored one, so intermediate drag events just refresh the animation
                // below. Committing clears mute, stores the volume, sets the icon from the muted
                // state and notifies the listener with false as the second argument.
                if(volumeDialog.volumeInfo.getVolume() != volumeValue && finished) {
                    volumeDialog.volumeInfo.updateMute(false);
                    volumeDialog.volumeInfo.updateVolume(volumeValue);
                    VolumeEditBinding iconBinding = volumeDialog.binding;
                    if(iconBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    int iconRes = volumeDialog.volumeInfo.isMuted() ? R.drawable.ic_track_muted : R.drawable.ic_track_mute;
                    iconBinding.iconCenter.setImageResource(iconRes);
                    volumeDialog.listener.onVolumeChanged(volumeDialog.volumeInfo, false);
                }

                VolumeEditBinding rulerBinding = volumeDialog.binding;
                if(rulerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // expandAnimation is refreshed on every event, finished or not.
                rulerBinding.expandAnimation.refresh();
                break;
        }
    }

    /**
     * Kind 0 wraps the item in a PlayMusic event for the automatic search view model. Any other
     * kind treats the fragment as the music search screen, possibly replaces its playlist, and
     * emits a PlayMusicItem carrying player parameters.
     */
    public void onMusicSelected(AudioItemComponent item, boolean isLocal) {
        int currentKind = this.kind;
        Fragment target = this.fragment;
        switch(currentKind) {
            case 0:
                SearchAutoMusicFragment fragment = (SearchAutoMusicFragment)target;
                int defaultValue = SearchAutoMusicFragment.DEFAULT_STATE;
                fragment.getViewModel().sendEvent(new PlayMusic(item));
                break;
            default:
                // For a non-local selection the playlist is rebuilt from the adapter's current
                // list, keeping only items whose audio source type is 101; with no adapter or list
                // the playlist is set to an empty list.
                if(!isLocal) {
                    ArrayList localItems = new ArrayList<>();
                    SearchMusicFragment musicFragment = (SearchMusicFragment)target;
                    androidx.recyclerview.widget.ListAdapter adapter = musicFragment.adapter;
                    if(adapter != null) {
                        List currentList = adapter.getCurrentList();
                        if(currentList != null) {
                            Iterator iterator = currentList.iterator();
                            while(iterator.hasNext()) {
                                Object current = iterator.next();
                                AudioItemComponent audioItem = (AudioItemComponent)current;
                                if(audioItem.audio.getSourceType() == 101) {
                                    localItems.add(audioItem);
                                }
                            }
                        }
                    }

                    musicFragment.getSearchViewModel().setPlaylist(localItems);
                }

                // Source type 103 tags the entrance as "extract" and every other type as "local";
                // the same tag fills all three PlayerParams fields.
                String entranceTag = item.audio.getSourceType() == 103 ? "extract" : "local";
                PlayerParams playerParams = new PlayerParams(entranceTag, entranceTag, entranceTag);
                SearchMusicFragment searchFragment = (SearchMusicFragment)target;
                int defaultParam = SearchMusicFragment.DEFAULT_POSITION;
                MusicViewModel2 musicViewModel = (MusicViewModel2)searchFragment.musicViewModelDelegate.getValue();
                musicViewModel.emitEvent(new PlayMusicItem(item, playerParams));
                break;
        }
    }

    /**
     * Kind 0 is the GIF export sheet, kinds 1 and 2 ignore seeks, and every other kind is the
     * media preview.
     */
    public void onSeek(long time, boolean fromUser) {
        switch(this.kind) {
            case 0:
                GifExportBottomFragment gifFragment = (GifExportBottomFragment)this.fragment;
                TimeLineBinding binding = gifFragment.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The seek bar's current range is copied into the static gifConfig when it exists,
                // so that shared config tracks the range handles on every seek.
                long startTime = binding.seekBarContainer.getStartRangeTime();
                TimeLineBinding binding2 = gifFragment.binding;
                if(binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                long endTime = binding2.seekBarContainer.getEndRangeTime();
                GifConfig config = we.KeyboardUtils.gifConfig;
                if(config != null) {
                    config.startTimeUs = startTime;
                    config.endTimeUs = endTime;
                }

                // seekTime is set before the runnable is rescheduled, so the stored time is
                // already current when the delayed run happens.
                gifFragment.seekTime = time;
                TimeLineBinding binding3 = gifFragment.binding;
                if(binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Removing and re-posting seekRunnable with a 50 ms delay debounces seeks: events
                // at 0, 20 and 40 ms leave a single run at about 90 ms. The progress display below
                // is still updated immediately on each event.
                binding3.seekBarContainer.getHandler().removeCallbacks((Runnable)gifFragment.seekRunnable.getValue());
                TimeLineBinding binding4 = gifFragment.binding;
                if(binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding4.seekBarContainer.getHandler().postDelayed((Runnable)gifFragment.seekRunnable.getValue(), 50L);
                gifFragment.updateProgress(time);
                return;
            case 1:
            case 2:
                break;
            default:
                // Only user seeks move the media preview; programmatic seeks are ignored here,
                // unlike onTimeChanged, which seeks on every call.
                if(fromUser) {
                    MediaPreviewFragment previewFragment = (MediaPreviewFragment)this.fragment;
                    previewFragment.updateSelectedDuration();
                    NvsTimeline timeline = previewFragment.timeline;
                    if(timeline != null) {
                        // time is multiplied by 1000 for the timeline seek, so 1500 becomes
                        // 1,500,000, while updateProgress receives the unscaled time narrowed to
                        // int.
                        TimelineUtils.seekTimeline(timeline, 1000 * time);
                    }

                    previewFragment.updateProgress((int)time);
                }
                break;
        }
    }

    /**
     * Kinds 0, 1 and 2 stop playback in their own way when a progress gesture ends; any other kind
     * does nothing.
     */
    public void onProgressEnd() {
        switch(this.kind) {
            case 0:
                TimeLineBinding binding = ((GifExportBottomFragment)this.fragment).binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                long startTime = binding.seekBarContainer.getStartRangeTime();
                TimeLineBinding binding2 = ((GifExportBottomFragment)this.fragment).binding;
                if(binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                long endTime = binding2.seekBarContainer.getEndRangeTime();
                // The span is only logged: start 1,000,000 and end 3,500,000 give 2,500,000.
                long duration = endTime - startTime;
                if(CommonUtils.isLevelEnabled(4)) {
                    String logMessage = "onProgressEnd duration:" + duration;
                    Log.i("GifExportBottomFragment", logMessage);
                    if(CommonUtils.debugEnabled) {
                        LogHelper.info("GifExportBottomFragment", logMessage);
                    }
                }

                StreamingContextController controller = StreamingContextController.instance;
                // Only a playing timeline is paused, and then the project's positionData receives
                // startTime / 1000, so 2,000,000 becomes 2000; when playback is already stopped
                // the position data is left alone.
                if(StreamingContextController.isPlaying()) {
                    StreamingContextController.pauseTimeline();
                    MediaEditProject currentProject = StreamingProjectManager.currentProject;
                    if(currentProject != null) {
                        currentProject.positionData.i(Long.valueOf(startTime / 1000));
                    }
                }
                break;
            case 1:
                ((PreviewMusicFragment)this.fragment).pausePlayer();
                break;
            case 2:
                // The music preview pauses its player only when one exists and is playing.
                AudioPlayer player = ((MusicPreviewFragment)this.fragment).musicPlayer;
                if(player != null) {
                    if(player.isPlaying()) {
                        player.pause();
                    }
                }
                break;
        }
    }

    /**
     * Both branches trim the text and do nothing when it equals the last stored query, so edits
     * that only add surrounding whitespace do not start a new search.
     */
    public void onSearchTextChanged(String text) {
        int currentKind = this.kind;
        List emptyList = kotlin.collections.EmptyList.INSTANCE;
        switch(currentKind) {
            case 0:
                String trimmedText = kotlin.text.StringsKt.trim(text).toString();
                String previousText = ((SearchAutoMusicFragment)this.fragment).lastSearchText;
                if(!Intrinsics.areEqual(trimmedText, previousText)) {
                    SearchAutoMusicFragment fragment = (SearchAutoMusicFragment)this.fragment;
                    if(CommonUtils.isLevelEnabled(2)) {
                        fragment.getClass();
                        String message = "searchData : text = " + trimmedText;
                        Log.v("SearchAutoMusicFragment", message);
                        if(CommonUtils.debugEnabled) {
                            LogHelper.verbose("SearchAutoMusicFragment", message);
                        }
                    }

                    // The text is stored before the search starts, so the same text arriving again
                    // while that search runs is dropped by the check above.
                    fragment.lastSearchText = trimmedText;
                    // After trimming, blank and empty are the same test, so the search is launched
                    // exactly when the event below is logged. A non-blank query shows the loading
                    // bar and starts SearchMusicCoroutine on the IO dispatcher; a blank one posts
                    // an empty result list instead.
                    if(!kotlin.text.StringsKt.isBlank(trimmedText)) {
                        RecyclerProgressBinding binding = fragment.binding;
                        if(binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        View progressBar = binding.loadingBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "loading");
                        progressBar.setVisibility(View.VISIBLE);
                        CoroutineLauncher.launch(kotlinx.coroutines.f0_2.i(fragment), Dispatchers.getIO(), new SearchMusicCoroutine(fragment, trimmedText, null), 2);
                    }
                    else {
                        fragment.getSearchResults().postValue(fragment.buildAudioItems(emptyList));
                    }

                    // Only a non-empty query reaches this, passing the event name and a
                    // SpellCorrectionEventLogger built from the trimmed text to
                    // com.google.common.base.m_2.l0.
                    if(!TextUtils.isEmpty(trimmedText)) {
                        SpellCorrectionEventLogger tracker = new SpellCorrectionEventLogger(trimmedText);
                        com.google.common.base.m_2.l0("ve_4_1_music_local_search", tracker);
                    }
                }
                return;
            default:
                // The music search branch follows the same steps, keyed on the fragment's query
                // field instead of lastSearchText.
                String trimmedText2 = kotlin.text.StringsKt.trim(text).toString();
                String previousText2 = ((SearchMusicFragment)this.fragment).query;
                if(!Intrinsics.areEqual(trimmedText2, previousText2)) {
                    SearchMusicFragment musicFragment = (SearchMusicFragment)this.fragment;
                    if(CommonUtils.isLevelEnabled(2)) {
                        musicFragment.getClass();
                        String message2 = "searchData : text = " + trimmedText2;
                        Log.v("SearchMusicFragment", message2);
                        if(CommonUtils.debugEnabled) {
                            LogHelper.verbose("SearchMusicFragment", message2);
                        }
                    }

                    musicFragment.query = trimmedText2;
                    if(!kotlin.text.StringsKt.isBlank(trimmedText2)) {
                        RecyclerProgressBinding binding2 = musicFragment.binding;
                        if(binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        View progressBar2 = binding2.loadingBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar2, "loading");
                        progressBar2.setVisibility(View.VISIBLE);
                        MusicViewModel2 musicViewModel = (MusicViewModel2)musicFragment.musicViewModelDelegate.getValue();
                        // The local search is given the list from playingLiveData.d(), or the
                        // empty list when that is null, together with the trimmed query.
                        List playingItems = (List)musicViewModel.playingLiveData.d();
                        List localItems = playingItems != null ? playingItems : emptyList;
                        CoroutineLauncher.launch(kotlinx.coroutines.f0_2.i(musicFragment), Dispatchers.getIO(),
                                new LocalAudioSearchCoroutine(musicFragment, localItems, trimmedText2, null), 2);
                    }
                    else {
                        // A blank query resets the results through buildItems with two empty
                        // lists.
                        musicFragment.getSearchResults().postValue(musicFragment.buildItems(emptyList, emptyList));
                    }

                    if(!TextUtils.isEmpty(trimmedText2)) {
                        SpellCorrectionEventLogger tracker2 = new SpellCorrectionEventLogger(trimmedText2);
                        com.google.common.base.m_2.l0("ve_4_1_music_local_search", tracker2);
                    }
                }
        }
    }

    /**
     * Kind 0 ignores stops. Kinds 1 and 2 mark the range bar as not playing before pausing their
     * player; any other kind calls StreamingContextController.stopSync.
     */
    public void onPlayStop() {
        int currentKind = this.kind;
        Fragment target = this.fragment;
        switch(currentKind) {
            case 0:
                return;
            case 1:
                PreviewMusicFragment previewFragment = (PreviewMusicFragment)target;
                MusicTrackBinding2 binding = previewFragment.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.rsbRange.setPlaying(false);
                previewFragment.pausePlayer();
                break;
            case 2:
                MusicPreviewFragment musicFragment = (MusicPreviewFragment)target;
                MusicTrackBinding2 musicBinding = musicFragment.binding;
                if(musicBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                musicBinding.rsbRange.setPlaying(false);
                AudioPlayer player = musicFragment.musicPlayer;
                if(player != null) {
                    // Pause only when the player exists and is playing.
                    if(player.isPlaying()) {
                        player.pause();
                    }
                }
                break;
            default:
                StreamingContextController controller = StreamingContextController.instance;
                StreamingContextController.stopSync();
                break;
        }
    }

    /**
     * Kind 0 only refreshes the GIF progress; kinds 1 and 2 compare their audio player with the
     * new time and update the range bar and progress indicator; any other kind seeks the media
     * preview timeline.
     */
    public void onTimeChanged(long time) {
        // playerPosition stays 0 when there is no player, so the gap test then passes for any time
        // above 50, but the nested null checks skip the call anyway.
        long playerPosition = 0L;
        int currentKind = this.kind;
        Fragment target = this.fragment;
        int position;
        switch(currentKind) {
            case 0:
                GifExportBottomFragment gifFragment = (GifExportBottomFragment)target;
                int defaultState = GifExportBottomFragment.DEFAULT_STATE;
                gifFragment.updateProgress(time);
                return;
            case 1:
                PreviewMusicFragment previewFragment = (PreviewMusicFragment)target;
                AudioPlayer player = previewFragment.player;
                if(player != null) {
                    com.google.android.exoplayer2.t_2 exoPlayer = player.player;
                    if(exoPlayer != null) {
                        playerPosition = ((g0_2)exoPlayer).o();
                    }
                }

                // The player is touched only when the value read through o() differs from time by
                // more than 50: with 1000 read, a time of 1030 makes no call, while 1100 calls
                // f(1100).
                if(Math.abs(playerPosition - time) > 50L) {
                    position = (int)time;
                    AudioPlayer audioPlayer = previewFragment.player;
                    if(audioPlayer != null) {
                        com.google.android.exoplayer2.t_2 seekablePlayer = audioPlayer.player;
                        if(seekablePlayer != null) {
                            com.google.android.exoplayer2.e_2 seekable = (com.google.android.exoplayer2.e_2)seekablePlayer;
                            seekable.f((long)position);
                        }
                    }
                }

                MusicTrackBinding2 previewBinding = previewFragment.binding;
                if(previewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The range bar is set to playing and the progress indicator gets time narrowed to
                // int on every event, whether or not f was called.
                previewBinding.rsbRange.setPlaying(true);
                previewBinding = previewFragment.binding;
                if(previewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                previewBinding.cpiProgress.setProgress(((int)time));
                break;
            case 2:
                MusicPreviewFragment musicFragment = (MusicPreviewFragment)target;
                AudioPlayer musicPlayer = musicFragment.musicPlayer;
                if(musicPlayer != null) {
                    com.google.android.exoplayer2.t_2 exoPlayer2 = musicPlayer.player;
                    if(exoPlayer2 != null) {
                        playerPosition = ((g0_2)exoPlayer2).o();
                    }
                }

                // Same 50 threshold and f call as the preview branch, applied to the music
                // preview's musicPlayer.
                if(Math.abs(playerPosition - time) > 50L) {
                    position = (int)time;
                    AudioPlayer innerPlayer = musicFragment.musicPlayer;
                    if(innerPlayer != null) {
                        com.google.android.exoplayer2.t_2 seekablePlayer2 = innerPlayer.player;
                        if(seekablePlayer2 != null) {
                            com.google.android.exoplayer2.e_2 seekable2 = (com.google.android.exoplayer2.e_2)seekablePlayer2;
                            seekable2.f((long)position);
                        }
                    }
                }

                MusicTrackBinding2 musicBinding = musicFragment.binding;
                if(musicBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                musicBinding.rsbRange.setPlaying(true);
                musicBinding = musicFragment.binding;
                if(musicBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                musicBinding.cpiProgress.setProgress(((int)time));
                break;
            default:
                MediaPreviewFragment mediaFragment = (MediaPreviewFragment)target;
                NvsTimeline timeline = mediaFragment.timeline;
                // Unlike onSeek, this branch seeks on every time change, with the same × 1000
                // scaling and the same int progress update.
                if(timeline != null) {
                    TimelineUtils.seekTimeline(timeline, 1000 * time);
                }

                mediaFragment.updateProgress((int)time);
                break;
        }
    }

    /**
     * Nothing ties kind to the fragment's class here; a mismatch surfaces only later, as a
     * ClassCastException in whichever callback casts the fragment.
     */
    public MultiFragmentCallback(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
