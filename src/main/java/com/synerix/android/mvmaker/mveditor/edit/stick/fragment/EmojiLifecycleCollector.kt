/*
 * Collects the emoji fragment's viewModel3 state while the fragment's view is resumed, and hands
 * each value to a StateCollector built with the fragment and 6. It can run as a plain suspend call
 * or as a two-argument coroutine body. The coroutine-body form wraps the suspend call and
 * completes the given continuation when that call ends.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

internal class EmojiLifecycleCollector(
    private val fragment: StickerEmojiFragment
) : (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {

    /** The form the Java fragment starts as a coroutine body (launch(scope, ..., collector)). */
    constructor(fragment: StickerEmojiFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /** Run as a coroutine body: collects as [invoke] does. */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { invoke() }
        // Returns COROUTINE_SUSPENDED if the body suspends; otherwise the body's result is
        // returned at once.
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend fun invoke() {
        val lifecycleOwner = fragment.viewLifecycleOwner
        // The block is cancelled when the view drops below RESUMED and restarted on each return,
        // so collection starts over every time; this call suspends until the view lifecycle is
        // destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.viewModel3.state.collect(StateCollector(fragment, 6))
        }
    }
}
