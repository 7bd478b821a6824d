/*
 * Turns resource keys into public addresses and returns cold flows that fetch a local or remote
 * file into a target file. It also holds lazily created network values that AuthInterceptor relies
 * on: the HTTP client used as its refresh lock and the timestamp of the last refresh.
 */
package com.synerix.android.media.editorbase.download;

import android.util.Log;
import android.webkit.URLUtil;

import com.synerix.android.lib.log.LogHelper;
import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

import helpers.ClipEffectHelper;

import java.io.File;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.r_2;

import core.Lazy;

import strings.BuilderFactory;

public abstract class ResDownloader {
    /**
     * Read by AuthInterceptor against SystemClock.elapsedRealtime; 0 means no refresh has been
     * recorded.
     */
    public static long lastRefreshTime;

    public static final Lazy cookiePrefs = ClipEffectHelper.lazyOf(NetworkConfigProvider.COOKIE_PREFS_NAME);

    public static final Lazy cacheDir = ClipEffectHelper.lazyOf(NetworkConfigProvider.RES_BASE_URL);

    public static final Lazy builder = ClipEffectHelper.lazyOf(NetworkConfigProvider.CDN_BASE_URL);

    public static final Lazy context = ClipEffectHelper.lazyOf(NetworkConfigProvider.SIGN_URL);

    public static final Lazy httpUrl = ClipEffectHelper.lazyOf(NetworkConfigProvider.COOKIE_JAR);

    public static final Lazy headersConfig = ClipEffectHelper.lazyOf(NetworkConfigProvider.HEADERS_CONFIG);
    /**
     * AuthInterceptor locks on this client instance while it refreshes and retries.
     */
    public static final Lazy marketCollection = ClipEffectHelper.lazyOf(NetworkConfigProvider.HTTP_CLIENT_CONFIG);

    /** The CDN base address (builder, which buildPublicUrl reads with useCdn) as the list adapters hold it. */
    public static final lazy.SynchronizedLazyValue lazyInstance = (lazy.SynchronizedLazyValue) builder;

    public static String s3Url(String s3Key, boolean useCdn) {
        Intrinsics.checkNotNullParameter(s3Key, "s3Key");
        // With useCdn true and key "a/b.png", the result is the CDN base, then "/public/", then
        // "a/b.png"; with false, cacheDir supplies the base.
        return BuilderFactory.concat(useCdn ? (String) builder.getValue() : (String) cacheDir.getValue(), "/public/", s3Key);
    }

    /** The public address of a resource key (s3Url under the name the VIP centre cards use). */
    public static String buildUrl(String s3Key, boolean useCdn) {
        return s3Url(s3Key, useCdn);
    }

    /** The public address of a resource key (s3Url under the name the list adapters use). */
    public static String buildPublicUrl(String s3Key, boolean useCdn) {
        return s3Url(s3Key, useCdn);
    }

    /**
     * The url check comes before any network work, so a file URL never reaches the HTTP client.
     */
    public static kotlinx.coroutines.flow.Flow download(File file, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(file, "file");
        if (URLUtil.isFileUrl(url)) {
            if (CommonUtils.isLoggable(4)) {
                String strConcat = "method->download url is file: ".concat(url);
                Log.i("ResDownloader", strConcat);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("ResDownloader", strConcat);
                }
            }
            // Only this local-copy branch wraps its flow with DownloadErrorHandler.
            return new r_2(FlowKt.flow(new LocalFileCopyFlowCollector(url, file, null)), new DownloadErrorHandler(url, null));
        }
        if (!URLUtil.isNetworkUrl(url)) {
            // A value that is neither a file nor an http(s) URL is treated as a key and resolved
            // against the non-CDN base, so "fonts/x.ttf" becomes that base plus
            // "/public/fonts/x.ttf".
            url = s3Url(url, false);
        }
        // The flow is cold, so nothing is downloaded until a collector subscribes.
        return FlowKt.flow(new DownloadByHttpUrlCoroutine(url, file, null));
    }
}
