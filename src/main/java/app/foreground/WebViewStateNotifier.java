/*
 * Specializes ActivityLifecycleTracker as a singleton so each reported foreground change goes out
 * as "foregrounded" or "backgrounded" through JsBridge's setState, with the bridge's name, to
 * every registered bridge whose web view still exists. It also widens the foreground check:
 * isInForeground consults hasFocusedWindow, which here returns true when any view in windowViews
 * has window focus.
 */
package app.foreground;

import android.view.View;

import publisher.StateBridge;
import session.RankClipAdapter;

import java.util.Collections;

public final class WebViewStateNotifier extends ActivityLifecycleTracker {
    public static final WebViewStateNotifier instance;

    static {
        // Mode 0 means setForeground casts its listener to ForegroundListener.
        instance = new WebViewStateNotifier(0);
    }

    public WebViewStateNotifier(int mode) {
        super(mode);
    }

    /**
      Sends the new foreground state to every registered bridge that
      still has a web view.
    */
    @Override
    public final void onStateChanged(boolean foreground) {
        // The unmodifiable wrapper is a view of the live list, not a copy, so adding a bridge
        // during this loop makes the iterator fail.
        for (RankClipAdapter bridge : Collections.unmodifiableCollection(ViewRegistry.instance.bridges)) {
            StateBridge stateBridge = bridge.stateBridge;
            if (stateBridge.webViewRef.get() != null) {
                String state = foreground ?
                    "foregrounded" : "backgrounded";
                JsBridge.instance.callMethod(stateBridge.getWebView(), "setState", state, stateBridge.name);
            }
        }
    }

    /**
      @return true if any of the registered views has window focus.
    */
    @Override
    public final boolean hasFocusedWindow() {
        for (RankClipAdapter bridge : Collections.unmodifiableCollection(ViewRegistry.instance.windowViews)) {
            // A null result means no view is available, and that entry is skipped.
            View view = (View) bridge.viewRef.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }

        // Also reached when windowViews is empty, leaving process importance as the only
        // foreground signal.
        return false;
    }
}
