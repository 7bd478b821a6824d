/*
 * Performs one of several tasks, chosen by kind, with inputs carried in five untyped fields whose
 * meaning depends on that kind. Kind 0 moves a work item to the foreground and completes a
 * ResultFuture. Kind 2 runs a Callable under cancellation checks and completes a
 * TaskCompletionSource. Kind 1 writes strings to a PrefsStore. Each constructor fixes kind, so the
 * casts in run() match only the layout that constructor wrote.
 */
package app.work;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;
import app.common.StringFormatter;
import app.editor.util.ForegroundProcessor;
import app.foreground.SystemForegroundIntents;
import app.future.CancelledValue;
import app.future.ResultFuture;
import app.model.ErrorReporter;
import app.model.WorkSpecDao;
import app.model.WorkSpecRecord;
import app.prefs.PrefsStore;
import app.ui.listener.TaskWrapper;
import com.getkeepsafe.relinker.MissingLibraryException;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;

import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WorkerRunnable implements Runnable {

  // Selects which task run() performs.
  public final int kind;

  /**
   * Field layout by kind: 0 holds future, UUID, ForegroundInfo, Context, WorkForegroundUpdater; 2
   * holds TaskWrapper, CancellationToken, CancellationTokenSource, Callable, TaskCompletionSource;
   * 1 holds two Strings, an object passed to StringFormatter.consume, a Context and a PrefsStore.
   */
  public final Object first;

  public final Object second;

  public final Object third;

  public final Object fourth;

  public final Object fifth;

  public WorkerRunnable(WorkForegroundUpdater updater, ResultFuture future, UUID id, ForegroundInfo foregroundInfo, Context context) {
    this.kind = 0;
    this.first = future;
    this.second = id;
    this.third = foregroundInfo;
    this.fourth = context;
    this.fifth = updater;
  }

  public WorkerRunnable(TaskWrapper taskWrapper, CancellationToken cancellationToken, CancellationTokenSource cancellationTokenSource, Callable callable, TaskCompletionSource completionSource) {
    this.kind = 2;
    this.first = taskWrapper;
    this.second = cancellationToken;
    this.third = cancellationTokenSource;
    this.fourth = callable;
    this.fifth = completionSource;
  }

  @Override
  public final void run() {
    switch (this.kind) {
    // Any kind other than 0 and 1, including 2, runs this branch.
    default:
        final TaskWrapper taskWrapper = (TaskWrapper) this.first;
        final CancellationToken cancellationToken = (CancellationToken) this.second;
        final CancellationTokenSource cancellationTokenSource =
                (CancellationTokenSource) this.third;
        final Callable callable = (Callable) this.fourth;
        final TaskCompletionSource completionSource = (TaskCompletionSource) this.fifth;
        // Cancellation is checked before initialization, before the call and after it, so a cancel
        // at any stage cancels the token source instead of completing the task.
        if (cancellationToken.isCancellationRequested()) {
          cancellationTokenSource.cancel();
          return;
        }
        try {
          final Object completeValue;
          try {
            // One-time lazy initialization: the flag is set only after initialize() returns, so an
            // initialize that throws is tried again on the next run.
            if (!((AtomicBoolean) taskWrapper.initialized).get()) {
              taskWrapper.initialize();
              ((AtomicBoolean) taskWrapper.initialized).set(true);
            }
            if (cancellationToken.isCancellationRequested()) {
              cancellationTokenSource.cancel();
              return;
            }
            completeValue = callable.call();
          } catch (RuntimeException e) {
            // Runtime failures are wrapped in MlKitException, which the outer catch reports
            // through setException unless cancellation was requested.
            throw new MlKitException("Internal error has occurred when executing ML Kit tasks", e);
          }
          if (cancellationToken.isCancellationRequested()) {
            cancellationTokenSource.cancel();
          } else {
            completionSource.setResult(completeValue);
          }
        } catch (Exception e) {
          if (cancellationToken.isCancellationRequested()) {
            cancellationTokenSource.cancel();
          } else {
            completionSource.setException(e);
          }
        }
        return;
    case 0:
    {
        ResultFuture future = (ResultFuture) this.first;
        try {
            // A cancelled future skips the foreground work but is still given a null value below.
            if (!(future.state instanceof CancelledValue)) {
                String id = ((UUID) this.second).toString();

                WorkForegroundUpdater updater = (WorkForegroundUpdater) this.fifth;
                WorkSpecDao dao = updater.workSpecDao;
                WorkSpecRecord spec = dao.getWorkSpec(id);
                // A missing or finished spec means the worker has already finished; the exception
                // is caught below and set on the future.
                if (spec != null && !spec.state.isFinished()) {
                    ForegroundInfo info = (ForegroundInfo) this.third;
                    ((ForegroundProcessor) updater.processor).startForeground(id, info);

                    Context context = (Context) this.fourth;

                    ForegroundInfo notificationInfo = (ForegroundInfo) this.third;

                    // The start intent carries the spec's description and the same ForegroundInfo
                    // passed to the processor.
                    Intent intent = SystemForegroundIntents.createStartIntent(context, ErrorReporter.describe(spec), notificationInfo);

                    context.startService(intent);
                } else {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
            }
            future.setValue(null);
        } catch (Throwable t) {
            // Any failure, including the IllegalStateException above or a failing startService,
            // completes the future exceptionally instead of escaping run().
            future.setException(t);
        }
        return;
    }
    case 1:
        Object context = this.third;
        try {
            ((PrefsStore) this.fifth).store((Context) this.fourth, (String) this.first, (String) this.second);
            StringFormatter.consume(context);
        } catch (UnsatisfiedLinkError | MissingLibraryException exception) {
            StringFormatter.consume(context);
            throw null;
        }
        throw null;
    }
  }
}
