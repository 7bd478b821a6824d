/*
 * Keeps editor-wide static state: the current and pending project, the app context, one shared
 * timeline and the set of media paths already imported. Both import methods act only on the main
 * looper. They skip paths already in the set, record new ones, then append them on the IO
 * dispatcher to the timeline's video track, creating the timeline on first use. clearCaches
 * empties the path set so the same files can be imported again. attachPlaybackCallback hooks the
 * current project's live data and playback callback into the streaming context.
 */
package com.synerix.android.media.editorbase.meishe;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.p0_2;

import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.synerix.android.media.editorbase.meishe.util.TimelineUtil;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;

import concurrency.CoroutineRunner;

import extensions.TimelineUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;

import core.UnitValue;

public final class StreamingProjectManager {
    /**
     * 当前工程
     * */
    public static MediaEditProject currentProject;

    public static MediaEditProject pendingProject;

    public static Context appContext;

    /**
     * 全局唯一的时间线实例
     * */
    public static NvsTimeline timeline;

    /**
     * 路径去重，已经导入过的先保存下
     * */
    public static final LinkedHashSet<String> importedPaths = new LinkedHashSet<>();

    /**
     * Off the main thread it returns without clearing either the path set or the context's cache.
     * flush is passed on to clearCachedResources.
     */
    public static void clearCaches(boolean flush /*需要清除流上下文内部缓存吗*/) {
        //只在主线程执行
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            return;
        }

        importedPaths.clear();

        StreamingContextProvider.getStreamingContext().clearCachedResources(flush);
    }

    /** The project being edited (null when none). */
    public static MediaEditProject getCurrentProject() {
        return currentProject;
    }

    /** The project waiting to be opened (null when none). */
    public static MediaEditProject getPendingProject() {
        return pendingProject;
    }

    /** A screen showing the current project comes back: its playback callbacks are registered again. */
    public static void resume() {
        attachPlaybackCallback();
    }

    public static void attachPlaybackCallback() {
        // With no current project, nothing is registered.
        MediaEditProject project = currentProject;

        if (project != null) {
            p0_2 liveData = project.audioLiveData;

            //首次注册时，同步一次当前的播放状态
            if (StreamingContextController.playbackObservers.add(liveData)) {
                liveData.i(StreamingContextController.currentPlaybackState());
            }

            // The playback callbacks are installed only when checkEnabled returns non-null. The
            // one StreamPlaybackCallback from timelineHolder is registered under both callback
            // interfaces.
            if (project.checkEnabled() != null) {
                NvsStreamingContext streamingContext = StreamingContextProvider.getStreamingContext();

                StreamPlaybackCallback it = (StreamPlaybackCallback) project.timelineHolder.getValue();

                streamingContext.setPlaybackCallback(it);
                streamingContext.setPlaybackCallback2(it);
            }
        }
    }

    /**
     * The path is added to importedPaths before insertion starts, so even an insertion that fails
     * leaves it marked, and a second call with the same path returns at once. A suspended result
     * is passed up so the caller resumes later; otherwise Unit is returned.
     */
    public static Object importMedia(String localPath, Continuation<? super UnitValue> continuation) {
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            //非主线程直接返回
            return UnitValue.INSTANCE;
        }
        Set<String> set = importedPaths;

        if (set.contains(localPath)) {
            //已经插入过了
            return UnitValue.INSTANCE;
        } else {
            set.add(localPath);
        }

        Object result = insertClipsToTimeline(CollectionsKt.listOf(localPath), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    public static Object importMediaClips(List<MediaInfo> videoTrack, List<MediaInfo> pipTrack, Continuation<? super UnitValue> continuation) {
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            //非主线程直接返回
            return UnitValue.INSTANCE;
        }

        Set<String> set = importedPaths;
        List<String> paths = new ArrayList<>();

        List<MediaInfo> mainTrackToImported = new ArrayList<>();

        // Main-track items are filtered against paths recorded by earlier imports before any new
        // path is added.
        for (MediaInfo info : videoTrack) {
            if (!set.contains(info.getLocalPath())) {
                mainTrackToImported.add(info);
            }
        }

        for (ClipInfo info : mainTrackToImported) {
            set.add(info.getLocalPath());
            paths.add(info.getLocalPath());
        }

        // A null pip list is allowed and simply imports nothing from that track.
        if (pipTrack != null) {
            //画中画只导入来自相册的素材
            List<MediaInfo> pipTrackToImported = new ArrayList<>();

            for (MediaInfo info : pipTrack) {
                if (info.isPipFromAlbum() && !set.contains(info.getLocalPath())) {
                    pipTrackToImported.add(info);
                }
            }

            for (ClipInfo info : pipTrackToImported) {
                set.add(info.getLocalPath());
                paths.add(info.getLocalPath());
            }
        }

        // When every path was already imported, the call returns without touching or creating the
        // timeline.
        if (paths.isEmpty()) {
            return UnitValue.INSTANCE;
        }

        Object result = insertClipsToTimeline(paths, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public static Object insertClipsToTimeline(List<String> paths, Continuation<? super UnitValue> continuation) {
        // The shared timeline is created lazily, on the first insertion that has paths to add.
        if (timeline == null) {
            timeline = TimelineUtil.createTimeline(1080, 720.0F, 1280.0F);
        }

        NvsTimeline currentTimeline = timeline;

        // This also covers createTimeline returning null, in which case nothing is inserted.
        if (currentTimeline != null) {
            NvsVideoTrack track = TimelineUtils.getVideoTrack(currentTimeline);

            // Appending runs on the IO dispatcher. COROUTINE_SUSPENDED is returned as is so the
            // coroutine machinery resumes the caller when it finishes.
            Object result = CoroutineRunner.runOn(continuation, Dispatchers.getIO(), new AppendClipsCoroutine(paths, track, null));
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
        } else {
            return UnitValue.INSTANCE;
        }
    }

}
