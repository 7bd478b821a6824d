/*
 * Starts survey collection each time the fragment reaches RESUMED and cancels it when it drops
 * below that state.
 */
package com.synerix.android.mvmaker.mveditor.ui.vip

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun IntroduceFragmentV2.repeatCollectSurvey() {
    val state = Lifecycle.State.RESUMED
    repeatOnLifecycle(state) { collectSurvey() }
}
