package com.synerix.android.mvmaker.mveditor.changelog

import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import databinding.ActivityChangelogBinding

class ChangelogComponents(
    val activity: ChangelogActivity,
    val binding: ActivityChangelogBinding
) {
    /**
     * The view model outlives configuration changes, so the parsed versions are kept across
     * recreation.
     */
    val viewModel = activity.viewModels<ChangelogViewModel>()
    /**
     * Created on first access, then reused.
     */
    val adapter = lazy { VersionAdapter(this) }
    val liveData = MutableLiveData<List<VersionItem>>()

    companion object
}
