/*
 * Rebuilds the home view model's entry list from migrated projects and publishes a copy. Migration
 * runs on the IO dispatcher. Entries are then cleared and refilled in order: an optional header,
 * then either the no-project entry or the valid projects followed by the projects entry. Projects
 * without a positive duration are deleted afterwards, also on IO. The show_home_templates
 * preference is set only when at least one valid project exists.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.core.content.edit
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.appPrefs
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import app.project.ProjectKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadHomeTemplatesTask(private val viewModel: HomeViewModel) {

    suspend fun run() {
        val videoList = withContext(Dispatchers.IO) {
            ProjectMigration().migrate()
        }

        this.viewModel.entries.clear()

        if (AppSettings.isShowHomeEntry()) {
            this.viewModel.entries.add(viewModel.headerEntry)
        }

        val filterProjects = mutableListOf<VideoItem>()
        val validProjects = mutableListOf<VideoItem>()

        // A null list counts as empty. Durations [1200, 0, 500] give valid [1200, 500] and
        // filtered [0]. The first valid item becomes LATEST_PROJECT and the rest become PROJECT.
        videoList?.forEach { item ->
            if (item.durationMs > 0L) {
                validProjects += item
            } else {
                filterProjects += item
            }
        }

        if (validProjects.isEmpty()) {
            this.viewModel.entries.add(this.viewModel.noProjectEntry)
        } else {
            validProjects.forEachIndexed { index, videoItem ->
                val type = if (index == 0) {
                    ProjectKind.LATEST_PROJECT
                } else {
                    ProjectKind.PROJECT
                }
                videoItem.type = type
            }

            this.viewModel.entries.addAll(validProjects)
            this.viewModel.entries.add(this.viewModel.projectsEntry)

            appPrefs.edit {
                putBoolean("show_home_templates", true)
            }
        }

        // toList posts a snapshot, so later changes to entries don't reach observers of this
        // value. Filtered projects are deleted only after this post.
        viewModel.entriesLiveData.postValue(viewModel.entries.toList())

        if (filterProjects.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                DeleteProjectListCoroutine(filterProjects)()
            }
        }
    }

}
