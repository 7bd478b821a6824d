/*
 * Empty type for TimelineScaleHandler's listener field, which handleTouchEvent casts to
 * TimelineScaleTarget.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline;

public interface TimelineTouchListener {
}
