/*
 * Writes caption and video-effect JSON into the MMKV instance that MMKV.o returns for the
 * project's label, and mode chooses the work. Mode 0 stores each caption under its uuid and adds
 * that uuid to the caption or compound-caption index set. Mode 1 deletes a set of uuids from both
 * index sets and from the store, then syncs a caption list. Any other mode swaps an old effect's
 * entry and index uuid for a new one's.
 */
package app.editor.persist;

import app.project.AbstractTask;
import com.synerix.android.lib.log.GsonHelper;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CaptionPersistTask extends AbstractTask {

    public CaptionPersistTask(MediaEditProject mediaEditProject, Object obj, Object obj2,
                              int mode) {

        this.project = mediaEditProject;
        this.captions = obj;
        this.captionsToRemove = obj2;
        this.mode = mode;
    }

    /**
     * This constructor always selects mode 1: set holds the uuids to delete and arrayList holds
     * the captions to sync afterwards.
     */
    public CaptionPersistTask(MediaEditProject mediaEditProject, ArrayList arrayList,
                              Set set) {

        this.project = mediaEditProject;
        this.captionsToRemove = set;
        this.captions = arrayList;
        this.mode = 1;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0:
                MMKV store = MMKV.o(project.label);
                List list = (List) captions;
                // Works on a mutable copy of the stored index, or on an empty LinkedHashSet when
                // the key is absent.
                Set captionUuids = store.getStringSet("caption_clips", (Set) null);
                Set ca;
                if (captionUuids != null) {
                    ca = kotlin.collections.CollectionsKt.toMutableSet(captionUuids);
                } else {
                    ca = new LinkedHashSet();
                }
                Set coa;
                Set compoundCaptionUuids = store.getStringSet("compound_caption_clips", (Set) null);
                if (compoundCaptionUuids != null) {
                    coa = kotlin.collections.CollectionsKt.toMutableSet(compoundCaptionUuids);
                } else {
                    coa = new LinkedHashSet();
                }
                boolean captionUpdate = false;
                boolean compoundCaptionUpdate = false;
                for (Object obj : list) {
                    BaseCaptionInfo boEntity = (BaseCaptionInfo)obj;
                    String uuid = boEntity.getUuid();
                    String textJson = GsonHelper.toJson(boEntity);
                    // A caption whose JSON is null or blank is skipped entirely: no entry is
                    // written and no index changes.
                    if (textJson == null || kotlin.text.StringsKt.isBlank(textJson)) {
                        continue;
                    }
                    // CompoundCaptionInfo is tested first, so it wins if an object matches both
                    // checks; a BaseCaptionInfo of neither type is ignored.
                    if (boEntity instanceof CompoundCaptionInfo) {
                        store.putString(uuid, textJson);
                        coa.add(uuid);
                        compoundCaptionUpdate = true;
                    } else if (boEntity instanceof CaptionInfo) {
                        store.putString(uuid, textJson);
                        ca.add(uuid);
                        captionUpdate = true;
                    }
                }
                // Each index set is written back only when at least one uuid was added, so an
                // empty or fully skipped list leaves it untouched.
                if (captionUpdate) {
                    store.k("caption_clips", ca);
                }
                if (compoundCaptionUpdate) {
                    store.k("compound_caption_clips", coa);
                }
                // In this mode captionsToRemove is cast to a List of captions, and each one goes
                // to ClipStore.syncCaption after the indexes are handled.
                for (BaseCaptionInfo boo : (List<BaseCaptionInfo>) captionsToRemove) {
                    ClipStore.syncCaption(store, boo);
                }
                return;
            case 1:
                MMKV store2 = MMKV.o(project.label);
                Set removedUuids = (Set) captionsToRemove;
                Set storedCaptions = store2.getStringSet("caption_clips", null);
                Set remainingCaptions;
                if (storedCaptions != null) {
                    remainingCaptions = kotlin.collections.CollectionsKt.toMutableSet(storedCaptions);
                } else {
                    remainingCaptions = new LinkedHashSet();
                }
                Collection removed = removedUuids;
                // removeAll returns true only if something was dropped. An index emptied this way
                // is removed as a key rather than stored empty; for example, {A,B} minus {A,B}
                // deletes caption_clips.
                if (remainingCaptions.removeAll(removed)) {
                    if (!remainingCaptions.isEmpty()) {
                        store2.k("caption_clips", remainingCaptions);
                    } else {
                        store2.remove("caption_clips");
                    }
                }
                Set storedCompounds = store2.getStringSet("compound_caption_clips", null);
                Set remainingCompounds;
                if (storedCompounds != null) {
                    remainingCompounds = kotlin.collections.CollectionsKt.toMutableSet(storedCompounds);
                } else {
                    remainingCompounds = new LinkedHashSet();
                }
                if (remainingCompounds.removeAll(removed)) {
                    if (!remainingCompounds.isEmpty()) {
                        store2.k("compound_caption_clips", remainingCompounds);
                    } else {
                        store2.remove("compound_caption_clips");
                    }
                }
                // Each uuid's own entry is removed whether or not it appeared in either index.
                for (String uuid : (Set<String>) removedUuids) {
                    store2.remove(uuid);
                }
                for (BaseCaptionInfo caption : (List<BaseCaptionInfo>) captions) {
                    ClipStore.syncCaption(store2, caption);
                }
                return;
            default:
                MMKV store3 = MMKV.o(project.label);
                VideoFxInfo fx = (VideoFxInfo) captions;
                String json = GsonHelper.toJson(fx);
                // Null or blank JSON returns before anything is removed, so the old effect stays
                // stored.
                if (json == null) {
                    return;
                }
                if (kotlin.text.StringsKt.isBlank(json)) {
                    return;
                }
                VideoFxInfo oldFx = (VideoFxInfo) captionsToRemove;
                // The old entry is removed before the new one is put, so if both share a uuid the
                // new JSON survives.
                store3.remove(oldFx.getUuid());
                store3.putString(fx.getUuid(), json);
                Set storedFx = store3.getStringSet("video_fx_clips", null);
                Set fxUuids;
                if (storedFx != null) {
                    fxUuids = kotlin.collections.CollectionsKt.toMutableSet(storedFx);
                } else {
                    fxUuids = new LinkedHashSet();
                }
                // The uuids are swapped, for example {A,B} with old A and new C becomes {B,C}, and
                // the set is passed back on every call.
                fxUuids.remove(oldFx.getUuid());
                fxUuids.add(fx.getUuid());
                store3.k("video_fx_clips", fxUuids);
                return;
        }

    }

    /**
     * 0 saves captions, 1 deletes by uuid, and any other value replaces a video effect.
     */
    public final int mode;
    public final MediaEditProject project;

    /**
     * Typed Object because its content depends on mode: a List to sync in mode 0, a Set of uuid
     * strings in mode 1, and the old VideoFxInfo otherwise.
     */
    public final Object captionsToRemove;
    /**
     * A List of captions in modes 0 and 1, and the new VideoFxInfo in any other mode.
     */
    public final Object captions;


}
