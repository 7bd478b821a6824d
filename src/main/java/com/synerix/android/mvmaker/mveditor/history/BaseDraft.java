/*
 * Keeps the in-memory list of draft VideoItems in projectsData in step with edited projects.
 * syncVideoItem either rewrites the matching VideoItem straight from the live project and persists
 * it, or captures the project into a HistoryProject and hands it to a ProjectSyncTask on a lazily
 * created executor. The isSyncing, needsSync and pendingTask fields coordinate that second path
 * across threads. syncCacheWith applies the same duration and thumbnail rules from a saved
 * HistoryProject. Subclasses supply saveProject and getProjectPath.
 */
package com.synerix.android.mvmaker.mveditor.history;

import android.util.Log;

import coil.request.p_2;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.App;
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject;
import com.synerix.android.mvmaker.mveditor.bean.ProjectsData;
import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;

import helpers.ClipEffectHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.concurrent.ExecutorService;

import kotlin.collections.CollectionsKt;

import lazy.LazyValue;

import app.util.CommonUtils;

import strings.BuilderFactory;

import sync.ProjectSyncTask;

import app.project.AbstractTask;

public abstract class BaseDraft
implements DraftRepository {
    /**
     * Set true just before a task is submitted; while it is true, syncVideoItem only stores the
     * new snapshot in pendingTask instead of submitting it.
     */
    public volatile boolean isSyncing;
    /**
     * Cleared each time syncVideoItem takes the snapshot path; nothing in this class sets it to
     * true.
     */
    public volatile boolean needsSync;
    public final LazyValue uiHandler = ClipEffectHelper.lazy(HistoryLazyFactory.mainHandler);
    /**
     * The executor is created on first use, and ProjectSyncTask snapshots are submitted to it.
     */
    public final LazyValue executor = ClipEffectHelper.lazy(HistoryLazyFactory.executors);
    public ProjectsData projectsData;
    /**
     * Latest snapshot waiting to run; each new call replaces any earlier one, so only the newest
     * project state is kept.
     */
    public ProjectSyncTask pendingTask;

    public BaseDraft() {
    }

    public static String getHistoryDir() {
        App app = App.instance;
        // Joins the files-directory path, the platform separator and project/history.
        String path = BuilderFactory.concat(p_2.c().getFilesDir().getPath(), File.separator, "project/history");
        // The mkdirs result is ignored, so the path is returned whether the directory already
        // existed, was made or could not be made.
        new File(path).mkdirs();
        return path;
    }

    public static void syncCacheWith(VideoItem videoItem, String targetPath, HistoryProject historyProject) {
        if (CommonUtils.isLevelEnabled(4)) {
            String message = "method->syncCacheWith duration: " + historyProject.getDurationMs() + " projectId: " + historyProject.projectPath;
            Log.i("BaseDraft", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("BaseDraft", message);
            }
        }
        Collection collection;
        // Any non-empty caption, compound caption, sticker, pip clip, audio clip or video effect
        // list counts as content and gives the item the project's full duration.
        boolean hasContent = (collection = historyProject.getCaptionInfoList()) != null && !collection.isEmpty()
                || (collection = historyProject.getCompoundCaptionInfoList()) != null && !collection.isEmpty()
                || (collection = historyProject.getStickerInfoList()) != null && !collection.isEmpty()
                || (collection = historyProject.getPipClipInfoList()) != null && !collection.isEmpty()
                || (collection = historyProject.getAudioClipInfoList()) != null && !collection.isEmpty()
                || (collection = historyProject.getVideoFxInfoList()) != null && !collection.isEmpty();
        // Example: a project whose lists above are all empty and whose only clip is a placeholder
        // ends with durationMs 0.
        long durationMs = 0L;
        if (hasContent) {
            durationMs = historyProject.getDurationMs();
        } else {
            ArrayList clips = historyProject.getVideoClipInfoList();
            if (clips != null && !clips.isEmpty()) {
                for (Object clip : clips) {
                    // Only a real (non-placeholder) clip gives the draft a duration
                    if (!((MediaInfo) clip).getPlaceholder()) {
                        durationMs = historyProject.getDurationMs();
                        break;
                    }
                }
            }
        }
        // The duration is always written. Thumbnail, start time, serialize path and modification
        // time change only when the project has at least one video clip, and they are all taken
        // from its first clip.
        videoItem.setDurationMs(durationMs);
        ArrayList arrayList = historyProject.getVideoClipInfoList();
        if (arrayList != null && !arrayList.isEmpty()) {
            ArrayList arrayList2 = historyProject.getVideoClipInfoList();
            if (arrayList2 != null) {
                MediaInfo mediaInfo = (MediaInfo) arrayList2.get(0);
                videoItem.setThumb(mediaInfo.getValidFilePath());
                videoItem.setVideoThumb(mediaInfo.isVideo());
                videoItem.setStartTimeMs(mediaInfo.getTrimInMs());
            }
            videoItem.setSerializePath(targetPath);
            videoItem.updateLastModification();
        }
    }

    // Retries while the project list is being modified concurrently.
    public final VideoItem findVideoItem(String projectId) {
        try {
            while (true) {
                try {
                    // Reads the field into a local on each pass, so a retry sees a replaced
                    // ProjectsData; returns null when the data, its list or a matching id is
                    // missing.
                    ProjectsData data = this.projectsData;
                    if (data != null) {
                        Iterable iterable = data.getProjectList();
                        if (iterable != null) {
                            for (VideoItem videoItem : (Iterable<VideoItem>) iterable) {
                                if (Intrinsics.areEqual(videoItem.getId(), projectId)) {
                                    return videoItem;
                                }
                            }
                        }
                    }
                    return null;
                }
                catch (ConcurrentModificationException concurrentModificationException) {
                    // A concurrent change restarts the whole scan from the first item after a 2 ms
                    // pause; an interrupt during the sleep escapes through the outer catch.
                    Thread.sleep(2L);
                }
            }
        }
        catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached; it only satisfies the
            // compiler's return check.
            throw rethrow(thrown);
        }
    }

    public abstract void saveProject(HistoryProject historyProject);

    public abstract String getProjectPath(String projectId);

    @Override
    public void persistVideoItem(VideoItem videoItem) {
        // The item argument is not used here: the whole project list is saved through
        // saveProjects, and subclasses may override this.
        this.saveProjects();
    }

    public final void syncVideoItem(MediaEditProject mediaEditProject, AbstractTask onSynced) {
        ProjectsData data = this.projectsData;
        // Nothing happens without a loaded, non-empty project list.
        if (data == null) {
            return;
        }
        Collection projects = data.getProjectList();
        if (projects == null || projects.isEmpty()) {
            return;
        }
        // A project with no timeline is reported under the dev_illegal_project_draft key and is
        // not synced on either path.
        if (mediaEditProject.getTimeline() == null) {
            m_2.j0("dev_illegal_project_draft");
            return;
        }
        // Fast path, taken only when no sync is queued or running, a callback is given and this is
        // not a FileDraftRepository; every other case goes to the snapshot path below.
        if (!(this instanceof FileDraftRepository) && this.pendingTask == null && onSynced != null && !this.isSyncing) {
            String projectId = mediaEditProject.label;
            if (projectId != null) {
                VideoItem videoItem = this.findVideoItem(projectId);
                if (videoItem != null) {
                    String path = this.getProjectPath(projectId);
                    if (CommonUtils.isLevelEnabled(4)) {
                        String message = coil.fetch.d_2.k("method->syncVideoItem projectId: ", mediaEditProject.label, "BaseDraft");
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("BaseDraft", message);
                        }
                    }
                    long durationMs;
                    // Like the content check in syncCacheWith, but over the live project's
                    // caption, pip, audio, filter and caption-clip lists; with all of them empty,
                    // only a non-placeholder clip gives a non-zero duration.
                    boolean bare = mediaEditProject.captionList.isEmpty() && mediaEditProject.pipClips.isEmpty() && mediaEditProject.audioClips.isEmpty() && mediaEditProject.filterInfos.isEmpty() && mediaEditProject.captionClips.isEmpty();
                    if (bare) {
                        durationMs = 0L;
                        for (Object clip : mediaEditProject.mediaInfos) {
                            // Only a real (non-placeholder) clip gives the draft a duration
                            if (!((MediaInfo) clip).getPlaceholder()) {
                                durationMs = mediaEditProject.getDurationSeconds();
                                break;
                            }
                        }
                    } else {
                        durationMs = mediaEditProject.getDurationSeconds();
                    }
                    videoItem.setDurationMs(durationMs);
                    // getOrNull returns null for a project with no clips, in which case only the
                    // duration changes before persisting.
                    MediaInfo mediaInfo = (MediaInfo) CollectionsKt.getOrNull(mediaEditProject.mediaInfos, 0);
                    if (mediaInfo != null) {
                        videoItem.setThumb(mediaInfo.getValidFilePath());
                        videoItem.setVideoThumb(mediaInfo.isVideo());
                        videoItem.setStartTimeMs(mediaInfo.getTrimInMs());
                        videoItem.setSerializePath(path);
                        videoItem.updateLastModification();
                    }
                    this.persistVideoItem(videoItem);
                }
            }
            // Runs even when the label is null or no item matches, so the callback does not mean
            // that an item was updated.
            onSynced.run();
        } else {
            // The callback is not run on this path; the project state is captured into a fresh
            // HistoryProject for the background task.
            HistoryProject historyProject = new HistoryProject();
            TimelineEditUtils.restoreProjectState(mediaEditProject, historyProject, null, null);
            this.pendingTask = new ProjectSyncTask(this, historyProject);
            this.needsSync = false;
            // If a sync is already running, the snapshot stays in pendingTask. Otherwise the task
            // is claimed, the field is cleared and the task is submitted, with isSyncing set first
            // so that a concurrent caller queues instead.
            if (!this.isSyncing) {
                ProjectSyncTask task = this.pendingTask;
                if (task != null) {
                    this.isSyncing = true;
                    this.pendingTask = null;
                    ((ExecutorService) this.executor.getValue()).submit(task);
                }
            }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T, inferred as RuntimeException at the call site, lets a checked
        // exception such as InterruptedException pass without a throws clause.
        throw (T) thrown;
    }
}
