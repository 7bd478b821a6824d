package app.ui

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of layout/activity_gif_preview, filled in by GifPreviewActivity after it checks each one. */
class GifPreviewBinding {
    lateinit var root: ConstraintLayout
    lateinit var editIv: ImageView
    lateinit var ivGif: AppCompatImageView
    lateinit var playExitIv: ImageView
    lateinit var shareIv: ImageView
    lateinit var titleLl: LinearLayout
    lateinit var titleTv: TextView
}
