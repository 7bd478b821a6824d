/*
 * Shows an info popup placed just above the tapped view.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.vidma.editor.R
import app.databinding.LayoutIapAiPopupBinding
import oj.ClipEffectHelper
import screen.TimelineUtils

class TipPopupShower(val activity: IapAIActivity) : (View) -> Unit {
    override fun invoke(param: View) {
        val context = activity
        val popupBinding = DataBindingUtil.inflate<LayoutIapAiPopupBinding>(
            context.layoutInflater,
            R.layout.layout_iap_ai_popup,
            null as ViewGroup?,
            false,
        )
        popupBinding.tvPopupText.layoutParams = popupBinding.tvPopupText.layoutParams.also {
            // The text is 75% of the screen width, for example 810px on a 1080px-wide screen.
            it.width = (TimelineUtils.screenWidth() * 0.75f).toInt()
        }
        val popupWindow = PopupWindow(param.context)
        popupWindow.setContentView(popupBinding.root)
        val contentView = popupWindow.getContentView()
        // Measuring with zero specs gives the content's natural size, which placement needs before
        // the popup is shown.
        contentView.measure(0, 0)
        popupWindow.setBackgroundDrawable(null)
        popupWindow.setFocusable(true)
        val loc = IntArray(2)
        param.getLocationOnScreen(loc)
        // Center the popup horizontally above the anchor, 6dp up
        val leftStart = loc[0] - ((contentView.getMeasuredWidth() - param.getWidth()) / 2)
        val bottomStart = loc[1] - contentView.getMeasuredHeight() - ClipEffectHelper.dp(6.0f)
        popupWindow.showAtLocation(param, 8388659, leftStart, bottomStart)
    }
}
