/*
 * Marker type for the screen state held in BaseViewModel's state flows.
 */
package com.synerix.android.mvmaker.base.viewmodel;

public interface UiState {
}
