package com.synerix.android.mvmaker.mveditor.history

import android.content.Context
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject
import com.synerix.android.mvmaker.mveditor.bean.ProjectsData
import com.synerix.android.mvmaker.mveditor.bean.VideoItem

/**
 * The saved projects as the background sweep reads them: the project list and each project's
 * history, from the draft repository in use (DraftRepositoryFacade).
 */
object HistoryManager {
    /** The store of the project list. */
    @JvmStatic
    fun getProjectsStore(): HistoryManager = this

    /** The saved project list; null when none can be loaded. */
    fun loadProjectsData(context: Context): ProjectsData? = DraftRepositoryFacade.instance.loadProjects(context)

    /** The saved history of one project; null when it can't be read. */
    @JvmStatic
    fun getHistoryProject(item: VideoItem): HistoryProject? = DraftRepositoryFacade.instance.readProject(item)
}
