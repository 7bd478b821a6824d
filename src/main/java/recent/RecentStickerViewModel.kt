package recent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.p0_2
import app.sticker2.CustomSticker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * Recently used stickers (the custom-sticker records the panel hands to the editor), newest
 * first, kept in the app's key-value store (MMKV, like the liked effects) as one JSON list, so
 * they outlive the screen and the process. Every recent panel shows the same list.
 */
open class RecentStickerViewModel : ViewModel() {

    companion object {
        const val STORE_ID = "sticker_history"
        const val KEY_RECENT = "recent_stickers"
        const val MAX_COUNT = 30

        private val gson = Gson()

        private fun store(): MMKV = MMKV.mmkvWithID(STORE_ID)

        /** The list the recent panels observe; filled from the store when first read. */
        private val shared: p0_2<List<CustomSticker>> by lazy { p0_2(load()) }

        /** The stored list, newest first; empty when nothing was used yet or it can't be read. */
        @JvmStatic
        fun load(): List<CustomSticker> {
            val json = store().getString(KEY_RECENT, null) ?: return emptyList()
            return runCatching {
                gson.fromJson<List<CustomSticker>>(json, object : TypeToken<List<CustomSticker>>() {}.type)
                    ?.filterNotNull()
            }.getOrNull() ?: emptyList()
        }

        /**
         * Puts [sticker] first (once: an earlier entry with the same md5, or the same uuid when it
         * has no md5, is dropped), keeps at most [MAX_COUNT], stores the list and shows it.
         */
        @JvmStatic
        fun record(sticker: CustomSticker): List<CustomSticker> {
            val list = load().filter { !isSame(it, sticker) }.toMutableList()
            list.add(0, sticker)
            while (list.size > MAX_COUNT) list.removeAt(list.size - 1)
            store().putString(KEY_RECENT, gson.toJson(list))
            shared.i(list)
            return list
        }

        private fun isSame(a: CustomSticker, b: CustomSticker): Boolean =
            if (!a.md5.isNullOrEmpty() || !b.md5.isNullOrEmpty()) a.md5 == b.md5 else a.uuid == b.uuid
    }

    /** The recent list, as the history panel observes it. */
    @JvmField
    val historyLiveData: Lazy<p0_2<List<CustomSticker>>> = lazy { shared }

    /** Records a used sticker; every recent panel shows the new list. */
    fun add(sticker: CustomSticker) {
        record(sticker)
    }
}
