/*
 * Produces an empty list on every call, whatever state the adapter holds.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

class EmptyStyleListProducer(
    private val adapter: MusicAdapter
) : () -> List<Any> {
    override fun invoke(): List<Any> {
        val compact = adapter.compact
        return emptyList()
    }
}
