/*
 * Shows the VIP center as an edge-to-edge screen. The window is laid out under a transparent
 * status bar, the recycler view is filled by MultiTypeAdapter, and the icon view closes the
 * screen.
 */
package com.synerix.android.mvmaker.mveditor.iap.center

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.callback.CallbackDispatcher
import app.databinding.ImageRecyclerBinding2
import app.reflect.ViewExtensions
import com.synerix.android.mvmaker.base.BaseActivity
import com.google.common.base.m_2
import com.vidma.editor.R
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.MultiTypeAdapter

class VipCenterActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreate by setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ImageRecyclerBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draw behind a transparent status bar
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_FULLSCREEN lets content extend beneath the status bar, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = resources.getColor(android.R.color.transparent)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_center)
        // ivClose gets both this insets listener and the single-click listener below, which calls
        // finish().
        ViewCompat.setOnApplyWindowInsetsListener(binding.iconView, CallbackDispatcher(this, 29))
        binding.recyclerView.adapter = MultiTypeAdapter(this)
        ViewExtensions.setOnSingleClickListener(binding.iconView) {
            finish()
        }
    }

    override fun onDestroy() {
        // Runs on every destruction, including a back press, not only when the icon is tapped.
        m_2.j0("vip_center_close")
        super.onDestroy()
    }
}
