/*
 * Wraps a click action so that it runs at most once per interval, measured on the elapsed-realtime
 * clock.
 */
package app.click;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import functions.Block1;

public final class DebouncedClickListener implements View.OnClickListener {

    public long lastClickTime;

    public final int intervalMillis;
    public final Block1 action;

    public DebouncedClickListener(int intervalMillis, Block1 action) {
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // lastClickTime starts at 0, so the first click passes. Example: with a 500 ms interval
        // and the last accepted click at 10000, a click at 10300 is dropped.
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return;
        }
        // The time is recorded before the action runs, so a click raised while the action is
        // running is dropped too.
        lastClickTime = SystemClock.elapsedRealtime();
        action.invoke(v);
    }
}
