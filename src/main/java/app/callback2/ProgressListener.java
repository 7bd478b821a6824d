/*
 * Receives an integer progress value through one callback.
 */
package app.callback2;

public interface ProgressListener {
    void onProgress(int progress);
}
