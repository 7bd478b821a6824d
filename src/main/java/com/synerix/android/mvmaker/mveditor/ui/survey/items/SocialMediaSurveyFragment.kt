/*
 * Shows the social-media survey step, which is a list of platforms with a continue button that
 * starts disabled. The SurveyViewModel comes from the host activity's store, so survey steps in
 * that activity that use the activity store share it. The options list is built once per fragment
 * from SOCIAL_MEDIA_OPTIONS, and the continue handler is a SourceContinueClick given this
 * fragment.
 */
package com.synerix.android.mvmaker.mveditor.ui.survey.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.reflect.click
import com.synerix.android.mvmaker.mveditor.home.HomeListItemDecoration
import com.synerix.android.mvmaker.mveditor.ui.survey.SurveyViewModel
import app.databinding.FragmentSocialMediaSurveyBinding

class SocialMediaSurveyFragment : Fragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Resolved lazily on first access, which must happen while the fragment is attached to its
     * activity.
     */
    val viewModel by createViewModelLazy(
        SurveyViewModel::class,
        storeProducer = SocialSurveyVmStoreOwner(this),
        extrasProducer = SocialVmCreationExtrasGetter(this),
        factoryProducer = SocialDefaultViewModelProviderFactoryGetter(this),
    )

    lateinit var binding: FragmentSocialMediaSurveyBinding

    /**
     * Built on first access and then reused, so selection flags kept on the items last as long as
     * this fragment instance.
     */
    val options: List<SocialMediaItem> by lazy(SOCIAL_MEDIA_OPTIONS)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSocialMediaSurveyBinding.inflate(inflater, container, false).apply {
            binding = this
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts disabled each time the view is created.
        binding.tvContinue.isEnabled = false
        binding.recyclerView.apply {
            setHasFixedSize(true)
            addItemDecoration(HomeListItemDecoration(6))
            adapter = SocialMediaAdapter(this@SocialMediaSurveyFragment)
        }
        binding.tvContinue.click(SourceContinueClick(this))
    }
}
