package com.synerix.android.mvmaker.mveditor.edit.animation

import android.app.Activity
import android.view.ViewGroup

/** Where an album popup opens: the editor's root view and its activity. */
data class AlbumPopupConfig(val root: ViewGroup, val activity: Activity)
