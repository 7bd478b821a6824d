/*
 * Callback contract for a range slider: it reads progress, range and selection, and sets range,
 * selection and tracking; updateRange also takes a force flag.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider;

import core.BeatPosition;

public interface RangeSliderListener {
    float getProgress();
    BeatPosition getRange();
    boolean isSelected();
    void setRange(float start, float end, boolean approximate);
    void setSelected(boolean selected);
    void setTracking(boolean tracking);
    void updateRange(boolean force, float start, float end, boolean approximate);
}
