package recent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.p0_2
import app.template.Emoji
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * Recently used stickers, newest first, kept in the app's key-value store (MMKV, like the liked
 * effects) as one JSON list, so they outlive the screen and the process.
 */
open class RecentStickerViewModel : ViewModel() {

    companion object {
        const val STORE_ID = "sticker_history"
        const val KEY_RECENT = "recent_stickers"
        const val MAX_COUNT = 30

        private val gson = Gson()

        private fun store(): MMKV = MMKV.mmkvWithID(STORE_ID)

        /** The stored list, newest first; empty when nothing was used yet or it can't be read. */
        @JvmStatic
        fun load(): List<Emoji> {
            val json = store().getString(KEY_RECENT, null) ?: return emptyList()
            return runCatching {
                gson.fromJson<List<Emoji>>(json, object : TypeToken<List<Emoji>>() {}.type)
                    ?.filterNotNull()
            }.getOrNull() ?: emptyList()
        }

        /** Puts [emoji] first (once, by id), keeps at most [MAX_COUNT] and stores the list. */
        @JvmStatic
        fun record(emoji: Emoji): List<Emoji> {
            val list = load().filter { it.id != emoji.id }.toMutableList()
            list.add(0, emoji)
            while (list.size > MAX_COUNT) list.removeAt(list.size - 1)
            store().putString(KEY_RECENT, gson.toJson(list))
            return list
        }
    }

    /** The recent list; made and filled from the store when first read. */
    @JvmField
    val historyLiveData: Lazy<p0_2<List<Emoji>>> = lazy { p0_2(load()) }

    /** Records a used sticker and shows the new list. */
    fun add(emoji: Emoji) {
        historyLiveData.value.l(record(emoji))
    }
}
