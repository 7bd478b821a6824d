package com.synerix.android.mvmaker.mveditor.edit.fragment.backward

/**
 * The first element of [list] that matches [predicate], looking from [startIndex] to the end and
 * then from the start up to [startIndex] (a template slot takes the next suitable clip, wrapping
 * around); null when none matches or the list is empty.
 */
fun <T> findNextCircular(list: List<T>, startIndex: Int, predicate: (T) -> Boolean): T? {
    val size = list.size
    if (size == 0) return null
    val start = ((startIndex % size) + size) % size
    for (offset in 0 until size) {
        val item = list[(start + offset) % size]
        if (predicate(item)) return item
    }
    return null
}
