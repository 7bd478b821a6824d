/*
 * Shows a list of options bound by SourceAdapter, which gets this fragment so row handlers can
 * reach its options, view model and binding. Continue starts disabled until a handler enables it.
 * Tapping Continue passes the first selected option's simpleTitle to m_2.l0 under the type
 * how_you_hear_about_us. It then sends Next to the activity-scoped SurveyViewModel whether or not
 * a selection exists.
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
import app.databinding.ListBaseBinding
import viewext.setOnClick

class SourceSurveyFragment : Fragment() {
    val viewModel: SurveyViewModel by activityViewModels()
    lateinit var binding: ListBaseBinding
    /**
     * Built once per fragment instance by PURPOSE_OPTIONS on first access, so the selected flags
     * that row handlers set on these items persist while the fragment lives.
     */
    val options by lazy(PURPOSE_OPTIONS)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ListBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvContinue.isEnabled = false
        binding.listView.setHasFixedSize(true)
        binding.listView.addItemDecoration(HomeListItemDecoration(7))
        binding.listView.adapter = SourceAdapter(this)
        binding.tvContinue.setOnClick {
            val selected = options.withIndex().firstOrNull { it.value.selected }
            selected?.let { (i, _) ->
                m_2.l0("ve_1_8_launch_qnr_click") {
                    it.putString("type", "how_you_hear_about_us")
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
