package zipprogress;

/** Whether a zip archive task is running (BUSY) or not (READY). */
public enum ZipState {
    READY,
    BUSY
}
