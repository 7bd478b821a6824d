/*
 * Shows the video effect board inside the editor. onCreate picks keywords from the intent or
 * arguments and starts a single background load in the activity-scoped VideoFxBoardViewModel.
 * onViewCreated sizes the view and observes the results, and onDestroyView reverts a previewed
 * effect unless isApplied is set. Because the view model outlives the fragment, onDestroy resets
 * its state.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import app.databinding.TabPagerBinding3
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.BaseFragment
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.animation.FxPullUpAnimation
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterTabListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxClipSnapshot
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxPanelRunnable
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackClipContainer
import com.vidma.editor.R
import app.util.CommonUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import tabs.FontTabItem
import tabs.TabPagerMediator
import viewutils.TimelineUtils

class VideoFxBoardFragment2 : BaseFragment() {

	/**
	 * Both view models are scoped to the activity, so their state outlives this fragment.
	 */
	val viewModel: VideoFxBoardViewModel by activityViewModels()
	val activityViewModel: EditViewModel by activityViewModels()

	@JvmField var animationController: BoardCallback? = null

	var dialogHelper: TabPagerMediator? = null

	var listener: DialogCallback? = null

	/** Called when the board is shown (the listener's onConfirm). */
	var onApply: (() -> Unit)? = null

	/** Called when the board's view goes away (the listener's onDismiss). */
	var onClose: (() -> Unit)? = null

	/** The panel's callback for the board's results, under the name the panel sets. */
	var onVfxClipListener: BoardCallback?
		get() = animationController
		set(value) {
			animationController = value
		}

	init {
		// onViewCreated calls onConfirm and onDestroyView calls onDismiss, so onApply and onClose
		// must be set before those points if they are to run.
		listener = object : DialogCallback {
			override fun onConfirm() {
				onApply?.invoke()
			}

			override fun onDismiss() {
				onClose?.invoke()
			}
		}
	}

	/**
	 * Created on first use from binding and isPip. Reading it before onCreateView throws on the
	 * uninitialized binding, and later changes to isPip are not seen.
	 */
	val animationHelper: FxPullUpAnimation by lazy(BoardAnimationFactory(this))

	var isPip = false

	// While false, closing the board reverts the previewed effect
	@JvmField var isApplied = false

	val backPressedCallback = androidx.activity.ScreenBackCallback(this, 6)

	/**
	 * Does nothing once state is saved; otherwise removes this fragment from the activity's
	 * fragment manager, allowing state loss.
	 */
	fun dismiss() {
		if (!isStateSaved) {
			requireActivity().supportFragmentManager.commit(allowStateLoss = true) {
				remove(this@VideoFxBoardFragment2)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val countryCode = AppSettings.countryCode()

		// For example, fx_activity with action_target glitch gives glitch and glitch_ plus the
		// country code, and an empty target falls back to motion. template_fx gives a single null
		// when there is no project or filter.
		val keywords: List<String?> = when (getActivity()?.intent?.getStringExtra("home_action")) {
			"fx_item" -> {
				listOf(CommonUtils.packageTag.takeIf { !it.isNullOrBlank() } ?: "motion")
			}
			"template_fx" -> {
				listOf(StreamingProjectManager.currentProject?.filterInfos?.firstOrNull()?.vfxType)
			}
			"fx_activity" -> {
				val target = getActivity()?.intent?.getStringExtra("action_target")
					?.takeIf { it.isNotEmpty() }
					?: "motion"
				listOf(target, "${target}_${AppSettings.countryCode()}")
			}
			else -> {
				listOf(arguments?.getString("vfx_type", "") ?: "")
			}
		}
		val vm = viewModel
		val context = requireContext()
		// The two flags make the load run once per view model, even across recreated fragments.
		// The context is held only weakly during the IO work.
		if (!vm.isLoading && !vm.isLoaded) {
			vm.isLoading = true
			val contextRef = WeakReference(context)
			com.bumptech.glide.c_2.Z(vm).launch(kotlinx.coroutines.Dispatchers.IO) {
				vm.loadBoardData(countryCode, contextRef, keywords)
			}
		}
		// Set before animationHelper can be created, since the factory reads isPip only once.
		isPip = arguments?.getBoolean("pip_vfx", false) ?: false
	}

	lateinit var binding: TabPagerBinding3

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(
			inflater,
			R.layout.vfx_board_view,
			container,
			false
		)
		return binding.root
	}

	/**
	 * Resets the activity-scoped view model so the next board starts with no selection, ids or
	 * keyword. The new event flow carries no replayed event.
	 */
	override fun onDestroy() {
		super.onDestroy()
		with(viewModel) {
			intensityMap.clear()
			filePath = ""
			currentKeyword = ""
			pendingIds.clear()
			downloadedIds.clear()
			previewedIds.clear()
			selectedItem = null
			eventFlow = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(1, 0, BufferOverflow.DROP_OLDEST)
		}
	}

	@JvmField var trackHolder: VideoFxClipSnapshot? = null
	@JvmField var clipHolder: VFxResultParam? = null

	/**
	 * Unless isApplied, undoes the preview. With a replace target, the editing effect is swapped
	 * back for it, at clip level when mediaInfo exists and on the track otherwise, and the target
	 * is reselected. Without one, the preview is removed and the track is laid out again.
	 */
	override fun onDestroyView() {
		if (!isApplied) {
			trackHolder?.let {
				val fragment = it.fragment
				val editingVfxInfo = fragment.editingVfxInfo
				if (editingVfxInfo != null) {
					val replaceTargetVfxInfo = fragment.replaceTargetVfxInfo
					val mediaInfo = it.mediaInfo
					if (replaceTargetVfxInfo != null) {
						if (mediaInfo != null) {
							fragment.timelineEditor.removeVideoFx(mediaInfo, editingVfxInfo, false)
							fragment.timelineEditor.applyVideoFx(mediaInfo, replaceTargetVfxInfo, true)
						} else {
							TimelineEditUtils.replaceVideoFx(editingVfxInfo, replaceTargetVfxInfo)
						}
						VideoFxTrackClipContainer.selectClip(
							fragment.trackClipContainer,
							replaceTargetVfxInfo
						)
					} else {
						if (mediaInfo != null) {
							fragment.timelineEditor.removeVideoFx(mediaInfo, editingVfxInfo, true)
						} else {
							fragment.timelineEditor.removeTrackFx(editingVfxInfo, true)
							fragment.timelineEditor.updateEmptyVideoClip("delete_preview_vfx")
						}
						fragment.trackView.setDuration4Placeholder(false)
						fragment.trackClipContainer.relayoutClips(fragment.timeLineView.timelinePixelsPerMs)
						fragment.trackClipContainer.post(VideoFxPanelRunnable(fragment, 4))
					}
				}
				// Cleared in both cases, so the panel keeps no stale editing or replace target.
				fragment.editingVfxInfo = null
				fragment.replaceTargetVfxInfo = null
			}
		}
		backPressedCallback.remove()
		listener?.onDismiss()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A missing or zero vfx_height falls back to the menu_height dimension.
		val vfxHeight = (arguments?.getInt("vfx_height", ZERO) ?: ZERO)
			.takeIf { it != ZERO } ?: resources.getDimensionPixelSize(R.dimen.menu_height)
		activityViewModel.isAnimationAllowed = true
		view.updateLayoutParams {
			height = vfxHeight
		}
		binding.iconView.setOnClickListener(com.applovin.mediation.nativeAds.SharedClickListener(this, 14))
		binding.tabLayout.addOnTabSelectedListener(FilterTabListener(this, 2))
		binding.progressBar.visibility = View.VISIBLE
		viewModel.resultLiveData.observe(viewLifecycleOwner, FunctionObserver(26, VfxListLoadedObserver(this)))
		if ("effect".isBlank()) {
			return
		}
		TimelineUtils.bindViewTag(view, "effect")
		// Registered here and removed in onDestroyView, so back presses reach the board only while
		// its view exists.
		getActivity()?.onBackPressedDispatcher?.addCallback(backPressedCallback)
		listener?.onConfirm()
	}


	companion object {
		const val ZERO = 0

		/**
		 * Returns null when target or its tab view is null, or when no ivDot view exists.
		 */
		@JvmStatic
		fun findDotView(target: FontTabItem?): ImageView? {
			return target?.tabView?.findViewById(R.id.ivDot)
		}
	}
}
