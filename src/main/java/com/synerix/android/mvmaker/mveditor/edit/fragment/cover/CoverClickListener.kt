/*
 * Dispatches a click on one of the cover bottom panel's buttons by the action code given at
 * construction, so one listener class serves several buttons. Code 0 applies the cover copy and
 * closes the dialog. Code 1 confirms a cover from the pager page on screen by grabbing two frames,
 * merging them off the main thread and reporting the result. Code 2 clears the project's captions
 * and animated stickers and resets the page on screen. Code 3 adds a caption and any other code
 * opens the sticker picker, both in cover mode. Every branch reads the dialog's callback, binding
 * or coverInfo and the pending project held by StreamingProjectManager.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.graphics.Bitmap
import android.view.View
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.stick.BaseStickerFragment
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerAddPicFragment
import com.synerix.android.mvmaker.mveditor.edit.subtitle.BoardIndex
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionFragment
import com.meicam.sdk.NvsCaption
import com.vidma.editor.R
import helper.updateVisibility
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import report.recordException

/**
 * Handles clicks on the cover bottom panel buttons
 */
class CoverClickListener(
    private val fragment: CoverBottomDialog,
    private val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored; only the action code chosen at construction picks the branch.
     */
    override fun onClick(view: View?) {

        when (action) {
            0 -> {
                fragment.run {
                    // The callback gets coverInfoCopy with a true flag, and dismissDialog runs
                    // even when the callback is null.
                    callback?.applyCover(coverInfoCopy, true)
                    dismissDialog()
                }
            }
            1 -> {
                fragment.run {
                    // If the pager has no CoverPagerAdapter, the click does nothing and the
                    // loading overlay stays hidden.
                    if (binding.viewPager.adapter is CoverPagerAdapter) {
                        val currentPage = binding.viewPager.currentItem
                        // The loading overlay is shown before any asynchronous work starts.
                        // CoverConfirmCallback is later called either with a page label ("photo"
                        // or "video") or with the updated cover info.
                        binding.flLoading.visibility = View.VISIBLE
                        val adapter =
                            binding.viewPager.adapter as CoverPagerAdapter
                        val callback = CoverConfirmCallback(this)
                        // The local val is captured by the coroutines below, so they work on the
                        // cover info object that was current at click time.
                        val currentCoverInfo = coverInfo
                        // Page 1 is taken as the upload page; any other index goes to the track
                        // page.
                        if (currentPage == 1) {
                            val uploadFragment = adapter.uploadFragment

                            // A grab is only done when both the dialog and the upload page hold
                            // cover info. Otherwise the cover is cleared through applyCover(null,
                            // false) and the label "photo" is reported.
                            if (currentCoverInfo != null && uploadFragment.coverInfo != null) {
                                // The timeline position falls back to 0 when there is no pending
                                // project.
                                val timeUs = StreamingProjectManager.pendingProject
                                    ?.getTimelinePositionUs() ?: 0L
                                // The Ref holders let the grab callbacks store their bitmaps where
                                // this coroutine can read them afterwards.
                                val bitmap = Ref.ObjectRef<Bitmap?>()
                                val liteBitmap = Ref.ObjectRef<Bitmap?>()
                                kotlinx.coroutines.f0_2.i(uploadFragment).launch {
                                    val grabbedBitmap = Ref.BooleanRef()
                                    // Two grabs are started one after the other. Each callback
                                    // sets its own flag when its bitmap arrives, and a null bitmap
                                    // still counts as arrived.
                                    GrabTimelineFrame.grabTimelineFrame(
                                        timeUs,
                                        GrabbedBitmapCallback(grabbedBitmap, bitmap)
                                    )

                                    val grabbedLiteBitmap = Ref.BooleanRef()
                                    uploadFragment.grabFrame(
                                        GrabbedLiteBitmapCallback(grabbedLiteBitmap, liteBitmap)
                                    )
                                    // The loop polls both flags and yields between checks, so the
                                    // grab callbacks can run on the same dispatcher until both
                                    // have fired.
                                    while (!grabbedBitmap.element || !grabbedLiteBitmap.element) {
                                        yield()
                                    }

                                    // The merge runs on Dispatchers.Default, which keeps bitmap
                                    // work off the main thread.
                                    val mergeBitmap = withContext(
                                        Dispatchers.Default,
                                        MergeBitmapSuspend(bitmap, liteBitmap)
                                    )
                                    currentCoverInfo.run {
                                        // Both source bitmaps are stored even when the merge
                                        // returns null. In that case only the label is reported,
                                        // and the cover info's bitmap is not replaced.
                                        entityBitmap = liteBitmap.element
                                        fxBitmap = bitmap.element
                                        if (mergeBitmap == null) {
                                            callback("photo")
                                        } else {
                                            this.bitmap = mergeBitmap
                                            callback(this)
                                        }
                                    }
                                }
                            } else {
                                uploadFragment.callback?.applyCover(null, false)
                                callback("photo")
                            }
                        } else {
                            val trackFragment = adapter.trackFragment
                            // Action 2 sets seekHandled after rewinding the track to 0. In that
                            // state, a confirm clears the cover and reports "video" without
                            // grabbing any frame.
                            if (trackFragment.seekHandled) {
                                trackFragment.callback?.applyCover(null, false)
                                callback("video")
                            } else {
                                // With no cover info nothing is reported, and the loading overlay
                                // shown above remains visible.
                                if (currentCoverInfo != null) {
                                    // For example, a currentTimeMs of 2500 gives 2,500,000 µs for
                                    // the timeline grab.
                                    val timeUs = trackFragment.currentTimeMs * 1000 //unit ms to us
                                    val bitmap = Ref.ObjectRef<Bitmap?>()
                                    val liteBitmap = Ref.ObjectRef<Bitmap?>()
                                    // This follows the upload-page flow, but it grabs at the
                                    // track's position and falls back to the label "video".
                                    kotlinx.coroutines.f0_2.i(trackFragment).launch {
                                        val grabbedBitmap = Ref.BooleanRef()
                                        GrabTimelineFrame.grabTimelineFrame(
                                            timeUs,
                                            GrabbedBitmapCallback(grabbedBitmap, bitmap)
                                        )

                                        val grabbedLiteBitmap = Ref.BooleanRef()
                                        trackFragment.grabFrame(
                                            GrabbedLiteBitmapCallback(grabbedLiteBitmap, liteBitmap)
                                        )
                                        while (!grabbedBitmap.element || !grabbedLiteBitmap.element) {
                                            yield()
                                        }

                                        val mergeBitmap = withContext(
                                            Dispatchers.Default,
                                            MergeBitmapSuspend(bitmap, liteBitmap)
                                        )
                                        currentCoverInfo.run {
                                            entityBitmap = liteBitmap.element
                                            fxBitmap = bitmap.element
                                            if (mergeBitmap == null) {
                                                callback("video")
                                            } else {
                                                this.bitmap = mergeBitmap
                                                callback(this)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                fragment.apply {
                    coverInfo?.run {
                        // Reset starts by dropping the cover's caption models. It then removes
                        // each timeline caption and notifies only once after the loop, so
                        // listeners refresh a single time.
                        captionJsonModelList?.clear()
                        StreamingProjectManager.pendingProject?.run {
                            // remove timeline captions
                            captions?.forEach { caption ->
                                removeCaption2(caption)
                            }
                            notifyCaptionChanged()
                            // remove timeline animated stickers
                            stickerList?.clear()
                            animatedStickers?.forEach { sticker ->
                                removeAnimatedSticker2(sticker)
                            }
                            notifyStickerChanged()

                            // updateAdjustClick(null) is called on the host's shot view handler
                            // once the project is cleared.
                            fragment.callback?.host?.shotViewHandler?.updateAdjustClick(null)
                        }

                    }

                    // Only the page on screen is reset: page 1 is the upload page and any other
                    // index is the track page.
                    if (binding.viewPager.adapter is CoverPagerAdapter) {
                        val currentPage = binding.viewPager.currentItem
                        val adapter =
                            binding.viewPager.adapter as CoverPagerAdapter
                        if (currentPage == 1) {
                            adapter.uploadFragment
                                .run {
                                    // The default image clip is inserted only when it is not
                                    // already the last media clip, so repeated resets do not stack
                                    // duplicates. Both paths then seek near the end, and the page
                                    // is reloaded with the now-null coverInfo.
                                    coverInfo = null
                                    val defaultImagePath = "assets:/cover_image_default.png"
                                    val project = StreamingProjectManager.pendingProject
                                    project?.mediaInfos?.run {
                                        val lastMediaPath =
                                            this[lastIndex].validFilePath
                                        if (defaultImagePath == lastMediaPath) {
                                            seekBeforeEnd()
                                        } else {
                                            CoverImageFragment.insertImageClip(defaultImagePath)
                                            seekBeforeEnd()
                                        }
                                        loadCoverImage(coverInfo)
                                    }
                                }
                        } else {
                            adapter.trackFragment
                                .run {
                                    // scrollBy with the negated scrollX returns the track to x =
                                    // 0, for example scrollBy(-340, 0) from 340. seekHandled is
                                    // then set so a later confirm takes the no-grab path.
                                    trackScrollView.scrollBy(-trackScrollView.scrollX, 0)
                                    seekHandled = true
                                    seekTo(0L)
                                }
                        }
                    }
                }
            }
            3 -> {
                com.google.common.base.m_2.j0("ve_3_13_cover_text_tap")
                val coverCallback = fragment.callback
                if (coverCallback != null) {
                    // KEYBOARD_INDEX is passed to the caption fragment below as its boardIndex.
                    val index = BoardIndex.KEYBOARD_INDEX
                    val host = coverCallback.host
                    val project = StreamingProjectManager.pendingProject
                    if (project != null) {
                        val activity = host.activity
                        // A caption is refused when fewer than 100 units are left, for example a
                        // duration of 5000 with the position at 4950. The message string is passed
                        // to j_2.C.
                        if (project.getTimelineDuration() - project.getCurrentPosition() < 100L) {
                            val text = activity.getString(R.string.could_not_add_text_at_end)
                            app.shared.j_2.C(activity, text)
                        } else {
                            val captions = project.captions
                            // Maximum of 15 texts allowed
                            if (captions != null && captions.size >= 15) {
                                val text = activity.getString(R.string.vidma_covert_text_num_limit)
                                app.shared.j_2.C(activity, text)
                            } else {
                                // The bottom menu is hidden and the handler is switched to mode 0
                                // before the try block. A failure inside the block does not undo
                                // these two steps.
                                updateVisibility(host.bottomMenu, false, false)
                                val handler = host.shotViewHandler
                                handler.switchMode(0)
                                try {
                                    val info = CaptionInfo()
                                    // History is recorded before the caption is added. If
                                    // addCaption returns null, revertHistory("reset_caption")
                                    // rolls that history back. The new caption spans from 0 to
                                    // getCaptionEndPosition.
                                    project.recordHistory(project.getTimelineDuration(), "add_caption")
                                    info.setText(activity.getString(R.string.click_to_enter_text))
                                    var caption: NvsCaption? = null
                                    val addedCaption =
                                        project.addCaption(info, 0L, project.getCaptionEndPosition())
                                    if (addedCaption != null) {
                                        com.bumptech.glide.c_2.k0(addedCaption)
                                        caption = addedCaption
                                    } else {
                                        project.revertHistory("reset_caption")
                                    }
                                    if (caption != null) {
                                        // Each new caption takes the next value of the host's
                                        // shared counter, so it sits above earlier captions that
                                        // took their z value from the same counter.
                                        caption.zValue = host.zIndexCounter.incrementAndGet().toFloat()
                                        // The fragment is fully configured before the transaction.
                                        // commitAllowingStateLoss lets the add go through even
                                        // after the activity state is saved, but that transaction
                                        // is not kept across a state restore.
                                        val captionFragment = CaptionFragment()
                                        captionFragment.nvsCaption = caption
                                        info.attachCaption(caption)
                                        captionFragment.captionInfo = info
                                        project.addCaptionInfo(info)
                                        captionFragment.boardIndex = index
                                        captionFragment.isCoverMode = true
                                        captionFragment.editListener = host.captionEditListener
                                        captionFragment.isAddMode = true
                                        activity.supportFragmentManager.beginTransaction()
                                            .add(R.id.flBottomContainer, captionFragment, "CaptionFragment")
                                            .commitAllowingStateLoss()
                                        // The change is notified after the fragment is added, and
                                        // then the new caption is selected in the shot view.
                                        project.notifyCaptionChanged()
                                        handler.selectCaption(caption)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    recordException(e)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // This branch runs for any action code other than 0 to 3.
                com.google.common.base.m_2.j0("ve_3_13_cover_sticker_tap")
                val coverCallback = fragment.callback
                if (coverCallback != null) {
                    val host = coverCallback.host
                    val project = StreamingProjectManager.pendingProject
                    // With no project, or at the timeline end, nothing happens. Unlike the text
                    // branch, no message is shown.
                    if (project != null && !host.isAtTimelineEnd(project)) {
                        updateVisibility(host.bottomMenu, false, false)
                        // Sticker mode is 1, while the caption branch uses 0.
                        host.shotViewHandler.switchMode(1)
                        val stickerFragment: BaseStickerFragment = StickerAddPicFragment()
                        stickerFragment.isCoverMode = true
                        // The listener gets the host and the same project that was checked above.
                        stickerFragment.stickerListener = CoverStickerListener(host, project)
                        host.activity.supportFragmentManager.beginTransaction()
                            .add(R.id.flBottomContainer, stickerFragment, "PipStickerFragment")
                            .commitAllowingStateLoss()
                    }
                }
            }
        }
    }
}
