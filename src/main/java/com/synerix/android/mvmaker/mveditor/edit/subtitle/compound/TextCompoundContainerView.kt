/*
 * A ConstraintLayout showing caption compound categories as tabs over a pager, with one list of
 * entries per type. On attach it finds a ViewModelStoreOwner up the parent chain and gets
 * CompoundUnzipViewModel. It collects that model's UI-state flow, sending category events to
 * initView and detail-list events to the pager adapter, and it also adds a tab listener and runs
 * pendingAction. The static helpers give outside callers its private state and load per-type
 * detail lists into live data cached in the view model. Detaching cancels the collection and drops
 * the listener and the pending action.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.NvsResourceInstaller
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterTabListener
import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts
import com.vidma.editor.R
import app.databinding.TextCompoundViewBinding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.LogUtil
import app.template.CaptionCompound
import app.template.CaptionCompoundCategory

class TextCompoundContainerView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0) {

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun scrollToTypePosition(
            textCompoundContainerView: TextCompoundContainerView,
            type: String,
            captionWrapperList: List<VideoFxWrapper>
        ) {
            // Returns quietly until the pager has a CompoundCategoryAdapter.
            val viewPageAdapter =
                textCompoundContainerView.viewPager2Adapter ?: return
            // Only the page of the type the view model has selected is scrolled.
            if (textCompoundContainerView.compoundViewModel.selectedVfxType != type) {
                return
            }
            // Takes the first wrapper whose packageId is contained in vfxPath, for example
            // "a/pkg1" against [pkgX, pkg1] gives 1. A null packageId becomes "", which always
            // matches.
            val currentPageIndex = captionWrapperList.indexOfFirst { captionWrapper ->
                textCompoundContainerView.vfxPath.contains(
                    captionWrapper.compoundDetail.packageId ?: ""
                )
            }
            if (currentPageIndex != -1) {
                // The page's RecyclerView carries the type as its tag, and the method returns if
                // that page isn't created yet.
                val recyclerView: RecyclerView =
                    viewPageAdapter.pager.findViewWithTag(type)
                        ?: return
                recyclerView.scrollToPosition(currentPageIndex)
            }
        }

        @JvmStatic
        fun loadVfxDetails(
            textCompoundContainerView: TextCompoundContainerView,
            vfxType: String
        ) {
            // Without a lifecycle owner, nothing is loaded or observed.
            val subView = textCompoundContainerView.findViewTreeLifecycleOwner() ?: return
            val viewModel = textCompoundContainerView.compoundViewModel
            if (LogUtil.isLoggable(4)) {
                val message = "method->loadVFxDetailList [type = $vfxType]"
                Log.i("VideoFxBoardViewModel", message)
                if (LogUtil.isFileLogEnabled) {
                    LogHelper.writeInfo("VideoFxBoardViewModel", message)
                }
            }
            // One live data per type, created on first request
            val captionListLiveData = if (viewModel.captionListMap.containsKey(vfxType)) {
                viewModel.captionListMap[vfxType]!!
            } else {
                MutableLiveData<List<VideoFxWrapper>>().also { viewModel.captionListMap[vfxType] = it }
            }
            // The load runs only while the live data has no value. It runs on IO, so it must use
            // postValue, and later calls reuse the posted list.
            if (captionListLiveData.value == null) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    captionListLiveData.postValue(VfxDetailLoader.loadDetailList(vfxType))
                }
            }
            // Earlier observers for this owner are removed first, so repeated calls leave exactly
            // one updater on the list.
            captionListLiveData.removeObservers(subView)
            captionListLiveData.observe(subView, FunctionObserver(21, CaptionListUpdater(textCompoundContainerView, vfxType).forWrappers()))
        }

        @JvmStatic
        fun dotViewOf(
            textCompoundContainerView: TextCompoundContainerView,
            tab: qb.g_2?
        ): ImageView? {
            // Null when the tab or its custom view is null, or when the layout has no ivDot.
            return tab?.customView?.findViewById(R.id.ivDot)
        }

        @JvmStatic
        fun standardCaptionOf(textCompoundContainerView: TextCompoundContainerView): CaptionCompound {
            return textCompoundContainerView.standardCaptionCompound
        }

        @JvmStatic
        fun vfxPathOf(textCompoundContainerView: TextCompoundContainerView): String =
            textCompoundContainerView.vfxPath

        @JvmStatic
        fun adapterOf(textCompoundContainerView: TextCompoundContainerView): CompoundCategoryAdapter? =
            textCompoundContainerView.viewPager2Adapter
    }

    @JvmField val binding = DataBindingUtil.inflate<TextCompoundViewBinding>(
        LayoutInflater.from(context),
        R.layout.text_compound_view, this, true
    )
    /**
     * Set only in onAttachedToWindow once an owner is found. initView and the static helpers throw
     * if they read it earlier.
     */
    lateinit var compoundViewModel: CompoundUnzipViewModel
    @JvmField var tabMediator: qb.o_2? = null
    @JvmField var pageChangeListener: VfxSelectionListener? = null
    /**
     * Built once on first read through captionFactory.
     */
    private val standardCaption by lazy(CompoundFactory.captionFactory)
    /**
     * Also serves as the selected path, since vfxPath returns it unchanged.
     */
    @JvmField var vfxType: String = ""
    private val standardCaptionCompound: CaptionCompound
        get() = standardCaption as CaptionCompound
    /**
     * The type currently shown. It is set by LoadDetailsFromDBStart and by initView, and read
     * lazily by the submitList suppliers.
     */
    @JvmField var curVfxType: String = ""
    /**
     * Work held until attach finds an owner. It runs once and is then cleared, and detaching drops
     * it unrun.
     */
    @JvmField var pendingAction: (() -> Unit)? = null
    private var uiStateJob: Job? = null
    private var tabSelectedListener: FilterTabListener? = null
    private val vfxPath: String
        get() = vfxType
    private val viewPager2Adapter: CompoundCategoryAdapter?
        get() = binding.viewPager.adapter as? CompoundCategoryAdapter

    /** The pager's category adapter, once it has one. */
    fun adapterOf(): CompoundCategoryAdapter? = viewPager2Adapter

    /** The standard (plain) caption shown first in the current type's list. */
    fun standardCaptionOf(): CaptionCompound = standardCaptionCompound

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Walks from this view up through its parents and takes the first ViewModelStoreOwner
        // found. Without one, none of the setup below happens.
        val owner = generateSequence<View>(this) { it.parent as? View }
            .mapNotNull { it.findViewTreeViewModelStoreOwner() }.firstOrNull()
        owner?.let {
            compoundViewModel = IncludedLayouts(it).get(CompoundUnzipViewModel::class.java)
            findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                uiStateJob?.cancel()
                uiStateJob = lifecycleOwner.lifecycleScope.launch {
                    compoundViewModel.captionStickerUiStateFlow.collect { uiState ->
                        when (uiState) {
                            is CompoundUiState.CompoundCategories -> {
                                initView()
                            }
                            is CompoundUiState.FinishLoadVFXData -> {
                                // Passes initView as a callback, a maker for the add-caption
                                // entry, and a lambda that reads curVfxType when called rather
                                // than now.
                                viewPager2Adapter?.submitList(
                                    uiState.data, uiState.type,
                                    { initView() }, { CaptionCompoundMapper.createAddCaptionCompound() }
                                ) { curVfxType }
                            }
                            is CompoundUiState.LoadDetailsFromDbFinish -> {
                                viewPager2Adapter?.submitList(
                                    uiState.data, uiState.type,
                                    { initView() }, { CaptionCompoundMapper.createAddCaptionCompound() }
                                ) { curVfxType }
                            }
                            is CompoundUiState.LoadDetailsFromDBStart -> {
                                curVfxType = uiState.type
                            }
                            else -> Unit
                        }
                    }
                }
            }
            // The old listener is removed before the new one is added, so reattaching doesn't fire
            // tab events twice.
            tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
            tabSelectedListener = FilterTabListener(this, 4).also { binding.tabLayout.addOnTabSelectedListener(it) }
            // Runs after the view model and listeners exist, so the queued work can use them.
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingAction = null
        uiStateJob?.cancel()
        uiStateJob = null
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = null
    }

    fun initView() {
        val data = compoundViewModel.allCaptionTypesLiveData.value
        // With no mediator or no categories, it fetches the categories on IO and waits for them
        // through CompoundListObserver, adding that observer on each such call.
        if (tabMediator == null || data.isNullOrEmpty()) {
            findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                val scope: CoroutineScope = compoundViewModel.viewModelScope
                val dispatcher: CoroutineDispatcher = Dispatchers.IO
                val viewModel = compoundViewModel
                scope.launch(dispatcher) {
                    viewModel.getAllVfxCategories()
                }
                val captionCategoryList: LiveData<List<CaptionCompoundCategory>> = viewModel.allCaptionTypesLiveData
                val allCaptionTypesObserver = CompoundListObserver(this@TextCompoundContainerView)
                captionCategoryList.observe(lifecycleOwner, allCaptionTypesObserver)
            }
        } else {
            // Defaults to the first category and records it in curVfxType before any mapping. A
            // "standard_type" or blank vfxType, or one missing from vfxTypeMap, keeps that
            // default, while a mapped vfxType switches the target to the mapped name.
            var targetType: String = data.firstOrNull()?.name ?: ""
            curVfxType = targetType
            if (vfxType != "standard_type") {
                val mappedType = if (vfxType.isNotBlank()) NvsResourceInstaller.vfxTypeMap[vfxType] else null
                if (mappedType != null) {
                    targetType = mappedType
                }
            }
            // Returns when the chosen name is empty, leaving the pager where it is.
            if (TextUtils.isEmpty(targetType)) {
                return
            }
            val curSelectedPath = vfxPath
            if (LogUtil.isLoggable(4)) {
                val message = "method->initView curVFXType:$targetType curSelectedPath: $curSelectedPath"
                Log.i("TextFontContainerView", message)
                if (LogUtil.isFileLogEnabled) {
                    LogHelper.writeInfo("TextFontContainerView", message)
                }
            }
            // Every category whose name matches is selected and jumped to without animation, so
            // with duplicate names the last index wins.
            data.forEachIndexed { index, fontCategory ->
                if (fontCategory.name == targetType) {
                    compoundViewModel.selectVfx(targetType, curSelectedPath)
                    binding.viewPager.setCurrentItem(index, false)
                }
            }
        }
    }
}
