/*
 * Receives load results, and a notice when an asset is stored compressed.
 */
package app.asset;

public interface Callback {
    void onResult(int result, Object params);
    void onCompressedFile();
}
