/*
 * Handles a tap on the commercial-info control: it clears the badge, records the tap in
 * preferences, and opens a popup listing the current project's audio clips that carry extra info.
 * Clips are deduplicated by local path, keeping the first one seen, and shown in a vertical list
 * whose adapter and list are also given to the copy icon's listener. The export view model's share
 * and save flags hide parts of the popup, and the fragment's reporter is told the popup was shown.
 * When no project is open, only the badge and preference steps run.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerPanelBinding
import ad.TimelineUtils
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiClickListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiTypeItemAdapter
import com.synerix.android.mvmaker.mveditor.widget.BadgeCompatImageView
import com.vidma.editor.R

final class CommercialPopupClickListener(val adapter: ExportAdapter) :
    (View) -> Unit {
    override fun invoke(view: View) {
        val badgeCompatImageView = view as? BadgeCompatImageView
        // Views of another type skip the badge clearing but still get the preference write and the
        // popup.
        if (badgeCompatImageView != null && badgeCompatImageView.showBadge) {
            badgeCompatImageView.setBadge(false)
            AppPrefs.putBoolean("click_commercial", true)
        }
        // Stored on every tap, which keeps CommercialBadgeSetter from showing the badge again.
        AppPrefs.putBoolean("click_commercial", true)
        val context = view.getContext()
        val currentProject = StreamingProjectManager.currentProject
        if (currentProject != null) {
            val recyclerPanelBinding = DataBindingUtil.inflate<RecyclerPanelBinding>(
                LayoutInflater.from(context),
                R.layout.popup_commercial_info,
                null,
                false
            )
            val audioClips = currentProject.audioClips
            // Clips with commercial info, each local file only once
            val arrayList = ArrayList<MediaInfo>()
            val iterator = audioClips.iterator()
            while (true) {
                if (!iterator.hasNext()) break
                val next = iterator.next()
                val extraInfo = next.extraInfo
                // Clips whose extra info is null, empty or only whitespace are left out of the
                // list.
                if (extraInfo != null && !extraInfo.isBlank()) {
                    var pass2 = true
                    // Linear scan of the clips kept so far; for clips A, B and A2, where A2 has
                    // A's path, the list becomes [A, B].
                    val iterator2 = arrayList.iterator()
                    while (true) {
                        if (!iterator2.hasNext()) break
                        val next2 = iterator2.next()
                        if (next2.localPath == next.localPath) {
                            pass2 = false
                            break
                        }
                    }
                    if (pass2) {
                        arrayList.add(next)
                    }
                }
            }
            // The same list instance backs both this adapter and the copy icon's listener below.
            val multiTypeItemAdapter = MultiTypeItemAdapter(arrayList)
            recyclerPanelBinding.listView.setAdapter(multiTypeItemAdapter)
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            val linearLayoutManager = LinearLayoutManager(context, 1, false)
            recyclerPanelBinding.listView.setLayoutManager(linearLayoutManager)
            val fragment = adapter.fragment
            // Only an explicit false counts; a null value leaves these views visible.
            val hiddenShare = fragment.exportViewModel.shareEnabled.value == false
            val overlayView = recyclerPanelBinding.line
            if (hiddenShare) {
                // 8 is View.GONE, so the non-commercial text, the tip and the divider are removed
                // from layout.
                recyclerPanelBinding.tvNonCommercial.setVisibility(8)
                recyclerPanelBinding.tvCommercialTip.setVisibility(8)
                overlayView.setVisibility(8)
            }
            if (fragment.exportViewModel.saveEnabled.value == false) {
                overlayView.setVisibility(8)
                recyclerPanelBinding.tvCopyrightTips.setVisibility(8)
                val iconView = recyclerPanelBinding.ivCopy
                iconView.setVisibility(8)
                recyclerPanelBinding.listView.setVisibility(8)
            }
            // Width is screen width minus 32dp, which with the 16dp x offset below leaves a 16dp
            // margin on each side; -2 is WRAP_CONTENT height.
            val popupWindow = PopupWindow(
                recyclerPanelBinding.root,
                TimelineUtils.screenWidth() - TimelineUtils.dpToPx(32f),
                -2,
                false
            )
            recyclerPanelBinding.ivCopy.setOnClickListener(
                MultiClickListener(
                    context,
                    multiTypeItemAdapter,
                    adapter.fragment,
                    arrayList,
                    8
                )
            )
            // The anchor's window x is subtracted from the offset, so the popup starts at window x
            // 16dp; for an anchor at 700px and 16dp = 48px, the offset is -652px.
            val location = IntArray(2)
            view.getLocationInWindow(location)
            // Outside-touchable together with focusable lets a tap outside the popup or the back
            // key dismiss it.
            popupWindow.setOutsideTouchable(true)
            popupWindow.setFocusable(true)
            // Align the popup with the window's left edge, below the anchor
            popupWindow.showAsDropDown(
                view,
                -location[0] + TimelineUtils.dpToPx(16f),
                TimelineUtils.dpToPx(12f)
            )
            // Reported for every shown popup; the extra event below is sent only for slideshow
            // exports.
            fragment.reporter.onCopyrightShow()
            if (fragment.isSlideshow) {
                com.google.common.base.m_2.l0("ve_10_4_slideshow_result_func_tap", ExportEventLambda.COPYRIGHT)
            }
        }
    }
}
