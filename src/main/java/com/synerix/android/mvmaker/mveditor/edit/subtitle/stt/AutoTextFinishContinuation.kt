/*
 * Passes the captions and the toggle state to sttApiClient if set, emits SuccessState, then
 * dismisses.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

internal suspend fun AutoTextFragment.finishAutoText(
    textList: ArrayList<AutoCaptionBean>
) {
    sttApiClient?.invoke(
        textList,
        binding.switchToggle.isChecked
    )
    viewModel.recognizeState.emit(SuccessState.INSTANCE)
    dismissAllowingStateLoss()
}
