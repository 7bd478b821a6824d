/*
 * Serves as one callback object for several roles, picked by an int kind fixed at construction. As
 * the engine's hardware-error callback, it logs every error under the NvsExt tag whatever the
 * kind. As an activity-result callback, it switches on kind: kind 18 casts the result to
 * ActivityResult, and any other kind treats the result as a Boolean permission grant and logs it.
 */
package androidx.core.splashscreen;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.util.CommonUtils;

import com.meicam.sdk.NvsStreamingContext;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.util.HardwareErrorMessage;
import com.synerix.android.mvmaker.mveditor.home.HomeFragmentBase;

/**
 * The program's callbacks, picked by kind (not a class of the splash screen library): kind 15 is
 * the engine's hardware-error callback, kind 19 (the default branch) the notification permission result.
 */
public final class MultiTypeCallback implements ActivityResultCallback<Object>, NvsStreamingContext.HardwareErrorCallback {
    /**
     * Set once in the constructor; only onActivityResult reads it.
     */
    public final int kind;

    public MultiTypeCallback(int i) {
        this.kind = i;
    }

    @Override // com.meicam.sdk.NvsStreamingContext.HardwareErrorCallback
    public void onHardwareError(int i, String str) {
        CommonUtils.logError("NvsExt", new HardwareErrorMessage(i, str));
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 18:
                ActivityResult activityResult = (ActivityResult) obj;
                int i = HomeFragmentBase.state;
                return;
            default:
                // A result that is not a Boolean throws ClassCastException here, while a null
                // result logs as "grant notification: null".
                Boolean bool = (Boolean) obj;
                // Logs only when level 2 is enabled, and adds the LogHelper copy only when
                // debugEnabled is also set.
                if (CommonUtils.isLevelEnabled(2)) {
                    String str = "grant notification: " + bool;
                    Log.v("home::HomeActivity", str);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("home::HomeActivity", str);
                    }
                }
                return;
        }
    }
}
