/*
 * Hosts a sticker-choosing panel: the view inflates the sticker layout, registers a back callback
 * that closes the fragment, routes list picks into StickerSelectListener and wires touch handling
 * on the panel handle. onState rebuilds the category pages and tabs when a StickerErrorState
 * arrives whose category count differs from the pager's, and onEvent shows or hides one tagged
 * loading dialog. The host must set state, isEditMode and stickerId before onViewCreated, which
 * reads each of them once. onDestroyView undoes the setup: it cancels the download, dismisses the
 * dialog and removes the back callback. Subclasses decide isTrackFull and isAddDisabled.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick

import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.BaseViewModelFragment
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.animation.HandleGestureListener
import com.synerix.android.mvmaker.mveditor.edit.animation.HandleTouchListener
import com.synerix.android.mvmaker.mveditor.edit.animation.StickerPanelController
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.TabSelectionListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundPagerAdapter
import com.synerix.android.mvmaker.mveditor.ui.video.LoadingDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.vidma.editor.R
import app.databinding.ViewPagerTabBinding2 as FragmentStickerBinding
import logging.LogUtils
import page.PageViewUtils
import task.DownloadTask
import util.KeyboardUtils

abstract class BaseStickerFragment : BaseViewModelFragment<StickerUiState, StickerMessage>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity, so this panel and the rest of the editor share one instance, while
     * stickerViewModel below is scoped to this fragment.
     */
    val editViewModel by activityViewModels<EditViewModel>()

    val stickerViewModel by viewModels<StickerViewModel>()

    /**
     * Built from this fragment on first access rather than at construction.
     */
    val animationViewModel: StickerPanelController by lazy {
        StickerPanelController(this)
    }

    lateinit var binding: FragmentStickerBinding
    var tabMediator: TabLayoutMediator? = null
    private var tabSelectionListener: TabSelectionListener? = null

    /**
     * Starts as Idle; each adapter built in onState receives the value current at that moment.
     */
    var state: StickerMode = StickerMode.Idle

    /** The pip controller, told of the sticker chosen here. */
    var listener: stickerpanel.StickerAddListener? = null

    /** Where on the timeline (ms) the panel was opened: a new sticker starts there. */
    var startPointMs = 0L

    /** Add or Replace, as the pip controller sets it (= state). */
    var actionMode: StickerMode
        get() = state
        set(value) { state = value }
    /** A host other than the pip controller (the cover editor), told of the sticker chosen here. */
    var stickerListener: stickerpanel.StickerListener? = null

    /** Set by the cover editor, whose stickers go on the cover rather than the timeline. */
    var isCoverMode = false
    /**
     * Cancelled, when non-null, in onDestroyView.
     */
    var downloadTask: DownloadTask? = DownloadTask(this)
    @JvmField var isEditMode = false
    var stickerId = -1L

    /**
     * Enabled from the start; it is added to the activity dispatcher in onViewCreated and removed
     * in onDestroyView, so back closes this panel only while its view exists.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        com.google.common.base.m_2.j0("ve_7_1_sticker_page_show")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sticker, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        if (LogUtils.isLoggable(4)) {
            Log.i("StickerFragmentV2", "method->onDestroyView ")
            if (LogUtils.fileLogEnabled) {
                LogHelper.log("StickerFragmentV2", "method->onDestroyView ")
            }
        }
        // Resets the start time, which onViewCreated sets from stickerId, to -1.
        stickerViewModel.startTime = -1L
        downloadTask?.cancel()
        dismissLoadingDialog()
        com.google.common.base.m_2.j0("ve_7_2_sticker_page_close")
        backPressedCallback.remove()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editViewModel.isAnimationAllowed = true
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        // Read only here, so isEditMode must be set before the view is created.
        this.stickerViewModel.isSilent = isEditMode
        stickerViewModel.dispatchStickItem(StickerIdleEvent.INSTANCE)
        // Stickers picked in the lists reach the selection handler through the view model.
        stickerViewModel.itemListener = onItemSelected
        this.view?.let { PageViewUtils.bindPageName(it, "sticker") }
        stickerViewModel.startTime = stickerId

        binding.ivPrevious.setOnClickListener {
            closeFragment()
        }

        // The panel's expand callbacks use a StickerSelectListener instance separate from
        // onItemSelected, though both use the same view models.
        animationViewModel.expandListener = StickerSelectListener()
        val panel = animationViewModel
        // Touches on the handle view go to HandleTouchListener, which gets a GestureDetector built
        // around HandleGestureListener for the same panel.
        val detector = GestureDetector(panel.context, HandleGestureListener(panel))
        panel.handleView.setOnTouchListener(HandleTouchListener(0, detector, panel))
    }

    /**
     * The first page shown when the launching intent names no category or names one that is
     * missing; subclasses may override it.
     */
    open val defaultPosition: Int
        get() = 3

    abstract val isTrackFull: Boolean

    abstract val isAddDisabled: Boolean

    override val viewModel: StickerViewModel
        get() = stickerViewModel

    override fun onEvent(uiEffect: StickerMessage) {
        if (LogUtils.isLoggable(4)) {
            val log = com.mbridge.msdk.dycreator.baseview.a_2.m(
                "method->dialogShow ",
                uiEffect.enabled,
                "StickerFragmentV2"
            )
            if (LogUtils.fileLogEnabled) {
                LogHelper.log("StickerFragmentV2", log)
            }
        }
        // Only the enabled flag chooses between show and dismiss; content is passed as the
        // dialog's loading_msg argument.
        if (uiEffect.enabled) {
            showLoadingDialog(uiEffect.content)
        } else {
            dismissLoadingDialog()
        }

    }

    override fun onState(uiState: StickerUiState) {
        // Only a StickerErrorState leads to a rebuild; other states are ignored here.
        if (uiState.uiState is StickerErrorState) {
            val categoryList = stickerViewModel.addedStickers.toList()
            // Elvis binds tighter than !=, so a missing adapter counts as zero items. The pager is
            // rebuilt only when the count changes, for example from 0 to 8, so a repeated list of
            // the same size keeps the current adapter and page.
            if (binding.viewPager.adapter?.itemCount ?: 0 != categoryList.size) {
                binding.viewPager.adapter =
                    BackgroundPagerAdapter(
                        state,
                        stickerViewModel,
                        categoryList,
                        onItemSelected,
                        this
                    )
                // The old mediator is detached before a new one is attached, so two mediators
                // never drive the tab layout at once.
                tabMediator?.let {
                    if (it.isAttached) it.detach()
                }
                // Here autoRefresh is false and smoothScroll is true; the callback's guard leaves
                // a tab without text if its position has no category.
                tabMediator = TabLayoutMediator(
                    binding.tabLayout,
                    binding.viewPager,
                    false,
                    true
                ) { tab, position ->
                    if (categoryList.size - 1 >= position) {
                        tab.text = categoryList[position].name
                    }
                }.apply {
                    attach()
                }
                // Removing the previous listener stops each rebuild from adding one more
                // TabSelectionListener.
                tabSelectionListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
                tabSelectionListener = TabSelectionListener(
                    1,
                    this,
                    categoryList
                )
                binding.tabLayout.addOnTabSelectedListener(tabSelectionListener!!)

                // The launching intent may ask to open a seasonal sticker category
                val query = activity?.intent?.extras?.getString("home_action")
                // An unknown home_action, or a category name that is not in the list, gives -1 and
                // falls back to defaultPosition.
                val pagePosition = if (query != null) {
                    val pos = when (query) {
                        "sticker_event_1" -> {
                            categoryList.indexOfFirst {
                                it.name == "icon_xmas"
                            }
                        }
                        "sticker_event_2" -> {
                            categoryList.indexOfFirst {
                                it.name == "xmas_3d"
                            }
                        }
                        "sticker_event_3" -> {
                            categoryList.indexOfFirst { it.name == "xmas_emoji" }
                        }
                        else -> {
                            -1
                        }
                    }
                    if (pos > -1) {
                        pos
                    } else {
                        defaultPosition
                    }
                } else {
                    defaultPosition
                }
                // Clamps the page to the last category. With 5 categories and no action, 4 <= 3 is
                // false, so page 3 is kept. With 3 categories, 2 <= 3 is true, so page 2 is shown.
                binding.viewPager.setCurrentItem(
                    if (categoryList.size - 1 <= pagePosition) {
                        categoryList.size - 1
                    } else {
                        pagePosition
                    }, false
                )
            }
        }
    }

    private fun showLoadingDialog(content: String?) {
        val manager = activity?.supportFragmentManager
        // A new dialog is created only when no fragment is found under the tag.
        if (manager != null && manager.findFragmentByTag("LoadingDialogFragment") == null) {
            val fragment = LoadingDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("loading_msg", content)
                putBoolean("cancel_outside", false)
            }
            fragment.cancelListener = android.content.DialogInterface.OnCancelListener {}
            // Every dismissal goes back through dismissLoadingDialog, which acts only if the
            // tagged fragment is still found.
            fragment.dismissListener = android.content.DialogInterface.OnDismissListener {
                dismissLoadingDialog()
            }
            fragment.isCancelable = true
            fragment.show(manager, "LoadingDialogFragment")
        }
    }

    /**
     * Does nothing when no LoadingDialogFragment has the tag; dismissAllowingStateLoss lets it run
     * after the activity has saved its state.
     */
    fun dismissLoadingDialog() {
        if (LogUtils.isLoggable(4)) {
            Log.i("StickerFragmentV2", "method->dismissLoadingDialog ")
            if (LogUtils.fileLogEnabled) {
                LogHelper.log("StickerFragmentV2", "method->dismissLoadingDialog ")
            }
        }
        (activity?.supportFragmentManager
            ?.findFragmentByTag("LoadingDialogFragment") as? LoadingDialogFragment)
            ?.dismissAllowingStateLoss()
    }

    /**
     * Both the back callback and the previous button call this. It hides the keyboard first, then
     * removes the fragment from the activity's manager, and skips the removal once state is saved.
     */
    fun closeFragment() {
        KeyboardUtils.hideKeyboard(requireContext(), requireView())
        if (!isStateSaved) {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .remove(this@BaseStickerFragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The same instance goes to the view model in onViewCreated and to every adapter built in
     * onState.
     */
    private val onItemSelected = StickerSelectListener()

    /**
     * Gives the shared StickerItemSelectListener logic this fragment's activity-scoped
     * EditViewModel and its panel controller.
     */
    inner class StickerSelectListener : StickerItemSelectListener(this@BaseStickerFragment) {
        override val viewModel: EditViewModel
            get() = editViewModel
        override val animPanel
            get() = animationViewModel
    }

}
