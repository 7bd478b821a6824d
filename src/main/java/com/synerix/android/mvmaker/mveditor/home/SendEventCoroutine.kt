/*
 * Sends the action into actionChannel, suspending while the channel cannot yet accept it.
 */
package com.synerix.android.mvmaker.mveditor.home

suspend fun HomeViewModel.sendEvent(action: HomeAction) = actionChannel.send(action)
