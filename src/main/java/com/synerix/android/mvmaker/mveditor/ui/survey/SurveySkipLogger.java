package com.synerix.android.mvmaker.mveditor.ui.survey;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the analytics bundle of a survey page event with the page shown, counted from 1 under
 * "type" (as the intro pager's events do): SKIP_PAGE_0 is the first survey page.
 */
public final class SurveySkipLogger implements Function1<Bundle, Unit> {

    public static final SurveySkipLogger SKIP_PAGE_0 = new SurveySkipLogger(0);
    public static final SurveySkipLogger SKIP_PAGE_1 = new SurveySkipLogger(1);
    public static final SurveySkipLogger SKIP_PAGE_2 = new SurveySkipLogger(2);
    public static final SurveySkipLogger SKIP_PAGE_3 = new SurveySkipLogger(3);

    public final int page;

    public SurveySkipLogger(int page) {
        this.page = page;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        bundle.putInt("type", page + 1);
        return Unit.INSTANCE;
    }
}
