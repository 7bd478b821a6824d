package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TabPagerBinding3

// The effect board's views (vfx_board_view) under the names the board uses; TabPagerBinding3
// keeps them under its own names.

internal val TabPagerBinding3.rootLayout: ConstraintLayout get() = clRoot
internal val TabPagerBinding3.iconView: ImageView get() = ivIcon
internal val TabPagerBinding3.progressBar: ProgressBar get() = loadingView
