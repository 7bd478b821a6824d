/*
 * Reports which color page is shown when the pager settles on a page, calling l0 with one fixed
 * event name and a parameter chosen for that page.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.mvmaker.mveditor.edit.subtitle.SubtitleEventTypeParams;

public final class TextColorPageListener extends ViewPager2.OnPageChangeCallback {

    @Override
    public final void onPageSelected(int position) {
        // Pages 0 to 3 send the text color, border, background and shadow parameters in that
        // order; any other position sends nothing.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position == 3) {
                        com.google.common.base.m_2.l0("ve_6_3_text_color_show", SubtitleEventTypeParams.SHADOW_PARAM);
                    }
                } else {
                    com.google.common.base.m_2.l0("ve_6_3_text_color_show", SubtitleEventTypeParams.BACKGROUND_PARAM);
                }
            } else {
                com.google.common.base.m_2.l0("ve_6_3_text_color_show", SubtitleEventTypeParams.BORDER_PARAM);
            }
        } else {
            com.google.common.base.m_2.l0("ve_6_3_text_color_show", SubtitleEventTypeParams.TEXT_COLOR_PARAM);
        }
    }
}
