/*
 * Fires when a work item's time limit runs out. It shares the WorkTimer's maps and lock and guards
 * one id; under that lock it claims the id's timeout entry and, if the entry was still there,
 * removes the listener and hands a TimeLimitRunnable to that listener's executor.
 */
package app.work;

import androidx.work.Logger;
import app.command.TimeLimitListener;
import app.command.TimeLimitRunnable;
import app.model.WorkGenerationalId;

import java.util.HashMap;

public final class WorkTimeoutRunnable implements Runnable {
    public final WorkGenerationalId id;
    public final WorkTimer timer;

    public WorkTimeoutRunnable(WorkTimer timer, WorkGenerationalId id) {
        this.timer = timer;
        this.id = id;
    }

    public void run() {
         final HashMap< WorkGenerationalId, WorkTimeoutRunnable> timeouts;
        final WorkGenerationalId id;
        timeouts = timer.timeouts;
        id = this.id;
        // Holding timer.lock orders this against WorkTimer.stopTimer: whichever removes the
        // timeouts entry first wins, so a stopped timer never reaches its listener.
        synchronized (timer.lock){
            if (timeouts.remove(id) != null) {
                final HashMap<WorkGenerationalId,FolderPickerViewModel> listeners = timer.listeners;
                // The listener entry is removed here, so a second firing for this id cannot reach
                // it again.
                final FolderPickerViewModel listener = listeners.remove(id);
                if (listener != null) {
                    final TimeLimitListener timeLimitListener = (TimeLimitListener) listener;
                    final WorkGenerationalId expiredId = this.id;
                    final Logger logger = Logger.get();
                    final String tag = TimeLimitListener.TAG;
                    final StringBuilder sb = new StringBuilder();
                    sb.append("Exceeded time limits on execution for ");
                    sb.append(expiredId);
                    logger.a(tag, sb.toString());
                    timeLimitListener.executor.execute(new TimeLimitRunnable(timeLimitListener, 4));
                }
            }
            else {
                final Logger logger = Logger.get();
                final String wrkTimerRunnable = "WrkTimerRunnable";
                final String format = String.format("Timer with %s is already marked as complete.", new Object[] {this.id});
                logger.a(wrkTimerRunnable, format);
            }
        }
    }
}
