/*
 * Declares three no-argument callbacks, onStart, onStop and onRelease, for implementers to
 * receive.
 */
package app.common;

public interface Listener {

    void onRelease();

    void onStart();

    void onStop();
}
