/*
 * Persists clip data for one project into the MMKV instance from MMKV.o(project.label), and mode
 * picks the index. Mode 0 replaces target with clip in audio_clips. Mode 1 passes clip to
 * ClipStore.saveTrim, saveSpeed and saveKeyframes, then stores target and adds it to pip_clips.
 * Other modes rebuild the ordered video_clips list from project.mediaInfos and re-serialize only
 * the entry matching target. Each serialized clip has every ClipStore.clipKeys property cut from
 * its JSON, and only those in that index's key set go to ClipStore.saveProperty.
 */
package app.editor.persist;

import app.project.AbstractTask;
import com.synerix.android.lib.log.GsonHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ClipPersistTask extends AbstractTask {
    public final MediaInfo clip;
    public final int mode;
    public final MediaEditProject project;
    public final MediaInfo target;

    public ClipPersistTask(MediaEditProject mediaEditProject, MediaInfo mediaInfo, MediaInfo mediaInfo2, int i) {
        mode = i;
        project = mediaEditProject;
        clip = mediaInfo;
        target = mediaInfo2;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MMKV store = MMKV.o(project.label);
                JsonObject jsonObject = GsonHelper.toJsonObject(clip);
                // If clip cannot be turned into a JsonObject, the store is left untouched,
                // including target's data.
                if (jsonObject != null) {
                    // target's data is removed before clip's is written, so a uuid they share
                    // keeps clip's data.
                    ClipStore.removeClip(store, target.getUuid());
                    // Every clipKeys entry is removed from the JSON, and only the audioKeys ones
                    // are saved separately, so the other clip keys are dropped from the stored
                    // text.
                    for (String key : ClipStore.clipKeys) {
                        JsonElement element = jsonObject.remove(key);
                        if (ClipStore.audioKeys.contains(key)) {
                            ClipStore.saveProperty(store, clip, key, element);
                        }
                    }
                    store.putString(clip.getUuid(), jsonObject.toString());
                    Set oldUuids = store.getStringSet("audio_clips", (Set) null);
                    Set uuids;
                    if (oldUuids != null) {
                        uuids = kotlin.collections.CollectionsKt.toMutableSet(oldUuids);
                    } else {
                        uuids = new LinkedHashSet();
                    }
                    // The index removes before it adds, so a target and clip with the same uuid
                    // leave that uuid in the index exactly once.
                    uuids.remove(target.getUuid());
                    uuids.add(clip.getUuid());
                    store.k("audio_clips", uuids);
                    return;

                }
                return;
            case 1:
                MMKV store2 = MMKV.o(project.label);
                Set oldUuids = store2.getStringSet("pip_clips", (Set) null);
                Set uuids;
                if (oldUuids != null) {
                    uuids = kotlin.collections.CollectionsKt.toMutableSet(oldUuids);
                } else {
                    uuids = new LinkedHashSet();
                }
                // clip's data is saved before target is serialized, and the index gets target's
                // uuid even if target's JSON comes back null.
                ClipStore.saveTrim(store2, clip);
                ClipStore.saveSpeed(store2, clip);
                ClipStore.saveKeyframes(store2, clip);
                uuids.add(target.getUuid());
                JsonObject jsonObject2 = GsonHelper.toJsonObject(target);
                if (jsonObject2 != null) {
                    for (String key: ClipStore.clipKeys) {
                        JsonElement element = jsonObject2.remove(key);
                        if (ClipStore.pipKeys.contains(key)) {
                            ClipStore.saveProperty(store2, target, key, element);
                        }
                    }
                    store2.putString(target.getUuid(), jsonObject2.toString());
                }
                store2.k("pip_clips", uuids);
                return;
            default:
                MMKV store3 = MMKV.o(project.label);
                List<MediaInfo> mediaList = project.mediaInfos;
                // An empty project list skips everything, including the saves for clip further
                // down.
                if (!mediaList.isEmpty()) {
                    StringBuilder persistUuids = new StringBuilder();
                    for (MediaInfo mediaInfo : mediaList) {
                        // Placeholders are left out of both the uuid list and serialization.
                        if (!mediaInfo.getPlaceholder()) {
                            persistUuids.append(mediaInfo.getUuid());
                            persistUuids.append(',');
                            // Only the clip whose uuid equals target's is re-serialized; the
                            // others keep their stored JSON.
                            if (Intrinsics.areEqual(mediaInfo.getUuid(), target.getUuid())) {
                                JsonObject jsonObject3 = GsonHelper.toJsonObject(mediaInfo);
                                if (jsonObject3 != null) {
                                    for (String key : ClipStore.clipKeys) {
                                        JsonElement element = jsonObject3.remove(key);
                                        if (ClipStore.videoKeys.contains(key)) {
                                            ClipStore.saveProperty(store3, mediaInfo, key, element);
                                        }
                                    }
                                    store3.putString(mediaInfo.getUuid(), jsonObject3.toString());
                                }
                            }
                        }
                    }
                    ClipStore.saveTrim(store3, clip);
                    ClipStore.saveSpeed(store3, clip);
                    ClipStore.saveKeyframes(store3, clip);
                    // The trailing comma is dropped: A, a placeholder, then B gives "A,B," and
                    // then "A,B". A list of only placeholders removes the key.
                    if (persistUuids.length() > 0) {
                        persistUuids.deleteCharAt(persistUuids.length() - 1);
                        store3.putString("video_clips", persistUuids.toString());
                    } else {
                        store3.remove("video_clips");
                    }
                }
                return;
        }
    }
}
