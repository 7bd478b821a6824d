/*
 * Reads media details for the editor. Static helpers probe a file through an NvsStreamingContext
 * and write its rotation, resolution, duration and trim-out into a MediaInfo, while the instance
 * queries the content resolver through its Context. updateFormatSilently, updateMedia and
 * updateFormatAndIndexSilently all go through updateFormat with a ResetResolutionAction as the
 * failure callback. createPagingFlow wraps a MediaLoader, sorted newest first by modification
 * date, in a Flow and pairs it with a CatchErrorCoroutine. The shared repository comes from the
 * companion held in lock, and mediaMap is process-wide state that initMediaMap refills.
 */
package com.synerix.android.mvmaker.mveditor.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.util.NvsMediaUtil;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;

import java.util.ArrayList;

import companion.MediaRepositoryCompanion;
import core.BeatPosition;
import core.ResultExceptionHelper;
import functions.Block0;
import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.r_2;

import app.util.CommonUtils;

public final class MediaRepository {

    /**
     * Volatile so a repository stored on one thread is seen by readers on other threads.
     */
    public static volatile MediaRepository instance;
    public static final MediaRepositoryCompanion lock = new MediaRepositoryCompanion(0);
    /**
     * These fields are aliases of lock, so calls through any of them reach the same companion and
     * the same state.
     */
    public static final MediaRepositoryCompanion databaseProvider = lock;
    public static final MediaRepositoryCompanion database = lock;
    public static final MediaRepositoryCompanion mediaStore = lock;
    public static final MediaRepositoryCompanion mediaParser = lock;
    public static final MediaRepositoryCompanion store = lock;
    public final Context context;

    public MediaRepository(Context context) {
        this.context = context;
    }

    /**
     * Only whether getAvFileInfo throws decides the answer; its return value is discarded, and any
     * Throwable, errors included, yields false.
     */
    public static boolean isMediaValid(NvsStreamingContext streamContext, MediaInfo videoInfo) {
        Object failure;
        Intrinsics.checkNotNullParameter(streamContext, "streamContext");
        Intrinsics.checkNotNullParameter(videoInfo, "videoInfo");
        try {
            NvsMediaUtil.getAvFileInfo(streamContext, videoInfo.getLocalPath(), 2);
            failure = Boolean.TRUE;
        } catch (Throwable e) {
            failure = ResultKt.createFailure(e);
        }
        // A failure wrapper carries the exception and maps to false; otherwise the stored TRUE is
        // returned.
        return ((Boolean) (ResultExceptionHelper.exceptionOrNull(failure) != null ? Boolean.FALSE : failure)).booleanValue();
    }

    public static r_2 createPagingFlow(MediaRepository repository, ArrayList list, int pageSize, boolean includeImages) {
        // Items are requested newest first by the date_modified column, in pages of pageSize, with
        // images only when includeImages is set.
        MediaLoader liveData = new MediaLoader(repository, list, pageSize, includeImages, "date_modified DESC", null);
        Flow flow = FlowKt.flow(liveData);

        CatchErrorCoroutine catchErrorCoroutine = new CatchErrorCoroutine(3, null);

        r_2 flowLiveData = new r_2(flow, catchErrorCoroutine);

        return flowLiveData;
    }

    /**
     * Returns true only when the SDK returns file info. A null info gives false without calling
     * onFail, while a thrown Throwable runs onFail, logs the error and also returns false.
     */
    public static boolean updateFormat(NvsStreamingContext streamContext, MediaInfo videoInfo, Block0 onFail) {
        Intrinsics.checkNotNullParameter(streamContext, "streamContext");
        Intrinsics.checkNotNullParameter(videoInfo, "videoInfo");
        Intrinsics.checkNotNullParameter(onFail, "onFail");

        try {
            if (CommonUtils.isLevelEnabled(2)) {
                Log.v("MediaRepository", "streamContext.getAVFileInfo start");
                if (CommonUtils.debugEnabled)
                    LogHelper.verbose("MediaRepository", "streamContext.getAVFileInfo start");
            }

            // Collects the SDK's error text, which is logged below even when the read succeeds.
            StringBuilder string = new StringBuilder();

            // first get avfileinfo from nvs
            NvsAVFileInfo avFileInfo = streamContext.getAVFileInfoWithError(videoInfo.getLocalPath(), 2, string);

            kotlin.Pair position;
            boolean result;
            if (avFileInfo != null) {

                if (CommonUtils.isLevelEnabled(2)) {
                    String message = "streamContext.getAVFileInfo duration = " + avFileInfo.getDuration();
                    Log.v("MediaRepository", message);
                    if (CommonUtils.debugEnabled)
                        LogHelper.verbose("MediaRepository", message);
                }

                NvsSize dimension = avFileInfo.getVideoStreamDimension(0);
                int rotation = avFileInfo.getVideoStreamRotation(0);
                // The raw rotation is stored before the resolution is derived from it.
                videoInfo.setStreamRotation(rotation);

                // For rotation values 1 and 3 width and height are swapped, so a 1920 by 1080
                // stream with rotation 1 is stored as (1080, 1920).
                if (rotation == 1 || rotation == 3) {
                    position = new kotlin.Pair(dimension.height, dimension.width);
                } else {
                    position = new kotlin.Pair(dimension.width, dimension.height);
                }
                videoInfo.setResolution(position);

                // Images and GIFs get fixed duration and trim-out values instead of the stream's
                // duration.
                if (videoInfo.isImageOrGif()) {
                    videoInfo.setDurationMs(300000L);
                    videoInfo.setTrimOutMs(3000L);
                } else {
                    // The SDK duration is divided by 1000 before being stored as the duration in
                    // ms, and trim-out is set to the full duration so the whole clip is selected.
                    videoInfo.setDurationMs(avFileInfo.getDuration() / 1000);
                    videoInfo.setTrimOutMs(videoInfo.getDurationMs());
                }
                result = true;
            } else {
                result = false;
            }

            if (CommonUtils.isLevelEnabled(3)) {
                String message = "updateFormat: " + videoInfo.getInfo() + ", path = " + videoInfo.getLocalPath() + ", error info: " + string;
                Log.d("MediaRepository", message);
                if (CommonUtils.debugEnabled)
                    LogHelper.debug("MediaRepository", message);
            }
            return result;

        } catch (Throwable e) {
            Object failure = ResultKt.createFailure(e);
            Throwable exceptionOrNull = ResultExceptionHelper.exceptionOrNull(failure);
            // A failure built from e always carries e, so this branch is never taken.
            if (exceptionOrNull == null) {
                throw new KotlinNothingValueException();
            }

            // onFail runs before the error is logged, so its reset is in place even if logging
            // throws.
            onFail.invoke();

            CommonUtils.logError("MediaRepository", new UpdateFormatErrorMessage(exceptionOrNull));
            return false;
        }
    }

    /**
     * Reads the media's format again (updateFormatSilently); when it was read, onUpdated gets the
     * media. Returns whether the format was read.
     */
    public static boolean updateFormatAndIndexSilently(MediaInfo videoInfo, NvsStreamingContext streamContext,
                                                       kotlin.jvm.functions.Function1<? super MediaInfo, ?> onUpdated) {
        boolean updated = updateFormatSilently(streamContext, videoInfo);
        if (updated) {
            onUpdated.invoke(videoInfo);
        }
        return updated;
    }

    /** The picked media's pool entries by media uuid, from the last initMediaMap. */
    public static final java.util.Map<String, MediaInfo> mediaMap = new java.util.concurrent.ConcurrentHashMap<>();

    /** Replaces mediaMap with the given picked media and their pool entries. */
    public static void initMediaMap(java.util.List<com.synerix.android.mvmaker.mveditor.ui.video.MediaDownloadKey> keys) {
        // Clearing and refilling are separate calls, so a concurrent reader can see a partly
        // filled map; when two keys share a media uuid, the later key's model wins.
        mediaMap.clear();
        for (com.synerix.android.mvmaker.mveditor.ui.video.MediaDownloadKey key : keys) {
            mediaMap.put(key.getMedia().getUuid(), key.getModel());
        }
    }

    /** Makes the shared repository for the app context if no screen has made it yet. */
    public static MediaRepository ensureInitialized(Context context) {
        // Every caller gets the repository held by the lock companion, whichever screen asks
        // first.
        return lock.getInstance(context);
    }

    /**
     * Reads the media's format again (updateFormatSilently), then runs onUpdated; returns whether
     * the format was read.
     */
    public static boolean updateMedia(NvsStreamingContext streamContext, MediaInfo videoInfo, kotlin.jvm.functions.Function0<?> onUpdated) {
        boolean updated = updateFormatSilently(streamContext, videoInfo);
        // Unlike updateFormatAndIndexSilently, onUpdated runs whether or not the format was read.
        onUpdated.invoke();
        return updated;
    }

    public static boolean updateFormatSilently(NvsStreamingContext streamContext, MediaInfo videoInfo) {
        // The failure callback is built on the same MediaInfo, so a failed read is handled on the
        // media that was being probed.
        return updateFormat(streamContext, videoInfo, new ResetResolutionAction(videoInfo));
    }

    /**
     * Queries the given MediaStore uri at most twice and returns null when both tries throw; a
     * null from the resolver itself is returned as is.
     */
    public final Cursor queryMedia(Uri uri, String sortOrder) {
        String[] projection = new String[]{"_id", MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA, "bucket_display_name", MediaStore.MediaColumns.DURATION, "artist"};
        int attempt = 0;
        while (true) {
            int attemptNext = attempt + 1;
            // Attempt 0 uses the listed columns; if it throws, attempt 1 runs with a null
            // projection, and a second throw makes attempt 2 and ends the loop.
            if (attempt >= 2) {
                return null;
            }
            try {
                return this.context.getContentResolver().query(uri, projection, null, null, sortOrder);
            } catch (Throwable th) {
                ResultKt.createFailure(th);
                attempt = attemptNext;
                // Retry once with the default projection
                projection = null;
            }
        }
    }
}
