/*
 * Captures a view with its back-press callback, storing a ViewHandle wrapper and the view's
 * canonical class name, which is null for anonymous or local classes.
 */
package app.foreground;

import android.view.View;

import refs.ViewHandle;
import session.BackPressCallback;

public final class ViewInfo {
    public final ViewHandle viewRef;
    public final String className;
    public final BackPressCallback handler;
    public final String tag;

    public ViewInfo(View view, BackPressCallback handler) {
        viewRef = new ViewHandle(view);

        // Canonical class name of the view
        className = view.getClass().getCanonicalName();

        // Store handler
        this.handler = handler;

        tag = null;
    }
}
