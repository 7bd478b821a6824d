/*
 * Full-screen preview screen for one GIF. onCreate reads a PreviewMediaWrapper from the intent
 * extras and closes at once if it is missing or invalid. It then looks up each required view in an
 * inflated layout and either builds the binding or throws, naming the first missing view. With the
 * binding in place, it hides the system bars, turns the wrapper into mediaInfo, shows the title
 * and image, wires the exit, share and edit buttons, and logs a show event. onDestroy logs a
 * matching back event.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2

import android.view.WindowManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.ViewCompat
import app.callback.CallbackDispatcher
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TimelineClickHandler
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.google.common.base.m_2
import com.vidma.editor.R
import extensions.setOnClick
import kotlinx.coroutines.f0_2
import app.ui.GifPreviewBinding
import app.util.CommonUtils

class GifPreviewActivity : BaseActivity() {

    /**
     * Assigned only after every required view is found, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GifPreviewBinding

    /**
     * Built from the intent wrapper in onCreate, and stays null if the activity finishes before
     * that step.
     */
    var mediaInfo: MediaInfo? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The message is built and written to Logcat only when log level 4 is enabled, and also
        // goes to LogHelper when debugging is on.
        if (CommonUtils.isLevelEnabled(4)) {
            StringBuilder("method->onCreate [savedInstanceState = ").run {
                append(bundle)
                append(']')
                Log.i("GifPreviewActivity", toString())
                if (CommonUtils.debugEnabled) {
                    com.synerix.android.lib.log.LogHelper.info("GifPreviewActivity", this.toString())
                }
            }
        }
        // This is null when the intent or its extras are absent, which leads to finish() below.
        val serializableExtra = intent?.extras?.let {
            app.shared.j_2.n(it, "media_edit_wrapper_params", PreviewMediaWrapper::class.java)
        }
        val previewMediaWrapper = serializableExtra as PreviewMediaWrapper?
        if (previewMediaWrapper == null) {
            finish()
            return
        }
        // A wrapper that fails its own isValid check is rejected before any layout is inflated.
        if (!previewMediaWrapper.isValid()) {
            finish()
            return
        }
        val inflate: View = layoutInflater.inflate(R.layout.activity_gif_preview, null, false)
        // i ends up holding the ID reported in the exception below, and is reassigned to whichever
        // view the checks find missing first.
        var i = R.id.editIv
        val imageView = app.shared.j_2.i(i, inflate) as ImageView?
        val imageViewImageView2 = app.shared.j_2.i(R.id.ivGif, inflate) as AppCompatImageView?
        var i2 = R.id.playExitIv
        val imageView2 = app.shared.j_2.i(i2, inflate) as ImageView?
        i2 = R.id.shareIv
        val imageView3 = app.shared.j_2.i(i2, inflate) as ImageView?
        i2 = R.id.title_ll
        val linearLayout = app.shared.j_2.i(i2, inflate) as LinearLayout?
        i2 = R.id.title_tv
        val textView = app.shared.j_2.i(i2, inflate) as TextView?
        if (imageView == null) {
            i = R.id.editIv
        } else if (imageViewImageView2 == null) {
            i = R.id.ivGif
        } else if (imageView2 == null) {
            i = R.id.playExitIv
        } else if (imageView3 == null) {
            i = R.id.shareIv
        } else if (linearLayout == null) {
            i = R.id.title_ll
        } else if (textView != null) {
            binding = GifPreviewBinding().apply {
                root = inflate as ConstraintLayout
                editIv = imageView
                ivGif = imageViewImageView2
                playExitIv = imageView2
                shareIv = imageView3
                titleLl = linearLayout
                titleTv = textView
            }
            setContentView(inflate)
            window?.run {
                f0_2.q(this, false)
                WindowInsetsControllerCompat(this, binding.root).systemBarsBehavior = 0
            }
            ViewCompat.setOnApplyWindowInsetsListener(
                binding.root,
                CallbackDispatcher(this, 23)
            )
            window?.run {
                // Hides the system bar types selected by mask 7 so the preview fills the screen.
                WindowInsetsControllerCompat(this, binding.root).hide(7)
            }
            mediaInfo = MediaInfo().apply {
                // The !! throws NullPointerException if the wrapper's path is null.
                localPath = previewMediaWrapper.path!!
                mediaType = 3
                resolution = Pair(
                    previewMediaWrapper.width,
                    previewMediaWrapper.height
                )
                durationMs = previewMediaWrapper.durationMs
            }
            // A width or height of 0 or less, such as 0 x 720, or an empty path closes the screen.
            // finish() does not end onCreate, so the buttons and the show event below are still
            // set up.
            if (mediaInfo!!.resolution.first
                    .toInt() <= 0 || mediaInfo!!.resolution.second
                    .toInt() <= 0 || TextUtils.isEmpty(mediaInfo!!.localPath)
            ) {
                finish()
                if (CommonUtils.isLevelEnabled(4)) {
                    StringBuilder("method->initView mediaInfo is null").run {
                        Log.i("GifPreviewActivity", toString())
                        if (CommonUtils.debugEnabled) {
                            com.synerix.android.lib.log.LogHelper.info(
                                "GifPreviewActivity",
                                this.toString()
                            )
                        }
                    }
                }
            } else {
                // Keep the screen on while the preview is shown
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                if (CommonUtils.isLevelEnabled(4)) {
                    StringBuilder("method->initView mediaInfo: ").run {
                        append(mediaInfo)
                        Log.i("GifPreviewActivity", toString())
                        if (CommonUtils.debugEnabled) {
                            com.synerix.android.lib.log.LogHelper.info(
                                "GifPreviewActivity",
                                this.toString()
                            )
                        }
                    }
                }
                // A local copy lets the nullable var be smart-cast inside the null check.
                val info = mediaInfo
                if (info != null) {
                    binding.titleTv.text =
                        info.getNameFromPath(info.localPath)
                    ViewUtils.loadImage(binding.ivGif, info.localPath, 0L, null, 14)
                }
            }
            binding.playExitIv.setOnClickListener(
                TimelineClickHandler(
                    this@GifPreviewActivity,
                    4
                )
            )
            binding.shareIv.setOnClick(GifShareClickListener(this))
            binding.editIv.setOnClick(GifPreviewEditClickListener(this@GifPreviewActivity))
            m_2.l0("ve_1_6_player_show", VipStateBundleSetter.vipEventOne)
            // Returning here skips the missing-view exception that every other branch falls
            // through to.
            return
        } else {
            i = R.id.title_tv
        }
        // getResourceName turns the numeric ID into its package:id/name form for the message.
        throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(i)}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs the back event each time the activity is destroyed, including after an early
        // finish() in onCreate.
        m_2.j0("ve_1_6_2_player_back")
    }
}
