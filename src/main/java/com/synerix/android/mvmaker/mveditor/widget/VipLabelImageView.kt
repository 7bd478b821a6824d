/*
 * Shows a badge whose drawable comes from VIP status and an optional reward param, and keeps it
 * current while the view is attached. A layout attribute sets unlockType, which decides which
 * reward stream the view follows and whether it watches the host lifecycle. Attaching registers
 * the listeners against a looked-up LifecycleOwner, and detaching removes them. Every redraw goes
 * through setImageResource, which picks the art itself.
 */
package com.synerix.android.mvmaker.mveditor.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.StyleableAttrIds
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.vidma.editor.R

class VipLabelImageView : AppCompatImageView, LifecycleEventObserver {
    private var _vipListener: VipLabelListener? = null
    private var _wasVipOnAttached: Boolean = false
    /**
     * Holds the unlocked state last drawn; onStateChanged compares it with isUnlocked to skip
     * redraws that change nothing.
     */
    internal var _showingIsVipState: Boolean = false
    private var _unlockListener: VipLabelListener? = null
    private var _adUnlockListener: VipLabelListener? = null

    /**
     * The setter gets another JVM name because it would otherwise clash with setRewardParam below;
     * assigning the property directly does not redraw.
     */
    @set:JvmName("assignRewardParam")
    var rewardParam: RewardParam? = null

    /** Sets the reward shown by the label and redraws it (try or ad art follows the param). */
    fun setRewardParam(param: RewardParam?) {
        rewardParam = param
        // The override below ignores the argument, so 0 only triggers a redraw from the current
        // state.
        setImageResource(0)
    }
    private var unlockType: Int = 0

    constructor(context: Context, attrSet: AttributeSet?) : this(context, attrSet, 0)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrSet,
        -1
    ) {
        // -1 means the attribute is absent, so attach registers neither the lifecycle observer nor
        // a reward listener.
        unlockType = -1

        val ta = context.obtainStyledAttributes(attrSet, StyleableAttrIds.shapeAttrs, -1, 0)
        if (ta.hasValue(0)) {
            unlockType = ta.getInt(0, -1)
        }
        ta.recycle()

        setImageResource(0)
    }

    /** Redraws the badge from the current VIP and reward state (the filter list posts it after binding an item). */
    fun refresh() {
        setImageResource(0)
    }

    @DrawableRes
    private fun getTryOrAdUnlockId(): Int {
        val reward = rewardParam
        // Constraint 1 gives the ads art; any other value, or a null param, gives the try art.
        return if (reward?.constraint == 1) {
            R.drawable.vip_asset_ads
        } else {
            R.drawable.vip_asset_try
        }
    }

    /**
     * VIP always counts as unlocked; otherwise a reward param must be set and RewardPrefs must
     * report it unlocked.
     */
    val isUnlocked: Boolean
        get() =
            AppSettings.isVip() || (rewardParam?.let { RewardPrefs.isUnlocked(it) } ?: false)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When the lookup returns null, attach stops here and no observer is registered.
        val owner: LifecycleOwner = app.shared.j_2.j(this) ?: return
        if (unlockType != -1) {
            owner.lifecycle.addObserver(this)
        }
        // Removes the previous listener first, so attaching again does not leave duplicate VIP
        // observers.
        _vipListener?.let { listener ->
            AppSettings.vipLiveData.run { removeObserver(listener) }
            AppSettings.vipRefreshLiveData.run { removeObserver(listener) }
        }
        _wasVipOnAttached = AppSettings.isVip()
        val listener = VipLabelListener(this, 0).also { _vipListener = it }
        AppSettings.vipLiveData.run { observe(owner, listener) }
        AppSettings.vipRefreshLiveData.run { observe(owner, listener) }
        // Type 1 follows param updates, types 0 and 2 follow key updates, and any other type,
        // including -1, registers no reward listener.
        when (unlockType) {
            1 -> _unlockListener =
                VipLabelListener(this, 1).also { unlockListener ->
                    RewardPrefs.paramUpdates.observe(owner, unlockListener)
                }
            0, 2 -> _adUnlockListener =
                VipLabelListener(this, 2).also { adUnlockListener ->
                    RewardPrefs.keyUpdates.observe(owner, adUnlockListener)
                }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        app.shared.j_2.j(this)?.lifecycle?.removeObserver(this)
        _vipListener?.let { listener ->
            AppSettings.vipLiveData.run { removeObserver(listener) }
            AppSettings.vipRefreshLiveData.run { removeObserver(listener) }
        }
        _unlockListener?.let(RewardPrefs.paramUpdates::removeObserver)
        _adUnlockListener?.let(RewardPrefs.keyUpdates::removeObserver)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // VIP users are skipped here. For other users the badge redraws only if the unlocked state
        // changed; for example, a reward unlocked while the host was paused shows the unlocked art
        // on resume.
        if (event == Lifecycle.Event.ON_RESUME) {
            val curIsVip = AppSettings.isVip()
            if (!curIsVip && _showingIsVipState != isUnlocked) {
                setImageResource(0)
            }
        }
    }

    /**
     * resId is always ignored. The art is chosen in this order: unlocked, then the YouTube,
     * Instagram, TikTok and Discord targets, then the try or ads art.
     */
    override fun setImageResource(resId: Int) {
        val isUnlocked = isUnlocked
        _showingIsVipState = isUnlocked
        @DrawableRes val imgRes = when {
            isUnlocked -> R.drawable.vip_asset_unlocked
            rewardParam?.isYouTubeTarget() == true -> R.drawable.template_preview_btn_youtube
            rewardParam?.isInstagramTarget() == true -> R.drawable.template_preview_btn_ig
            rewardParam?.isTikTokTarget() == true -> R.drawable.template_preview_btn_tt
            rewardParam?.isDiscordTarget() == true -> R.drawable.template_preview_btn_discord
            else -> getTryOrAdUnlockId()
        }
        super.setImageResource(imgRes)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
