/*
 * Continue handler for a step whose options are SourceItem rows. It finds the selected option,
 * passes its simpleTitle with a fixed type to m_2.l0, makes an extra m_2.j0 call for one position,
 * and always sends Next.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.ui.survey.Next

class FeaturesContinueClickListener(
    private val fragment: SourceSurveyFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val position = fragment.options.indexOfFirst { option ->
            (option as SourceItem).selected
        }
        // indexOfFirst returns -1, which matches NO_POSITION, when nothing is selected, so neither
        // call is made then.
        if (position != RecyclerView.NO_POSITION) {
            com.google.common.base.m_2.l0("ve_1_8_launch_qnr_click") {
                it.putString("type", "brings_you_to_app")
                it.putString("option", (fragment.options[position] as SourceItem).simpleTitle)
            }
            // The third option is the influencer answer.
            if (position == 2) {
                com.google.common.base.m_2.j0("ve_1_8_launch_qnr_user_kol")
            }
        }
        fragment.viewModel.sendAction(Next.INSTANCE)
    }
}
