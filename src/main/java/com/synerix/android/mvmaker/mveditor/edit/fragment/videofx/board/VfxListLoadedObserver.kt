/*
 * Runs when the effect categories have loaded for VideoFxBoardFragment2: it hides the loading
 * view, swaps in a new pager adapter and tab mediator, then chooses the page to show. The intent's
 * home_action extra is handled first and removed when its branch runs; a branch that finds its
 * target returns early. Otherwise the selection in the fragment arguments is restored, and failing
 * that a runnable is posted to the pager when there are several categories.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import android.view.View
import app.callbacks.ViewActionRunnable
import app.color.DispatchRunnable
import app.template.FxCategory
import app.template.FxDetail
import app.util.CommonUtils
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppSettings
import tabs.TabPagerMediator

class VfxListLoadedObserver(private val fragment: VideoFxBoardFragment2) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val categories = value as List<FxCategory>
        val board = fragment

        board.binding.loadingView.visibility = View.GONE

        // dialogHelper holds the previous mediator; it is detached before the new one is stored,
        // so a reload leaves only one attached.
        val dialog = board.dialogHelper
        if (dialog != null && dialog.isAttached) {
            dialog.detach()
            board.dialogHelper = null
        }

        val entrance = board.arguments?.getString("from")
        val callback = FragmentBoardCallback(board, entrance)
        // The animation helper reaches the adapter only when menuFitCheck holds true; otherwise
        // the adapter gets null.
        val hasHalfHeight = board.animationHelper.menuFitCheck.value as Boolean
        val pullUpAnim = if (hasHalfHeight) board.animationHelper else null
        val vfxPagerAdapter = VfxPagerAdapter(categories, board, entrance, callback, pullUpAnim)
        board.binding.viewPager.adapter = vfxPagerAdapter
        // Tab titles come from each category's displayName by position, so tab order matches the
        // list given to the adapter.
        TabPagerMediator(
            board.binding.tabLayout, board.binding.viewPager, false, false
        ) { tab, position ->
            tab.setText(categories[position].displayName)
        }.also {
            board.dialogHelper = it
        }.attach()

        // Jump to the item or category requested by the launching intent
        val homeAction = board.activity?.intent?.getStringExtra("home_action")
        when {
            homeAction == "fx_item" -> {
                board.activity?.intent?.removeExtra("home_action")
                // Name and package tag are read and cleared together before checking, so they are
                // used up even when nothing matches.
                val name = CommonUtils.appName
                val packageTag = CommonUtils.packageTag
                CommonUtils.appName = null
                CommonUtils.packageTag = null
                if (!name.isNullOrBlank() && !packageTag.isNullOrBlank()) {
                    // The page is found by matching packageTag to a category type; the effect is
                    // then looked up by displayName in that category's current LiveData value.
                    val index = categories.indexOfFirst {
                        it.type == packageTag
                    }
                    if (index != -1) {
                        (board.viewModel.getCategoryLiveData(packageTag)
                            ?.value as? List<FxDetail>)?.find {
                                it.displayName == name
                            }?.let { fx ->
                                board.viewModel.loadFile(fx.id ?: "")
                                // Jumps without smooth scrolling and reports the effect to
                                // animationController; the return below skips the arguments-based
                                // restore.
                                board.binding.viewPager.setCurrentItem(index, false)
                                val data = VideoFxWrapper(fx)
                                board.animationController?.onResult(
                                    VFxResultParam(
                                        data.getResultName(),
                                        data.getFolderPath(),
                                        data.fxDetail.displayName ?: "",
                                        data.fxDetail.type ?: "",
                                        data.isFxSelectable(),
                                        data.fxDetail.payCountryGroup ?: 0,
                                        "", false,
                                        data.fxDetail.socialMedia ?: "", 0
                                    )
                                )
                                return
                            }
                    }
                }
            }
            homeAction == "fx_activity" -> {
                board.activity?.intent?.removeExtra("home_action")
                // Missing or empty action_target becomes motion; a category matches that type or
                // the type plus "_" and AppSettings.categorySuffix(), ignoring case.
                val actionFx = board.activity?.intent?.getStringExtra("action_target")
                    .orEmpty().ifEmpty { "motion" }
                val index = categories.indexOfFirst {
                    it.type.equals(actionFx, ignoreCase = true)
                            || it.type.equals(actionFx + "_" + AppSettings.categorySuffix(), ignoreCase = true)
                }
                if (index > -1) {
                    board.binding.viewPager.post(DispatchRunnable(index, 6, board))
                    return
                }
            }
            homeAction == "template_fx" -> {
                board.activity?.intent?.removeExtra("home_action")
                // Only the first filter info of the current project is used; without one, control
                // falls through to the arguments path.
                StreamingProjectManager.currentProject
                    ?.filterInfos?.firstOrNull()?.let { info ->
                        val first = (board.viewModel.allItems as List<FxDetail>).find {
                            it.type == info.vfxType && it.displayName == info.name
                        }
                        board.animationController?.onResult(info)
                        // The first category whose type starts with info.vfxType wins; if no
                        // effect matched, loadFile receives an empty id.
                        categories.forEachIndexed { index, category ->
                            if (category.type?.startsWith(info.vfxType) == true) {
                                board.viewModel.loadFile(first?.id ?: "")
                                board.binding.viewPager.setCurrentItem(index, false)
                                return
                            }
                        }
                    }
            }
        }
        // Restore the selection passed in the arguments
        val vfxType = board.arguments?.getString("vfx_type", "") ?: ""
        val currentSelectedPath = board.arguments?.getString("vfx_cur_selected_path", "") ?: ""
        // Both arguments must be non-empty; the current effect is the one whose fx name or result
        // name appears in the saved path.
        if (vfxType.isNotEmpty() && currentSelectedPath.isNotEmpty()) {
            val current = (board.viewModel.getCategoryLiveData(vfxType)
                ?.value as? List<FxDetail>)?.find {
                    val fx = VideoFxWrapper(it)
                    currentSelectedPath.contains(fx.getFxName())
                            || currentSelectedPath.contains(fx.getResultName())
                }

            if (current != null) {
                // This loop does not stop at a match, so every category starting with vfxType
                // loads the file and switches page, leaving the last one shown.
                categories.forEachIndexed { index, category ->
                    if (category.type?.startsWith(vfxType) == true) {
                        board.viewModel.loadFile(currentSelectedPath)
                        board.binding.viewPager.setCurrentItem(index, false)
                    }
                }
                // Built-in effects also store the saved intensity, default 0f, in intensityMap
                // under vfx_cartoon_id.
                if (board.arguments?.getBoolean("vfx_is_build_in", false) == true) {
                    board.viewModel.intensityMap[board.arguments?.getString(
                        "vfx_cartoon_id"
                    ).orEmpty()] = board.arguments?.getFloat("vfx_cartoon_intensity", 0f) ?: 0f
                }
                return
            }
        }
        if (categories.size > 1) {
            board.binding.viewPager.post(ViewActionRunnable(board, 2))
        }
    }
}
