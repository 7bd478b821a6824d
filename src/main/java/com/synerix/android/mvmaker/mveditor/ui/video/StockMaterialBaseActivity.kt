/*
 * Base activity for a media picker that swaps one fragment container between a local album tab, a
 * stock media tab and an AI lab tab, and reports stock-media events. onCreate binds the layout,
 * starts the album load on Dispatchers.IO, wires the click listeners, launches the lifecycle
 * coroutines and then opens either the AI lab (intent extra "pending_ai_lab") or the album tab.
 * The album and stock tabs share the fragment tag "material", and the AI lab uses "ai_lab". Each
 * tab method keeps the three tab labels' selected states in step. Subclasses set visibility
 * through the open flags, which test for the quick-select activity types, and handle picks,
 * previews and downloads through the abstract callbacks.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.template2.TemplateCache
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.edit.PositiveActionClickListener
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel
import com.synerix.android.mvmaker.mveditor.home.ai.AiLabFragment
import com.synerix.android.mvmaker.mveditor.iap.center.VipStatTracker
import com.synerix.android.mvmaker.mveditor.material.bean.ImageMaterial
import com.synerix.android.mvmaker.mveditor.material.bean.VideoMaterial
import com.synerix.android.mvmaker.mveditor.material.bean.VidmaStockMaterial
import com.synerix.android.mvmaker.mveditor.setting.DialogCancelListener
import com.synerix.android.mvmaker.mveditor.ui.preview.ImagePreviewFragment
import com.vidma.editor.R
import app.databinding.EditMotionBinding
import ext.safeClicks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.KeyboardUtils

@Suppress("SENSELESS_COMPARISON")
abstract class StockMaterialBaseActivity : BaseActivity(), SelectAlbumListener {

    /**
     * Built on first access from this activity's ViewModelStore and default factory, so it
     * survives configuration changes; the stock and home view models below are obtained the same
     * way.
     */
    val albumViewModel: AlbumViewModel by ViewModelLazy(
        AlbumViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    val stockViewModel: StockMediaViewModel by ViewModelLazy(
        StockMediaViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    val homeViewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Each launcher is created by its provider on first access and exposed by the typed getters
     * below.
     */
    private val loadingAnimator by lazy(MediaEditLauncherLazy(this))
    private val emptyStateAnimator by lazy(AiImageLauncherProvider(this))

    /** The media preview launcher (key "media_edit_wrapper_params"), as the event collector reads it. */
    val mediaPreviewLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>
        get() = loadingAnimator

    /** The AI text-to-image launcher (key "edit_ai_image"). */
    val textToImageLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>
        get() = emptyStateAnimator

    /**
     * True for every subclass except QuickSelectVideoMaterialActivity. onCreate and the stock load
     * job read it, and updateMediaFilter reads it too.
     */
    open val isAiLabVisible: Boolean
        get() = this !is QuickSelectVideoMaterialActivity

    /** isAlbumTabPending (set while picked stock media download) under the name the quick-select
     * screens write. */
    var isSubscriptionLayoutVisible: Boolean
        get() = isAlbumTabPending
        set(value) { isAlbumTabPending = value }

    /**
     * Static helpers used by this activity and its subclasses: naming and tagging media for
     * events, reporting added stock media and showing the redownload dialog.
     */
    companion object {
        /**
         * Default channelFrom for switchToStockTab, which stores it in the stock fragment's
         * arguments as "key_channel_from".
         */
        const val INITIAL_CHANNEL: Int = 0

        /**
         * With stockInfo set, returns the id of an ImageMaterial, VideoMaterial or
         * VidmaStockMaterial, or an empty string for any other type. Without stockInfo, a "vidma"
         * provider yields the media name, a null provider yields "video" or "pic" by media type,
         * and any other provider (e.g. "pixabay") yields an empty string.
         */
        fun getMediaStockName(mediaInfo: MediaInfo): String {
            val model = mediaInfo.stockInfo
            if (model == null) {
                return if (mediaInfo.provider == "vidma") {
                    mediaInfo.name
                } else if (mediaInfo.provider == null) {
                    // Video is tested before isImageOrGif, so album media flagged as video always
                    // report "video".
                    if (mediaInfo.isVideo) {
                        // 相册视频
                        "video"
                    } else if (mediaInfo.isImageOrGif) {
                        // 相册图片
                        "pic"
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            }
            // Reached only when stockInfo is non-null; each material type supplies its own id.
            return when (model) {
                is ImageMaterial -> {
                    model.getMaterialId()
                }

                is VideoMaterial -> {
                    model.getMaterialId()
                }

                is VidmaStockMaterial -> {
                    model.getMaterialId()
                }

                else -> {
                    ""
                }
            }
        }

        /**
         * Maps provider and media type to an event tag. For example, a pixabay video gives
         * "pixabay_video". Any provider other than pixabay, vidma or greenscreen, including null,
         * counts as album media.
         */
        fun getMediaProviderTag(mediaInfo: MediaInfo): String {
            return when {
                "pixabay" == mediaInfo.provider -> {
                    if (mediaInfo.isVideo) {
                        "pixabay_video"
                    } else {
                        "pixabay_image"
                    }
                }

                "vidma" == mediaInfo.provider -> "vidma_image"
                "greenscreen" == mediaInfo.provider -> "greenscreen"
                else -> {
                    if (mediaInfo.isVideo) "album_video" else "album_image"
                }
            }
        }

        /**
         * Counts pixabay videos, pixabay images and vidma images, and sends one event for each
         * non-zero count. It then sends one "ve_3_stock_vidma_res_add" event per vidma item.
         * Example: two pixabay videos and one vidma image send the pixvid event with 2, the vidma
         * event with 1 and a single per-item event.
         */
        fun reportStockMediaAdd(mediaList: ArrayList<MediaInfo>) {
            val vidPixNum = mediaList.count {
                it.provider == "pixabay" && it.isVideo
            }
            val picPixNum = mediaList.count {
                it.provider == "pixabay" && it.isImage
            }
            val vidmaImages = mediaList.count {
                it.provider == "vidma" && it.isImage
            }
            // A zero count sends no event for that kind.
            if (vidPixNum > 0) {
                com.google.common.base.m_2.l0("ve_3_video_stock_add_pixvid", PixabayVideosEventLambda(vidPixNum))
            }
            if (picPixNum > 0) {
                com.google.common.base.m_2.l0("ve_3_video_stock_add_pixpic", PixabayImagesEventLambda(picPixNum))
            }
            if (vidmaImages > 0) {
                com.google.common.base.m_2.l0("ve_3_video_stock_add_vidma", ImageCountEventLambda(vidmaImages))
            }
            // Unlike the counts above, this filter takes every vidma item, whatever its media
            // type.
            for (info in mediaList.filter {
                it.provider == "vidma"
            }) {
                com.google.common.base.m_2.l0("ve_3_stock_vidma_res_add", MediaEventBundleFiller(info))
            }

        }

        /**
         * Logs a show event, then builds a dialog whose message carries the number of failed items
         * and whose confirm button runs action. The decline button is added only with non-blank
         * text and an action, and a cancel runs onCancel when one is given.
         */
        fun showRedownloadErrorDialog(
            activity: StockMaterialBaseActivity,
            failedMediaInfos: List<MediaInfo>,
            confirmText: String,
            action: () -> Unit,
            declineText: String? = null,
            declineAction: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null
        ) {
            com.google.common.base.m_2.j0("ve_3_video_page_redownload_show")
            // Formats the failed count into the string resource; three failed clips fill in 3.
            val msg = activity.getString(R.string.vidma_fail_to_download_clip_tip, failedMediaInfos.size)
            val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, R.style.AlertDialogStyle)
            builder.setMessage(msg)
            builder.setPositiveButton(confirmText, AiStyleItem(ActionBlock(action), declineText, declineAction?.let { ActionBlock(it) }))
            // Blank or missing text, or a missing action, leaves the dialog with only the confirm
            // button.
            if (declineText != null && !declineText.isBlank() && declineAction != null) {
                builder.setNegativeButton(declineText, PositiveActionClickListener(ActionBlock(declineAction), 5))
            }
            // Cancel listener is set on the builder's dialog params
            builder.setOnCancelListener(DialogCancelListener(onCancel?.let { ActionBlock(it) }, 3))
            val resultDialog = builder.create()
            // Only outside taps are blocked from dismissing it; the builder's cancelable default
            // still lets back cancel it and reach the cancel listener.
            resultDialog.setCanceledOnTouchOutside(false)
            resultDialog.show()
        }
    }

    /**
     * Set on the first switchToStockTab call, so the stock data load starts once per activity
     * instance.
     */
    var dataLoaded: Boolean = false

    /** The album popup, built on the first album-tab tap and kept for later taps. */
    @JvmField
    var albumPopup: AlbumPopupWindow? = null

    /**
     * Alias of albumPopup; onDestroy reads it to release the adapter's icon generator.
     */
    var iconGeneratorStore: AlbumPopupWindow?
        get() = albumPopup
        set(value) {
            albumPopup = value
        }

    /**
     * A second alias of the same field, so a write through any of the three names is seen by all.
     */
    var albumSelectPopupWindow: AlbumPopupWindow?
        get() = albumPopup
        set(value) {
            albumPopup = value
        }

    /** The album popup closed: its chevron (loadingState, observed by ChevronToggleAction) turns back. */
    fun onAlbumPopupDismissed() {
        // The observer registered on loadingState in onCreate reacts to this change.
        albumViewModel.loadingState.value = false
    }

    /**
     * Marks the album label and shows a new LocalAlbumFragment under tag "material". It returns
     * early when a LocalAlbumFragment is already under that tag, so repeated taps do not rebuild
     * it.
     */
    fun selectMaterialTab() {
        binding.tvAlbum.isSelected = true
        binding.tvStock.isSelected = false
        binding.tvAILab.isSelected = false
        val fragManager = supportFragmentManager
        if (fragManager.findFragmentByTag("material") is LocalAlbumFragment) {
            return
        }
        val fragment = LocalAlbumFragment()
        // commitAllowingStateLoss lets the swap run even after state is saved, accepting that the
        // change may be lost on restore.
        fragManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, "material")
            .commitAllowingStateLoss()
    }

    /**
     * False only for QuickSelectVideoMaterialActivity. It decides whether the stock tab is shown
     * and wired in onCreate, and whether the album view model is marked active.
     */
    open val isStockVisible: Boolean
        get() = this !is QuickSelectVideoMaterialActivity

    /**
     * The first call marks dataLoaded and starts stock loading, both as an IO job and through
     * loadStockData. Later calls only update the video/image filter. The stock fragment receives
     * key_is_loading_data as true only from that first call. When a StockMediaFragment is already
     * shown, the method returns after updating the labels, so there is no fragment swap and no tap
     * event.
     */
    fun switchToStockTab(pos: Int, channelFrom: Int = INITIAL_CHANNEL) {
        // changed is true only when this call began loading data.
        val changed = if (dataLoaded) {
            updateMediaFilter(pos)
            false
        } else {
            dataLoaded = true
            updateMediaFilter(pos)
            // The flags are read here and passed to the IO job as plain values.
            val viewModel = stockViewModel
            val videoEnabled = isVideoOnlyMode
            val aiLabEnabled = isAiLabVisible
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = StockDataLoadJob(viewModel, videoEnabled, aiLabEnabled, null)
            )
            stockViewModel.loadStockData()
            true
        }
        binding.tvAlbum.isSelected = false
        binding.tvStock.isSelected = true
        binding.tvAILab.isSelected = false
        // The "new" badge is hidden and recorded as shown the first time the stock tab opens while
        // the badge is visible.
        if (binding.ivNewLabel.isVisible) {
            TemplateCache.getCategoryPrefs().markLabelShown("stock")
            binding.ivNewLabel.isVisible = false
        }

        val fragManager = supportFragmentManager
        val fragment = fragManager.findFragmentByTag("material")
        if (fragment is StockMediaFragment) {
            return
        }
        val stockFragment = StockMediaFragment().apply {
            arguments = Bundle().apply {
                putBoolean("key_is_loading_data", changed)
                putInt("key_channel_from", channelFrom)
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, stockFragment, "material")
            .commitAllowingStateLoss()
        // The event reports the filter that updateMediaFilter has just chosen.
        val tab = if (stockViewModel.isVideoTab) "video" else "image"
        com.google.common.base.m_2.l0(
            "ve_3_video_page_searchinstock_tap",
            TypeAndFromEventBundle(tab, this@StockMaterialBaseActivity)
        )
    }

    /**
     * False only for the image quick-select activity.
     */
    open val isAlbumVisible: Boolean
        get() = this !is QuickSelectImageMaterialActivity

    /**
     * True unless this is QuickSelectImageMaterialActivity; updateMediaFilter uses it to decide
     * whether position 0 is the video tab.
     */
    open val isVideoOnlyMode: Boolean
        get() = this !is QuickSelectImageMaterialActivity

    open val isImageOnlyMode: Boolean
        get() = this is QuickSelectImageMaterialActivity

    /**
     * In effect, isVideoTab becomes true only when isVideoOnlyMode holds and tabPosition is 0.
     * Position 1 gives false, and image-only mode gives false at every position.
     */
    fun updateMediaFilter(tabPosition: Int) {
        stockViewModel.isVideoTab =
            if (isVideoOnlyMode && isAiLabVisible) {
                tabPosition == 0
            } else {
                isVideoOnlyMode && tabPosition == 0
            }
    }

    /**
     * Returns 0 instead of a drawable id when the stock tab is hidden.
     */
    open val bottomTabSelector: Int
        get() {
            return if (isStockVisible) {
                R.drawable.album_bottom_tab_selector
            } else 0
        }

    /**
     * The page handed to mediaSelection in onCreate when it has no value yet.
     */
    open val initialPage: Int
        get() = 0


    /**
     * Passed to the album load job in onCreate; false here unless a subclass overrides it.
     */
    open fun isCollectionMode(): Boolean = false

    /** Whether several media can be picked (the collection mode). */
    fun isMultiSelectMode(): Boolean = isCollectionMode()

    /**
     * Assigned in onCreate by setContentView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EditMotionBinding

    /** binding under the name the album screens' subclasses use. */
    val binder: EditMotionBinding get() = binding

    /** The redownload dialog of the companion, shown over this activity. */
    fun showRedownloadErrorDialog(
        failedMediaInfos: List<MediaInfo>,
        confirmText: String,
        action: () -> Unit,
        declineText: String? = null,
        declineAction: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) = Companion.showRedownloadErrorDialog(this, failedMediaInfos, confirmText, action, declineText, declineAction, onCancel)

    /** The dialog with only the confirm button (its action given last, as a trailing lambda). */
    @JvmName("showRedownloadErrorDialogConfirmOnly")
    fun showRedownloadErrorDialog(failedMediaInfos: List<MediaInfo>, confirmText: String, action: () -> Unit) =
        Companion.showRedownloadErrorDialog(this, failedMediaInfos, confirmText, action)

    /** The same dialog as the quick pickers name it: retry text and action, and what a cancel does. */
    @JvmName("showRedownloadErrorDialogWithDismiss")
    fun showRedownloadErrorDialog(
        errorList: List<MediaInfo>,
        success: String,
        onSuccess: () -> Unit,
        onDismiss: (() -> Unit)?
    ) = Companion.showRedownloadErrorDialog(this, errorList, success, onSuccess, onCancel = onDismiss)

    /**
     * Distinct JVM names are needed because this overload and the onDismiss one erase to the same
     * parameter types. The wrapping lambda discards the Any? result of onThumbnailError.
     */
    @JvmName("showRedownloadErrorDialogWithErrorAction")
    fun showRedownloadErrorDialog(
        mediaList: List<MediaInfo>,
        actionName: String,
        positiveButtonClick: () -> Unit,
        onThumbnailError: () -> Any?
    ) = Companion.showRedownloadErrorDialog(this, mediaList, actionName, positiveButtonClick, onCancel = { onThumbnailError() })
    /**
     * Set to true on each AI lab tap; subclasses also write it through
     * isSubscriptionLayoutVisible.
     */
    var isAlbumTabPending: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = supportFragmentManager
        // Preview fragments left from a restored state are popped together with their back-stack
        // entries, so the picker does not reopen on a preview.
        if (fragmentManager.findFragmentByTag("preview_video") != null)
            fragmentManager.popBackStack("preview_video", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (fragmentManager.findFragmentByTag("preview_image") != null)
            fragmentManager.popBackStack("preview_image", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // binding must be assigned before any of the setup below touches it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album)
        binding.lifecycleOwner = this
        val mediaSelection = albumViewModel.mediaSelection
        // mediaSelection is passed initialPage only when it has no value; a value the view model
        // already holds is left as it is.
        if (mediaSelection.value == null)
            mediaSelection.l(initialPage)
        albumViewModel.isActive = isStockVisible
        val toolsViewModel = albumViewModel
        val videoOnly = isVideoOnlyMode
        val aiLabVisible = isAiLabVisible
        // The mode flags are copied into the view model before the album load job starts.
        toolsViewModel.showVideo = videoOnly
        toolsViewModel.showAiLab = aiLabVisible
        val albumLoadViewModel = albumViewModel
        val collectionMode = isCollectionMode()
        albumLoadViewModel.albumLoading.i(true)
        val albumsTitle = getString(R.string.albums)
        // The load runs in the view model's scope on Dispatchers.IO. It is therefore cancelled
        // when the view model is cleared, not when the activity is recreated.
        albumLoadViewModel.viewModelScope.launch(
            Dispatchers.IO,
        ) { LoadAlbumMediaCoroutine(albumLoadViewModel, collectionMode, albumsTitle).run() }
        binding.setData(albumViewModel)
        binding.ivBack.safeClicks(ViewClickHandler(this))
        binding.llSelectAlbum.safeClicks(AlbumPopupToggleAction(this))
        // These coroutines run in lifecycleScope and end when the activity is destroyed.
        lifecycleScope.launch { StartedLifecycleCoroutine(this@StockMaterialBaseActivity).run() }
        lifecycleScope.launch { ResumedLifecycleCoroutine(this@StockMaterialBaseActivity).run() }
        val isStockVisible = isStockVisible
        val isAiLabVisible = isAiLabVisible
        if (isStockVisible) {
            // The stock area always opens at position 0, which is the video filter when
            // isVideoOnlyMode holds.
            binding.rlStock.setOnClickListener {
                switchToStockTab(0)
            }
            binding.ivNewLabel.isVisible = TemplateCache.getCategoryPrefs().isLabelNew("stock")
        }
        if (isAiLabVisible) {
            binding.tvAILab.setOnClickListener {
                isAlbumTabPending = true
                showAiLabFragment()
            }
        }

        binding.rlStock.isVisible = isStockVisible
        binding.tvAILab.isVisible = isAiLabVisible

        if (!isAiLabVisible && !isStockVisible) {
            // Without the stock and AI lab tabs the album selector takes the whole row
            val selectAlbumLayout = binding.llSelectAlbum
            // The cast assumes llSelectAlbum sits in a ConstraintLayout; any other parent would
            // throw ClassCastException here.
            val layoutParams = selectAlbumLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintPercentWidth = 1.0f
            selectAlbumLayout.layoutParams = layoutParams
            (binding.llSelectAlbum.layoutParams as? ConstraintLayout.LayoutParams)?.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        }

        lifecycleScope.launch { observeMaterialStateWhenResumed() }
        lifecycleScope.launch { lifecycleStartedCoroutine(this@StockMaterialBaseActivity) }
        lifecycleScope.launch { LaunchOnResumedCoroutine(this@StockMaterialBaseActivity)() }
        val activityIntent = intent

        // A true "pending_ai_lab" extra opens the AI lab first and logs its show event; otherwise
        // the album tab is the start tab.
        if (activityIntent != null && activityIntent.getBooleanExtra("pending_ai_lab", false)) {
            showAiLabFragment()
            com.google.common.base.m_2.l0("ve_11_ai_lab_show", VideoPageActions.EDIT_PAGE_SOURCE)
        } else {
            selectMaterialTab()
        }
        VipStatTracker.recordAdSkipped()
        // Observed with this activity as lifecycle owner, so the chevron stops getting updates
        // once the activity is destroyed.
        albumViewModel.loadingState.observe(this, CallbackWrapper(23, ChevronToggleAction(this)))
        // Missing extras become empty strings in the page-show event.
        val entrance = intent?.getStringExtra("from") ?: ""
        val videoType = intent?.getStringExtra("project_type") ?: ""
        com.google.common.base.m_2.l0("ve_3_video_page_show", EntranceBundleSetter(entrance, videoType))
        // Image-only mode hides the tab row with its divider and indicator, as well as the second
        // and placeholder views.
        if (isImageOnlyMode) {
            binding.motionRoot.loadLayoutDescription(0)
            binding.tabLayout.isVisible = false
            binding.tabDivider.isVisible = false
            binding.tabIndicator.isVisible = false
            binding.flSecond.isVisible = false
            binding.placeHolder.isVisible = false
        }
    }

    /**
     * Releases the popup adapter's icon generator and clears the reference. It also clears the
     * view model's mediaInfo, since the view model can outlive this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        iconGeneratorStore?.let {
            val iconAdapter = it.albumAdapter
            iconAdapter.iconGenerator?.release()
            iconAdapter.iconGenerator = null
        }
        albumViewModel.mediaInfo = null
    }

    /**
     * Stock media callbacks that every concrete subclass must supply; the base class only declares
     * them.
     */
    abstract fun onStockMediaPicked(mediaInfo: MediaInfo)

    abstract fun onStockMediaPreview(mediaInfo: MediaInfo)

    abstract fun onStockMediaDownload(mediaInfo: MediaInfo)

    /**
     * No preview by default; subclasses override it to enable one.
     */
    open fun shouldShowPreview(): Boolean = false

    abstract fun onAlbumReady()

    abstract fun onMediaListChanged(errorMediaList: List<MediaInfo>)

    /**
     * Hides the keyboard, then shows ImagePreviewFragment with the event's media in flContainer.
     * The back-stack entry is named "preview_image", so back returns to the picker and onCreate
     * can pop it after recreation.
     */
    fun showPreviewFragment(event: PreviewMaterialEvent) {
        KeyboardUtils.hideSoftInput(this@StockMaterialBaseActivity, binding.flContainer)
        val transaction = supportFragmentManager.beginTransaction()
        // Separate enter/exit pairs for forward and for pop, so going back slides the other way.
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        val fragment = ImagePreviewFragment()
        val bundle = Bundle()
        bundle.putSerializable("media_info_key", event.mediaInfo)
        fragment.arguments = bundle
        transaction.replace(R.id.flContainer, fragment, "preview_image")
        transaction.addToBackStack("preview_image")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Selects the AI lab label and shows AiLabFragment in stock mode under tag "ai_lab", returning
     * early when one is already there. The album and stock tabs look only for "material", so after
     * this swap their next check misses and they build a new fragment.
     */
    fun showAiLabFragment() {
        binding.tvAlbum.isSelected = false
        binding.tvStock.isSelected = false
        binding.tvAILab.isSelected = true
        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentByTag("ai_lab") is AiLabFragment)
            return
        val fragment = AiLabFragment()
        val bundle = Bundle()
        bundle.putBoolean("is_stock_mode", true)
        fragment.arguments = bundle

        fragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, "ai_lab")
            .commitAllowingStateLoss()
    }


}
