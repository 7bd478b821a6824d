package com.synerix.android.mvmaker.mveditor.template.preview

// Only reads the listener; no callback is invoked on it.
internal fun SlideshowPreviewLayout.notifyListener() {
    listener
}
