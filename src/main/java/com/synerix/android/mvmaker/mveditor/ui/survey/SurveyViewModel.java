package com.synerix.android.mvmaker.mveditor.ui.survey;

import androidx.lifecycle.ViewModel;

import async.ErrorReporter;

import kotlinx.coroutines.flow.k0_2;
import kotlinx.coroutines.flow.r0_2;

public final class SurveyViewModel extends ViewModel {
    public final r0_2 actions = kotlinx.coroutines.flow.n_2.a(0, null, 7);
    public final k0_2 actionFlow = new k0_2(actions);

    /**
     * Emission runs in a launched SurveyEventEmitJob instead of inline; actionFlow wraps the same
     * actions stream for collectors.
     */
    public final void sendAction(SurveyAction action) {
        ErrorReporter.launch(com.bumptech.glide.c_2.Z(this), null, new SurveyEventEmitJob(this, action, null), 3);
    }

}
