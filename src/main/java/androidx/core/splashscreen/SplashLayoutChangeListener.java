/*
 * Waits for a layout pass on a view and then hands the module's pending callback to the
 * splash-view provider once. When a layout happens after the view is attached, the listener
 * removes itself. It then takes and clears the pending callback and posts a DispatchRunnable of
 * kind 3 to the provider's root view for the next animation frame.
 */
package androidx.core.splashscreen;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import providers.DelayedTask;

import app.common.DispatchRunnable;

public final class SplashLayoutChangeListener implements View.OnLayoutChangeListener {
    public final MattingControllerModule splashScreen;
    public final DelayedTask splashScreenViewProvider;

    public SplashLayoutChangeListener(MattingControllerModule splashScreen, DelayedTask splashScreenViewProvider) {
        this.splashScreen = splashScreen;
        this.splashScreenViewProvider = splashScreenViewProvider;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Layouts before attachment are ignored, and the listener stays registered for a later
        // one.
        if (view.isAttachedToWindow()) {
            // Removed first so this body runs at most once, even though layout changes repeat.
            view.removeOnLayoutChangeListener(this);
            MattingControllerModule module = this.splashScreen;
            // The call's result is discarded; it throws NullPointerException if owner is null.
            module.owner.getClass();
            DelayedTask provider = this.splashScreenViewProvider;
            Intrinsics.checkNotNullParameter(provider, "splashScreenViewProvider");
            MultiTypeCallback callback = module.pendingCallback;
            if (callback != null) {
                // Cleared before posting, so the same callback is handed off at most once.
                module.pendingCallback = null;
                ((CaptionLogSupplier) provider.supplier).getRootView().postOnAnimation(new DispatchRunnable(3, provider, callback));
            }
        }
    }
}
