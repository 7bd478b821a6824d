/*
 * Removes each given project from the draft repository in list order, one suspended call after
 * another; an empty list does nothing.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade

class DeleteProjectListCoroutine(
    private val toDeleteProjectList: List<VideoItem>
) {

    suspend operator fun invoke() {
        for (item in toDeleteProjectList) {
            DraftRepositoryFacade.instance.removeProject(item)
        }
    }

}
