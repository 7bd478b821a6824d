/*
 * Hosts the text animation editor, a three-page view pager (in, out, loop) with tabs that carry a
 * title and a selection indicator drawable. When attached, it looks up SubtitleAnimationViewModel
 * from the view tree, observes the config and the three animation lists, registers a tab listener
 * and starts loading the lists on the IO dispatcher. Each registration pushes an undo lambda into
 * detachActions, which detach runs and clears. Seek bar and touch listeners are built lazily once
 * and handed to the pages through accessor methods. applyAnimationReward picks the first locked
 * VIP effect and asks the edit view model to start a reward transition.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.animation.ShowRewardTransition
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiTypeItemAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterTabListener
import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.google.android.material.tabs.TabLayoutMediator
import com.vidma.editor.R
import app.databinding.BaseTabPagerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import source.ParamSource as RewardTarget
import app.editor.util.MediaEditUtils

@SuppressLint("ClickableViewAccessibility")
class TextAnimationContainerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_POSITION = 0

        /** Shows the animation conflict hint on [view] (the first time only), as the tab listener asks. */
        @JvmStatic
        fun showAnimationConflictDialog(view: TextAnimationContainerView) = view.showAnimationConflictDialog()

        /** Shows the indicator on the tabs whose animation is selected in [cfg]. */
        @JvmStatic
        fun updateTabIndicators(view: TextAnimationContainerView, cfg: AnimationConfig?) = view.updateTabIndicators(cfg)

        /** How close (px) to the seek bar's middle a drag snaps to it: the dp_6 sticky delta. */
        @JvmStatic
        fun getSnapThreshold(view: TextAnimationContainerView): Float = view.stickyDelta
    }

    /** Armed while the drag is outside the snap zone, so entering it vibrates once. */
    @JvmField var hapticPending = true
    /**
     * Assigned in onAttachedToWindow only when a ViewModelStoreOwner is found. selectPosition and
     * applyAnimationReward read it, so calling them before such an attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var animeViewModel: SubtitleAnimationViewModel
    /**
     * Resolved on first access from the context cast to ViewModelStoreOwner, so the view must be
     * created with such a context or the cast throws ClassCastException.
     */
    val editViewModel by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = {
            IncludedLayouts(context as ViewModelStoreOwner).get(EditViewModel::class.java)
        }
    )
    lateinit var animViewBinding: BaseTabPagerBinding
    /**
     * -1 means no page has been reported yet, so the first selectPosition call always logs, even
     * for position 0.
     */
    private var selectedPosition = -1
    /** Undoes the listeners and observers added in onAttachedToWindow, run on detach. */
    private val detachActions = ArrayList<() -> Unit>()
    /**
     * dp_6 rounded up to a whole pixel; for example, 6dp at density 2.625 is 15.75px, which gives
     * 16f.
     */
    private val stickyDelta: Float by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = {
            Math.ceil(resources.getDimension(R.dimen.dp_6).toDouble()).toFloat()
        }
    )
    /**
     * Holds one drawable per tab index 0 to 2, each with bounds set to its minimum size, because
     * setCompoundDrawables draws with the drawable's current bounds rather than its intrinsic
     * size.
     */
    private val tabIndicatorDrawable: ArrayList<Drawable> by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = {
            ArrayList<Drawable>().apply {
                for (position in 0..2) {
                    MediaEditUtils.getIconDrawable(context, R.drawable.bg_animation_tab_set)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }?.let {
                        add(it)
                    }
                }
            }
        }
    )
    /**
     * The same drawable made fully transparent, for unselected tabs, so the title keeps the same
     * space and does not shift when the indicator appears.
     */
    private val tabIndicatorTransparent: Drawable? by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = {
            MediaEditUtils.getIconDrawable(context, R.drawable.bg_animation_tab_set)?.apply {
                alpha = 0
            }?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        }
    )
    @delegate:SuppressLint("ClickableViewAccessibility")
    private val mProgressChangeListener: AnimationDoubleSeekBarListener by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = {
            AnimationDoubleSeekBarListener(this)
        }
    )
    @JvmField var downloadListener: AnimationState? =
        null
    private val mLoopBarListener: AnimationSeekBarListener by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = {
            AnimationSeekBarListener(this)
        }
    )

    private var enabled = true
 
    /**
     * AdjustAdapterProvider(this) is itself callable. Invoking it once yields the touch listener,
     * which is cached for every later attractListenerOf call.
     */
    private val attractListener: View.OnTouchListener by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = {
            AdjustAdapterProvider(this)()
        }
    )

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this view and the
        // binding is ready before the pager setup below.
        animViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.text_animation_item_view,
            this,
            true
        )
        // Index i of this array titles tab i, so pages 0, 1 and 2 are in, out and loop.
        val titles = arrayOf(
            resources.getString(R.string.vidma_animation_in),
            resources.getString(R.string.vidma_animation_out),
            resources.getString(R.string.vidma_animation_loop),
        )
        val binding = animViewBinding
        binding.viewPager.apply {
            // Swipes are disabled, so pages change only through tab selection.
            isUserInputEnabled = false
            isNestedScrollingEnabled = false
            adapter = MultiTypeItemAdapter(this@TextAnimationContainerView, 1)
        }
        // autoRefresh and smoothScroll are both false, so tabs are built once and a tab click
        // jumps straight to its page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, false, false) { tab, position ->
            tab.customView = LayoutInflater.from(binding.tabLayout.context)
                .inflate(R.layout.item_animation_type_tab, null).apply {
                    findViewById<TextView>(R.id.tvName)?.text = titles[position]
                }
        }.attach()
    }

    fun setDownloadListener(listener: AnimationState) {
        downloadListener = listener
    }

    /** The in/out pages' duration bar listener. */
    fun progressChangeListenerOf(): AnimationDoubleSeekBarListener = mProgressChangeListener

    /** The loop page's duration bar listener. */
    fun loopBarListenerOf(): AnimationSeekBarListener = mLoopBarListener

    /** The loop bar's touch listener that snaps a drag to the bar's middle. */
    fun attractListenerOf(): View.OnTouchListener = attractListener

    /**
     * Shows the overlay only while the preference holds its default true, then stores false so
     * later calls do nothing. Tapping the overlay removes it.
     */
    private fun showAnimationConflictDialog() {
        if (AppPrefs.getBoolean("is_first_animation_conflict", true)) {
            val dialog = LayoutInflater.from(context)
                .inflate(R.layout.dialog_animation_conflict, this, false)
            addView(dialog)
            dialog.setOnClickListener {
                removeView(it)
            }
            AppPrefs.putBoolean("is_first_animation_conflict", false)
        }
    }

    private fun updateTabIndicators(cfg: AnimationConfig?) {
        for (i in 0..2) {
            // selectInfo maps tab i to that slot's info in cfg. A null info, or one whose
            // selectStatus is not true, gets the transparent drawable.
            val info = SubtitleAnimationViewModel.selectInfo(i, cfg)
            val drawable = if (info?.selectStatus == true) {
                tabIndicatorDrawable[i]
            } else {
                tabIndicatorTransparent
            }
            // Places the drawable at the end (right) of the tab title; a missing tab or custom
            // view is skipped.
            animViewBinding.tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tvName)
                ?.setCompoundDrawables(null, null, drawable, null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a view tree ViewModelStoreOwner, nothing at all is registered and animeViewModel
        // stays uninitialized.
        val eVMObj = findViewTreeViewModelStoreOwner() ?: return
        animeViewModel = IncludedLayouts(eVMObj).get(SubtitleAnimationViewModel::class.java)
        val lifecycleOwner = findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) {
            // The observer is kept in a local so that the removeObserver call on detach targets
            // the same instance.
            val configObserver = FunctionObserver(20, ItemSelectedHandler(this))
            animeViewModel.config.observe(
                lifecycleOwner,
                configObserver
            )
            val configLiveData = animeViewModel.config
            detachActions.add { configLiveData.removeObserver(configObserver) }
            // Index i is passed to each list observer so it updates page i. The else branch is
            // never taken for 0..2.
            for (i in 0..2) {
                val liveData = when (i) {
                    0 -> animeViewModel.inAnimations
                    1 -> animeViewModel.outAnimations
                    2 -> animeViewModel.loopAnimations
                    else -> null
                }
                if (liveData != null) {
                    val observer = AnimationListObserver(this, i)
                    val listObserver = FunctionObserver(20, observer)
                    liveData.observe(lifecycleOwner, listObserver)
                    detachActions.add { liveData.removeObserver(listObserver) }
                }
            }
        }
        // Registered even when no lifecycle owner was found, and removed again on detach.
        val tabListener = FilterTabListener(this, 3)
        animViewBinding.tabLayout.addOnTabSelectedListener(tabListener)
        detachActions.add { animViewBinding.tabLayout.removeOnTabSelectedListener(tabListener) }
        // Loading runs on the IO dispatcher inside the lifecycle scope, so it is cancelled when
        // that lifecycle is destroyed, not when the view detaches.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
            loadAnimationListsCoroutine(this@TextAnimationContainerView)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs every undo lambda added on attach, then clears the list, so a re-attach starts
        // empty and nothing is removed twice.
        detachActions.forEach { it() }
        detachActions.clear()
    }

    fun selectPosition(position: Int) {
        // Repeat selections of the same page are ignored, so the show event fires once per change
        // of page.
        if (selectedPosition == position) return
        selectedPosition = position
        com.google.common.base.m_2.l0(
            "ve_6_7_text_animation_show"
        ) {
            it.putString("type", animeViewModel.getTypeName(position))
        }
    }

    /**
     * Effects are checked in the order in, out, loop, and the first match becomes the reward
     * target; for example, an unlocked VIP in effect with a VIP out effect targets
     * "out_<effectId>".
     */
    fun applyAnimationReward() {
        // The in animation only asks for a reward while it is still locked
        val target = (animeViewModel.config.value as AnimationConfig?)?.let { config ->
            if (config.inEffect.isVipResource &&
                !RewardPrefs.isUnlocked(
                    RewardParam("text_animation", 1, "in_${config.inEffect.effectId}")
                )
            ) {
                RewardTarget(
                    "text_animation",
                    "in_${config.inEffect.effectId}",
                    "text"
                )
            } else if (config.outEffect.isVipResource) {
                RewardTarget(
                    "text_animation",
                    "out_${config.outEffect.effectId}",
                    "text"
                )
            } else if (config.loopOrComboEffect.isVipResource) {
                RewardTarget(
                    "text_animation",
                    "loop_${config.loopOrComboEffect.effectId}",
                    "text"
                )
            } else {
                // A null here, or a null config value, reaches the ?: return, so no transition
                // starts.
                null
            }
        } ?: return
        // Even with a target, the transition starts only if both view models permit it.
        if (animeViewModel.canApply() && editViewModel.isAnimationAllowed) {
            editViewModel.startAnimation(
                ShowRewardTransition(
                    com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator.createParam(target, null)
                )
            )
        }
    }
}
