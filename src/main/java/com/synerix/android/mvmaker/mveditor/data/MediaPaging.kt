package com.synerix.android.mvmaker.mveditor.data

/**
 * MediaRepository.createPagingFlow called on the repository: the album's media of the given
 * volumes as a flow (pageSize is the media type the loader reads: 0 video, 1 image).
 */
fun MediaRepository.createPagingFlow(
    sources: ArrayList<ExternalVolumeInfo>,
    pageSize: Int,
    isVideoOnly: Boolean
) = MediaRepository.createPagingFlow(this, sources, pageSize, isVideoOnly)
