/*
 * On each page change of the survey ViewPager2, it calls m_2.l0 with one event name and an
 * argument specific to the page, but only for the first four pages. It then writes a "page/total"
 * counter into the fragment's textFirst view. The fragment supplies both the pager that the switch
 * reads and the text view that is updated.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.common.base.m_2;

public final class SurveyPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final IntroduceSurveyFragment fragment;
    public final ViewPager2 pager;


    public SurveyPageChangeListener(IntroduceSurveyFragment fragment, ViewPager2 pager) {
        this.fragment = fragment;
        this.pager = pager;
    }


    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        IntroduceSurveyFragment fragment = this.fragment;

        // The switch reads the current item from the fragment's own pager binding rather than from
        // the position argument. Index 4 or higher falls to default and reports nothing.
        switch (fragment.binding.pager
                .getCurrentItem()) {
            case 0:
                m_2
                        .l0("ve_1_8_launch_qnr_show", SurveySkipLogger.SKIP_PAGE_0);
                break;

            case 1:
                m_2
                        .l0("ve_1_8_launch_qnr_show", SurveySkipLogger.SKIP_PAGE_1);
                break;
            case 2:
                m_2
                        .l0("ve_1_8_launch_qnr_show", SurveySkipLogger.SKIP_PAGE_2);
                break;
            case 3:
                m_2
                        .l0("ve_1_8_launch_qnr_show", SurveySkipLogger.SKIP_PAGE_3);
                break;

            default:
                break;
        }
        // Position is zero-based, so position 2 in a pager with 4 items shows "3/4". With no
        // adapter the total falls back to 0, which gives for example "1/0".
        int pageNo = position + 1;
        RecyclerView.Adapter<?> adapter =
                pager.getAdapter();
        int count = adapter == null
                ? 0 : adapter.getItemCount();
        fragment.binding.textFirst
                .setText(pageNo
                        + "/" + count);
    }
}
