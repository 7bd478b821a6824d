/*
 * Keeps the last keyguard and device lock flags in a singleton and, when their combined state
 * flips between locked and unlocked, sends "locked" or "unlocked" through JsBridge's
 * setDeviceLockState to every registered bridge whose web view is still alive.
 */
package app.foreground;

import publisher.StateBridge;
import session.RankClipAdapter;

import java.lang.ref.WeakReference;
import java.util.Collections;

public final class DeviceLockTracker {
    public static final DeviceLockTracker instance;

    static {
        DeviceLockTracker self = new DeviceLockTracker();
        self.keyguardLocked = false;
        self.deviceLocked = false;

        instance = self;
    }

    public WeakReference contextRef;

    // Both locks are tracked to determine the cumulative lock state.
    public boolean keyguardLocked;
    public boolean deviceLocked;

    public final void updateLockState(boolean keyguardLocked, boolean deviceLocked) {
        // The combined state is the OR of both flags, so going from (keyguard true, device false)
        // to (false, true) stores the new flags but sends nothing.
        boolean wasLocked = this.deviceLocked || this.keyguardLocked;
        boolean locked = deviceLocked || keyguardLocked;
        this.keyguardLocked = keyguardLocked;
        this.deviceLocked = deviceLocked;
        // The new flags are already stored before this check, so an unchanged combined state still
        // updates them.
        if (locked == wasLocked) {
            // No change
            return;
        }

        // Notify state bridges
        for (RankClipAdapter bridge : Collections.unmodifiableCollection(ViewRegistry.instance.bridges)) {
            StateBridge stateBridge = bridge.stateBridge;
            // Bridges whose web view reference has been cleared are skipped.
            if (stateBridge.webViewRef.get() != null) {
                String state = locked ? "locked" : "unlocked";
                JsBridge.instance.callMethod(stateBridge.getWebView(), "setDeviceLockState", state);
            }
        }
    }
}
