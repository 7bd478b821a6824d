package androidx.core.splashscreen;

import androidx.activity.result.ActivityResultCallback;

import com.meicam.sdk.NvsStreamingContext;

/**
 * The program's short name for its merged callbacks that the tree keeps as
 * androidx.core.splashscreen.MultiTypeCallback (not a class of the splash screen library): the
 * kind picks the action, and each call hands on to a MultiTypeCallback of the same kind. Kind 15
 * is the engine's hardware-error callback (StreamingContextProvider), kind 19 the notification
 * permission result (NotificationPermissionLauncherProvider).
 */
public final class b_2 implements ActivityResultCallback<Object>, NvsStreamingContext.HardwareErrorCallback {
    public final int kind;
    private final MultiTypeCallback callback;

    public b_2(int kind) {
        this.kind = kind;
        this.callback = new MultiTypeCallback(kind);
    }

    @Override
    public void onActivityResult(Object result) {
        callback.onActivityResult(result);
    }

    @Override
    public void onHardwareError(int errorType, String stringInfo) {
        callback.onHardwareError(errorType, stringInfo);
    }
}
