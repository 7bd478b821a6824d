/*
 * Pre-caches the preview video of the first template in a list. One download job runs at a time.
 * When the leading part of the video is already cached, or is already flagged as cached, the
 * callback is told at once. Otherwise any running job is cancelled and a new coroutine is started
 * on the IO dispatcher of the global scope. That job and its cache writer are kept in fields so
 * that cancelVideoCache, or release, can stop them.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl;

import java.util.LinkedHashMap;
import java.util.List;

import core.Lazy;
import kotlin.jvm.functions.Function2;
import helpers.ClipEffectHelper;
import mediacache.CacheWriter;
import mediacache.CachedSourceFactory;
import mediacache.LocalMediaCache;
import mediacache.MediaCache;
import app.template.TemplateCollection;
import support.ErrorReporter;
import app.util.CommonUtils;

public final class VideoPreCacher {
    /**
     * Byte buffer of 1048576 bytes (1 MiB).
     */
    public final byte[] buffer = new byte[1048576];

    // Writer of the running pre-cache task; flagged when the task gets cancelled
    public CacheWriter cacheTask;
    public kotlinx.coroutines.Job downloadJob;
    /**
     * The length of the leading range that must be in the cache for a video to count as cached.
     * Together with cacheOffset it defines the range [cacheOffset, cacheOffset + 1048576).
     */
    public final long bufferSize = (long) 1048576;
    /**
     * The start of the range checked in the cache. It defaults to 0.
     */
    public long cacheOffset;
    /**
     * Built on first access. getCache and getCacheDataSource cast this one value to two types, so
     * it must be both.
     */
    public final Lazy cacheLazy = ClipEffectHelper.lazy(new CacheDataSourceFactory(this));
    // Keys of videos already marked as cached
    public final LinkedHashMap cachedFlags = new LinkedHashMap();

    public final CachedSourceFactory getCache() {
        return (CachedSourceFactory) cacheLazy.getValue();
    }

    /** The source the pre-cache reads through (the same as getCache()). */
    public final qa.d_2 getCacheDataSource() {
        return (qa.d_2) cacheLazy.getValue();
    }

    public final void preCacheVideo(List videosList, Function2 callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videosList, "videosList");
        // Only the first template is looked at. An empty list does nothing, and the callback is
        // not called.
        TemplateCollection video = (TemplateCollection) kotlin.collections.CollectionsKt.firstOrNull(videosList);
        String cacheKey;
        if (video != null) {
            String url = video.previewVideoUrl;
            // A missing preview URL becomes an empty string before the cache key is resolved from
            // it.
            if (url == null) {
                url = "";
            }
            String cacheKey2 = new ResolvableUrl(url, true).resolve();
            MediaCache cache = getCache().cache;
            String str = cacheKey2;
            long j = cacheOffset;
            long bufferSize = this.bufferSize;
            // The cache is cast to LocalMediaCache for the range check, so any other cache type
            // would fail here.
            LocalMediaCache circular = (LocalMediaCache) cache;
            boolean isCached = circular.isCached(str, j, bufferSize);
            boolean isFlagCached = ((Boolean) cachedFlags.getOrDefault(cacheKey2, false)).booleanValue();
            // Either check is enough. In that case no job is started, and the callback runs
            // straight away on the calling thread with true.
            if (isCached || isFlagCached) {
                if (CommonUtils.isLevelEnabled(4)) {
                    String msg = "method->preCacheVideo caching name: " + video.localTitle + " isSDKCached: " + isCached +" isFlagCached: " + isFlagCached;
                	cacheKey = "VideoCacheUtil";
                    Log.i(cacheKey, msg);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info(cacheKey, msg);
                    }
                }
                if (callback != null) {
                    callback.invoke(video, Boolean.valueOf(true));
                }

            }
            else {
                // Any running job is stopped first, so that this instance drives only one download
                // at a time.
                cancelVideoCache();
                cacheKey = cacheKey2;
                PreCacheVideoCoroutine coroutine = new PreCacheVideoCoroutine(this, cacheKey, callback, video, videosList, null);
                // The job is kept so that a later cancelVideoCache can stop it.
                downloadJob = ErrorReporter.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), coroutine, 2);
                
            }
        }
    }

    public final void cancelVideoCache() {
        kotlinx.coroutines.Job downloadJob = this.downloadJob;

        boolean active = false;
        // The method does nothing when no job was started or when the job has already finished.
        if (downloadJob != null) {
            if (downloadJob.isActive()) {
            	active = true;
            }
            if (active) {
                CacheWriter cacheTask = this.cacheTask;
                if (cacheTask != null) {
                    // The writer is flagged as canceled as well as the job being cancelled, so
                    // that both the writer and the coroutine receive the stop request.
                    cacheTask.canceled = true;
                }
                // The job is cancelled with no cause given.
                downloadJob.cancel(null);
                if (CommonUtils.isLevelEnabled(Log.INFO)) {
                    String msg = "method->cancelVideoCache cancel cache";
                	String tag = "VideoCacheUtil";
                    Log.i(tag, msg);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info(tag, msg);
                    }
                }
            }
        }
    }

    /** preCacheVideo under the name the template preview calls (MediaPreloader). */
    public final void preload(List videosList, Function2 callback) {
        preCacheVideo(videosList, callback);
    }

    /** Stops the running pre-cache job, if any (the preview is closing). */
    public final void release() {
        cancelVideoCache();
    }
}
