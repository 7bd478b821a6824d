/*
 * A bottom sheet that lists templates for swapping and applies the one the user picks. On view
 * creation it starts a background load when the activity-scoped HomeViewModel has no template
 * list, then observes that list and a progress flag. It also reacts to each non-null
 * swapTemplateDetail by running TemplateDetailClickHandler. Because both view models are scoped to
 * the activity, their data outlives each opening of this dialog.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.databinding.TabContainerBinding
import app.reflect.onClick
import app.template.TemplateCollection
import app.template.TemplateDetail
import reporting.ErrorReporter
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel
import com.synerix.android.mvmaker.mveditor.home.TemplateListLoader
import com.synerix.android.mvmaker.mveditor.template.TemplateDetailHandler
import com.synerix.android.mvmaker.mveditor.template.preview.TemplatePreviewViewModel
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers

class TemplateBottomFragment : BaseBottomFragmentDialog() {
    @JvmField val items = ArrayList<Any>()
    var templateAdapter: TemplateDetailHandler? = null
    lateinit var binding: TabContainerBinding
    var templateInfo: TemplateCollection? = null

    val swapViewModel by activityViewModels<HomeViewModel>()

    val previewViewModel by activityViewModels<TemplatePreviewViewModel>()

    /**
     * Owned by this fragment; each value goes to OnProgressChanged while the view exists.
     */
    val progressLiveData = MutableLiveData<Boolean>()

    val resultLiveData = androidx.lifecycle.p0_2<com.synerix.android.mvmaker.mveditor.template.preview.PreviewEvent>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the dialog attaches the returned root
        // itself.
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_template_bottom, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

      val tadapter = swapViewModel.templateListLiveData.value

        // A null or empty list triggers a reload on the IO dispatcher, and the shared
        // cachedTemplates is cleared before that loader is launched.
        if(tadapter.isNullOrEmpty()) {
            val homeViewModel = swapViewModel
            HomeViewModel.cachedTemplates.clear()
            ErrorReporter.launch(
                com.bumptech.glide.c_2.Z(homeViewModel),
                Dispatchers.IO,
                TemplateListLoader(homeViewModel, null)
            )
        }

        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so
        // reopening the sheet does not stack them.
        swapViewModel.templateListLiveData.observe(
            viewLifecycleOwner,
            CallbackWrapper(20, OnTemplateListChanged(this))
        )

        progressLiveData.observe(viewLifecycleOwner, CallbackWrapper(20, OnProgressChanged(this)))
        // The detail chosen in an earlier opening is not applied again.
        swapViewModel.swapTemplateDetail.value = null
        val applyDetail = TemplateDetailClickHandler(this)
        // LiveData hands its current value to a new observer; since this one is registered after
        // the reset, that first value is null and is skipped, so only a detail set later reaches
        // the handler.
        swapViewModel.swapTemplateDetail.observe(viewLifecycleOwner) { detail -> detail?.let(applyDetail) }

        binding.ivClose.onClick {
            dismiss()
        }
    }

    override fun onDestroy() {
        com.google.common.base.m_2.j0("ve_10_5_slideshow_editpage_swap_close")

        super.onDestroy()
    }

    /** Applies the chosen template: downloads it first when needed (swapTemplate). */
    suspend fun applyTemplateDetail(templateId: String, detail: TemplateDetail) =
        swapTemplate(this, templateId, detail)

    companion object {
        const val defaultIndex = 0
    }
}
