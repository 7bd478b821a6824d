/*
 * Manages the editor's guide overlays, which are added inside rootBinding.clEditRoot, plus a clip
 * guide dialog. Construction reads the popup guide preference, collects event bus events while
 * resumed, observes guide events and a Boolean live data, and registers for lifecycle and touch
 * callbacks. On ON_PAUSE every guide that is present is removed. showTransitionGuide builds a
 * one-time configuration and hands it to the view model's guideEvents, the same stream observed in
 * init.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import com.airbnb.lottie.LottieDrawable
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.TouchDispatcher
import com.vidma.editor.R
import app.databinding.LottieAnimBinding
import app.databinding.PopupMenuGuideBinding as PopupGuideBinding
import app.databinding.MainGuideLayoutBinding as TransitionGuideBinding
import app.databinding.VideoEditBinding
import i5.GuideOverlay as GuideDialog
import guide.GradientConfig
import guide.GuideConfig
import guide.GuideStep as GuideContent
import kotlinx.coroutines.launch

// Shows and dismisses the editor guides; consumes touches while the popup menu guide is up
class EditGuideController(
    val activity: EditActivity,
    @JvmField val rootBinding: VideoEditBinding
) : LifecycleEventObserver, TouchDispatcher {

    /**
     * Resolved on first access from the activity's ViewModelStore, so it is the EditViewModel that
     * other users of that store get; init reads it, so it is created during construction.
     */
    val editViewModel: EditViewModel by ViewModelLazy(
        EditViewModel::class,
        ViewModelStoreProvider(activity),
        ViewModelFactoryProvider(activity),
        CreationExtrasProvider(activity)
    )
    /**
     * Loaded in init from the popup_menu_guide preference; it is true when the key is absent.
     */
    var guideEnabled: Boolean = true
    /**
     * While true, an ACTION_DOWN removes popupMenuGuide and consumes the whole gesture;
     * dispatchTouchEvent never resets it.
     */
    @JvmField var popupMenuActive: Boolean = false
    /**
     * Records whether the current gesture's ACTION_DOWN was consumed, so its later events get the
     * same answer.
     */
    var touchConsumed: Boolean = false
    var popupMenuGuide: PopupGuideBinding? = null
    var clipGuideDialog: GuideDialog? = null
    var clipGuideDialogShowing: Boolean = false
    /**
     * Java callers set this as setIsClipGuideDialogShowing; it shares clipGuideDialogShowing,
     * which onStateChanged checks before dismissing the dialog.
     */
    @set:JvmName("setIsClipGuideDialogShowing")
    var isClipGuideDialogShowing: Boolean
        get() = clipGuideDialogShowing
        set(value) {
            clipGuideDialogShowing = value
        }

    /** The editor's binding, as EditActivity names it. */
    val dataBinding: VideoEditBinding get() = rootBinding
    var transitionGuide: TransitionGuideBinding? = null
    var clipGuide: LottieAnimBinding? = null

    init {
        guideEnabled = AppPrefs.prefs().getBoolean("popup_menu_guide", true)
        // repeatOnLifecycle inside restarts event collection on each resume and cancels it when
        // the activity leaves RESUMED.
        activity.lifecycleScope.launch { LifecycleResumeCoroutine(this@EditGuideController).run() }
        activity.lifecycle.addObserver(this)
        editViewModel.guideEvents.observe(activity, FunctionObserver(4, GuideConfigCallback(this)))
        // primaryLiveData is nullable; when it is null nothing is observed, and this path never
        // dismisses the clip guide.
        editViewModel.primaryLiveData?.observe(activity, FunctionObserver(4, BooleanDismissCallback(this)))
        activity.addTouchCallback(this)
        EditAnimationController(activity, rootBinding)
    }

    /**
     * Calls c() on the guide's animation view and detaches its root from clEditRoot. Returns true
     * only when a guide was present; the field is cleared either way, so a second call returns
     * false.
     */
    fun dismissClipGuide(): Boolean {
        val guide = clipGuide
        val removed: Boolean
        if (guide != null) {
            guide.animationView.c()
            rootBinding.clEditRoot.removeView(guide.root)
            removed = true
        } else {
            removed = false
        }
        clipGuide = null
        return removed
    }

    /**
     * Same steps as dismissClipGuide, applied to both animation views of the transition guide.
     */
    fun dismissTransitionGuide(): Boolean {
        val guide = transitionGuide
        val removed: Boolean
        if (guide != null) {
            guide.animationView.c()
            guide.animationView2.c()
            rootBinding.clEditRoot.removeView(guide.root)
            removed = true
        } else {
            removed = false
        }
        transitionGuide = null
        return removed
    }

    /**
     * Example: an ACTION_DOWN with popupMenuActive true removes the popup guide and returns true,
     * and the ACTION_MOVE and ACTION_UP that follow also return true through touchConsumed. An
     * ACTION_DOWN with it false returns false for the whole gesture. A null event is handled like
     * a non-down event.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return if (popupMenuActive) {
                val guide = popupMenuGuide
                if (guide != null) {
                    guide.animationView.c()
                    rootBinding.clEditRoot.removeView(guide.root)
                }
                popupMenuGuide = null
                touchConsumed = true
                true
            } else {
                touchConsumed = false
                false
            }
        } else if (touchConsumed) {
            return true
        }
        return false
    }

    /**
     * Runs at most once: index 0 returns early, and guide_clip_transition is set before the
     * project and clip checks, so later calls stop even when this one produces nothing. Any
     * exception inside runCatching is dropped.
     */
    fun showTransitionGuide(index: Int) {
        if (index == 0) return
        if (AppPrefs.getBoolean("guide_clip_transition", false)) return
        AppPrefs.putBoolean("guide_clip_transition", true)
        val project = StreamingProjectManager.currentProject ?: return
        runCatching {
            val infos = project.mediaInfos
            if (infos.size > 1) {
                // Clamped into 0..size-2. With 3 clips, index 5 gives 4, which is clamped to 1,
                // and index -3 gives -4, which is clamped to 0.
                var transitionIndex = index - 1
                if (transitionIndex <= -1) transitionIndex = 0
                if (transitionIndex >= infos.size - 1) transitionIndex = infos.size - 2
                var clipView: View? = null
                val timeline = rootBinding.timeLineContainer
                val trackView = timeline.childrenBinding.trackScroll.trackView
                // If clipInfos is shorter than the index, or no child's id equals the clip's
                // hashCode(), clipView stays null and the config carries a null view.
                if (transitionIndex < trackView.clipInfos.size) {
                    val mediaFrame = trackView.clipInfos.get(transitionIndex)
                    clipView = trackView.binding.frameTrack.findViewById<View>(mediaFrame.hashCode())
                }
                val extra = activity.getString(R.string.vidma_guide_add_transition)
                val config = GradientConfig()
                config.type = 32
                config.index = -15
                config.extra = extra
                val guideConfig = GuideConfig(4)
                guideConfig.view = clipView
                guideConfig.config = config
                editViewModel.guideEvents.i(guideConfig)
            }
        }
    }

    /**
     * Only ON_PAUSE acts. The dialog is dismissed only when flagged as showing, and the dismiss
     * results are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                val guide = popupMenuGuide
                if (guide != null) {
                    guide.animationView.c()
                    rootBinding.clEditRoot.removeView(guide.root)
                }
                popupMenuGuide = null
                val dialog = clipGuideDialog
                if (dialog != null && clipGuideDialogShowing) {
                    dialog.dismiss()
                    clipGuideDialogShowing = false
                }
                dismissTransitionGuide()
                dismissClipGuide()
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Fills each half of the layout from config.first and config.second, and leaves a null
         * half untouched. A non-null String extra is loaded as a Lottie asset with repeat mode
         * RESTART; otherwise a non-null Int data is set as the image resource. index goes to
         * setText, and any other non-null type throws ClassCastException. okText is set only when
         * skipOkText is true.
         */
        @JvmStatic
        fun bindGuide(config: GuideContent, binding: TransitionGuideBinding, skipOkText: Boolean) {
            var a = config.first
            if (a != null) {
                val url = a.extra as String?
                val lav = binding.animationView
                if (url != null) {
                    lav.setAnimation(url)
                    lav.e()
                    lav.setRepeatMode(LottieDrawable.RESTART)
                } else {
                    val tag = a.data as Int?
                    if (tag != null) {
                        lav.setImageResource(tag)
                    }
                }
                binding.text.setText(a.index)
            }
            a = config.second
            if (a != null) {
                val url = a.extra as String?
                val lav = binding.animationView2
                if (url != null) {
                    lav.setAnimation(url)
                    lav.e()
                    lav.setRepeatMode(LottieDrawable.RESTART)
                } else {
                    val tag = a.data as Int?
                    if (tag != null) {
                        lav.setImageResource(tag)
                    }
                }
                binding.text2.setText(a.index)
            }
            if (skipOkText) {
                binding.okText.setText(R.string.ok)
            }
        }
    }
}
