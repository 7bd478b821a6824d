/*
 * Lets the user collect media in a horizontal tray backed by mediaItemSelectAdapter, whose items
 * list is the selection. Adding the first item enables the next button and animates the tray open.
 * Picking an item again removes it, and the tray collapses once empty. Items that arrive during
 * either animation wait in pendingList, while dispatchTouchEvent swallows new gestures. Confirming
 * starts stockViewModel.downloadAll, and onMediaListChanged either submits or offers a retry for
 * failed media. Submission runs MaterialSelectSubmitCoroutine, then SaveSelectionCoroutine through
 * processSelectedList, and isProcessing blocks a second confirm meanwhile.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.activity.addCallback
import android.os.Bundle
import android.view.MotionEvent
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider
import com.bumptech.glide.Glide
import com.google.common.base.m_2
import com.vidma.editor.R
import extensions.setOnSafeClickListener
import app.shared.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class MaterialSelectActivity : StockMaterialBaseActivity() {

    // Media picked while the selected-list transition is still running
    val pendingList = ArrayList<MediaInfo>()

    /**
     * True from the start of a tray animation until MaterialSelectClickAction or
     * onPanelTransitionEnd resets it.
     */
    var isTransitioning = false

    /**
     * Set on ACTION_DOWN and kept for the rest of that gesture.
     */
    var consumeTouch = false

    /**
     * Set for the duration of submitSelectedMedia's coroutine; while it is set, clicks on ivNext
     * are ignored.
     */
    @Volatile
    var isProcessing: Boolean = false

    /** The same block while the picked clips are imported into the project (the save step). */
    var isSaving: Boolean
        get() = isProcessing
        set(value) {
            isProcessing = value
        }

    /**
     * Taken from the "project_type" extra and put under "type" in onDestroy.
     */
    var projectType: String = ""

    lateinit var mediaItemSelectAdapter: MediaItemSelectAdapter

    val backPressCallback = Runnable {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaItemSelectAdapter = MediaItemSelectAdapter(
            Glide.with(this),
            albumViewModel,
            shouldShowPreview()
        )
        initViews()
        projectType = intent?.getStringExtra("project_type").orEmpty()
        // The callback runs backPressCallback, disables itself and re-dispatches, so the default
        // back handling runs instead of re-entering this callback; it then re-enables itself for
        // the next press.
        onBackPressedDispatcher.addCallback(this) { backPressCallback.run(); isEnabled = false; onBackPressedDispatcher.onBackPressed(); isEnabled = true }
    }

    /**
     * Hidden for the extract, stt and slomo actions; otherwise hidden only in
     * QuickSelectVideoMaterialActivity.
     */
    override val isAiLabVisible: Boolean get() {
        return when (intent?.getStringExtra("home_action")) {
            "extract", "stt", "slomo" -> {
                false
            }
            else -> {
                (this as Any) !is QuickSelectVideoMaterialActivity
            }
        }
    }

    /**
     * Only the extract action hides the stock tab.
     */
    final override val isStockVisible: Boolean get() {
        return when (intent?.getStringExtra("home_action")) {
            "extract" -> {
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Same rule as isAiLabVisible, except the subclass excluded is
     * QuickSelectImageMaterialActivity.
     */
    override val isAlbumVisible: Boolean get() {
        return when (intent?.getStringExtra("home_action")) {
            "extract", "stt", "slomo" -> {
                false
            }
            else -> {
                (this as Any) !is QuickSelectImageMaterialActivity
            }
        }
    }

    open fun submitSelectedMedia() {
        // Copied so tray edits made while the coroutine runs do not change what is submitted.
        val selectedMedia = ArrayList(mediaItemSelectAdapter.items)
        val streamingContext = StreamingContextProvider.getStreamingContext()
        albumViewModel.isEnabledLive.value = true
        lifecycleScope.launch {
            isProcessing = true
            // Prepared stock media are moved into the files folder first; the list is then filtered,
            // probed, reported and handed on to processSelectedList (MaterialSelectSubmitCoroutine).
            MaterialSelectSubmitCoroutine(selectedMedia, this@MaterialSelectActivity, streamingContext).invoke(this)
            // Cleared only after the coroutine body has returned.
            isProcessing = false
        }
    }

    fun processSelectedList(list: List<MediaInfo>) {
        // An empty result closes the screen without saving.
        if (list.isEmpty()) {
            finish()
            return
        }
        lifecycleScope.launch {
            albumViewModel.isEnabledLive.value = false
            SaveSelectionCoroutine(this@MaterialSelectActivity, list)()
        }
    }

    open fun confirmSelection() {
        val currentMediaList = mediaItemSelectAdapter.items.toList()
        if (intent?.getStringExtra("home_action") == "autocut") {
            // Autocut needs at least one image in the selection; for example, three videos only
            // pass the at-least-one-photo text to j_2.C, and no download starts.
            if (currentMediaList.isNotEmpty() && currentMediaList.any { it.isImage() }) {
                isAlbumTabPending = true
                stockViewModel.downloadAll(this, currentMediaList, false)
            } else {
                val addAtLeastOnePhotoText = getString(R.string.vidma_add_at_least_1_photo)
                j_2.C(this, addAtLeastOnePhotoText)
            }
        } else {
            isAlbumTabPending = true
            stockViewModel.downloadAll(this, currentMediaList, false)
        }
    }

    open fun initViews() {
        // Stays disabled until onStockMediaDownload adds the first item.
        binder.ivNext.isEnabled = false
        binder.ivNext.setOnSafeClickListener {
            if (!isProcessing) {
                confirmSelection()
            }
        }
        val rvSelectedList = binder.rvSelectedList
        setupSelectedList(rvSelectedList)
        albumViewModel.selectedMediaList.observe(this, Observer {
            mediaItemSelectAdapter.notifyDataSetChanged()
            MaterialCountLabelUpdater(this)(it)
        })
        // Raises flThird above its siblings in drawing order.
        binder.flThird.bringToFront()
    }

    fun setupSelectedList(view: RecyclerView) {
        val layoutManager =
            LinearLayoutManager(
                this@MaterialSelectActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        view.layoutManager = layoutManager
        view.adapter = mediaItemSelectAdapter
        // Attaches MaterialDragCallback to the tray through ItemTouchHelper.
        val itemTouchHelper = ItemTouchHelper(MaterialDragCallback(this))
        itemTouchHelper.attachToRecyclerView(view)
    }

    /**
     * The selected-media panel's transition ended (kind 1 = expanded, 0 = collapsed): touches pass
     * again, and after expanding the media buffered in pendingList meanwhile join the list.
     */
    fun onPanelTransitionEnd(kind: Int) {
        isTransitioning = false
        if (kind == 1 && pendingList.isNotEmpty()) {
            val list = mediaItemSelectAdapter.items
            val start = list.size
            // Worked example: with 0 items and 2 buffered, notifyItemRangeInserted(0, 2) is sent;
            // pendingList is cleared only afterwards, because its size is used here.
            list.addAll(pendingList)
            mediaItemSelectAdapter.notifyItemRangeInserted(start, pendingList.size)
        }
        pendingList.clear()
    }

    // Swallows touch sequences that start while the selected-list transition is running
    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A DOWN during the animation sets consumeTouch, so the MOVE and UP events of that gesture
        // are swallowed too; the next DOWN after the animation clears it.
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            if (isTransitioning) {
                consumeTouch = true
                return true
            }
            consumeTouch = false
        } else if (consumeTouch) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter's thumbnail helper and drops the reference so it is not used after
        // destroy.
        mediaItemSelectAdapter.let {
            it.thumbnailHelper?.release()
            it.thumbnailHelper = null
        }
        m_2.l0("ve_3_video_page_close") {
            it.putString("type", projectType)
        }
    }

    override fun onStockMediaPicked(mediaInfo: MediaInfo) {
        val list = mediaItemSelectAdapter.items
        val index = list.indexOf(mediaInfo)
        // Media not in the tray (index -1) skip removal but still go through the checks below.
        if (index != -1) {
            list.remove(mediaInfo)
            mediaItemSelectAdapter.notifyItemRemoved(index)
        }
        // Only a removal that empties the tray while the button is still enabled starts the
        // collapse, so a second call with an empty tray does nothing.
        if (list.isEmpty() && binder.ivNext.isEnabled) {
            binder.ivNext.isEnabled = false
            isTransitioning = true
            pendingList.clear()
            binder.motionRoot.transitionToState(R.id.start)
            // Listener kind 0 only resets state on completion, and any buffered items are dropped.
            binder.motionRoot.setTransitionListener(
                MaterialSelectClickAction(this, 0)
            )
        }
        // A buffered item that is picked again before the animation ends never reaches the tray.
        if (isTransitioning) {
            pendingList.remove(mediaInfo)
        }
    }

    override fun onStockMediaPreview(mediaInfo: MediaInfo) {
        val list = mediaItemSelectAdapter.items
        val index = list.indexOf(mediaInfo)
        if (index >= 0) {
            mediaItemSelectAdapter.notifyItemChanged(index)
        }
    }

    override fun onStockMediaDownload(info: MediaInfo) {
        val list = mediaItemSelectAdapter.items
        // The first item into an empty tray starts the expand animation, and this item is then
        // buffered like any other that arrives before the animation ends.
        if (list.isEmpty() && !binder.ivNext.isEnabled) {
            binder.ivNext.isEnabled = true
            isTransitioning = true
            binder.motionRoot.transitionToState(R.id.end)
            binder.motionRoot.setTransitionListener(
                MaterialSelectClickAction(this, 1)
            )
        }
        if (isTransitioning) {
            // The transition listener inserts buffered items later, so they skip the scroll and
            // the m_2.l0 call below.
            pendingList.add(info)
            return
        }
        list.add(info)
        mediaItemSelectAdapter.notifyItemInserted(list.size - 1)
        // Posted so the scroll runs after the inserted item has been laid out.
        binder.rvSelectedList.post { binder.rvSelectedList.smoothScrollToPosition(list.size - 1) }
        val tag = getMediaProviderTag(info)
        val name = getMediaStockName(info)
        m_2.l0("ve_3_video_stock_preadd") {
            it.putString("tab", tag)
            it.putString("subtab", name)
        }
    }

    final override fun shouldShowPreview(): Boolean {
        return intent?.getStringExtra("project_type") == "TemplateProject"
    }

    final override fun onAlbumReady() {
        isAlbumTabPending = false
    }

    override fun onMediaListChanged(errorMediaList: List<MediaInfo>) {
        if (errorMediaList.isEmpty()) {
            isAlbumTabPending = false
            submitSelectedMedia()
        } else {
            // Any failure also resets download concurrency to 1.
            stockViewModel.maxConcurrentDownloads = 1
            isAlbumTabPending = false
            // Worked example: 5 selected with 2 failed offers both continue and retry; 3 selected
            // with 3 failed offers retry only.
            if (mediaItemSelectAdapter.items.size > errorMediaList.size) {
                showRedownloadErrorDialog(
                    errorMediaList,
                    getString(R.string.vidma_continue_edit),
                    { submitSelectedMedia() },
                    getString(R.string.vidma_retry),
                    {
                        isAlbumTabPending = true
                        // Retry downloads only the failed media, not the whole selection.
                        stockViewModel.downloadAll(this, errorMediaList, false)
                    }
                )
            } else {
                showRedownloadErrorDialog(errorMediaList, getString(R.string.vidma_retry)) {
                    isAlbumTabPending = true
                    stockViewModel.downloadAll(this, errorMediaList, false)
                }
            }
        }
    }

    final override fun isCollectionMode(): Boolean {
        return true
    }

    /**
     * Tray animation listener; an adapterRange of 1 marks an expand and 0 a collapse.
     */
    private class MaterialSelectClickAction(
        private val activity: MaterialSelectActivity,
        private val adapterRange: Int,
    ) : MotionLayout.TransitionListener {

        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        }

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            // After an expand, buffered items are appended one by one, each with its own insert
            // notification; after a collapse they are discarded.
            if (adapterRange > 0) {
                val items = activity.mediaItemSelectAdapter.items
                activity.pendingList.forEach { info ->
                    items.add(info)
                    activity.mediaItemSelectAdapter.notifyItemInserted(items.size - 1)
                }
            }
            activity.isTransitioning = false
            activity.pendingList.clear()
            // Removes itself so a later transition does not run this completion again.
            motionLayout?.setTransitionListener(null)
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
        }
    }

}
