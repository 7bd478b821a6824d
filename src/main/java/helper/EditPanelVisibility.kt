package helper

import app.databinding.VideoEditBinding

/** Shows or hides the editor's bottom menu (ClipEffectHelper.updateEditPanel). */
fun updateVisibility(binding: VideoEditBinding, menuVisible: Boolean, useLiveWindowExt: Boolean) =
    ClipEffectHelper.updateEditPanel(binding, menuVisible, useLiveWindowExt)
