package com.synerix.android.mvmaker.mveditor.edit.animation

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import app.databinding.VideoEditBinding
import kotlinx.coroutines.launch

class EditAnimationController(
    val activity: EditActivity,
    val binding: VideoEditBinding
) {
    val editViewModel = activity.viewModels<EditViewModel>()

    val deferredState = lazy { EditPaidBannerController(activity, binding) }

    init {
        activity.lifecycleScope.launch {
            // Collection runs only while RESUMED. It is cancelled on pause and restarted on
            // resume: each reward request updates the paid banner.
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                GuideStateCoroutine(this@EditAnimationController).run()
            }
        }
    }

}
