package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

private suspend fun AutoTextFragment.finishAutoText(
    textList: ArrayList<AutoCaptionBean>
) {
    // Results go out before SuccessState. With no sttApiClient, success is still emitted.
    sttApiClient?.invoke(
        textList,
        binding.switchToggle.isChecked
    )
    getViewModel().recognizeState.emit(SuccessState)
    dismissAllowingStateLoss()
}
