/*
 * Bottom dialog for choosing a transition between clips and setting its duration. When the view is
 * created it registers a fixed None category, then a coroutine on the IO dispatcher loads the
 * bundled categories, and addTransitionData turns each asset folder into an archive grouped by
 * category id. A pick goes through selectItem, which carries over the current interval, refreshes
 * the list and seek bar through updateProgress, and starts a preview coroutine kept in previewJob.
 * On dismiss the original transition is restored unless isApplied is set, and the cached configs
 * of the paths still in tempPaths are removed.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.fetch.d_2
import com.synerix.android.media.editorbase.base.TransitionInfo
import com.synerix.android.media.editorbase.meishe.vfx.VfxConfigCache
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.animation.ShowRewardTransition
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter as ExpandViewClickListener
import com.synerix.android.mvmaker.mveditor.edit.controller.TransitionDialogController
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterCategoryAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.VfxCategoryItem
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionArchive
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionCategoryItem
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionData
import com.synerix.android.mvmaker.mveditor.reward.RewardManager
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.createParamFromObject
import com.synerix.android.mvmaker.mveditor.reward.createUnlockParam
import com.google.common.base.m_2
import com.mbridge.msdk.dycreator.baseview.a_2
import com.vidma.editor.R
import app.databinding.SpeedPanelBinding3 as SpeedPanelBinding
import factory.createTransitionInfo
import kotlin.math.max
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.seekbar.SeekBarChangeHandler

/**
 * totalDuration is the full scale of the seek bar and is measured in the same units as
 * transitionInterval.
 */
class TransitionBottomDialog(
    val originalInfo: TransitionInfo?,
    val showExpandView: Boolean,
    @JvmField val editController: TransitionDialogController,
    val totalDuration: Long
) : BaseBottomFragmentDialog() {
    companion object {
        const val DEFAULT_POSITION = 0

        // Only items that ship a fragment shader are listed; a bundled GIF, if any, becomes the preview.
        @JvmStatic
        fun addTransitionData(
            dialog: TransitionBottomDialog,
            data: TransitionData,
            categories: ArrayList<VfxCategoryItem>
        ) {
            // size is read before the loop, so each category gets the order index - size: with 3
            // categories that is -3, -2 and -1.
            val size = data.categories?.size ?: 0
            data.categories?.forEachIndexed { index, category ->
                val categoryName = dialog.getCategoryDisplayName(category.name)
                categories.add(TransitionCategoryItem(categoryName, category.id, index - size))
                val itemsByCategory = dialog.itemsByCategory
                // An existing list for the same id is reused, so a repeated category id adds to
                // that list instead of replacing it.
                val archives = itemsByCategory[category.id] ?: ArrayList()
                category.items?.forEach { item ->
                    val info = createTransitionInfo(item.id, name = item.name)
                    info.isLocalResource = true
                    info.displayName = dialog.getTransitionDisplayName(item.name)
                    info.categoryId = category.id
                    info.resDir = item.path
                    val archive = TransitionArchive(info)
                    val shaderDir = a_2.j(item.path, "/shaders")
                    // Without an attached context, shaders is null and the item is skipped. An
                    // empty listing also skips the item, because no .frag name is found.
                    val shaders = dialog.context?.assets?.list(shaderDir)
                    if (shaders != null) {
                        val fragmentShader = shaders.firstOrNull { it.lowercase().endsWith(".frag") }
                        if (fragmentShader != null) {
                            val gif = dialog.context?.assets?.list(item.path)
                                ?.firstOrNull { it.lowercase().endsWith(".gif") }
                            if (gif != null) {
                                info.gifPath = item.path + "/" + gif
                            }
                            archives.add(archive)
                        }
                    }
                }
                // The list is stored even when it is empty, so every category that is read has an
                // entry in the map.
                itemsByCategory[category.id] = archives
            }
        }
    }

    override fun getTip(): String = "transition"

    /**
     * binding is nullable and is always reached through ?., so calls made before onCreateView
     * leave the views untouched.
     */
    @JvmField var binding: SpeedPanelBinding? = null
    /**
     * onDismiss uses this flag to decide whether to restore originalInfo and whether the selected
     * path keeps its cached config.
     */
    @JvmField var isApplied = false

    val rewardListener = TransitionCallback(0)

    /**
     * The list starts with originalInfo, or with a placeholder "none" archive, so selectedItem is
     * never null and onDismiss can always read its resDir.
     */
    var selectedItem: TransitionArchive =
        if (originalInfo != null) {
            TransitionArchive(originalInfo)
        } else {
            val info = createTransitionInfo("none", R.drawable.edit_transition_none)
            TransitionArchive(info)
        }
    /**
     * selectItem searches this flat list to find the scroll position of the picked archive.
     */
    @JvmField val items = ArrayList<TransitionArchive>()
    val itemsByCategory = HashMap<String, ArrayList<TransitionArchive>>()

    val viewModel by activityViewModels<EditViewModel>()

    /**
     * Holds the resource folders whose VfxConfigCache entries are removed on dismiss. The set
     * keeps each path only once.
     */
    val tempPaths = LinkedHashSet<String>()
    val pendingItems = LinkedHashSet<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<SpeedPanelBinding>(
            inflater, R.layout.layout_transition_bottom_panel, container, false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isApplied) {
            // restore the transition the media had before the dialog opened
            editController.applyTransition(originalInfo)
        }
        // The applied path is removed before the loop below, so it keeps its cached config. Every
        // path still in the set loses its config.
        if (isApplied) {
            // remove current transition path
            tempPaths.remove(selectedItem.info.resDir)
        }
        tempPaths.forEach {
            VfxConfigCache.removeConfig(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissListener = editController
        binding?.let {
            it.endIcon.setOnClickListener(TransitionClickListener(this, 0))
            it.startIcon.setOnClickListener(TransitionClickListener(this, 1))
            it.expandView.setOnExpandViewClickListener(ExpandViewClickListener(this, 5))
        }
        if (this.view != null) {
            viewModel.isAnimationAllowed = true
            val categoryName =
                context?.resources?.getString(R.string.transition_category_none) ?: "None"
            // The None category gets the order -100, while addTransitionData gives bundled
            // categories index - size, for example -3 to -1.
            val noneCategory: VfxCategoryItem = TransitionCategoryItem(categoryName, "none", -100)
            val categories = ArrayList<VfxCategoryItem>()
            categories.add(noneCategory)
            val noneInfo = createTransitionInfo("none", R.drawable.edit_transition_none, name = "None")
            noneInfo.categoryId = noneCategory.id
            val noneItems = ArrayList<TransitionArchive>()
            noneItems.add(TransitionArchive(noneInfo))
            // The None list is put in the map before the loader starts, so it is already there
            // while the bundled categories are added.
            itemsByCategory["none"] = noneItems
            // The application context is taken here on the main thread, because requireContext
            // throws once the dialog is detached.
            val ctx = requireContext().applicationContext
            lifecycleScope.launch(Dispatchers.IO, block = TransitionListLoader(this, ctx, categories))
        }
        binding?.seekBar?.setOnSeekBarChangeListener(SeekBarChangeHandler(this, 6))
    }

    /**
     * Returns true only when three things hold: the selected item is a VIP resource, tryShowReward
     * succeeds, and AppSettings.needsRewardUnlock is true. Otherwise it returns false, and a
     * non-VIP item always returns false.
     */
    fun showRewardIfLocked(): Boolean {
        if (selectedItem.info.isVipResource) {
            val rewardMgr = RewardManager(
                requireActivity(),
                RewardParam.CREATOR.createParamFromObject(selectedItem.info),
                rewardListener
            )
            if (rewardMgr.tryShowReward()) {
                if (AppSettings.needsRewardUnlock()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The bundle carries "type" = categoryId and "is_vip". The second event is sent only when
     * AppSettings.isVip() is true.
     */
    fun logResourceAdd() {
        val info = selectedItem.info
        val bundle = Bundle().apply {
            putString("type", info.categoryId)
        }
        d_2.v(info.categoryId, "_", info.name, bundle, "id")
        bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
        m_2.k0("ve_3_11_transition_res_add", bundle)
        if (AppSettings.isVip()) {
            m_2.k0("ve_3_11_vip_transition_res_add", bundle)
        }
    }

    fun selectItem(info: TransitionArchive, force: Boolean) {
        val ti = info.info
        // The reward prompt is sent only for VIP items while isAnimationAllowed is set, which
        // onViewCreated does. Selection goes on either way.
        if (ti.isVipResource && viewModel.isAnimationAllowed) {
            val param = RewardParam.CREATOR.createUnlockParam(ti, null)
            viewModel.sendEvent(ShowRewardTransition(param))
        }
        binding?.expandView?.collapseIfExpanded()
        // The new item takes the previous item's interval. This must happen before selectedItem is
        // reassigned on the next line.
        ti.transitionInterval = selectedItem.info.transitionInterval
        selectedItem = info
        // notifyDataSetChanged rebinds every row, so both the old and the new selection are
        // redrawn.
        binding?.recyclerEnd?.adapter?.notifyDataSetChanged()

        updateProgress()

        // scroll so that the selected item ends up in the middle of the visible range
        binding?.recyclerEnd?.run {
            if (layoutManager is LinearLayoutManager) {
                // The archive is looked up first by equality, then by transitionId. If neither
                // matches, pos is -1.
                val pos = items.indexOf(info).takeIf { it != -1 } ?: items.indexOfFirst {
                    it.info.transitionId == info.info.transitionId
                }
                val lm = layoutManager as LinearLayoutManager
                val firstItemPos = lm.findFirstVisibleItemPosition()
                // Example: visible rows run from 2 to 8, so half the span is (8 - 2) / 2 = 3, and
                // for pos 10 the target is 7. A negative target, such as one from a pos of -1 or
                // an item near the start, means no scroll happens.
                val targetPos = pos - (lm.findLastVisibleItemPosition() - firstItemPos) / 2
                if (targetPos >= 0) {
                    smoothScrollToPosition(targetPos)
                }
            }
        }
        val ctx = requireContext().applicationContext
        // Each selection replaces previewJob, so stopPreview acts only on the most recent preview.
        previewJob = lifecycleScope.launch(
            block = PreviewTransitionCoroutine(
                force,
                ti,
                this@TransitionBottomDialog,
                ctx
            )
        )
    }

    /** The running preview of the picked transition (null: none started). */
    var previewJob: kotlinx.coroutines.Job? = null

    /** Ends the preview of the picked transition: its job is cancelled and playback stops. */
    fun stopPreview() {
        previewJob?.cancel()
        previewJob = null
        com.synerix.android.media.editorbase.meishe.StreamingContextController.stopSync()
    }

    fun updateProgress() {
        val isNone = selectedItem.info.isNone
        binding?.run {
            val visibility =
                if (isNone) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            seekBar.visibility = visibility
            valueText.visibility = visibility
            labelText.visibility = visibility
            // The expand view depends only on the constructor flag. GONE removes it from the
            // layout, while the seek bar and texts use INVISIBLE and keep their space.
            expandView.visibility =
                if (showExpandView) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        val ti = selectedItem.info

        if (isNone) {
            // Selecting None resets the interval to 1_000_000, which updateDurationText shows as
            // 1.0 seconds.
            ti.transitionInterval = 1_000_000
        }

        updateDurationText(ti.transitionInterval)

        val minInterval = 200_000L
        // Example: an interval of 500_000 with a totalDuration of 2_000_000 gives 25. Intervals
        // below 200_000 count as 200_000, and a totalDuration shorter than that yields 100.
        val seekBarProgress =
            ((max(ti.transitionInterval, minInterval).coerceAtMost(totalDuration)).toFloat() / totalDuration * 100).toInt()
        binding?.seekBar?.progress = seekBarProgress
    }

    fun updateDurationText(interval: Long) {
        // The interval is divided by 1_000_000 to get seconds and scaled by 10 before m_2.D0. The
        // result is then divided by 10. Example: 1_500_000 becomes 15f going in.
        val second = m_2.D0(interval / 1000f / 1000f * 10) / 10.0f
        val text = "${second}s"
        binding?.valueText?.text = text
    }

    val filterViewModel: FilterCategoryAdapter by lazy(FilterAdapterProvider(this))

    /**
     * Example: "Slide Left " is lowercased and trimmed, and its spaces become underscores, giving
     * "transition_category_slide_left". A blank name returns "", and a missing context returns the
     * raw name. If no resource exists, the id is 0, getString throws, the error is caught and the
     * raw name is kept.
     */
    fun getCategoryDisplayName(name: String?): String {
        if (name.isNullOrBlank()) {
            return ""
        }
        val ctx = context ?: return name
        val nameId = ctx.resources.getIdentifier(
            "transition_category_${name.lowercase().trim().replace(" ", "_")}",
            "string",
            ctx.packageName
        )
        var displayName: String = name
        try {
            displayName = ctx.getString(nameId)
        } catch (t: Throwable) {
            Result.failure<Unit>(t)
        }
        return displayName
    }

    /**
     * Follows the same rules as getCategoryDisplayName, but with the "transition_name_" prefix.
     * For example, "Fade In" becomes "transition_name_fade_in".
     */
    fun getTransitionDisplayName(name: String?): String {
        if (name.isNullOrBlank()) {
            return ""
        }
        val ctx = context ?: return name
        val nameId = ctx.resources.getIdentifier(
            "transition_name_${name.lowercase().trim().replace(" ", "_")}",
            "string",
            ctx.packageName
        )
        var displayName: String = name
        try {
            displayName = ctx.getString(nameId)
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }
        return displayName
    }
}
