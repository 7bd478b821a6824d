/*
 * Suspends while collecting clipEditState into an ObserveEditState built from this controller and
 * 0.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

suspend fun EditStateController.observeEditState() {
    editViewModel.clipEditState.collect(ObserveEditState(this, 0))
}
