/*
 * Marker type for actions passed to BaseViewModel.handleAction.
 */
package com.synerix.android.mvmaker.base.viewmodel;

public interface UiAction {
}
