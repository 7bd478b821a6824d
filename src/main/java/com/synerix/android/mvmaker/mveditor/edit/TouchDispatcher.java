/*
 * Single-method hook for passing a MotionEvent onward and returning a boolean result.
 */
package com.synerix.android.mvmaker.mveditor.edit;

import android.view.MotionEvent;

public interface TouchDispatcher {
    boolean dispatchTouchEvent(MotionEvent motionEvent);
}
