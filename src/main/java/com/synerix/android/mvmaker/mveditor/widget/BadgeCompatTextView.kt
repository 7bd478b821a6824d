/*
 * A text view that can draw three overlays: a dot badge, a crown bitmap chosen from VIP and
 * reward-unlock state, and a keyframe icon. While attached with a view-tree lifecycle owner, it
 * observes that lifecycle, the VIP LiveData and, when a key is set, the reward LiveData. Detaching
 * removes these observers. updateBadgeIcon picks the crown, records the unlock state in
 * lastProState and invalidates. On resume, onStateChanged compares that record to decide whether
 * to refresh.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.StyleableAttrIds
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.vidma.editor.R
import image.BitmapUtils
import kotlin.math.min

class BadgeCompatTextView constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, -1), LifecycleEventObserver {

    internal val badgeColor: Int
    private val badgeRadius: Int

    init {
        // Index 0 of chipAttrs gives the badge color and index 1 its radius, with theme_color and
        // dp4 as fallbacks.
        val array = context.obtainStyledAttributes(attrs, StyleableAttrIds.chipAttrs, -1, 0)
        badgeColor = if (array.hasValue(0)) {
            array.getColor(0, 0)
        } else {
            ContextCompat.getColor(context, R.color.theme_color)
        }
        badgeRadius = if (array.hasValue(1)) {
            array.getDimensionPixelSize(1, 0)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.dp4)
        }
        array.recycle()
    }

    /**
     * Measured from the current text on each draw that shows the badge without a top drawable.
     */
    private var textWidth: Float = 0f

    var showBadge: Boolean = false
        private set
    private var showKeyframe: Boolean = false
    private var editKeyframe: Boolean = false

    fun setBadge(enable: Boolean) {
        if (showBadge != enable) {
            showBadge = enable
            invalidate()
        }
    }

    /**
     * The keyframe setters do not invalidate, so a change shows on the next draw. editKeyframe
     * wins over showKeyframe when both are set.
     */
    fun setIsShowKeyframe(enable: Boolean) {
        showKeyframe = enable
    }

    fun setIsEditKeyframe(enable: Boolean) {
        editKeyframe = enable
    }

    private val badgeGap by lazy { BadgeStyleSpec.CORNER_SIZE() as Int }
    private val badgePaint by lazy(BadgeTextPaintProvider(this))
    private val keyframeSize by lazy(BadgeTextSizeProvider(this))
    private val crownPaint by lazy { BadgeStyleSpec.FILL_PAINT() as Paint }

    companion object {
        @JvmField
        var cache: MutableMap<Any, Any> = mutableMapOf()
    }

    private var crownBitmap: Bitmap? = null

    private var vipObserver: CutRectCallback? = null
    internal var isVip = false

    /**
     * The key starts empty, so no reward observer is registered until a non-empty key exists at
     * attach time. A key set while the view is attached is only observed after the next attach.
     */
    private var rewardProFeatureKey: String? = ""
    internal var lastProState = false
    private var rewardObserver: CutRectCallback? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (findViewTreeLifecycleOwner() ?: return).run {
            lifecycle.addObserver(this@BadgeCompatTextView)
            // The old VIP observer is removed first, so repeated attaches leave no duplicate
            // observers on the two LiveData.
            val oldVipObserver = vipObserver
            if (oldVipObserver != null) {
                AppSettings.vipStateLiveData.removeObserver(oldVipObserver)
                AppSettings.vipChangeLiveData.removeObserver(oldVipObserver)
            }
            isVip = AppSettings.isVip()
            vipObserver = CutRectCallback(this@BadgeCompatTextView, 0).apply {
                AppSettings.vipStateLiveData.observe(this@run, this)
                AppSettings.vipChangeLiveData.observe(this@run, this)
            }
            if (!TextUtils.isEmpty(rewardProFeatureKey)) {
                rewardObserver = CutRectCallback(this@BadgeCompatTextView, 1).apply {
                    RewardPrefs.keyUpdates.observe(this@run, this)
                }
            } else {
                rewardObserver = null
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Each observer removed here matches one added on attach. The fields are kept, and the
        // next attach removes the VIP observer again before replacing it.
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
        val oldVipObserver = vipObserver
        if (oldVipObserver != null) {
            AppSettings.vipStateLiveData.removeObserver(oldVipObserver)
            AppSettings.vipChangeLiveData.removeObserver(oldVipObserver)
        }
        val oldRewardObserver = rewardObserver
        if (oldRewardObserver != null) {
            RewardPrefs.keyUpdates.removeObserver(oldRewardObserver)
        }
    }

    /**
     * vip decides whether the crown is drawn. It is separate from isVip, which holds the VIP state
     * read at attach.
     */
    fun setVip(enable: Boolean) {
        if (vip != enable) {
            vip = enable
            invalidate()
        }
    }

    private var vip: Boolean = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showBadge && badgeColor != 0 && badgeRadius > 0) {
            val crossDrawable = getCompoundDrawables()[1]
            val offsetX: Float
            if (crossDrawable == null) {
                // With no top drawable, the dot sits badgeGap past the right end of the text,
                // measured from the view centre. width / 2 is integer division, so a 101 px view
                // centres at 50.
                textWidth = if (TextUtils.isEmpty(text)) 0f else paint?.measureText(text.toString()) ?: 0f
                offsetX = width / 2 + textWidth / 2 + badgeGap
            } else {
                val drawableWidth = crossDrawable.bounds.width().let {
                    if (it == 0) {
                        crossDrawable.intrinsicWidth
                    } else {
                        it
                    }
                }
                // With a top drawable, the dot's centre is one radius left of the drawable's right
                // edge, so 200 px and 48 px give 124 minus the radius. The bounds are used when
                // set, otherwise the intrinsic size.
                offsetX = width / 2f + drawableWidth / 2 - badgeRadius
            }
            val offsetY = (paddingTop + badgeRadius).toFloat()
            canvas.drawCircle(offsetX, offsetY, badgeRadius.toFloat(), badgePaint)
        }

        if (vip) {
            // A missing bitmap is loaded by updateBadgeIcon, and its invalidate draws the bitmap
            // on the next pass. If loading fails, every draw tries again.
            crownBitmap?.also { bitmap ->
                val crossDrawable = getCompoundDrawables()[1]
                if (crossDrawable != null) {
                    val drawableWidth = crossDrawable.bounds.width().let {
                        if (it == 0) {
                            crossDrawable.intrinsicWidth
                        } else {
                            it
                        }
                    }
                    val drawableHeight = crossDrawable.bounds.height().let {
                        if (it == 0) {
                            crossDrawable.intrinsicHeight
                        } else {
                            it
                        }
                    }
                    // The crown's centre is put on the drawable's right edge, clamped so the
                    // bitmap never passes the view's right edge. Its bottom is aligned with the
                    // drawable's bottom. Width 200, drawable 48 and bitmap 20 give x = min(114,
                    // 180) = 114. No crown is drawn without a top drawable.
                    val offsetX =
                        width / 2f + drawableWidth / 2 - bitmap.width / 2f
                    val offsetX2 = (width - bitmap.width).toFloat()
                    canvas.drawBitmap(
                        bitmap,
                        min(offsetX, offsetX2),
                        (drawableHeight + paddingTop - bitmap.height).toFloat(),
                        crownPaint
                    )
                }
            } ?: run { updateBadgeIcon() }
        }

        if (editKeyframe) {
            // The keyframe icon is converted from its drawable on every draw.
            BitmapUtils.drawableToBitmap(context, R.drawable.ic_feature_keyframe_edit)?.also { bitmap ->
                canvas.drawBitmap(bitmap, keyframeSize, keyframeSize, crownPaint)
            }
        } else if (showKeyframe) {
            BitmapUtils.drawableToBitmap(context, R.drawable.ic_feature_keyframe)?.also { bitmap ->
                canvas.drawBitmap(bitmap, keyframeSize, keyframeSize, crownPaint)
            }
        }
    }

    private fun getTryOrAdUnlockId(): Int {
        return if (AppSettings.isTryAvailable(true)) {
            R.drawable.ic_vip_try
        } else {
            R.drawable.ic_vip_ad
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Only non-VIP views refresh, and only when the unlock state differs from the one
            // recorded at the last updateBadgeIcon.
            if (!AppSettings.isVip() && lastProState != isProFeatureUnlocked()) {
                updateBadgeIcon()
            }
        }
    }

    fun setRewardProFeatureKey(key: String?) {
        if (key != rewardProFeatureKey) {
            rewardProFeatureKey = key
            updateBadgeIcon()
        }
    }

    fun isProFeatureUnlocked(): Boolean {
        return if (AppSettings.isVip()) {
            true
        } else {
            val featureKey = rewardProFeatureKey.takeIf { !it.isNullOrEmpty() } ?: return false
            RewardPrefs.isUnlocked(RewardParam(featureKey))
        }
    }

    fun updateBadgeIcon() {
        // The pro icon is used when unlocked. Otherwise the try icon is used if
        // AppSettings.isTryAvailable(true) holds, and the ad icon if not.
        val resId = if (isProFeatureUnlocked()) {
            R.drawable.ic_vip_pro
        } else {
            getTryOrAdUnlockId()
        }
        crownBitmap = BitmapUtils.drawableToBitmap(context, resId)
        // onStateChanged compares lastProState on the next resume. There is no invalidate if the
        // drawable could not be converted.
        lastProState = isProFeatureUnlocked()
        if (crownBitmap != null) {
            invalidate()
        }
    }
}
