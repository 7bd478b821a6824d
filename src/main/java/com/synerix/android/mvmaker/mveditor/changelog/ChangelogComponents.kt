/*
 * Groups what the changelog screen shares: the activity, its binding, an activity-scoped view
 * model, a lazily created VersionAdapter, and the live data the activity observes. The adapter
 * receives this object, and the list diffs rows with defaultCallback.
 */
package com.synerix.android.mvmaker.mveditor.changelog

import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import app.databinding.ThumbListBinding as ActivityChangelogBinding
import androidx.recyclerview.widget.DiffUtil

class ChangelogComponents(
    @JvmField val activity: ChangelogActivity,
    val binding: ActivityChangelogBinding
) {
    val viewModel = activity.viewModels<ChangelogViewModel>()
    val adapter = lazy { VersionAdapter(this) }
    val liveData = MutableLiveData<List<Any?>>()

    companion object {
        /** Rows are the same entry when their titles match, and unchanged when they are equal. */
        @JvmField
        val defaultCallback = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                (oldItem as VersionItem).title == (newItem as VersionItem).title

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem == newItem && (oldItem as VersionItem).type == (newItem as VersionItem).type
        }
    }
}
