/*
 * Single shared asset returned when a value names neither an image nor a buffer.
 */
package vfx.asset;

public final class EmptyAsset extends BackPressCallback {
    public static final EmptyAsset INSTANCE = new EmptyAsset();
}
