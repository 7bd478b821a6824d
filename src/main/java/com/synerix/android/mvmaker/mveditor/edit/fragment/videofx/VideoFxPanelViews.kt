package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.VideoFxPanelBinding
import com.vidma.editor.R

// The video effect panel's views (layout_video_fx_bottom_panel) under the names the panel uses;
// VideoFxPanelBinding keeps them under general names (see DataBinderMapperImpl), the menu entries
// are found by id.

internal val VideoFxPanelBinding.clVfxRoot: ConstraintLayout get() = rootLayout
internal val VideoFxPanelBinding.ivConfirm: ImageView get() = leftIcon
internal val VideoFxPanelBinding.ivCTAMedia: ImageView get() = rightIcon
internal val VideoFxPanelBinding.ivAddVideoFx: ImageView get() = addIcon
internal val VideoFxPanelBinding.ivVideoFxDrag: ImageView get() = editIcon
internal val VideoFxPanelBinding.llVfxPopup: LinearLayoutCompat get() = bottomLayout

/** The playhead position text (tvTimeDetail). */
internal val VideoFxPanelBinding.tvTimeToDuration: TextView get() = titleText

/** The clip's or the video's duration text (tvTimeDuration). */
internal val VideoFxPanelBinding.tvVfxTrackItemDuration: TextView get() = subtitleText

internal val VideoFxPanelBinding.llVfxMenu: View get() = root.findViewById<View>(R.id.llVfxBottomMenu)!!
internal val VideoFxPanelBinding.vfxDown: View get() = root.findViewById<View>(R.id.vfxDown)!!
internal val VideoFxPanelBinding.vfxAdd: View get() = root.findViewById<View>(R.id.vfxAdd)!!
internal val VideoFxPanelBinding.vfxAdjust: View get() = root.findViewById<View>(R.id.vfxAdjust)!!
internal val VideoFxPanelBinding.vfxReplace: View get() = root.findViewById<View>(R.id.vfxReplace)!!
internal val VideoFxPanelBinding.vfxDelete: View get() = root.findViewById<View>(R.id.vfxDelete)!!

/** The bottom menu (llVfxBottomMenu), the same view as llVfxMenu. */
internal val VideoFxPanelBinding.llVfxBottomMenu: View get() = llVfxMenu

/** The duration label of an effect clip view (video_fx_track_item's first text). */
internal val app.databinding.VideoFxTrackItemBinding.durationTv: TextView get() = firstText
