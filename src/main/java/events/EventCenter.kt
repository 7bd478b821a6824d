package events

import androidx.lifecycle.MutableLiveData
import app.click.ConsumableHolder

/**
 * One-off messages to the screens that are open. Each message is a ConsumableHolder, handled once:
 * ExportActivity observes [bus] and finishes on a non-empty message (the players post
 * "mediaPlayer" through EditorEventBus when the user goes back to editing).
 */
object EventCenter {
    @JvmField
    val bus = MutableLiveData<ConsumableHolder<String>>()
}
