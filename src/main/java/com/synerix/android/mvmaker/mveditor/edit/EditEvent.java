package com.synerix.android.mvmaker.mveditor.edit;

/**
 * Marker type for edit events; it declares no methods.
 */
public interface EditEvent {
    // The audio track's names for the timeline's trim and long-press events.
    EditEventObjects DRAG_START = EditEventObjects.EventA;
    EditEventObjects TOUCH_END = EditEventObjects.EventB;
    EditEventObjects SELECT_END = EditEventObjects.EventC;
    EditEventObjects LONG_PRESS_COMPLETE = EditEventObjects.EventD;
}
