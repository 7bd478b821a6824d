/*
 * States a payload download can be in, from new to processed.
 */
package ad.payload;

public enum DownloadStatus {
    NEW,
    DOWNLOAD_RUNNING,
    DOWNLOAD_FAILED,
    DOWNLOAD_SUCCESS,
    PROCESSED,
}
