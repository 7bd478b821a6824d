/*
 * Shows the editing-experience survey step, which is a list of options where the user picks one
 * and a continue button that starts disabled. Row taps go through ExperienceItemClickListener,
 * which flips the selected flags on this fragment's options list. The continue handler reads that
 * same list to find the pick, passes it to m_2.l0 and then sends Next to the SurveyViewModel.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.reflect.click
import com.synerix.android.mvmaker.mveditor.home.HomeListItemDecoration
import com.synerix.android.mvmaker.mveditor.ui.survey.Next
import com.synerix.android.mvmaker.mveditor.ui.survey.SurveyViewModel
import app.databinding.FragmentExperienceSurveyBinding

class ExperienceSurveyFragment : Fragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Backed by the host activity's ViewModelStore, so fragments in the same activity that use
     * this store share one SurveyViewModel; it is created on first access.
     */
    val viewModel by createViewModelLazy(
        SurveyViewModel::class,
        storeProducer = ExperienceVmStoreOwner(this),
        extrasProducer = ExperienceDefaultCreationExtras(this),
        factoryProducer = ExperienceDefaultViewModelCreationExtras(this),
    )

    lateinit var binding: FragmentExperienceSurveyBinding

    /**
     * Built by the provider on first access and then reused for this fragment instance; the
     * selected flags live on these item objects.
     */
    val options: List<Any> by lazy(SurveyOptionsProvider.EDITING_EXPERIENCE_OPTIONS)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExperienceSurveyBinding.inflate(inflater, container, false).apply {
            binding = this
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts disabled; the row click listener enables it.
        binding.tvContinue.isEnabled = false
        binding.recyclerView.apply {
            setHasFixedSize(true)
            addItemDecoration(HomeListItemDecoration(4))
            adapter = ExperienceAdapter(this@ExperienceSurveyFragment)
        }
        binding.tvContinue.click {
            // indexOfFirst yields -1, which equals NO_POSITION, when nothing is selected; with
            // "Basic" chosen it yields 1.
            val position = options.indexOfFirst { option ->
                (option as ExperienceItem).selected
            }
            if (position != RecyclerView.NO_POSITION) {
                com.google.common.base.m_2.l0("ve_1_8_launch_qnr_click") {
                    it.putString("type", "editing_experience")
                    it.putString("option", (options[position] as ExperienceItem).simpleTitle)
                }
            }
            // Sent whether or not an option was found.
            viewModel.sendAction(Next.INSTANCE)
        }
    }
}
