package zipprogress;

/**
 * The progress of a zip.ZipArchive task, kept up to date while the task runs: state (READY when no
 * task runs), percentDone (0 to 100), and when the task has ended its result and any error.
 */
public final class ZipProgress {

    public volatile ZipState state = ZipState.READY;

    public volatile ZipResult result;

    public volatile int percentDone;

    public volatile Exception exception;

    /** A task starts: BUSY, WORK_IN_PROGRESS, 0%. */
    public void start() {
        exception = null;
        percentDone = 0;
        result = ZipResult.WORK_IN_PROGRESS;
        state = ZipState.BUSY;
    }

    /** The task has ended with result (error set when it failed); state turns READY last. */
    public void finish(ZipResult result, Exception error) {
        this.exception = error;
        if (result == ZipResult.SUCCESS) {
            this.percentDone = 100;
        }
        this.result = result;
        this.state = ZipState.READY;
    }

    public ZipState getState() {
        return state;
    }

    public ZipResult getResult() {
        return result;
    }

    public int getPercentDone() {
        return percentDone;
    }
}
