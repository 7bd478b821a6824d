/*
 * Keeps the draft list as JSON in config.json under the config directory, and each project's data
 * in a separate JSON file whose path comes from the history directory and the item id.
 * loadProjects returns the cached projectsData when it already has a list and otherwise falls back
 * to loadConfig. loadConfig parses the file, keeps only items whose serialized file exists, and
 * sorts them. copyProject, removeProject and saveProject change the shared projectsData list or a
 * project file and then rewrite config.json through saveProjects, while addProject2 ends by
 * calling syncVideoItem. writeJsonToFile, loadConfig and saveProjects report failures to
 * ErrorReporter instead of throwing, and readProject drops its failures and returns null.
 */
package com.synerix.android.mvmaker.mveditor.history;

import android.content.Context;
import android.util.Log;

import com.synerix.android.lib.log.GsonHelper;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.CoverInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.SwitchPredicate;
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject;
import com.synerix.android.mvmaker.mveditor.bean.ProjectsData;
import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import app.project.ProjectKind;
import app.util.CommonUtils;

import common.KeyboardUtils;

import report.ErrorReporter;

import kotlin.Result.Failure;
import core.ResultExceptionHelper;
import core.UnitValue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FileDraftRepository extends BaseDraft {
    /**
     * Serializes obj with Gson to UTF-8 and overwrites the file at path str. Any failure from
     * serializing, opening or writing is wrapped as a Kotlin Result failure and sent to
     * ErrorReporter, so callers get no exception and cannot tell that the write did not happen.
     */
    public static void writeJsonToFile(Object obj, String str) {
        Object objCreateFailure;
        try {
            String json = GsonHelper.toJson(obj);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            byte[] bytes = json.getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // FileOutputStream truncates an existing file, so the old content is gone once it
            // opens, even if the write then fails.
            FileOutputStream fileOutputStream = new FileOutputStream(new File(str));
            try {
                FileChannel channel = fileOutputStream.getChannel();
                channel.write(ByteBuffer.wrap(bytes));
                channel.close();
            } finally {
                fileOutputStream.close();
            }
            objCreateFailure = UnitValue.INSTANCE;
        } catch (Throwable th) {
            objCreateFailure = ResultKt.createFailure(th);
        }
        Throwable thExceptionOrNull = ResultExceptionHelper.exceptionOrNull(objCreateFailure);
        if (thExceptionOrNull != null) {
            ErrorReporter.report(thExceptionOrNull);
        }
    }

    /**
     * Returns the parsed config with its list filtered and sorted. If config.json does not exist,
     * it returns projectsData as it already was, which may be null. On any exception it reports
     * the error and returns null.
     */
    public final ProjectsData loadConfig() {
        Object objCreateFailure;
        try {
            String str = KeyboardUtils.getConfigDir() + File.separator + "config.json";
            File file = new File(str);
            boolean zExists = file.exists();
            if (zExists) {
                StringBuilder sb = new StringBuilder();
                InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                try {
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    String str2 = "";
                    try {
                        // Lines are concatenated with no separator, so the line breaks between
                        // JSON tokens are dropped before parsing.
                        while (true) {
                            String line = bufferedReader.readLine();
                            if (line != null) {
                                str2 = line;
                            }
                            if (line == null) {
                                break;
                            }
                            sb.append(str2);
                        }
                    } catch (Throwable th) {
                        // Same shape as Kotlin's use block: on failure the reader is closed with
                        // the original throwable attached and that throwable is rethrown; on
                        // success it is closed with a null cause.
                        CloseableKt.closeFinally(bufferedReader, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(bufferedReader, null);
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(inputStreamReader, th2);
                    throw th2;
                }
                CloseableKt.closeFinally(inputStreamReader, null);
                String string = sb.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                // The whole raw config is logged only when level 2 logging is enabled, and is also
                // sent to LogHelper when debugEnabled is set.
                if (CommonUtils.isLevelEnabled(2)) {
                    String strConcat = "getData : ".concat(string);
                    Log.v("FileDraftImpl", strConcat);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("FileDraftImpl", strConcat);
                    }
                }
                ProjectsData projectsData = (ProjectsData) GsonHelper.fromJson(ProjectsData.class, string);
                // The field is assigned before filtering, so if filtering or sorting throws, the
                // field keeps the unfiltered parse even though the method returns null.
                this.projectsData = projectsData;
                List listB1 = null;
                ArrayList arrayList;
                // A null parse result or a null list leaves listB1 null. The else branch then sets
                // the list to null, which does nothing when projectsData itself is null.
                if (projectsData != null && (arrayList = projectsData.getProjectList()) != null) {
                    // Keep only items whose serialized file exists, then sort them
                    ArrayList arrayList2 = new ArrayList();
                    // Example: three saved entries where one item's serialized file no longer
                    // exists give a two-entry list, and the dropped entry leaves config.json at
                    // the next saveProjects.
                    for (Object obj : arrayList) {
                        if (((VideoItem) obj).isSerializeFileExists()) {
                            arrayList2.add(obj);
                        }
                    }
                    listB1 = CollectionsKt.sortedWith(arrayList2, new SortComparator(1));
                }
                if (listB1 != null) {
                    // The sorted result is copied into a fresh ArrayList before it is stored,
                    // matching the ArrayList type that getProjectList returns.
                    ArrayList arrayList3 = new ArrayList();
                    arrayList3.addAll(listB1);
                    ProjectsData projectsData2 = this.projectsData;
                    if (projectsData2 != null) {
                        projectsData2.setProjectList(arrayList3);
                    }
                } else {
                    ProjectsData projectsData3 = this.projectsData;
                    if (projectsData3 != null) {
                        projectsData3.setProjectList(null);
                    }
                }
            }
            objCreateFailure = this.projectsData;
        } catch (Throwable th3) {
            objCreateFailure = ResultKt.createFailure(th3);
        }
        Throwable thExceptionOrNull = ResultExceptionHelper.exceptionOrNull(objCreateFailure);
        if (thExceptionOrNull != null) {
            ErrorReporter.report(thExceptionOrNull);
        }
        // The Failure wrapper becomes null; any other value is returned as the loaded data.
        return (ProjectsData) (objCreateFailure instanceof Failure ? null : objCreateFailure);
    }

    /**
     * context is not used. When a list is cached and has more than one entry, it is re-sorted in
     * place with SortComparator(0), while the first load through loadConfig sorts with
     * SortComparator(1).
     */
    @Override
    public final ProjectsData loadProjects(Context context) {
        try {
            // The existence check and sort repeat after each ConcurrentModificationException, with
            // no cap on the number of retries.
            while (true) {
                try {
                    ProjectsData projectsData = this.projectsData;
                    boolean z = true;
                    if (projectsData == null || projectsData.getProjectList() == null) {
                        z = false;
                    }
                    if (z) {
                        ProjectsData projectsData2 = this.projectsData;
                        if (projectsData2 != null) {
                            List list = projectsData2.getProjectList();
                            if (list != null && list.size() > 1) {
                                CollectionsKt.sortWith(list, new SortComparator(0));
                            }
                        }
                        return this.projectsData;
                    }
                    return loadConfig();
                } catch (ConcurrentModificationException unused) {
                    // The list is being modified elsewhere; wait briefly and retry
                    Thread.sleep(2L);
                }
            }
        } catch (Throwable th) {
            // InterruptedException from the sleep, and anything else, is rethrown unchanged
            // through sneakyThrow, so no checked exception needs to be declared.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final VideoItem copyProject(VideoItem videoItem) {
        Intrinsics.checkNotNullParameter(videoItem, "videoItem");
        VideoItem videoItem2 = new VideoItem(KeyboardUtils.generateId(), ProjectKind.PROJECT, 0L, null, 0L, null, null, 0L, false, null, null, false, 4092, null);
        videoItem2.setProjectName(videoItem.getProjectName());
        videoItem2.setDurationMs(videoItem.getDurationMs());
        videoItem2.setThumb(videoItem.getThumb());
        videoItem2.setStartTimeMs(videoItem.getStartTimeMs());
        videoItem2.setVideoThumb(videoItem.isVideoThumb());
        CoverInfo coverInfo = videoItem.getCoverInfo();
        videoItem2.setCoverInfo(coverInfo != null ? coverInfo.copy() : null);
        String strJoin = coil.fetch.d_2.l(BaseDraft.getHistoryDir(), File.separator, videoItem2.getId(), ".json");
        // Overwrite is enabled, so an existing file at the target path is replaced. If the source
        // file is missing, copyTo throws to the caller before the list is changed.
        kotlin.io.FilesKt.copyTo(new File(videoItem.getSerializePath()), new File(strJoin), true, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
        videoItem2.setSerializePath(strJoin);
        ProjectsData projectsData = this.projectsData;
        ArrayList arrayList;
        // When projectsData or its list is null, the copied file is written but the item is not
        // listed, and saveProjects then returns without writing.
        if (projectsData != null && (arrayList = projectsData.getProjectList()) != null) {
            arrayList.add(0, videoItem2);
        }
        saveProjects();
        return videoItem2;
    }

    @Override
    public final void saveProjects() {
        Object objCreateFailure;
        ProjectsData projectsData = this.projectsData;
        if (projectsData == null) {
            return;
        }
        try {
            String configDir = KeyboardUtils.getConfigDir();
            File file = new File(configDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            writeJsonToFile(projectsData, configDir + File.separator + "config.json");
            objCreateFailure = UnitValue.INSTANCE;
        } catch (Throwable th) {
            objCreateFailure = ResultKt.createFailure(th);
        }
        Throwable thExceptionOrNull = ResultExceptionHelper.exceptionOrNull(objCreateFailure);
        if (thExceptionOrNull != null) {
            ErrorReporter.report(thExceptionOrNull);
        }
    }

    @Override
    public final String addProject2(MediaEditProject mediaEditProject) {
        if (CommonUtils.isLevelEnabled(2)) {
            Log.v("FileDraftImpl", "addProject()");
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("FileDraftImpl", "addProject()");
            }
        }
        VideoItem videoItem = new VideoItem(KeyboardUtils.generateId(), ProjectKind.PROJECT, 0L, null, 0L, null, null, 0L, false, null, null, false, 4092, null);
        videoItem.setProjectName("Project " + new SimpleDateFormat("MM-dd-yyyy").format(new Date(System.currentTimeMillis())));
        if (this.projectsData == null) {
            this.projectsData = new ProjectsData();
        }
        ProjectsData projectsData = this.projectsData;
        if ((projectsData != null ? projectsData.getProjectList() : null) == null) {
            ProjectsData projectsData2 = this.projectsData;
            if (projectsData2 != null) {
                projectsData2.setProjectList(new ArrayList());
            }
        }
        ProjectsData projectsData3 = this.projectsData;
        ArrayList arrayList;
        if (projectsData3 != null && (arrayList = projectsData3.getProjectList()) != null) {
            arrayList.add(0, videoItem);
        }
        // Tying the label to the new id gives the facade the key it later passes to findVideoItem;
        // readProject likewise stores the id in projectPath, which saveProject then looks up.
        mediaEditProject.label = videoItem.getId();
        syncVideoItem(mediaEditProject, null);
        return videoItem.getId();
    }

    @Override
    public final HistoryProject readProject(VideoItem videoItem) {
        Intrinsics.checkNotNullParameter(videoItem, "videoItem");
        HistoryProject historyProject = null;
        if (videoItem.isSerializeFileExists()) {
            try {
                String serializePath = videoItem.getSerializePath();
                if (serializePath != null) {
                    File file = new File(serializePath);
                    if (file.exists()) {
                        StringBuilder sb = new StringBuilder();
                        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                        try {
                            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                            String line = "";
                            try {
                                while (true) {
                                    String line2 = bufferedReader.readLine();
                                    if (line2 != null) {
                                        line = line2;
                                    }
                                    if (line2 == null) {
                                        break;
                                    }
                                    sb.append(line);
                                }
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(bufferedReader, th);
                                throw th;
                            }
                            CloseableKt.closeFinally(bufferedReader, null);
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(inputStreamReader, th2);
                            throw th2;
                        }
                        CloseableKt.closeFinally(inputStreamReader, null);
                        String string = sb.toString();
                        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                        historyProject = (HistoryProject) GsonHelper.fromJson(HistoryProject.class, string);
                        if (historyProject != null) {
                            historyProject.projectPath = videoItem.getId();
                        }
                        if (historyProject != null) {
                            historyProject.migrateLegacyData();
                        }
                    }
                }
            } catch (Throwable th3) {
                // The failure is built and then discarded, so read or parse errors produce a null
                // result with nothing reported.
                ResultKt.createFailure(th3);
            }
        }
        return historyProject;
    }

    @Override
    public final void removeProject(VideoItem videoItem) {
        Intrinsics.checkNotNullParameter(videoItem, "videoItem");
        videoItem.deleteFile();
        ProjectsData projectsData = this.projectsData;
        ArrayList arrayList;
        if (projectsData != null && (arrayList = projectsData.getProjectList()) != null) {
            arrayList.removeIf(new SwitchPredicate(4, new VideoItemIdMatcher(videoItem)));
        }
        saveProjects();
    }

    @Override
    public final void saveProject(HistoryProject historyProject) {
        Intrinsics.checkNotNullParameter(historyProject, "project");
        ProjectsData projectsData = this.projectsData;
        if (projectsData != null) {
            ArrayList arrayList = projectsData.getProjectList();
            // Only a loaded but empty list stops here. A null projectsData or null list still goes
            // on to findVideoItem.
            if (arrayList != null && arrayList.isEmpty()) {
                return;
            }
        }
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (CommonUtils.isLevelEnabled(2)) {
            Log.v("FileDraftImpl", "updateProjectNow()");
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("FileDraftImpl", "updateProjectNow()");
            }
        }
        VideoItem videoItemFindVideoItem = findVideoItem(historyProject.projectPath);
        // When no item matches projectPath, nothing is written and the list is not saved.
        if (videoItemFindVideoItem != null) {
            String projectPath = getProjectPath(videoItemFindVideoItem.getId());
            writeJsonToFile(historyProject, projectPath);
            BaseDraft.syncCacheWith(videoItemFindVideoItem, projectPath, historyProject);
            saveProjects();
        }
        if (CommonUtils.isLevelEnabled(4)) {
            String strConcat = "method->updateProjectNow time consume: " + (System.currentTimeMillis() - jCurrentTimeMillis);
            Log.i("FileDraftImpl", strConcat);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("FileDraftImpl", strConcat);
            }
        }
    }

    @Override
    public final String getProjectPath(String str) {
        Intrinsics.checkNotNullParameter(str, "projectId");
        String historyDir = BaseDraft.getHistoryDir();
        new File(historyDir).mkdirs();
        return coil.fetch.d_2.l(historyDir, File.separator, str, ".json");
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
