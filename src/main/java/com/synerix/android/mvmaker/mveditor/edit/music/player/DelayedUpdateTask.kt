/*
 * Waits one second, then refreshes playback state unless cancelled during the wait.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import kotlinx.coroutines.delay

// 延迟更新 播放状态
suspend fun BasePlayerFragment.delayedUpdateTask() {
    delay(1000)
    onPlaybackChanged()
}
