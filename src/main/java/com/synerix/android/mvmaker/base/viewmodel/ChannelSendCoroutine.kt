package com.synerix.android.mvmaker.base.viewmodel

/**
 * builder runs before send; send suspends while the channel is full.
 */
suspend fun BaseViewModel.sendCommand(builder: () -> Any?) {
    eventChannel.send(builder())
}

/** Sends one command (a UI side effect such as a loading state) to a view model's event channel. */
object ChannelSendCoroutine {
    @JvmStatic
    suspend fun send(viewModel: BaseViewModel, command: Any?) = viewModel.sendCommand { command }
}
