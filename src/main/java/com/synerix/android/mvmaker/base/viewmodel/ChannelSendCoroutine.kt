package com.synerix.android.mvmaker.base.viewmodel

/**
 * builder runs before send; send suspends while the channel is full.
 */
suspend fun BaseViewModel<*, *, *>.sendCommand(builder: () -> Command) {
    eventChannel.send(builder())
}
