/*
 * Builds a paging flow from the repository over queryVideoSources and collects each emission into
 * an AlbumListCollector bound to the view model; the coroutine stays suspended while collection
 * continues.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import coil.request.p_2
import com.synerix.android.mvmaker.mveditor.data.createPagingFlow
import kotlinx.coroutines.CoroutineScope
import media.queryVideoSources

class ObserveMaterialsCoroutine(private val viewModel: AlbumViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.createPagingFlow(
            queryVideoSources(p_2.c()),
            0,
            true
        ).collect(AlbumListCollector(viewModel,0))
    }
}
