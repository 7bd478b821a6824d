/*
 * Brings a project's stored clip data in line with project.mediaInfos, working on the MMKV
 * instance from MMKV.o(project.label). Mode 0 reconciles the comma-separated video_clips list with
 * the current clips: it serializes new clips and removes the stored entries of clips that are
 * gone. Mode 3 rewrites that list and saves the transition of the last real clip. The other modes
 * run one ClipStore saver over each non-placeholder clip.
 */
package app.editor.persist;

import app.project.AbstractTask;
import com.synerix.android.lib.log.GsonHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import kotlin.collections.CollectionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public final class MediaStoreTask extends AbstractTask {
    /**
     * 0 reconciles the clip list, 1 saves volumes and project audio volumes, 2 saves transforms, 3
     * saves the list plus the last transition, 4 saves transitions, 5 saves animations, and any
     * other value saves volumes only.
     */
    public final int mode;
    public final MediaEditProject project;

    public MediaStoreTask(MediaEditProject mediaEditProject, int mode) {
        this.mode = mode;
        project = mediaEditProject;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                MMKV mmkv = MMKV.o(project.label);
                String string = mmkv.getString("video_clips", (String) null);
                // Holds the uuids stored by the previous save. Each clip that is still present is
                // struck off below, so only stale uuids remain.
                List<String> calculateClipUuids = new ArrayList();
                if (string != null && !kotlin.text.StringsKt.isBlank(string)) {
                    // keep only the non-blank parts of the stored comma list
                    List<String> nonBlankUuids = new ArrayList<>();
                    // split with limit 0 keeps every part, so "A,,B" yields A, an empty part and
                    // B, and the empty part is filtered out.
                    for (Object part : (Iterable) kotlin.text.StringsKt.split(string, new char[]{','}, false, 0)) {
                        if (!kotlin.text.StringsKt.isBlank((String) part)) {
                            nonBlankUuids.add((String) part);
                        }
                    }
                    calculateClipUuids.addAll(nonBlankUuids);
                }
                List<MediaInfo> mediaList = project.mediaInfos;
                if (!mediaList.isEmpty()) {
                    StringBuilder persistUuids = new StringBuilder();
                    for (MediaInfo mediaInfo : mediaList) {
                        if (!mediaInfo.getPlaceholder()) {
                            persistUuids.append(mediaInfo.getUuid());
                            persistUuids.append(',');
                            // remove returns false for a uuid that was not stored before, so only
                            // new clips are serialized; clips already stored keep their JSON.
                            if (!calculateClipUuids.remove(mediaInfo.getUuid())) {
                                JsonObject jsonObject = GsonHelper.toJsonObject(mediaInfo);
                                if (jsonObject != null) {
                                    // clipKeys are cut from the JSON, and only the videoKeys among
                                    // them are saved separately.
                                    for (String key : ClipStore.clipKeys) {
                                        JsonElement element = jsonObject.remove(key);
                                        if (ClipStore.videoKeys.contains(key)) {
                                            ClipStore.saveProperty(mmkv, mediaInfo, key, element);
                                        }
                                    }
                                    mmkv.putString(mediaInfo.getUuid(), jsonObject.toString());
                                }
                            }
                        }
                    }
                    // The trailing comma is dropped before storing; if there are no
                    // non-placeholder clips, the key is removed.
                    if (persistUuids.length() > 0) {
                        persistUuids.deleteCharAt(persistUuids.length() - 1);
                        mmkv.putString("video_clips", persistUuids.toString());
                    } else {
                        mmkv.remove("video_clips");
                    }
                } else {
                    // An empty project removes the list, so every previously stored uuid is then
                    // treated as stale.
                    mmkv.remove("video_clips");
                }
                List<String> cachedClipUuids = calculateClipUuids;
                // Example: with "A,B,C" stored and project clips A and D, D is serialized, "A,D"
                // is stored, and B and C go to ClipStore.removeClip.
                for (String uuid : cachedClipUuids) {
                    ClipStore.removeClip(mmkv, uuid);
                }
                return;
            }
            case 1: {
                MMKV mmkv = MMKV.o(project.label);
                List<MediaInfo> mediaList = project.mediaInfos;
                for (MediaInfo mediaInfo : mediaList) {
                    if (!mediaInfo.getPlaceholder()) {
                        ClipStore.saveVolume(mmkv, mediaInfo);
                    }
                }
                // After the per-clip volumes, saveAudioVolumes runs once for the whole project
                // with an empty list.
                ClipStore.saveAudioVolumes(project, mmkv, kotlin.collections.EmptyList.INSTANCE);
                return;
            }
            case 2: {
                MMKV mmkv = MMKV.o(project.label);
                List<MediaInfo> mediaList = project.mediaInfos;
                for (MediaInfo mediaInfo : mediaList) {
                    if (!mediaInfo.getPlaceholder()) {
                        ClipStore.saveTransform(mmkv, mediaInfo);
                    }
                }
                return;
            }
            case 3: {
                MMKV mmkv = MMKV.o(project.label);
                List<MediaInfo> mediaList = project.mediaInfos;
                // An empty list leaves video_clips as it is, unlike mode 0, which removes it.
                if (!mediaList.isEmpty()) {
                    StringBuilder persistUuids = new StringBuilder();
                    for (MediaInfo mediaInfo : mediaList) {
                        if (!mediaInfo.getPlaceholder()) {
                            persistUuids.append(mediaInfo.getUuid());
                            persistUuids.append(',');
                        }
                    }
                    if (persistUuids.length() > 0) {
                        persistUuids.deleteCharAt(persistUuids.length() - 1);
                        mmkv.putString("video_clips", persistUuids.toString());
                    } else {
                        mmkv.remove("video_clips");
                    }
                    // the last real clip may sit before a trailing placeholder
                    if (mediaList.get(CollectionsKt.getLastIndex(mediaList)).getPlaceholder()) {
                        // getOrNull covers a list holding a single placeholder: index -1 gives
                        // null and nothing is saved. Otherwise the clip just before the trailing
                        // placeholder is used as is.
                        MediaInfo lastClip = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(mediaList, CollectionsKt.getLastIndex(mediaList) - 1);
                        if (lastClip != null) {
                            ClipStore.saveTransition(mmkv, lastClip);
                        }
                    } else {
                        // With no trailing placeholder, the final element's transition is saved.
                        MediaInfo lastClip = mediaList.get(CollectionsKt.getLastIndex(mediaList));
                        ClipStore.saveTransition(mmkv, lastClip);
                    }
                }
                return;
            }
            case 4: {
                MMKV mmkv = MMKV.o(project.label);
                List<MediaInfo> mediaList = project.mediaInfos;
                for (MediaInfo mediaInfo : mediaList) {
                    if (!mediaInfo.getPlaceholder()) {
                        ClipStore.saveTransition(mmkv, mediaInfo);
                    }
                }
                return;
            }
            case 5: {
                MMKV mmkv = MMKV.o(project.label);
                List<MediaInfo> mediaList = project.mediaInfos;
                for (MediaInfo mediaInfo : mediaList) {
                    if (!mediaInfo.getPlaceholder()) {
                        ClipStore.saveAnimation(mmkv, mediaInfo);
                    }
                }
                return;
            }
            default: {
                MMKV mmkv = MMKV.o(project.label);
                List<MediaInfo> mediaList = project.mediaInfos;
                // Same loop as mode 1, but without the project-wide saveAudioVolumes call.
                for (MediaInfo mediaInfo : mediaList) {
                    if (!mediaInfo.getPlaceholder()) {
                        ClipStore.saveVolume(mmkv, mediaInfo);
                    }
                }
                return;
            }
        }
    }
}
