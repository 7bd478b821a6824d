package com.synerix.android.mvmaker.mveditor.edit.pip

import com.synerix.android.mvmaker.mveditor.ui.video.AlbumViewModel

/** Hands a picture-in-picture album action to the album (see AlbumViewModel.selectPip). */
fun AlbumViewModel.emit(action: PipAction) = selectPip(action)
