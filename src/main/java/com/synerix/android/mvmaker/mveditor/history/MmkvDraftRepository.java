/*
 * Persists the editor's project drafts in MMKV key-value stores. A shared list store maps each
 * project id to its VideoItem JSON, and each project also gets its own MMKV instance, named by
 * that id, which holds its timeline fields and per-clip JSON. restoreProjects fills the inherited
 * projectsData cache, either from a single JSON blob under "project_key" in the meta store (which
 * saveProjects then rewrites item by item and deletes) or by scanning every key of the list store.
 * loadProjects reuses the cache once it exists. addProject2, copyProject and removeProject change
 * the cached list and the list store together, while saveProject and readProject write and read
 * one project's own store.
 */
package com.synerix.android.mvmaker.mveditor.history;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.editor.persist.ClipStore;
import app.project.ProjectKind;
import app.util.CommonUtils;
import keyboard.KeyboardUtils;
import strings.BuilderFactory;
import strings.StringConcat;
import lazy.Lazy;
import lazyinit.LazyInit;
import kotlin.jvm.functions.Function2;

import com.synerix.android.lib.log.GsonHelper;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.CoverInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.StickerInfo;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo;
import com.synerix.android.media.editorbase.extradata.RatioInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.SwitchPredicate;
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject;
import com.synerix.android.mvmaker.mveditor.bean.ProjectsData;
import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

/**
 * Works on the projectsData and needsSync fields and the syncVideoItem, findVideoItem and
 * syncCacheWith helpers that come from BaseDraft.
 */
public final class MmkvDraftRepository extends BaseDraft {

    /**
     * Static, so every instance shares one lazily resolved root directory; getProjectPath joins it
     * with a project id to give that project's serialized file path.
     */
    public static final Lazy projectRootDir = LazyInit.lazy(HistoryLazyFactory.historyDir);

    /**
     * In this class the meta store is only read and cleared for the "project_key" blob that holds
     * the whole project list as one JSON string.
     */
    public final Lazy metaStore = LazyInit.lazy(HistoryLazyFactory.defaultMmkv);
    /**
     * The list store, reached through getStore: each key is a project id and each value is that
     * project's VideoItem serialized as JSON.
     */
    public final Lazy draftStore = LazyInit.lazy(HistoryLazyFactory.projectListMmkv);

    /**
     * Returns the cached projectsData when its list is non-null, sorting it in place with
     * SortComparator(2) when it has more than one item; otherwise it rebuilds the cache through
     * restoreProjects.
     */
    @Override
    public final ProjectsData loadProjects(Context context) {
        try {
            // If the cached list is changed while it is being read or sorted, the pass raises
            // ConcurrentModificationException; the loop then waits 2 ms and starts again, so the
            // method returns only after a pass completes.
            while (true) {
                try {
                    ProjectsData data = projectsData;
                    List<VideoItem> list = data == null ? null : data.getProjectList();
                    if (list == null) {
                        return restoreProjects();
                    } else {
                        // The field is read again instead of reusing the local, so the sort and
                        // the return act on whatever projectsData holds at this point.
                        data = projectsData;
                        if (data != null) {
                            list = data.getProjectList();
                            if (list != null && list.size() > 1) {
                                CollectionsKt.sortWith(list, new SortComparator(2));
                            }
                        }
                        return projectsData;
                    }
                } catch (ConcurrentModificationException e) {
                    Thread.sleep(2L);
                }
            }
        } catch (Throwable t) {
            // Any other throwable, including InterruptedException from the sleep, is rethrown
            // unchanged; the throw keyword is only there for the compiler, because sneakyThrow
            // never returns.
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a new item with a fresh id, copies the display fields, copies the serialized file and
     * its companion file to the new id's path, inserts the item at the front of the cached list
     * and writes it to the list store.
     */
    @Override
    public final VideoItem copyProject(VideoItem videoItem) {
        Intrinsics.checkNotNullParameter(videoItem, "videoItem");
        VideoItem newVideoItem = new VideoItem(KeyboardUtils.generateId(), ProjectKind.PROJECT, 0L, null, 0L, null, null, 0L, false, null, null, false, 4092, null);
        newVideoItem.setProjectName(videoItem.getProjectName());
        newVideoItem.setDurationMs(videoItem.getDurationMs());
        newVideoItem.setThumb(videoItem.getThumb());
        newVideoItem.setStartTimeMs(videoItem.getStartTimeMs());
        newVideoItem.setVideoThumb(videoItem.isVideoThumb());
        CoverInfo coverInfo = videoItem.getCoverInfo();
        // Stores the result of CoverInfo.copy rather than the source's reference; a null cover
        // stays null.
        newVideoItem.setCoverInfo(coverInfo == null ? null : coverInfo.copy());
        String serializePath = videoItem.getSerializePath();
        // A source without a serialize path fails here, before any file is copied or any list is
        // touched.
        Intrinsics.checkNotNull(serializePath);
        File file = new File(serializePath);
        String projectPath = getProjectPath(newVideoItem.getId());
        // Overwrite is true, so an existing file at the new project's path is replaced; if the
        // source file is missing, copyTo throws and the new item is never listed or persisted.
        FilesKt.copyTo(file, new File(projectPath), true, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
        // The companion file path is derived from the source path and ".crc", and the target path
        // from the new project path and ".crc"; the copy below fails the same way if the source is
        // absent.
        String withSuffix = com.mbridge.msdk.dycreator.baseview.a_2.j(videoItem.getSerializePath(), ".crc");
        File file2 = new File(withSuffix);
        String withSuffix2 = com.mbridge.msdk.dycreator.baseview.a_2.j(getProjectPath(newVideoItem.getId()), ".crc");
        FilesKt.copyTo(file2, new File(withSuffix2), true, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
        // The serialize path is set only after both copies succeed, so the new item points at its
        // own copy and not at the source's file.
        newVideoItem.setSerializePath(getProjectPath(newVideoItem.getId()));
        ProjectsData data = projectsData;
        if (data != null) {
            ArrayList<VideoItem> projectList = data.getProjectList();
            if (projectList != null) {
                // Index 0 keeps the newest project first until the next sort. If the cache or its
                // list is null, the item is not listed here but is still written to the list store
                // below.
                projectList.add(0, newVideoItem);
            }
        }
        persistVideoItem(newVideoItem);
        return newVideoItem;
    }

    @Override
    public final void persistVideoItem(VideoItem videoItem) {
        String json = GsonHelper.toJson(videoItem);
        if (json == null || StringsKt.isBlank(json)) {
            getStore().remove(videoItem.getId());
        } else {
            getStore().putString(videoItem.getId(), json);
        }
    }

    @Override
    public final void saveProjects() {
        ((MMKV) metaStore.getValue()).remove("project_key");
        List<VideoItem> list = null;
        ProjectsData data = projectsData;
        if (data != null) {
            ArrayList<VideoItem> projectList = data.getProjectList();
            if (projectList != null) {
                // Iterates over a separate list made by toList, so the writes below do not walk
                // the live cached list.
                list = CollectionsKt.toList(projectList);
            }
        }
        // With no cached list, the whole list store is wiped. With a list, only the listed ids are
        // written; entries for other ids stay, and removeProject deletes its own entry itself.
        if (list == null) {
            getStore().clearAll();
            return;
        }
        for (VideoItem videoItem : list) {
            String json = GsonHelper.toJson(videoItem);
            if (json == null || StringsKt.isBlank(json)) {
                getStore().remove(videoItem.getId());
            } else {
                getStore().putString(videoItem.getId(), json);
            }
        }
    }

    /**
     * Creates a list entry for a new engine project: it generates an id, names the entry, inserts
     * it at the front of the cache, and ties the engine project to that id through its label.
     */
    @Override
    public final String addProject2(MediaEditProject project) {
        if (CommonUtils.isLevelEnabled(2)) {
            String mediaLabel = project.label;
            String buildMessage = coil.fetch.d_2.D("addProject() id: ", mediaLabel, "MMKVDraftImpl");
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("MMKVDraftImpl", buildMessage);
            }
        }
        VideoItem videoItem = new VideoItem(KeyboardUtils.generateId(), ProjectKind.PROJECT, 0L, null, 0L, null, null, 0L, false, null, null, false, 4092, null);
        // Formats the current time as month-day-year with hyphens, using the default locale and
        // time zone; the result becomes the name only when the project has none.
        String string = new SimpleDateFormat("MM-dd-yyyy").format(new Date(System.currentTimeMillis()));
        String stringPlus = StringConcat.concat("Project ", string);
        String projectName = project.projectName;
        String defaultProjectName = projectName == null ? stringPlus : projectName;
        videoItem.setProjectName(defaultProjectName);
        // Creates the cache and then its list if either is missing, so the insert below always has
        // a list to go into.
        if (this.projectsData == null) {
            this.projectsData = new ProjectsData();
        }
        ProjectsData data = this.projectsData;
        if ((data == null ? null : data.getProjectList()) == null) {
            ProjectsData projectsData = this.projectsData;
            if (projectsData != null) {
                projectsData.setProjectList(new ArrayList());
            }
        }
        ProjectsData projectsData2 = this.projectsData;
        if (projectsData2 != null) {
            ArrayList<VideoItem> projectList = projectsData2.getProjectList();
            if (projectList != null) {
                projectList.add(0, videoItem);
            }
        }
        // The label is overwritten with the new item's id before syncVideoItem runs, and that same
        // id is returned to the caller.
        project.label = videoItem.getId();
        syncVideoItem(project, null);
        return videoItem.getId();
    }

    @Override
    public final HistoryProject readProject(VideoItem videoItem) {
        Intrinsics.checkNotNullParameter(videoItem, "videoItem");
        // Cleared on every call; only the whole-JSON branch below sets needsSync on the facade's
        // current repository to true again.
        needsSync = false;
        HistoryProject project = null;
        long startTime = System.currentTimeMillis();

        if (videoItem.isSerializeFileExists()) {
            String itemId = videoItem.getId();
            List<String> allClipKeys = ClipStore.allClipKeys;
            Intrinsics.checkNotNullParameter(itemId, "projectId");
            MMKV store = MMKV.mmkvWithID(itemId);
            // A whole-project JSON under "project_key" takes priority over the per-field keys;
            // saveProject's clearAll removes that key, so after one save later reads use the
            // per-field branch.
            String projectJson = store.getString("project_key", null);
            if (!TextUtils.isEmpty(projectJson)) {
                project = GsonHelper.fromJson(HistoryProject.class, projectJson);
                if (project != null) {
                    // projectPath is not taken from the JSON; it is set to the item id before
                    // migrateLegacyData runs.
                    project.projectPath = itemId;
                }
                if (project != null) {
                    project.migrateLegacyData();
                }
                DraftRepositoryFacade facade = DraftRepositoryFacade.instance;
                DraftRepositoryFacade.currentRepository().needsSync = true;
            } else {
                HistoryProject newProject = new HistoryProject();
                // These defaults apply when a key was never written: width and height parts 1.0,
                // original size -1.0, create version 0.
                newProject.setWidthPart(store.getFloat("width_part", 1.0F));
                newProject.setHeightPart(store.getFloat("height_part", 1.0F));
                newProject.setOriginalW(store.getFloat("original_w", -1.0F));
                newProject.setOriginalH(store.getFloat("original_h", -1.0F));
                newProject.setProjectCreateVersion(store.getInt("create_version", 0));
                String ratioJson = store.getString("ratio_info", null);
                if (ratioJson != null && !StringsKt.isBlank(ratioJson)) {
                    RatioInfo ratioInfo = GsonHelper.fromJson(RatioInfo.class, ratioJson);
                    newProject.setRatioInfo(ratioInfo);
                }
                // Each set named here holds the keys of per-item JSON entries in the same store;
                // entries that are missing or fail to parse are skipped, and an absent or empty
                // set leaves that list unset.
                Set<String> captionKeys = store.getStringSet("caption_clips", null);
                if (captionKeys != null && !captionKeys.isEmpty()) {
                    ArrayList<CaptionInfo> captions = new ArrayList(captionKeys.size());
                    Iterator<String> itr = captionKeys.iterator();
                    while (itr.hasNext()) {
                        CaptionInfo caption = GsonHelper.fromJson(CaptionInfo.class, store.getString(itr.next(), null));
                        if (caption != null) captions.add(caption);
                    }
                    newProject.setCaptionInfoList(captions);
                }
                Set<String> compoundKeys = store.getStringSet("compound_caption_clips", null);
                if (compoundKeys != null && !compoundKeys.isEmpty()) {
                    ArrayList<CompoundCaptionInfo> compoundCaptions = new ArrayList(compoundKeys.size());
                    Iterator<String> itr = compoundKeys.iterator();
                    while (itr.hasNext()) {
                        CompoundCaptionInfo cc = GsonHelper.fromJson(CompoundCaptionInfo.class, store.getString(itr.next(), null));
                        if (cc != null) compoundCaptions.add(cc);
                    }
                    newProject.setCompoundCaptionInfoList(compoundCaptions);
                }
                Set<String> stickerKeys = store.getStringSet("sticker_clips", null);
                if (stickerKeys != null && !stickerKeys.isEmpty()) {
                    ArrayList<StickerInfo> stickers = new ArrayList(stickerKeys.size());
                    Iterator<String> itr = stickerKeys.iterator();
                    while (itr.hasNext()) {
                        StickerInfo sticker = GsonHelper.fromJson(StickerInfo.class, store.getString(itr.next(), null));
                        if (sticker != null) stickers.add(sticker);
                    }
                    newProject.setStickerInfoList(stickers);
                }
                // Video clips are stored as one comma-separated id string instead of a set. For
                // example, "a,b," splits into "a", "b" and "", and the blank part is filtered out
                // before lookup.
                String videoClipIdsCSV = store.getString("video_clips", null);
                if (videoClipIdsCSV != null && !StringsKt.isBlank(videoClipIdsCSV)) {
                    List<String> clipIds = StringsKt.split(videoClipIdsCSV, new char[]{','}, false, 0);
                    // filterNot
                    ArrayList<String> filtered = new ArrayList<>();
                    for (Object o : clipIds) {
                        if (!StringsKt.isBlank((String) o)) {
                            filtered.add((String) o);
                        }
                    }
                    ArrayList<MediaInfo> mediaInfos = new ArrayList(filtered.size());
                    Iterator<String> itr = filtered.iterator();
                    while (itr.hasNext()) {
                        MediaInfo media = GsonHelper.fromJson(MediaInfo.class, store.getString(itr.next(), null));
                        // Placeholder clips are dropped. Every other clip is passed, with the
                        // store, to each function in primaryPropertyKeys; saveProject stores some
                        // clip fields outside the clip JSON through saveClipProperty.
                        if (media != null && !media.getPlaceholder()) {
                            List<Function2> keys = (List<Function2>) ClipStore.primaryPropertyKeys;
                            for (Function2 key : keys) {
                                key.invoke(store, media);
                            }
                            mediaInfos.add(media);
                        }
                    }
                    newProject.setVideoClipInfoList(mediaInfos);
                }
                Set<String> audioKeys = store.getStringSet("audio_clips", null);
                if (audioKeys != null && !audioKeys.isEmpty()) {
                    ArrayList<MediaInfo> audioMedia = new ArrayList(audioKeys.size());
                    Iterator<String> itr = audioKeys.iterator();
                    while (itr.hasNext()) {
                        MediaInfo media = GsonHelper.fromJson(MediaInfo.class, store.getString(itr.next(), null));
                        // Audio clips use tertiaryPropertyKeys, matching the audioClipKeys list
                        // that saveProject uses for them.
                        if (media != null && !media.getPlaceholder()) {
                            List<Function2> keys = (List<Function2>) ClipStore.tertiaryPropertyKeys;
                            for (Function2 key : keys) {
                                key.invoke(store, media);
                            }
                            audioMedia.add(media);
                        }
                    }
                    newProject.setAudioClipInfoList(audioMedia);
                }
                Set<String> pipKeys = store.getStringSet("pip_clips", null);
                if (pipKeys != null && !pipKeys.isEmpty()) {
                    ArrayList<MediaInfo> pipMedia = new ArrayList(pipKeys.size());
                    Iterator<String> itr = pipKeys.iterator();
                    while (itr.hasNext()) {
                        MediaInfo media = GsonHelper.fromJson(MediaInfo.class, store.getString(itr.next(), null));
                        // Picture-in-picture clips use secondaryPropertyKeys, matching the
                        // keysWithoutTransition list used when saving them.
                        if (media != null && !media.getPlaceholder()) {
                            List<Function2> keys = (List<Function2>) ClipStore.secondaryPropertyKeys;
                            for (Function2 key : keys) {
                                key.invoke(store, media);
                            }
                            pipMedia.add(media);
                        }
                    }
                    newProject.setPipClipInfoList(pipMedia);
                }
                Set<String> videoFxKeys = store.getStringSet("video_fx_clips", null);
                if (videoFxKeys != null && !videoFxKeys.isEmpty()) {
                    ArrayList<VideoFxInfo> videoFxList = new ArrayList(videoFxKeys.size());
                    Iterator<String> itr = videoFxKeys.iterator();
                    while (itr.hasNext()) {
                        VideoFxInfo fx = GsonHelper.fromJson(VideoFxInfo.class, store.getString(itr.next(), null));
                        if (fx != null) videoFxList.add(fx);
                    }
                    newProject.setVideoFxInfoList(videoFxList);
                }
                // The rebuilt project also gets the item id as its projectPath, the same as in the
                // JSON branch.
                newProject.projectPath = itemId;
                project = newProject;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (CommonUtils.isLevelEnabled(4)) {
            String msg = "method->restore time consume: " + elapsed;
            Log.i("MMKVDraftImpl", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("MMKVDraftImpl", msg);
            }
        }
        // A restore that takes more than 500 ms is passed, wrapped in a TimeCostBundleAction and
        // under the event name shown, to m_2.l0.
        if (elapsed > 500L) {
            com.google.common.base.m_2.l0("dev_mmkv_draft_restore_mmkv_time", new TimeCostBundleAction(elapsed));
        }
        return project;
    }

    @Override
    public final void removeProject(VideoItem videoItem) {
        Intrinsics.checkNotNullParameter(videoItem, "videoItem");
        MMKV mmkv = MMKV.mmkvWithID(videoItem.getId());
        mmkv.close();
        videoItem.deleteFile();
        // The companion path is derived from the serialize path and ".crc", the same way
        // copyProject derives it.
        String withSuffix = com.mbridge.msdk.dycreator.baseview.a_2.j(videoItem.getSerializePath(), ".crc");
        try {
            File file = new File(withSuffix);
            if (file.exists()) {
                file.delete();
            }
        } catch (Throwable t) {
            // A failure here is captured as a Result failure and discarded, so the list and store
            // cleanup below still runs.
            ResultKt.createFailure(t);
        }
        ProjectsData data = projectsData;
        if (data != null) {
            ArrayList<VideoItem> projectList = data.getProjectList();
            if (projectList != null) {
                VideoItem target = videoItem;
                VideoItemMatcherById pred = new VideoItemMatcherById(target);
                SwitchPredicate adapter = new SwitchPredicate(5, pred);
                // Removes every list entry accepted by the matcher built from videoItem, so
                // duplicates are removed too.
                projectList.removeIf(adapter);
            }
        }
        getStore().remove(videoItem.getId());
    }

    @Override
    public final void saveProject(HistoryProject project) {
        Intrinsics.checkNotNullParameter(project, "project");
        if (CommonUtils.isLevelEnabled(2)) {
            String buildMessage = coil.fetch.d_2.D("updateProjectNow() id: ", project.projectPath, "MMKVDraftImpl");
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("MMKVDraftImpl", buildMessage);
            }
        }
        ProjectsData data = projectsData;
        if (data != null) {
            ArrayList<VideoItem> list = data.getProjectList();
            // Returns early when the cache holds an empty list; a null cache or a null list does
            // not return here and falls through to the lookup below.
            if (list != null && list.isEmpty()) {
                return;
            }
        }
        // A project whose projectPath matches no listed item is not saved at all.
        VideoItem video = findVideoItem(project.projectPath);
        if (video == null) {
            return;
        }
        String itemId = video.getId();
        List<String> allClipKeys = ClipStore.allClipKeys;
        // A blank projectPath skips every store write, but the item is still synced and persisted
        // below.
        if (!StringsKt.isBlank(project.projectPath)) {
            MMKV store = MMKV.mmkvWithID(project.projectPath);
            // Clearing first removes keys of clips deleted since the last save, and it also drops
            // any "project_key" JSON, so readProject will use the per-field keys.
            store.clearAll();
            store.putFloat("width_part", project.getWidthPart());
            store.putFloat("height_part", project.getHeightPart());
            store.putFloat("original_w", project.getOriginalW());
            store.putFloat("original_h", project.getOriginalH());
            store.putInt("create_version", project.getProjectCreateVersion());
            // The ratio key is written only when its JSON is non-blank; otherwise readProject
            // leaves ratioInfo unset.
            String ratioJson = GsonHelper.toJson(project.getRatioInfo());
            if (ratioJson != null && !StringsKt.isBlank(ratioJson)) {
                store.putString("ratio_info", ratioJson);
            }
            ArrayList<CaptionInfo> captions = project.getCaptionInfoList();
            if (captions != null && !captions.isEmpty()) {
                // Only items whose JSON is non-blank have their uuid recorded. Two items with the
                // same uuid give a single set entry, and the later item's JSON wins. The set is
                // not written when it ends up empty.
                Set<String> savedKeys = new LinkedHashSet();
                for (CaptionInfo caption : captions) {
                    String json = GsonHelper.toJson(caption);
                    if (json != null && !StringsKt.isBlank(json)) {
                        savedKeys.add(caption.getUuid());
                        store.putString(caption.getUuid(), json);
                    }
                }
                if (!savedKeys.isEmpty()) {
                    store.encode("caption_clips", savedKeys);
                }
            }
            ArrayList<CompoundCaptionInfo> compoundCaptions = project.getCompoundCaptionInfoList();
            if (compoundCaptions != null && !compoundCaptions.isEmpty()) {
                Set<String> savedKeys = new LinkedHashSet();
                for (CompoundCaptionInfo cc : compoundCaptions) {
                    String json = GsonHelper.toJson(cc);
                    if (json != null && !StringsKt.isBlank(json)) {
                        savedKeys.add(cc.getUuid());
                        store.putString(cc.getUuid(), json);
                    }
                }
                if (!savedKeys.isEmpty()) {
                    store.encode("compound_caption_clips", savedKeys);
                }
            }
            ArrayList<StickerInfo> stickers = project.getStickerInfoList();
            if (stickers != null && !stickers.isEmpty()) {
                Set<String> savedKeys = new LinkedHashSet();
                for (StickerInfo sticker : stickers) {
                    String json = GsonHelper.toJson(sticker);
                    if (json != null && !StringsKt.isBlank(json)) {
                        savedKeys.add(sticker.getUuid());
                        store.putString(sticker.getUuid(), json);
                    }
                }
                if (!savedKeys.isEmpty()) {
                    store.encode("sticker_clips", savedKeys);
                }
            }
            ArrayList<MediaInfo> videoClips = project.getVideoClipInfoList();
            // Each name in clipKeyNames is removed from a clip's JSON. Only names also found in
            // the list checked below are stored separately through saveClipProperty; the other
            // removed fields are not stored at all.
            List<String> clipKeyNames = ClipStore.clipKeyNames;
            if (videoClips != null && !videoClips.isEmpty()) {
                StringBuilder idBuilder = new StringBuilder();
                for (MediaInfo media : videoClips) {
                    // Placeholder video clips are neither stored nor listed in the id string.
                    if (!media.getPlaceholder()) {
                        JsonObject jsonObj = GsonHelper.toJsonObject(media);
                        if (jsonObj != null) {
                            for (String key : clipKeyNames) {
                                JsonElement element = jsonObj.remove(key);
                                if (ClipStore.allClipKeys.contains(key)) {
                                    ClipStore.saveClipProperty(store, media, key, element);
                                }
                            }
                            // The id string keeps clip order. For example, clips u1 and u2 build
                            // "u1,u2,", and the trailing comma is removed below.
                            idBuilder.append(media.getUuid());
                            idBuilder.append(',');
                            store.putString(media.getUuid(), jsonObj.toString());
                        }
                    }
                }
                if (idBuilder.length() > 0) {
                    // Deletes the trailing comma, so "u1,u2," becomes "u1,u2" before it is stored.
                    Intrinsics.checkNotNullExpressionValue(idBuilder.deleteCharAt(idBuilder.length() - 1), "deleteCharAt(...)");
                    store.putString("video_clips", idBuilder.toString());
                }
            }
            ArrayList<MediaInfo> audioClips = project.getAudioClipInfoList();
            if (audioClips != null && !audioClips.isEmpty()) {
                Set<String> savedKeys = new LinkedHashSet();
                // Unlike video clips, audio placeholders are stored here as well; readProject
                // drops them when it loads.
                for (MediaInfo media : audioClips) {
                    JsonObject jsonObj = GsonHelper.toJsonObject(media);
                    if (jsonObj != null) {
                        for (String key : clipKeyNames) {
                            JsonElement element = jsonObj.remove(key);
                            if (ClipStore.audioClipKeys.contains(key)) {
                                ClipStore.saveClipProperty(store, media, key, element);
                            }
                        }
                        savedKeys.add(media.getUuid());
                        store.putString(media.getUuid(), jsonObj.toString());
                    }
                }
                if (!savedKeys.isEmpty()) {
                    store.encode("audio_clips", savedKeys);
                }
            }
            ArrayList<MediaInfo> pipClips = project.getPipClipInfoList();
            if (pipClips != null && !pipClips.isEmpty()) {
                Set<String> savedKeys = new LinkedHashSet();
                // Picture-in-picture placeholders are stored too, and their separate fields are
                // limited to keysWithoutTransition.
                for (MediaInfo media : pipClips) {
                    JsonObject jsonObj = GsonHelper.toJsonObject(media);
                    if (jsonObj != null) {
                        for (String key : clipKeyNames) {
                            JsonElement element = jsonObj.remove(key);
                            if (ClipStore.keysWithoutTransition.contains(key)) {
                                ClipStore.saveClipProperty(store, media, key, element);
                            }
                        }
                        savedKeys.add(media.getUuid());
                        store.putString(media.getUuid(), jsonObj.toString());
                    }
                }
                if (!savedKeys.isEmpty()) {
                    store.encode("pip_clips", savedKeys);
                }
            }
            ArrayList<VideoFxInfo> videoFxClips = project.getVideoFxInfoList();
            if (videoFxClips != null && !videoFxClips.isEmpty()) {
                Set<String> savedKeys = new LinkedHashSet();
                for (VideoFxInfo fx : videoFxClips) {
                    String json = GsonHelper.toJson(fx);
                    if (json != null && !StringsKt.isBlank(json)) {
                        savedKeys.add(fx.getUuid());
                        store.putString(fx.getUuid(), json);
                    }
                }
                if (!savedKeys.isEmpty()) {
                    store.encode("video_fx_clips", savedKeys);
                }
            }
        }
        // Runs after the store is written and before the list entry is persisted, passing the
        // item, its serialized file path and the saved project.
        BaseDraft.syncCacheWith(video, getProjectPath(itemId), project);
        persistVideoItem(video);
    }

    @Override
    public final String getProjectPath(String projectId) {
        Intrinsics.checkNotNullParameter(projectId, "projectId");
        return BuilderFactory.join((String) projectRootDir.getValue(), File.separator, projectId);
    }

    public final MMKV getStore() {
        return (MMKV) draftStore.getValue();
    }

    public final ProjectsData restoreProjects() {
        // Rebuilds the cache from the legacy blob if one exists, or else from every entry in the
        // list store; then it removes entries through the retainMatching filter, sorts the rest,
        // and logs how long this took.
        long startTime = System.currentTimeMillis();
        MMKV store = (MMKV) metaStore.getValue();
        String projectJson = store.getString("project_key", null);
        if (projectJson != null && !StringsKt.isBlank(projectJson)) {
            projectsData = GsonHelper.fromJson(ProjectsData.class, projectJson);
            ProjectsData data = projectsData;
            if (data != null) {
                List<VideoItem> projects = data.getProjectList();
                if (projects != null) {
                    for (VideoItem item : projects) {
                        CoverInfo cover = item.getCoverInfo();
                        // For covers whose source type is 2, a valid path is copied into an empty
                        // image source file field.
                        if (cover != null && cover.getSourceType() == 2 && cover.isPathValid() && TextUtils.isEmpty(cover.getImageSrcFile())) {
                            cover.setImageSrcFile(cover.getPath());
                        }
                    }
                }
            }
            // Moves the blob's items into the per-item list store and deletes the blob, so the
            // next restore takes the key-scan branch.
            saveProjects();
        } else {
            ArrayList<VideoItem> projectList = new ArrayList<>();
            String[] keys = getStore().allKeys();
            List<String> removeList = new ArrayList<>();
            if (keys != null) {
                for (String key : keys) {
                    // Every key in the list store is read as a VideoItem; any value that fails to
                    // parse is recorded for removal.
                    VideoItem item = GsonHelper.fromJson(VideoItem.class, getStore().getString(key, null));
                    if (item != null) {
                        projectList.add(item);
                    } else {
                        Intrinsics.checkNotNull(key);
                        removeList.add(key);
                    }
                }
            }
            // Keys are removed only after the scan has finished, not while the key array is being
            // walked.
            for (String k : removeList) {
                getStore().remove(k);
            }
            ProjectsData data = new ProjectsData();
            data.setProjectList(projectList);
            projectsData = data;
        }

        ProjectsData data = projectsData;
        if (data != null) {
            ArrayList<VideoItem> projects = data.getProjectList();
            if (projects != null) {
                // Only visible items are kept, in both branches, before sorting (retainMatching drops
                // the items its filter accepts).
                MediaEditUtils.retainMatching(projects, item -> !VideoItemVisiblePredicate.INSTANCE.invoke(item), null);
            }
        }

        data = projectsData;
        if (data != null) {
            List<VideoItem> projects = data.getProjectList();
            if (projects != null) {
                if (projects.size() > 1) {
                    // This sort uses SortComparator(3), while the cached path in loadProjects uses
                    // SortComparator(2).
                    CollectionsKt.sortWith(projects, new SortComparator(3));
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (CommonUtils.isLevelEnabled(4)) {
            String msg = "method->restore time consume: " + elapsed;
            Log.i("MMKVDraftImpl", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("MMKVDraftImpl", msg);
            }
        }
        return projectsData;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown as it is. The
        // declared return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
