/*
 * Rename callback that logs an event and writes the new name into the matching project in the view
 * model's list. It then notifies observers and launches HomeHistoryCleanupCoroutine on
 * Dispatchers.IO through ErrorReporter.
 */
package com.synerix.android.mvmaker.mveditor.home

import app.coroutines.ErrorReporter
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.google.common.base.m_2

class ProjectRenameAction(private val fragment: HomeFragmentBase, private val videoItem: VideoItem) : (String) -> Unit {
    override fun invoke(projectName: String) {
        m_2.j0("ve_1_3_6_home_proj_rename")
        val viewModel = fragment.homeViewModel
        val item = videoItem
        val listProjects = viewModel.projects
        val id = item.id
        
        // The loop stops at the first project with the item's id. If no id matches, nothing is
        // renamed, but observers are still notified and the coroutine still launches.
        for (position in listProjects) {
            if (position.id == id) {
                position.projectName = projectName
                break
            }
        }
        
        viewModel.notifyProjectsChanged()
        ErrorReporter.launchCoroutine(
            com.bumptech.glide.c_2.Z(viewModel),
            kotlinx.coroutines.Dispatchers.IO,
            HomeHistoryCleanupCoroutine(2),
            2
        )
    }
}
