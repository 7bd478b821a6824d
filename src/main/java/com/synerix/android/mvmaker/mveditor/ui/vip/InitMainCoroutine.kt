/*
 * Reads the player first, then runs setupPlayer on the main dispatcher and suspends until it
 * returns.
 */
package com.synerix.android.mvmaker.mveditor.ui.vip

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IntroduceFragmentV2.initMain() {
    player
    val dispatcher = Dispatchers.Main
    withContext(dispatcher) { setupPlayer() }
}
