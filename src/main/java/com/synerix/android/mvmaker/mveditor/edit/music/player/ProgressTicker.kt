package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.os.Handler
import android.os.Looper

/**
 * The player page's progress refresh: every period (start(ms)) it reads the shared player's
 * position into the page (time text, progress ring, onProgressUpdate) while not [paused] (the
 * player's state 2 pauses it) and the page's views are up. start() again replaces the running one.
 */
class ProgressTicker(private val fragment: BasePlayerFragment) {
    @JvmField var paused = false

    private val handler = Handler(Looper.getMainLooper())
    private var periodMs = 300L

    private val tick = object : Runnable {
        override fun run() {
            if (paused || fragment.view == null) return
            val player = fragment.player ?: return
            val exo = player.player
            if (exo != null && player.isPlaying()) {
                val position = exo.currentPosition
                fragment.txCurrentTime.text = timeformat.TimeFormatter.format(position)
                fragment.cpPlay.progress = position.toInt()
                fragment.onProgressUpdate(position)
            }
            handler.postDelayed(this, periodMs)
        }
    }

    fun start(periodMs: Long) {
        this.periodMs = periodMs
        handler.removeCallbacks(tick)
        if (!paused) handler.postDelayed(tick, periodMs)
    }

    fun stop() = handler.removeCallbacks(tick)
}
