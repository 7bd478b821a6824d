/*
 * Binds the export result screen's views to an export state object. Each observed LiveData flag,
 * and each forced full pass, sets bits in a shared dirty mask. executeBindings() reads and clears
 * that mask, then uses it to decide which views to update. The constructor maps the 33 views,
 * clears their tags and creates twelve ClickCallback objects; each one's number routes taps
 * through _internalCallbackOnClick, which reads mState to share the exported file, open editing or
 * run the save, move and share actions. invalidateAll() must run after the callbacks exist so the
 * first pass can attach them, and all mask access is locked on this binding.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.i0_2
import androidx.lifecycle.p0_2
import callback.ClickCallback
import callback.ClickCallbackListener
import com.synerix.android.mvmaker.mveditor.export.ExportActivity
import com.synerix.android.mvmaker.mveditor.export.ExportEventLambda
import com.synerix.android.mvmaker.mveditor.export.ExportViewModel
import com.synerix.android.mvmaker.mveditor.export.ImportMediaFileCoroutine
import com.synerix.android.mvmaker.mveditor.export.ReelsEventBundle
import com.synerix.android.mvmaker.mveditor.export.ShareHelper
import com.synerix.android.mvmaker.mveditor.widget.AdaptiveTextView
import com.synerix.android.mvmaker.mveditor.widget.BadgeCompatTextView
import com.synerix.android.mvmaker.mveditor.widget.squareprogressbar.SquareProgressBar
import com.google.common.base.m_2
import com.vidma.editor.R
import reporting.ErrorReporter
import kotlinx.coroutines.Dispatchers

/**
 * The indices are slots in the array from mapBindings. Tagged views take 0 to 16 and the ids in
 * sViewsWithIds take 17 to 32, so slot 0 (the root) is read separately in init.
 */
class ExportResultBinding2 private constructor(view: View, bindings: Array<Any?>) : ExportResultBinding(
    null,
    view,
    bindings[28] as ConstraintLayout?,
    bindings[16] as ConstraintLayout?,
    bindings[32] as CardView?,
    bindings[15] as BadgeCompatTextView?,
    bindings[12] as AppCompatTextView?,
    bindings[4] as AppCompatTextView?,
    bindings[10] as AppCompatTextView?,
    bindings[14] as AppCompatTextView?,
    bindings[6] as AppCompatTextView?,
    bindings[9] as AppCompatTextView?,
    bindings[5] as AppCompatTextView?,
    bindings[13] as AppCompatTextView?,
    bindings[7] as AppCompatTextView?,
    bindings[11] as AppCompatTextView?,
    bindings[8] as AppCompatTextView?,
    bindings[2] as LinearLayout?,
    bindings[3] as HorizontalScrollView?,
    bindings[20] as SquareProgressBar?,
    bindings[19] as TextView?,
    bindings[27] as TextView?,
    bindings[1] as AdaptiveTextView?,
    bindings[31] as TextView?,
    bindings[30] as TextView?,
    bindings[18] as TextView?
), ClickCallbackListener {

    /**
     * Pending-work mask. Bits 1, 2 and 4 mark changes to the three observed LiveData fields, and
     * 16 forces a full pass. Higher bits are only set on executeBindings()' local copy to record
     * which branch a condition took. It starts at -1 (all bits set) until init calls
     * invalidateAll().
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /** [mDirtyFlags] under the name the export list sets the view-model bit by. */
    var dirtyFlags: Long
        get() = mDirtyFlags
        set(value) { mDirtyFlags = value }

    /**
     * Each ClickCallback carries the case number that _internalCallbackOnClick switches on; this
     * one (12) goes on clToolPlayer, and executeBindings() shows which button gets each of the
     * others.
     */
    @JvmField
    val mCallback39: ClickCallback

    @JvmField
    val mCallback57: ClickCallback

    @JvmField
    val mCallback50: ClickCallback

    @JvmField
    val mCallback58: ClickCallback

    @JvmField
    val mCallback55: ClickCallback

    @JvmField
    val mCallback49: ClickCallback

    @JvmField
    val mCallback59: ClickCallback

    @JvmField
    val mCallback54: ClickCallback

    @JvmField
    val mCallback40: ClickCallback

    @JvmField
    val mCallback60: ClickCallback

    @JvmField
    val mCallback56: ClickCallback

    @JvmField
    val mCallback53: ClickCallback

    companion object {
        /**
         * Maps ids of views that have no binding expression to their slot in the mapBindings
         * array, so they can still be passed to the superclass by index.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.exportTips, 17)
            sViewsWithIds.put(R.id.tvTips, 18)
            sViewsWithIds.put(R.id.timeRemaining, 19)
            sViewsWithIds.put(R.id.squareBar, 20)
            sViewsWithIds.put(R.id.llIcon, 21)
            sViewsWithIds.put(R.id.sStart, 22)
            sViewsWithIds.put(R.id.ivToolPlayer, 23)
            sViewsWithIds.put(R.id.tvToolPlayerDownload, 24)
            sViewsWithIds.put(R.id.tvToolPlayer, 25)
            sViewsWithIds.put(R.id.sEnd, 26)
            sViewsWithIds.put(R.id.tips, 27)
            sViewsWithIds.put(R.id.clIapCard, 28)
            sViewsWithIds.put(R.id.glIapCard, 29)
            sViewsWithIds.put(R.id.tvRemoved, 30)
            sViewsWithIds.put(R.id.tvIapContent, 31)
            sViewsWithIds.put(R.id.cvAdView, 32)
        }
    }

    // Constructor
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 33, null, sViewsWithIds))

    /**
     * Clears the tags the layout used to mark bound views, then stores this binding on the root
     * under R.id.dataBinding so it can be found from the view.
     */
    init {
        clToolPlayer.setTag(null)
        badgeTextView.setTag(null)
        btnFacebook.setTag(null)
        btnEdit.setTag(null)
        btnInstagram.setTag(null)
        btnShare.setTag(null)
        btnMoveTo.setTag(null)
        btnInstagramStory.setTag(null)
        btnSaveAs.setTag(null)
        btnSnapChat.setTag(null)
        btnTiktok.setTag(null)
        btnWhatsApp.setTag(null)
        btnYoutube.setTag(null)
        shareLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        exportingTips.setTag(null)
        tvErrorTips.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // The callbacks must be assigned before invalidateAll(), because bit 16 makes executeBindings() attach them as click
        // listeners. The number passed to each one is the case it triggers in onClick.
        mCallback39 = ClickCallback(this, 12)
        mCallback57 = ClickCallback(this, 8)
        mCallback50 = ClickCallback(this, 3)
        mCallback58 = ClickCallback(this, 9)
        mCallback55 = ClickCallback(this, 6)
        mCallback49 = ClickCallback(this, 2)
        mCallback59 = ClickCallback(this, 10)
        mCallback54 = ClickCallback(this, 5)
        mCallback40 = ClickCallback(this, 1)
        mCallback60 = ClickCallback(this, 11)
        mCallback56 = ClickCallback(this, 7)
        mCallback53 = ClickCallback(this, 4)
        // With the mask set to 16, every condition in executeBindings() matches on the first pass,
        // so listeners are attached and every visibility is computed.
        invalidateAll()
    }

    // Public overridden methods
    override fun hasPendingBindings(): Boolean {
        // Reads under the same lock that r() and executeBindings() use, so a bit set from another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 16 forces the click listeners to be bound on the next pass
            mDirtyFlags = 16L
        }
        // Replacing the mask rather than OR-ing it drops pending LiveData bits, but 16 lies inside
        // every mask executeBindings() tests, so every value is reread anyway.
        requestRebind()
    }

    override fun r(n: Int, n2: Int, o: Any?): Boolean {
        // Local field ids 0, 1 and 2 (shareEnabled, saveEnabled, exportingState, as registered
        // through updateLiveDataRegistration() in executeBindings()) map to dirty bits 1, 2 and 4. Any other id is not observed here.
        val bitNumber: Long = when (n) {
            0 -> 1L
            1 -> 2L
            2 -> 4L
            else -> return false
        }
        @Suppress("UNUSED_VARIABLE")
        val liveData = o as p0_2<*>?
        if (n2 != 0) {
            // A non-zero second argument is not handled: no bit is set and false reports the
            // change as not consumed. Example: id 1 with 0 sets bit 2, which is inside mask 27, so
            // the next pass rereads shareEnabled and then possibly saveEnabled.
            return false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or bitNumber
            }
        }
        return true
    }

    override fun executeBindings() {
        // Copies and clears the mask in one locked step, so a change arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        var currentFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val state = mState
        var isShareEnabled = false
        var strVisibility = 0
        var strVisibility2 = 0
        var strVisibility3 = 0
        // 31 covers bits 1, 2, 4, 8 and 16. The inner masks are subsets: 27 (1, 2, 8, 16) for the
        // badge, 24 (8, 16) for the mime type and 28 (4, 8, 16) for the exporting state.
        if ((currentFlags and 31L) != 0L) {
            if ((currentFlags and 27L) != 0L) {
                val shareEnabled = state?.shareEnabled
                // Registering id 0 subscribes to shareEnabled so later changes come back through
                // r(). A null state passes null here, and safeUnbox turns the missing value into
                // false.
                updateLiveDataRegistration(0, shareEnabled)
                isShareEnabled = ViewDataBinding.safeUnbox(shareEnabled?.d() as Boolean?)
                // Bits 1024 and 512 record the branch taken; 512 (sharing off) is what allows
                // saveEnabled to be read further down.
                if ((currentFlags and 27L) != 0L) {
                    currentFlags = if (isShareEnabled) (currentFlags or 1024L) else (currentFlags or 512L)
                }
            }
            if ((currentFlags and 24L) != 0L) {
                // Compares against the literal wildcard string, so a concrete type such as
                // video/mp4 counts as not video and hides the YouTube button.
                val isVideo = state?.mimeType == "video/*"
                if ((currentFlags and 24L) != 0L) {
                    currentFlags = if (isVideo) (currentFlags or 64L) else (currentFlags or 32L)
                }
                // 0 and 8 are View.VISIBLE and View.GONE.
                strVisibility = if (isVideo) 0 else 8
            }
            if ((currentFlags and 28L) != 0L) {
                val exportingState = state?.exportingState
                updateLiveDataRegistration(2, exportingState)
                val isExporting = ViewDataBinding.safeUnbox(exportingState?.d() as Boolean?)
                if ((currentFlags and 28L) != 0L) {
                    currentFlags = if (isExporting) (currentFlags or 20480L) else (currentFlags or 10240L)
                }
                // While exporting, the share layout is gone and both tip views show; when not
                // exporting, the reverse.
                strVisibility2 = if (isExporting) 8 else 0
                strVisibility3 = if (isExporting) 0 else 8
            }
        }
        // The save state only matters while sharing is not enabled
        var isSaveEnabled = false
        // Example: with shareEnabled false, 512 is set, saveEnabled is registered as id 1 and
        // read, and true here makes the badge visible. With shareEnabled true, 1024 is set
        // instead, saveEnabled is neither read nor registered, and the badge shows anyway.
        if ((currentFlags and 512L) != 0L) {
            val saveEnabled = state?.saveEnabled
            updateLiveDataRegistration(1, saveEnabled)
            isSaveEnabled = ViewDataBinding.safeUnbox(saveEnabled?.d() as Boolean?)
        }
        var strVisibility4 = 0
        if ((currentFlags and 27L) != 0L) {
            // The badge is gone only when both flags are false, which includes a null state.
            val isActionEnabled = if (isShareEnabled) true else isSaveEnabled
            if ((currentFlags and 27L) != 0L) {
                currentFlags = if (isActionEnabled) (currentFlags or 256L) else (currentFlags or 128L)
            }
            strVisibility4 = if (isActionEnabled) 0 else 8
        }
        // Only a forced pass reaches this block, so LiveData changes never reattach listeners. For
        // example, btnTiktok gets case 4 and btnShare gets case 11.
        if ((currentFlags and 16L) != 0L) {
            clToolPlayer.setOnClickListener(mCallback39)
            btnFacebook.setOnClickListener(mCallback58)
            btnEdit.setOnClickListener(mCallback40)
            btnInstagram.setOnClickListener(mCallback56)
            btnShare.setOnClickListener(mCallback60)
            btnMoveTo.setOnClickListener(mCallback50)
            btnInstagramStory.setOnClickListener(mCallback55)
            btnSaveAs.setOnClickListener(mCallback49)
            btnSnapChat.setOnClickListener(mCallback59)
            btnTiktok.setOnClickListener(mCallback53)
            btnWhatsApp.setOnClickListener(mCallback57)
            btnYoutube.setOnClickListener(mCallback54)
        }
        if ((currentFlags and 27L) != 0L) {
            // Runs on any change under mask 27, even if the computed visibility is unchanged.
            badgeTextView.setVisibility(strVisibility4)
        }
        if ((currentFlags and 24L) != 0L) {
            btnYoutube.setVisibility(strVisibility)
        }
        if ((currentFlags and 28L) != 0L) {
            // exportingTips and tvErrorTips share one value, so they always show or hide together.
            shareLayout.setVisibility(strVisibility2)
            exportingTips.setVisibility(strVisibility3)
            tvErrorTips.setVisibility(strVisibility3)
        }
    }

    /**
     * Dispatches a tap by the number stored in its ClickCallback. Every case does nothing when
     * mState is null, and the file-sharing cases also do nothing while exportFilePath is null.
     */
    override fun _internalCallbackOnClick(i: Int, mainView: View) {
        when (i) {
            // Only acts when the view's context is an i0_2 instance; from any other context the
            // tap is ignored.
            12 -> {
                if (mState != null) {
                    val context = mainView.context
                    val mainActivity = if (context is i0_2) context else null
                    if (mainActivity != null) {
                        ShareHelper.openApp(mainActivity, "vidma.mkv.xvideo.player.videoplayer.free")
                    }
                }
            }
            // The Facebook, WhatsApp, Instagram, YouTube and SnapChat cases differ only in the
            // package id and display name passed to shareToApp.
            9 -> {
                val state = mState
                if (state != null) {
                    val imageUri = state.exportFilePath
                    if (imageUri != null) {
                        val context = mainView.context
                        state.shareToApp(context, imageUri, "com.facebook.katana", "Facebook")
                    }
                }
            }
            8 -> {
                val state = mState
                if (state != null) {
                    val imageUri = state.exportFilePath
                    if (imageUri != null) {
                        val context = mainView.context
                        state.shareToApp(context, imageUri, "com.whatsapp", "WhatsApp")
                    }
                }
            }
            7 -> {
                val state = mState
                if (state != null) {
                    val imageUri = state.exportFilePath
                    if (imageUri != null) {
                        val context = mainView.context
                        state.shareToApp(context, imageUri, "com.instagram.android", "Instagram")
                    }
                }
            }
            // Instagram story: checks the package against pendingMediaList first, and if it is
            // absent shows a toast naming Instagram instead of building the intent.
            6 -> {
                val state = mState
                if (state != null) {
                    val imageUri = state.exportFilePath
                    if (imageUri != null) {
                        if (ShareHelper.findAppInfo("com.instagram.android", state.pendingMediaList) == null) {
                            Toast.makeText(
                                mainView.context,
                                mainView.context.getString(R.string.vidma_share_tips, "Instagram"),
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        // The event's source value depends on whether the export came from a
                        // slideshow.
                        val str = if (state.isSlideshow) "template_result" else "editpage_result"
                        m_2.l0("ve_1_5_3_export_share", ReelsEventBundle(str))
                        val context = mainView.context
                        // Turns the path into a content Uri and takes its type from the content
                        // resolver. The read-permission flag lets the receiving app open the file.
                        val uri = ExportViewModel.getFileUri(context, imageUri)
                        val intent = Intent("com.instagram.share.ADD_TO_STORY")
                        intent.setDataAndType(uri, mainView.context.contentResolver.getType(uri))
                        intent.putExtra("interactive_asset_uri", uri)
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.setPackage("com.instagram.android")
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // If starting the activity throws, the exception is caught and the tap has
                        // no visible effect.
                        try {
                            mainView.context.startActivity(intent)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            5 -> {
                val state = mState
                if (state != null) {
                    val imageUri = state.exportFilePath
                    if (imageUri != null) {
                        val context2 = mainView.context
                        state.shareToApp(context2, imageUri, "com.google.android.youtube", "Youtube")
                    }
                }
            }
            4 -> {
                val state = mState
                if (state != null) {
                    val imageUri = state.exportFilePath
                    if (imageUri != null) {
                        // TikTok: if the first package is not in pendingMediaList, the file is
                        // shared to the second package instead; both use the label Tiktok.
                        if (ShareHelper.findAppInfo("com.zhiliaoapp.musically", state.pendingMediaList) == null) {
                            val context2 = mainView.context
                            state.shareToApp(context2, imageUri, "com.ss.android.ugc.trill", "Tiktok")
                            return
                        }
                        val context2 = mainView.context
                        state.shareToApp(context2, imageUri, "com.zhiliaoapp.musically", "Tiktok")
                    }
                }
            }
            3 -> {
                val state = mState
                if (state != null) {
                    state.onMoveToClick(mainView)
                }
            }
            2 -> {
                val state = mState
                if (state != null) {
                    state.onSaveAsClick(mainView)
                }
            }
            // Edit: only runs from an ExportActivity context. When the path check passes,
            // ImportMediaFileCoroutine is launched on Dispatchers.IO in the scope from
            // c_2.Z(state), and a slideshow also logs an event.
            1 -> {
                val state = mState
                if (state != null) {
                    val context = mainView.context
                    val exportActivity = if (context is ExportActivity) context else null
                    if (exportActivity != null) {
                        val imageUri = state.exportFilePath
                        // && skips d_2.C for a null path, which then goes to the else branch with
                        // "null" in the message.
                        val fileExists = imageUri != null && coil.fetch.d_2.C(imageUri)
                        if (fileExists) {
                            ErrorReporter.launch(
                                com.bumptech.glide.c_2.Z(state),
                                Dispatchers.IO,
                                ImportMediaFileCoroutine(imageUri, exportActivity, null),
                                2
                            )
                            if (state.isSlideshow) {
                                m_2.l0(
                                    "ve_10_4_slideshow_result_func_tap",
                                    ExportEventLambda.GO_TO_EDIT
                                )
                            }
                        } else {
                            // Any failed path check, null path included, ends here with the path
                            // text appended to the message.
                            app.shared.j_2.C(exportActivity, "file no exist:" + imageUri)
                        }
                    }
                }
            }
            10 -> {
                val state = mState
                if (state != null) {
                    val imageUri = state.exportFilePath
                    if (imageUri != null) {
                        val context2 = mainView.context
                        state.shareToApp(context2, imageUri, "com.snapchat.android", "SnapChat")
                    }
                }
            }
            // Share, like the save-as and move-to cases, hands the tapped view to the state's own
            // handler.
            11 -> {
                val state = mState
                if (state != null) {
                    state.onShareClick(mainView)
                }
            }
            else -> {
            }
        }
    }
}
