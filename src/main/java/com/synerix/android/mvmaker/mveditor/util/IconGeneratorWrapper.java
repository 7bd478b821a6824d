/*
 * Wraps one NvsIconGenerator that produces bitmap icons of a local media file at a given time.
 * getIcon starts a request and returns its id. The bitmap later arrives through onIconReady, which
 * this wrapper receives as the generator's registered callback and forwards to whatever callback
 * field is set at that moment. getIconFromCache reads icons already produced, and release frees
 * the generator.
 */
package com.synerix.android.mvmaker.mveditor.util;

import android.graphics.Bitmap;

import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsIconGenerator;

public final class IconGeneratorWrapper implements NvsIconGenerator.IconCallback {
    /**
     * Read only when an icon arrives, so it can be set or swapped after construction. While it is
     * null, ready icons are dropped.
     */
    public NvsIconGenerator.IconCallback callback;
    public final NvsIconGenerator generator;

    public IconGeneratorWrapper(int which) {
        if (CommonUtils.isLevelEnabled(2)) {
            String message = coil.fetch.d_2.g("which:", which, "IconGenerator");
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("IconGenerator", message);
            }
        }
        NvsIconGenerator generator = new NvsIconGenerator();
        // The wrapper registers itself rather than the outer callback, so results always pass
        // through onIconReady and the callback field.
        generator.setIconCallback(this);
        this.generator = generator;
    }

    /**
     * time comes first here but is passed after the path to the generator. The trailing 0 is
     * passed unchanged in both lookups.
     */
    public final Long getIcon(long time, String localPath) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        NvsIconGenerator generator = this.generator;
        return generator != null ? Long.valueOf(generator.getIcon(localPath, time, 0)) : null;
    }

    /**
     * Looks up only icons already produced. It is null when the cache has none for that path and
     * time.
     */
    public final Bitmap getIconFromCache(String localPath, long time) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        NvsIconGenerator generator = this.generator;
        return generator != null ? generator.getIconFromCache(localPath, time, 0) : null;
    }

    public final void release() {
        NvsIconGenerator generator = this.generator;
        if (generator != null) {
            generator.release();
        }
    }

    @Override
    public final void onIconReady(Bitmap bitmap, long time, long requestId) {
        NvsIconGenerator.IconCallback callback = this.callback;
        if (callback != null) {
            callback.onIconReady(bitmap, time, requestId);
        }
    }
}
