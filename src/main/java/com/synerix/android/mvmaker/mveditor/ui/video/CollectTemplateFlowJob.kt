/*
 * Reads the app's video sources and builds a video-only paging flow from the album view model's
 * repository, one item per page. It then collects that flow into an AlbumListCollector for the
 * view model.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.data.createPagingFlow
import app.util3.CommonUtils

internal suspend fun collectTemplateFlow(
    viewModel: AlbumViewModel
) {
    viewModel.repository.createPagingFlow(
        sources = CommonUtils.queryVideoSources(App.instance),
        pageSize = 1,
        isVideoOnly = true
    ).collect(AlbumListCollector(viewModel, 1))
}
