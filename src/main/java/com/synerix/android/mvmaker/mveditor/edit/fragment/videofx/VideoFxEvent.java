/*
 * Empty abstract base for the events that VideoFxViewModel.postEvent accepts.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

public abstract class VideoFxEvent {
}
