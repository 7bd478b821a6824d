package com.synerix.android.mvmaker.base.viewmodel

/**
 * The state is built only when this runs, reflecting values at that moment.
 */
suspend fun BaseViewModel<*, *, *>.sendState(builder: () -> State) {
    mutableState.emit(builder())
}
