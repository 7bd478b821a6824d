/*
 * Loads album media by combining a paged video flow and a paged image flow, merging each latest
 * pair into one list and passing every merged list to an AlbumLoadCollector along with the album
 * string and start time. run suspends until that collection ends.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.mvmaker.mveditor.data.MediaRepository
import com.synerix.android.media.editorbase.base.MediaInfo
import kotlinx.coroutines.flow.combine
import media.queryImageSources
import media.queryVideoSources

class LoadAlbumMediaCoroutine(private val albumViewModel : AlbumViewModel, private val loadGif : Boolean, private val albumString : String) {

		public suspend fun run() {

			val albumBeginTime = System.currentTimeMillis()

			val videoFlow = MediaRepository.createPagingFlow(
                albumViewModel.repository,
                queryVideoSources(coil.request.p_2.c()),
                0,
                loadGif
            )

			val imageFlow = MediaRepository.createPagingFlow(
                albumViewModel.repository,
                queryImageSources(coil.request.p_2.c()),
                1,
                loadGif
            )

			// combine emits only after both flows have emitted once. After that it emits again
			// whenever either flow emits, pairing the new list with the other flow's latest list.
			videoFlow.combine(
				imageFlow
			) { videos, images ->
				albumViewModel.mergeMediaLists(videos as List<MediaInfo>, images as List<MediaInfo>)
			}.collect(
				AlbumLoadCollector(
					albumViewModel,
					albumString,
					albumBeginTime
				)
			)

		}

}
