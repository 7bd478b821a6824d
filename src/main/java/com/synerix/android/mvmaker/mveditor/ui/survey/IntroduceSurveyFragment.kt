package com.synerix.android.mvmaker.mveditor.ui.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.PagerBinding
import com.synerix.android.mvmaker.base.BaseFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformPagerAdapter
import com.vidma.editor.R
import kotlinx.coroutines.launch

/**
 * The first-launch survey: four question pages (TransformPagerAdapter kind 4) in a pager the user
 * cannot swipe. A page's Next (sent on the activity's SurveyViewModel) turns to the next page; Next
 * on the last page, or a tap on skip, sends Dismiss, which removes this fragment.
 */
class IntroduceSurveyFragment : BaseFragment() {

    lateinit var binding: PagerBinding

    val viewModel: SurveyViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_introduce_survey, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = binding.pager
        pager.isUserInputEnabled = false
        pager.adapter = TransformPagerAdapter(this)
        pager.registerOnPageChangeCallback(SurveyPageChangeListener(this, pager))
        // textSecond is the skip button (tvSurveySkip).
        binding.textSecond.setOnClickListener { viewModel.sendAction(Dismiss.INSTANCE) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actionFlow.collect { action -> onAction(action) }
            }
        }
    }

    private fun onAction(action: Any?) {
        when (action) {
            is Next -> showNextPage()
            is Dismiss -> dismiss()
        }
    }

    /** Turns to the next page; on the last page the survey is done and Dismiss is sent. */
    fun showNextPage() {
        val pager = binding.pager
        val count = pager.adapter?.itemCount ?: 0
        if (pager.currentItem < count - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            viewModel.sendAction(Dismiss.INSTANCE)
        }
    }

    private fun dismiss() {
        if (!isAdded) return
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
