/*
 * Continue handler for SocialMediaSurveyFragment that joins the titles of all selected options,
 * lowercased with Locale.ROOT, into one comma-separated string. It passes that string to m_2.l0 as
 * social_media_channels and always sends Next afterward.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items

import android.view.View
import com.synerix.android.mvmaker.mveditor.ui.survey.Next
import com.google.common.base.m_2
import java.util.Locale

class SourceContinueClick(private val fragment: SocialMediaSurveyFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        var str = ""
        for (socialMediaItem in fragment.options) {
            if (socialMediaItem.selected) {
                val lowerCase = socialMediaItem.title.lowercase(Locale.ROOT)
                str += "${lowerCase},"
            }
        }
        // The string is empty when nothing is selected, so nothing is reported; otherwise the
        // trailing comma is cut, turning "a,b," into "a,b".
        if (str.isNotBlank()) {
            str = str.substring(0, str.length - 1)
            m_2.l0("ve_1_8_launch_qnr_click") {
                it.putString("type", "social_media_channels")
                it.putString("option", str)
            }
        }
        fragment.viewModel.sendAction(Next.INSTANCE)
    }
}
