/*
 * Callback interface with a single no-argument method, onComplete.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview;

public interface ShotCompletionListener {
    void onComplete();
}
