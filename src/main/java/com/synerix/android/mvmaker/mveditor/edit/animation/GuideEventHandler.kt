/*
 * Reacts to a track guide event by showing an onboarding overlay on the edit screen. For types
 * other than 5 and 6 it builds a highlight guide around the event's anchor view. A GuideSetup
 * collects the highlight config, visibility listener and tip component, which are then moved into
 * a GuideOverlay. The handler then builds a HighlightMaskView holding one bobbing tip bubble per
 * component and attaches it to the window's decor view. Types 5 and 6 instead add a full-size
 * layout to the controller's root layout, gated by a preference flag per type. Both paths skip
 * showing when the process's last trim level is 15, and each non-null event is cleared from the
 * view model afterward.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation

import android.animation.ValueAnimator
import a0.ListenerUtils
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as RootLayoutParams
import ad.TimelineUtils
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.dispatch.GuideSetup
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.vidma.editor.R
import h5.GuideTipComponent
import h5.TrackGuideEvent
import i5.GuideOverlay
import java.lang.IllegalStateException as GuideStateException
import i5.HighlightConfig
import i5.HighlightMaskView
import i5.MaskLayoutParams
import oj.ViewGeometry
import app.databinding.LottieAnimBinding as BackgroundGuideLayoutBinding

internal class GuideEventHandler(private val controller: EditGuideController) :
    (TrackGuideEvent?) -> Unit {
    override fun invoke(event: TrackGuideEvent?) {
        // A null event returns at once without touching the view model, so the reset at the end
        // runs only for real events.
        if (event != null) {
            val type = event.type
            // Types 5 and 6 take the preference-gated layout path in the else branch; every other
            // type, including unknown ones, takes the highlight path.
            if (type != 5 && type != 6) {
                // Fills a fresh RunningAppProcessInfo with this process's memory state so
                // lastTrimLevel can be read before any view is built.
                val processInfo = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(processInfo)
                // 15 = ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
                if (processInfo.lastTrimLevel != 15) {
                    val anchorView = event.anchorView
                    // Without an anchor view there is nothing to highlight, so the event is
                    // dropped and only cleared at the end.
                    if (anchorView != null) {
                        // Dismisses the guide from an earlier event first, because
                        // controller.clipGuideDialog is overwritten with the new overlay below.
                        controller.clipGuideDialog?.dismiss()
                        val setup = GuideSetup()
                        val created = setup.created
                        if (created) {
                            throw GuideStateException("Already created. rebuild a new one.")
                        }
                        // These values are read back from guide.config when the mask view is
                        // styled; alpha 160 becomes the fill paint's alpha on its 0 to 255 scale,
                        // so the dim layer stays partly see-through.
                        val config = setup.config as HighlightConfig
                        config.targetView = anchorView
                        if (created) {
                            throw GuideStateException("Already created. rebuild a new one.")
                        }
                        config.alpha = 160
                        if (created) {
                            throw GuideStateException("Already created. rebuild a new one.")
                        }
                        config.highlightCorner = 10
                        if (created) {
                            throw GuideStateException("Already created. rebuild a new one.")
                        }
                        config.highlightPadding = 5
                        // The listener gets both the controller and the event; it is later cast
                        // back from setup.visibilityListener and used to flag the controller as
                        // showing.
                        val listener = ClipGuideAnimation(controller, event)
                        if (created) {
                            throw GuideStateException("Already created, rebuild a new one.")
                        }
                        setup.visibilityListener = listener
                        val component = GuideTipComponent(event.tip)
                        if (setup.created) {
                            throw GuideStateException("Already created, rebuild a new one.")
                        }
                        @Suppress("UNCHECKED_CAST")
                        (setup.components as MutableList<GuideTipComponent>).add(component)

                        // Moves everything out of the setup into the overlay, then nulls the
                        // setup's fields and marks it created, so a further build through the
                        // created checks on this setup would throw instead of sharing state with
                        // this overlay.
                        val guide = GuideOverlay()
                        guide.touchStartY = -1.0f
                        @Suppress("UNCHECKED_CAST")
                        guide.components = (setup.components as List<GuideTipComponent>).toTypedArray()
                        guide.config = setup.config as HighlightConfig
                        guide.visibilityListener = setup.visibilityListener as ClipGuideAnimation
                        ListenerUtils.register(setup.extraListener)
                        setup.components = null
                        setup.config = null
                        setup.visibilityListener = null
                        setup.created = true
                        // Stored so that the next event can dismiss it.
                        controller.clipGuideDialog = guide

                        val activity: EditActivity = controller.activity
                        val decorView = activity.window.decorView as ViewGroup?
                        val maskView = HighlightMaskView(activity)
                        val color = activity.resources.getColor(guide.config.fillColorRes)
                        val paint = maskView.fillPaint
                        paint.color = color
                        paint.alpha = guide.config.alpha
                        val style = guide.config
                        maskView.highlightCorner = style.highlightCorner
                        maskView.highlightPadding = style.highlightPadding
                        maskView.padLeft = style.padLeft
                        maskView.padTop = style.padTop
                        maskView.padRight = style.padRight
                        maskView.padBottom = style.padBottom
                        maskView.highlightStyle = style.highlightStyle
                        maskView.overlayTarget = style.overlayTarget
                        maskView.setOnKeyListener(guide)

                        // The decor view's window position is the origin for the highlight
                        // rectangle; a null decor view falls back to (0, 0).
                        val x: Int
                        val y: Int
                        if (decorView != null) {
                            val location = IntArray(2)
                            decorView.getLocationInWindow(location)
                            x = location[0]
                            y = location[1]
                        } else {
                            x = 0
                            y = 0
                        }
                        val guideConfig = guide.config
                        val target = guideConfig.targetView
                        val rect = maskView.targetRect
                        // targetView was set to the anchor above, so the id lookup matters only
                        // for a config without one; if neither resolves, targetRect is left as it
                        // was.
                        if (target != null) {
                            rect.set(ViewGeometry.relativeRect(target, x, y))
                        } else {
                            val view = activity.findViewById<View>(guideConfig.targetViewId)
                            if (view != null) {
                                rect.set(ViewGeometry.relativeRect(view, x, y))
                            }
                        }
                        // Touches on the mask go to the overlay, which also receives the key
                        // events set above.
                        maskView.setOnTouchListener(guide)

                        // One bubble view per component; here that includes the tip added to the
                        // setup above.
                        for (guideItem in guide.components) {
                            val layoutInflater = activity.layoutInflater
                            // Inflated with no parent, so root layout params from the XML are
                            // dropped; MaskLayoutParams replace them below.
                            val view = layoutInflater.inflate(R.layout.layout_guide_pop, null)
                            view.setOnClickListener(EditClickListener(6))
                            val textView = view.findViewById<TextView>(R.id.tv_msg)
                            val tip = guideItem.tip
                            if (textView != null) {
                                textView.text = tip.text
                                // Caps the bubble text at half the screen width, for example 540
                                // px on a 1080 px screen; a width of 0 or less leaves maxWidth
                                // unchanged.
                                val screenWidth = TimelineUtils.screenWidth()
                                if (screenWidth > 0) {
                                    textView.maxWidth = screenWidth / 2
                                }
                                if (tip.centerOnAnchor) {
                                    // Shift the bubble left by half of its width (in dp)
                                    val textWidth = textView.paint.measureText(tip.text) +
                                        textView.paddingLeft + textView.paddingRight
                                    // Example: text plus padding of 200 px at density 2 gives 200
                                    // / -2 / 2 = -50, minus 0.5 is -50.5, truncated toward zero to
                                    // -50; at 203 px it is -50.75 - 0.5 = -51.25, giving -51, so
                                    // the value is rounded to the nearest whole unit before
                                    // tip.xOffset is added.
                                    guideItem.xOffset = (textWidth / -2 /
                                        Resources.getSystem().displayMetrics.density - 0.5f).toInt() + tip.xOffset
                                }
                            }
                            // Bobs the bubble up 10 dp and back within 2 seconds, repeating
                            // forever at constant speed; it starts before the view is attached.
                            val animator = ObjectAnimator.ofFloat(
                                view,
                                "translationY",
                                0.0f, -TimelineUtils.dpToPx(10.0f).toFloat(), 0.0f
                            )
                            animator.repeatMode = ValueAnimator.REVERSE
                            animator.repeatCount = ValueAnimator.INFINITE
                            animator.interpolator = LinearInterpolator()
                            animator.duration = 2000L
                            animator.start()
                            val params = MaskLayoutParams()
                            // xOffset is the centered value from above when centerOnAnchor is set,
                            // otherwise whatever the component already held; the vertical offset
                            // and position come straight from the tip.
                            params.offsetX = guideItem.xOffset
                            params.offsetY = tip.yOffset
                            params.targetAnchor = 2
                            params.targetPosition = tip.position
                            view.layoutParams = params
                            maskView.addView(view)
                        }
                        guide.maskView = maskView

                        val rootView = activity.window.decorView as ViewGroup
                        // Attaches the mask only when it has no parent and a target view exists;
                        // the showing flag is set only after it is actually added.
                        if (guide.maskView.parent == null && guide.config.targetView != null) {
                            rootView.addView(guide.maskView)
                            val visibilityListener = guide.visibilityListener
                            if (visibilityListener != null) {
                                visibilityListener.controller.isClipGuideDialogShowing = true
                            }
                        }
                    }
                }
            } else {
                // The flag is written before the memory check, so a showing skipped for memory or
                // an existing layout is not retried on a later event of the same type.
                var firstShow = false
                if (type == 5 && !AppPrefs.getBoolean("guide_background", false)) {
                    AppPrefs.setBoolean("guide_background", true)
                    firstShow = true
                } else if (type == 6 && !AppPrefs.getBoolean("guide_crop_rotate", false)) {
                    AppPrefs.setBoolean("guide_crop_rotate", true)
                    firstShow = true
                }
                if (firstShow) {
                    val processInfo = ActivityManager.RunningAppProcessInfo()
                    ActivityManager.getMyMemoryState(processInfo)
                    if (processInfo.lastTrimLevel != 15) {
                        // While controller.clipGuide holds a layout, no second copy is added for
                        // either type, since both share the same field and layout.
                        if (controller.clipGuide == null) {
                            val layoutInflater = controller.activity.layoutInflater
                            val rootBinding = controller.rootBinding
                            // Inflated against rootLayout without attaching it, then added with
                            // MATCH_PARENT ConstraintLayout params so it covers the whole root
                            // layout.
                            val guideBinding: BackgroundGuideLayoutBinding = DataBindingUtil.inflate(
                                layoutInflater,
                                R.layout.background_guide_layout,
                                rootBinding.rootLayout,
                                false
                            )
                            guideBinding.root.setOnClickListener(
                                com.applovin.mediation.nativeAds.SharedClickListener(controller, 2)
                            )
                            val layoutParams = RootLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            val guideRoot = guideBinding.root
                            rootBinding.rootLayout.addView(guideRoot, layoutParams)
                            controller.clipGuide = guideBinding
                        }
                    }
                }
            }
            // Clears the event after every non-null event, shown or not; a null value reaching
            // this handler does nothing.
            controller.editViewModel.trackGuideEvent.setValue(null)
        }
    }
}
