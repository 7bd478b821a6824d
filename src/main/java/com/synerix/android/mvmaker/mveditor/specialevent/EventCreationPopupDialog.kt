/*
 * A full-screen dialog showing a rounded event banner. The left icon just closes it. The right
 * icon sends CreationEvent("popup") to the activity-scoped HomeViewModel and then closes it.
 * Touches outside the dialog don't cancel it, and its dismiss and cancel listeners are attached in
 * onViewCreated, once the dialog exists.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import ad.TimelineUtils
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.reflect.setOnClick
import com.synerix.android.mvmaker.mveditor.home.CreationEvent
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel
import com.synerix.android.mvmaker.mveditor.setting.DialogCancelListener
import com.synerix.android.mvmaker.mveditor.util.loadImage
import com.google.common.base.m_2
import com.vidma.editor.R
import com.youth.banner.util.BannerUtils
import app.databinding.BaseThreeIconBinding
import vb.FadeThroughTransition

class EventCreationPopupDialog : DialogFragment() {

    companion object {

        const val DEFAULT_STYLE = 0

    }

    private lateinit var binding: BaseThreeIconBinding

    /**
     * Activity-scoped, so the event goes to the activity's HomeViewModel rather than one owned by
     * this dialog.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog_NoDim)
        enterTransition = FadeThroughTransition().apply {
            duration = 500
        }
        returnTransition = FadeThroughTransition().apply {
            duration = 500
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside taps are ignored, but a back press can still cancel, and the cancel listener set
        // below handles that.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_back_creation, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val window = dialog?.window
        window?.apply {
            setBackgroundDrawableResource(R.color.dialogDimColor)
            // The window is stretched to fill the screen, with dialogDimColor as its background.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        binding.centerIcon.apply {
            loadImage(R.drawable.child_event_pop_banner)
            // 12 dp is converted to pixels for the banner's rounded corners.
            val cornerRadius = TimelineUtils.dpToPx(12f)
            BannerUtils.setBannerRound(this, cornerRadius.toFloat())
        }
        binding.leftIcon.setOnClick {
            // dismissAllowingStateLoss lets the close go through even after the host's state has
            // been saved.
            dismissAllowingStateLoss()
        }
        binding.rightIcon.setOnClick {
            // The event is sent before dismissing, while the dialog and its activity view model
            // are still reachable.
            viewModel.sendEvent(CreationEvent("popup"))
            m_2.j0("ve_1_14_social_media_home_popup_click")
            dismissAllowingStateLoss()
        }

        // Dismissal goes to SocialMediaPopupDismissListener, and cancellation goes to
        // DialogCancelListener with this dialog and code 1.
        dialog?.setOnDismissListener(SocialMediaPopupDismissListener())
        dialog?.setOnCancelListener(DialogCancelListener(this, 1))
    }

}
