package com.synerix.android.mvmaker.mveditor.edit.animation

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import app.databinding.VideoEditBinding
import kotlinx.coroutines.launch

class EditAnimationController(
    private val activity: EditActivity,
    private val binding: VideoEditBinding
) {
    private val editViewModel by activity.viewModels<EditViewModel>()

    private val deferredState by lazy { ClipEffectHelper(activity, binding) }

    init {
        activity.lifecycleScope.launch {
            // Collection runs only while RESUMED. It is cancelled on pause and restarted on
            // resume, so the current guide state is applied again after returning.
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                deferredState.guideState.collect {
                    val isVisible = when (it) {
                        GUIDE_ANIMATION_CLIP -> {
                            editViewModel.showGuideTip.show("clipAnimation")
                            true
                        }
                        else -> false
                    }
                    // Every track gets the same flag, so any state other than GUIDE_ANIMATION_CLIP
                    // hides the tip on all tracks.
                    binding.tlvTimeline.tracks.forEach { tv ->
                        tv.binding.tvClipAnimation?.run {
                            tvGuideTip.isVisible = isVisible
                        }
                    }
                }
            }
        }
    }

}
