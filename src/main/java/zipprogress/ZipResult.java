package zipprogress;

/** How the last zip archive task ended. */
public enum ZipResult {
    SUCCESS,
    WORK_IN_PROGRESS,
    ERROR,
    CANCELLED
}
