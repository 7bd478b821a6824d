/*
 * Feeds the view model's select events into an EventCollector bound to this fragment, only while
 * the fragment is resumed.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.base.viewmodel.EventCollector

internal suspend fun BaseMusicAutoFragment.launchAutoMusicLifecycle() {
    // Collection is cancelled on pause and restarted on resume; this call returns only once the
    // lifecycle is destroyed.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Collecting never completes normally.
        viewModel.selectEventsFlow.flow.collect(EventCollector(this@launchAutoMusicLifecycle, 20))
    }
}
