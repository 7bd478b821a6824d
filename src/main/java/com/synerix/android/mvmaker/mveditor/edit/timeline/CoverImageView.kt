/*
 * Shows the cover of a clip. If the CoverInfo path is valid, it loads that image file. Otherwise,
 * for a clip whose file is present, it requests an icon from NvsIconGenerator at the clip's
 * trim-in point, which arrives later in onIconReady. Otherwise it clears the image. A hash of the
 * current source is kept so that rebinding the same source does nothing. The id of the pending
 * icon task is kept so that late results for an older source are dropped. Detaching releases the
 * generator and resets this state, so the next bind loads again.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import app.util.CommonUtils
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.CoverInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.meicam.sdk.NvsIconGenerator

class CoverImageView(context: Context, attr: AttributeSet?) : RoundedImageView(context, attr, -1),
    NvsIconGenerator.IconCallback {

    /**
     * This is a var so that onDetachedFromWindow can swap in a fresh lazy after releasing the old
     * generator.
     */
    private var iconGeneratorLazy = lazy { NvsIconGenerator() }

    /**
     * Holds the hash of the source being shown. A bind whose hash is equal returns without loading
     * anything.
     */
    private var curCoverImageId: Int? = null

    /**
     * Holds the id of the getIcon request still wanted. onIconReady applies only a result carrying
     * this id.
     */
    private var curIconTaskId: Long? = null

    /** [updateImageResource] under the name the track view calls. */
    fun bindCover(coverInfo: CoverInfo?, frameInfo: MediaInfo?) = updateImageResource(coverInfo, frameInfo)

    fun updateImageResource(coverInfo: CoverInfo?, frameInfo: MediaInfo?) {
        // The callback is set on every bind, because a generator recreated after detach must also
        // report to this view.
        iconGeneratorLazy.value.setIconCallback(this)
        if (coverInfo?.isPathValid() == true) {
            val coverId = coverInfo.path.hashCode()
            if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                val str =
                    "upDateImageResource()-> load coverInfo file, coverId: $coverId, curCoverImageId: $curCoverImageId"
                Log.v("CoverImageView", str)
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("CoverImageView", str)
                }
            }
            if (curCoverImageId == coverId) {
                return
            }
            // The pending frame task is dropped, so a late frame for an earlier video cannot
            // overwrite the file image.
            curIconTaskId = null
            ViewUtils.loadImage(this, coverInfo.path, 0L, null, 14)
            curCoverImageId = coverId
        } else if (frameInfo?.isMissingFile() == false) {
            // The key joins the path and the trim-in as text. For example, "/a.mp4" with 2000000
            // hashes "/a.mp42000000", so changing only the trim-in still fetches a new frame.
            val coverId = (frameInfo.getValidFilePath() + frameInfo.getTrimInUs()).hashCode()
            if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
                val str =
                    "upDateImageResource()-> load video frame, coverId: $coverId, curCoverImageId: $curCoverImageId"
                Log.v("CoverImageView", str)
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("CoverImageView", str)
                }
            }
            if (curCoverImageId == coverId) {
                return
            }
            curIconTaskId = iconGeneratorLazy.value.getIcon(
                frameInfo.getValidFilePath(),
                frameInfo.getTrimInUs(),
                0
            )
            curCoverImageId = coverId
        } else {
            // With neither a cover nor a usable file, the state is reset, so any later source
            // loads again.
            curCoverImageId = null
            curIconTaskId = null
            setImageDrawable(null)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
            Log.v("CoverImageView", "onDetachedFromWindow()-> release")
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("CoverImageView", "onDetachedFromWindow()-> release")
            }
        }
        // The generator is released only if it was ever created. It is then replaced by a new
        // lazy, so the view keeps working if it is reattached.
        if (iconGeneratorLazy.isInitialized()) {
            iconGeneratorLazy.value.release()
            iconGeneratorLazy = lazy { NvsIconGenerator() }
        }
        // Clearing the hash makes a bind after reattach reload the image, even for the same
        // source.
        curCoverImageId = null
        curIconTaskId = null
    }

    override fun onIconReady(bitmap: Bitmap?, stamp: Long, taskId: Long) {
        if (CommonUtils.isLevelEnabled(Log.VERBOSE)) {
            val str = "onIconReady, icon is null = ${bitmap == null}"
            Log.v("CoverImageView", str)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("CoverImageView", str)
            }
        }
        // Results from replaced or cleared requests are ignored.
        if (taskId != curIconTaskId) {
            return
        }
        // A null bitmap leaves the current image as it is.
        bitmap?.let {
            setImageBitmap(bitmap)
        }
    }
}
