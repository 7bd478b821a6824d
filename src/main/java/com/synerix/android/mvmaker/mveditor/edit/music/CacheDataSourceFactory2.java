/*
 * Supplies data sources for media playback through one shared instance. The instance keeps the
 * application context and two lazily built values: an upstream factory that does the real
 * creation, and a player cache. createDataSource only passes the call on to the upstream factory,
 * so that factory is built on the first call. A static helper reports the free space of a
 * directory in KB.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import android.content.Context;
import android.os.StatFs;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import core.Lazy;
import datasource.DataSource;
import datasource.DataSourceFactory;
import helpers.ClipEffectHelper;
import support.ErrorReporter;
import sync.InstanceGuard;

public final class CacheDataSourceFactory2 implements DataSourceFactory {
    public final Lazy cacheSpace;
    public final Context context;

    public static volatile CacheDataSourceFactory2 sharedInstance;
    public static final InstanceGuard sharedLock = new InstanceGuard(0);
    public final Lazy upstreamFactory;

    public CacheDataSourceFactory2(Context ctx) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "context");
        // Only the application context is kept, so the shared instance does not hold on to the
        // caller's own context.
        this.context = ctx.getApplicationContext();
        new AtomicBoolean(false);
        ClipEffectHelper.lazy(MusicPageDataProvider.SIZE_PROVIDER_W);
        // Neither of these lazy values is built here. Each is made the first time its value is
        // read.
        upstreamFactory = ClipEffectHelper.lazy(new HttpDataSourceFactoryProvider(this));
        cacheSpace = ClipEffectHelper.lazy(new PlayerCacheCreator(this));
    }

    /** The shared factory (made on first use). */
    public static CacheDataSourceFactory2 getMusicRepository(Context context) {
        return sharedLock.getMusicRepository(context);
    }

    /** The shared factory under the name the preview player asks for (same as getMusicRepository). */
    public static CacheDataSourceFactory2 getInstance(Context context) {
        return getMusicRepository(context);
    }

    /** The application context (the cache's folders are under it). */
    public final Context getAppContext() {
        return context;
    }

    /** Free space in KB at the given directory, creating it first if missing; -1 on failure. */
    public static long getAvailableSpace(File paramFile) {
        try {
            if (!new File(paramFile.getPath()).exists())
                new File(paramFile.getPath()).mkdirs();
            StatFs stat = new StatFs(paramFile.getPath());
            // Block size times available blocks gives bytes, and dividing by 1024 gives KB. For
            // example, 4096-byte blocks with 1000 free give 4096000 / 1024 = 4000. The
            // multiplication comes first so that precision is not lost before the division.
            return stat.getBlockSizeLong() * stat.getAvailableBlocksLong() / 1024;
        } catch (Exception exception) {
            ErrorReporter.report(exception);
            // Any failure is reported and turned into -1, so callers must treat a negative result
            // as unknown, not as no space.
            return -1;
        }
    }

    @Override
    public final DataSource createDataSource() {
        // Each call asks the upstream factory for a new source. The cacheSpace value is not read
        // on this path.
        Object dataSource = ((DataSourceFactory) upstreamFactory.getValue()).createDataSource();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dataSource, "createDataSource(...)");
        return (DataSource) dataSource;
    }


}
