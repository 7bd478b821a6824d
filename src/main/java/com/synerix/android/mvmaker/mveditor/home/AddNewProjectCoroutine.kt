/*
 * Rebuilds the home list after a project is created: a null item shows an error toast; otherwise
 * project rows are kept, the new item goes first as the latest project, the pinned row is added
 * for VIP users, the footer is appended, and a copy is published.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.content.Context
import android.widget.Toast
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.vidma.editor.R
import app.project.ProjectKind as EntranceType

suspend fun addNewProject(activity: Context, newItem: VideoItem?, viewModel: HomeViewModel) {
    viewModel.hideLoading()
    if (newItem == null) {
        Toast.makeText(activity, R.string.vidma_unexpected_error, Toast.LENGTH_SHORT).show()
    } else {
        // Removes every row whose type is neither PROJECT nor LATEST_PROJECT; the pinned and
        // footer rows are added back below.
        viewModel.items.removeIf {
            it.type != EntranceType.PROJECT && it.type != EntranceType.LATEST_PROJECT
        }
        viewModel.items.add(0, newItem)
        viewModel.items.forEachIndexed { i, videoItem ->
            if (i == 0) {
                videoItem.type = EntranceType.LATEST_PROJECT
            } else {
                videoItem.type = EntranceType.PROJECT
            }
        }
        if (AppSettings.isVipUser()) {
            viewModel.items.add(0, viewModel.pinnedItem)
        }
        viewModel.items.add(viewModel.footerItem)
        viewModel.itemsLiveData.value = viewModel.items.toList()
    }
}
