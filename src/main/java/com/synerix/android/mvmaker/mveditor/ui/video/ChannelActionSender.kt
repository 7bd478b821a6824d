package com.synerix.android.mvmaker.mveditor.ui.video

/** Sends the source channel and the target action as a pair to the view model's channel. */
suspend fun sendChannelAction(
    viewModel: AlbumViewModel,
    channelFrom: Int,
    targetAction: Int,
) {
    // Suspends until the channel accepts the pair; the source channel comes first.
    viewModel.progressChannel.send(
        Pair(
            channelFrom,
            targetAction
        )
    )
}
