/*
 * Shows a RecyclerView of options bound by PurposeAdapter, which gets this fragment so click
 * handlers can reach its options, view model and binding. Continue starts disabled until a handler
 * enables it. Tapping Continue passes the first selected option's simpleTitle to m_2.l0 under the
 * type most_interested_in. It then sends Next to the activity-scoped SurveyViewModel even if
 * nothing is selected.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.synerix.android.mvmaker.mveditor.home.HomeListItemDecoration
import com.synerix.android.mvmaker.mveditor.ui.survey.Next
import com.synerix.android.mvmaker.mveditor.ui.survey.SurveyViewModel
import com.google.common.base.m_2
import app.databinding.RecyclerTextBinding3
import viewext.setOnClick

class PurposeSurveyFragment : Fragment() {
    val viewModel: SurveyViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RecyclerTextBinding3
    val options by lazy(BRING_TO_APP_FEATURES)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RecyclerTextBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvContinue.isEnabled = false
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(HomeListItemDecoration(5))
        binding.recyclerView.adapter = PurposeAdapter(this)
        binding.tvContinue.setOnClick {
            val i = options.indexOfFirst { it.selected }
            // indexOfFirst gives -1 when no option is selected, so nothing is reported, but Next
            // is still sent below.
            if (i != -1) {
                m_2.l0("ve_1_8_launch_qnr_click") {
                    it.putString("type", "most_interested_in")
                    it.putString("option", options[i].simpleTitle)
                }
            }
            viewModel.sendAction(Next.INSTANCE)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
