/*
 * Callers get the factory without locking once it exists; only the first calls take the lock, and
 * the null check is repeated inside it so two threads racing past the first check still make a
 * single factory.
 */
package sync;

import android.content.Context;

import com.synerix.android.mvmaker.mveditor.edit.music.CacheDataSourceFactory2;

/**
 * Guards the music cache's one shared factory (CacheDataSourceFactory2.sharedInstance): made on the
 * first request, under this lock.
 */
public final class InstanceGuard {

    private final int kind;

    public InstanceGuard(int kind) {
        this.kind = kind;
    }

    public CacheDataSourceFactory2 getMusicRepository(Context context) {
        CacheDataSourceFactory2 existing = CacheDataSourceFactory2.sharedInstance;
        if (existing != null) {
            return existing;
        }
        synchronized (this) {
            if (CacheDataSourceFactory2.sharedInstance == null) {
                CacheDataSourceFactory2.sharedInstance = new CacheDataSourceFactory2(context);
            }
            return CacheDataSourceFactory2.sharedInstance;
        }
    }
}
