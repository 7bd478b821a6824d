/*
 * Returns the process-wide NvsStreamingContext, creating it on first use. When the SDK has no
 * instance yet, one is initialized from the stored application context with a bundled license
 * asset and flags. The engine and hardware error callbacks are attached before it is returned.
 * Later calls get the existing instance unchanged.
 */
package com.synerix.android.media.editorbase.meishe.util;

import android.content.Context;

import androidx.core.splashscreen.MultiTypeCallback;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsStreamingContext;
import app.util.CommonUtils;
import settings.GlideTransformHolder;
import text.StringFormatter;

public abstract class StreamingContextProvider {
    public static NvsStreamingContext getStreamingContext() {
        // The two flag values differ only in bit 0x2, which is set when extraFlagEnabled is true.
        // The flags only matter when a new context is created.
        int flags = GlideTransformHolder.extraFlagEnabled ? 0x2003 : 0x2001;
        NvsStreamingContext created;
        NvsStreamingContext instance = NvsStreamingContext.getInstance();
        if(instance == null) {
            Context appContext = StreamingProjectManager.appContext;
            if(appContext == null) {
                // An unset appContext throws here, so StreamingProjectManager.appContext must be
                // assigned before the first call that has to create a context.
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }

            created = NvsStreamingContext.init(appContext,"assets:/LICENSE_PLACEHOLDER.lic", flags);
            created.setStreamingEngineCallback(StreamingContextController.engineCallback);

            if(CommonUtils.isLoggable(3)) {
                String message = StringFormatter.buildLogMessage("meicam Init NvsStreamingContext: ", Thread.currentThread().getName(), "NvsExt");
                if(CommonUtils.persistLogs) {
                    LogHelper.debug("NvsExt", message);
                }
            }

            created.setHardwareErrorCallback(new MultiTypeCallback(15));
            return created;
        }

        return instance;
    }

    /** getStreamingContext under the short name some callers use. */
    public static NvsStreamingContext get() {
        return getStreamingContext();
    }
}
