/*
 * Runs one of two delayed actions for a LongPressHandler, chosen by mode: mode 0 stops the target
 * view's parent from intercepting touches, and any other mode fires the long press when the view
 * allows it.
 */
package app.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressTask implements Runnable {
    public final LongPressHandler owner;
    public final int mode;
    public LongPressTask(final LongPressHandler owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Skipped when the view has no parent.
                final ViewParent parent = this.owner.targetView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return;
            }
            default: {
                final LongPressHandler owner = this.owner;
                owner.reset();
                final View targetView = owner.targetView;
                // Fires only for an enabled view that isn't long-clickable itself and only if
                // canLongPress agrees; longPressTriggered then records that it fired.
                if (targetView.isEnabled() && !targetView.isLongClickable()) {
                    if (owner.canLongPress()) {
                        targetView.getParent().requestDisallowInterceptTouchEvent(true);
                        // Cancel the ongoing touch on the view once the long press has fired.
                        final long uptimeMillis = SystemClock.uptimeMillis();
                        final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        targetView.onTouchEvent(obtain);
                        obtain.recycle();
                        owner.longPressTriggered = true;
                    }
                }
                return;
            }
        }
    }
}
