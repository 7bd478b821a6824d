/*
 * Writes parts of a media edit project into MMKV, with type choosing which part and items holding
 * the objects that changed. Types 1 and 2 reconcile a stored uuid set against the project's pip
 * clips or video effects: uuids new to the set are written in full, known ones are rewritten only
 * when among items, and uuids no longer present are deleted. Type 7 moves caption uuids between
 * two stored sets. The other numbered types write each item through ClipStore or as JSON, and any
 * other type saves ratio and size values, clip backgrounds and captions.
 */
package app.editor.persist;

import com.synerix.android.lib.log.GsonHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.project.AbstractTask;

/**
 * Each instance is a one-shot job: run reads the three final fields and performs exactly one
 * branch.
 */
public final class MmkvSyncTask extends AbstractTask {
    /**
     * Values 0 to 10 each have a case in run; every other value, negatives included, falls to the
     * default branch.
     */
    public final int type;
    public final MediaEditProject project;
    /**
     * Element type follows type: MediaInfo for 4, 6, 8, 9 and 10, VideoFxInfo for 5,
     * BaseCaptionInfo for 3, 7 and the default; in 1 and 2 it is only tested with contains.
     */
    public final List items;

    public MmkvSyncTask(MediaEditProject project, List items, int type) {
        this.type = type;
        this.project = project;
        this.items = items;
    }

    @Override
    public final void run() {
        int type = this.type;
        List items = this.items;
        MediaEditProject project = this.project;
        switch (type) {
            case 0:
                // Audio clip syncing is handed wholly to ClipStore with the same items list.
                ClipStore.syncAudioClips(project, MMKV.o(project.label), items);
                return;
            case 1: {
                MMKV mmkv = MMKV.o(project.label);
                // Uuids saved for pip clips on an earlier run; null when the key was never stored.
                Set<String> stringSet = mmkv.getStringSet("pip_clips", null);
                // Uuids still left here after the loop no longer belong to a pip clip
                ArrayList<String> staleUuids = new ArrayList<>();
                if (stringSet != null && (!stringSet.isEmpty())) {
                    staleUuids.addAll(stringSet);
                }
                ArrayList pipClips = project.pipClips;
                if (!pipClips.isEmpty()) {
                    LinkedHashSet savedUuids = new LinkedHashSet();
                    for (MediaInfo info : (ArrayList<MediaInfo>) pipClips) {
                        // Placeholders are neither saved nor added to savedUuids, so a placeholder
                        // whose uuid was stored stays in staleUuids and is cleared below.
                        if (!info.getPlaceholder()) {
                            savedUuids.add(info.getUuid());
                            // remove returns false for a uuid absent from the stored set, so a
                            // clip seen for the first time takes the full write. Example: stored
                            // {a, b} with pip clips a and c: c is written in full, a only if it is
                            // in items, and b is removed at the end.
                            if (!staleUuids.remove(info.getUuid())) {
                                JsonObject jsonObject = GsonHelper.toJsonObject(info);
                                if (jsonObject != null) {
                                    // Each named key is taken out of the JSON so it stays out of
                                    // the clip's main entry; keys also in keysWithoutTransition
                                    // are saved on their own through saveClipProperty, and the
                                    // others are dropped.
                                    for (String key : (List<String>) ClipStore.clipKeyNames) {
                                        JsonElement element = jsonObject.remove(key);
                                        if (ClipStore.keysWithoutTransition.contains(key)) {
                                            ClipStore.saveClipProperty(mmkv, info, key, element);
                                        }
                                    }
                                    // What remains of the JSON after stripping is stored under the
                                    // clip's uuid.
                                    mmkv.putString(info.getUuid(), jsonObject.toString());
                                }
                            } else if (items.contains(info)) {
                                ClipStore.saveClip(mmkv, info);
                            }
                        }
                    }
                    // The set is empty when every pip clip is a placeholder, and then the key is
                    // removed instead.
                    if (!savedUuids.isEmpty()) {
                        mmkv.k("pip_clips", savedUuids);
                    } else {
                        mmkv.remove("pip_clips");
                    }
                } else {
                    mmkv.remove("pip_clips");
                }
                // Runs after the set is written; each leftover uuid has no live pip clip, so its
                // data is cleared through removeClip.
                for (String uuid : staleUuids) {
                    ClipStore.removeClip(mmkv, uuid);
                }
                return;
            }
            case 2: {
                MMKV mmkv = MMKV.o(project.label);
                Set<String> stringSet = mmkv.getStringSet("video_fx_clips", null);
                ArrayList<String> staleUuids = new ArrayList<>();
                if (stringSet != null && (!stringSet.isEmpty())) {
                    staleUuids.addAll(stringSet);
                }
                ArrayList filterInfos = project.filterInfos;
                if (!filterInfos.isEmpty()) {
                    LinkedHashSet savedUuids = new LinkedHashSet();
                    for (VideoFxInfo videoFxInfo : (ArrayList<VideoFxInfo>) filterInfos) {
                        // Unlike pip clips, every effect is recorded, with no placeholder check.
                        savedUuids.add(videoFxInfo.getUuid());
                        // Known effects are only rewritten when they are among the changed items
                        if (!staleUuids.remove(videoFxInfo.getUuid()) || items.contains(videoFxInfo)) {
                            String json = GsonHelper.toJson(videoFxInfo);
                            // A null or blank serialization deletes the entry rather than storing
                            // an empty value.
                            if (json == null || StringsKt.isBlank(json)) {
                                mmkv.remove(videoFxInfo.getUuid());
                            } else {
                                mmkv.putString(videoFxInfo.getUuid(), json);
                            }
                        }
                    }
                    if (!savedUuids.isEmpty()) {
                        mmkv.k("video_fx_clips", savedUuids);
                    } else {
                        mmkv.remove("video_fx_clips");
                    }
                } else {
                    mmkv.remove("video_fx_clips");
                }
                for (String uuid : staleUuids) {
                    // Leftover effect uuids are deleted by key directly, not through ClipStore.
                    mmkv.remove(uuid);
                }
                return;
            }
            case 3: {
                MMKV mmkv = MMKV.o(project.label);
                for (BaseCaptionInfo captionInfo : (List<BaseCaptionInfo>) items) {
                    ClipStore.saveCaptionInfo(mmkv, captionInfo);
                }
                return;
            }
            case 4: {
                MMKV mmkv = MMKV.o(project.label);
                for (MediaInfo mediaInfo : (List<MediaInfo>) items) {
                    ClipStore.saveClip(mmkv, mediaInfo);
                }
                return;
            }
            case 5: {
                MMKV mmkv = MMKV.o(project.label);
                for (VideoFxInfo videoFxInfo : (List<VideoFxInfo>) items) {
                    String json = GsonHelper.toJson(videoFxInfo);
                    if (json == null || StringsKt.isBlank(json)) {
                        mmkv.remove(videoFxInfo.getUuid());
                    } else {
                        mmkv.putString(videoFxInfo.getUuid(), json);
                    }
                }
                return;
            }
            case 6: {
                MMKV mmkv = MMKV.o(project.label);
                for (MediaInfo mediaInfo : (List<MediaInfo>) items) {
                    ClipStore.saveBlendingInfo(mmkv, mediaInfo);
                }
                return;
            }
            case 7: {
                MMKV mmkv = MMKV.o(project.label);
                Set<String> captionSet = mmkv.getStringSet("caption_clips", null);
                Set captionUuids;
                if (captionSet != null) {
                    // toMutableSet copies the stored set so it can be edited before being written
                    // back.
                    captionUuids = CollectionsKt.toMutableSet(captionSet);
                } else {
                    captionUuids = new LinkedHashSet<>();
                }
                Set<String> compoundSet = mmkv.getStringSet("compound_caption_clips", null);
                Set compoundUuids;
                if (compoundSet != null) {
                    compoundUuids = CollectionsKt.toMutableSet(compoundSet);
                } else {
                    compoundUuids = new LinkedHashSet<>();
                }
                for (BaseCaptionInfo baseCaptionInfo : (List<BaseCaptionInfo>) items) {
                    String uuid = baseCaptionInfo.getUuid();
                    String json = GsonHelper.toJson(baseCaptionInfo);
                    // An item that fails to serialize leaves its entry and both sets untouched; an
                    // item of neither caption class is skipped as well.
                    if (json != null && !StringsKt.isBlank(json)) {
                        // A caption's uuid is kept in exactly one of the two sets
                        if (baseCaptionInfo instanceof CompoundCaptionInfo) {
                            mmkv.putString(uuid, json);
                            compoundUuids.add(uuid);
                            captionUuids.remove(uuid);
                        } else if (baseCaptionInfo instanceof CaptionInfo) {
                            mmkv.putString(uuid, json);
                            captionUuids.add(uuid);
                            compoundUuids.remove(uuid);
                        }
                    }
                }
                // Both sets are written back on every run, even when items is empty.
                mmkv.k("caption_clips", captionUuids);
                mmkv.k("compound_caption_clips", compoundUuids);
                return;
            }
            case 8: {
                MMKV mmkv = MMKV.o(project.label);
                for (MediaInfo mediaInfo : (List<MediaInfo>) items) {
                    // Type 8 performs the same blending save as type 6.
                    ClipStore.saveBlendingInfo(mmkv, mediaInfo);
                }
                return;
            }
            case 9: {
                MMKV mmkv = MMKV.o(project.label);
                for (MediaInfo mediaInfo : (List<MediaInfo>) items) {
                    ClipStore.saveClip(mmkv, mediaInfo);
                    // Type 9 saves each clip together with its animation and keyframe data.
                    ClipStore.saveAnimationInfo(mmkv, mediaInfo);
                    ClipStore.saveKeyframes(mmkv, mediaInfo);
                }
                return;
            }
            case 10: {
                MMKV mmkv = MMKV.o(project.label);
                for (MediaInfo mediaInfo : (List<MediaInfo>) items) {
                    // Placeholder clips get no filter data.
                    if (!mediaInfo.getPlaceholder()) {
                        ClipStore.saveFilterData(mmkv, mediaInfo);
                    }
                }
                return;
            }
            default: {
                MMKV mmkv = MMKV.o(project.label);
                mmkv.putString("ratio_info", GsonHelper.toJson(project.ratioInfo));
                // Keys do not match field names, for example pixelX goes under width_part, so
                // readers must use these key names.
                mmkv.putFloat("width_part", project.pixelX);
                mmkv.putFloat("height_part", project.baseSize);
                mmkv.putFloat("original_w", project.aspectRatio);
                mmkv.putFloat("original_h", project.pixelHeight);
                // Backgrounds are saved for every non-placeholder clip on the main track and among
                // pip clips, whatever items holds.
                for (MediaInfo mediaInfo : (ArrayList<MediaInfo>) project.mediaInfos) {
                    if (!mediaInfo.getPlaceholder()) {
                        ClipStore.saveBackgroundInfo(mmkv, mediaInfo);
                    }
                }
                for (MediaInfo mediaInfo : (ArrayList<MediaInfo>) project.pipClips) {
                    if (!mediaInfo.getPlaceholder()) {
                        ClipStore.saveBackgroundInfo(mmkv, mediaInfo);
                    }
                }
                // Captions are written as JSON, or removed when serialization is null or blank,
                // with no change to the caption uuid sets.
                for (BaseCaptionInfo baseCaptionInfo : (ArrayList<BaseCaptionInfo>) items) {
                    String uuid = baseCaptionInfo.getUuid();
                    String json = GsonHelper.toJson(baseCaptionInfo);
                    if (json == null || StringsKt.isBlank(json)) {
                        mmkv.remove(uuid);
                    } else {
                        mmkv.putString(uuid, json);
                    }
                }
                return;
            }
        }
    }
}
