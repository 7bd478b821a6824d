/*
 * Collects the survey view model's action flow into a StateCollector built from this fragment and
 * 25.
 */
package com.synerix.android.mvmaker.mveditor.ui.vip

import com.synerix.android.mvmaker.mveditor.edit.music.fragment.StateCollector

suspend fun IntroduceFragmentV2.collectSurvey() {
    val value = surveyViewModel
    val collector = StateCollector(this, 25)
    value.actionFlow.collect(collector)
}
