package com.synerix.android.mvmaker.base.viewmodel

/**
 * Whether this suspends or drops follows sharedEffect's buffer settings.
 */
suspend fun BaseViewModel<*, *, *>.emitUiEvent(uiEvent: UiAction) {
    sharedEffect.emit(uiEvent)
}
