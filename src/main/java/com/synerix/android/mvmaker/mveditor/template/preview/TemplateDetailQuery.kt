package com.synerix.android.mvmaker.mveditor.template.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.p0_2
import androidx.lifecycle.viewModelScope
import app.template.TemplateDetail
import com.synerix.android.mvmaker.mveditor.home.QueryTemplateByIdCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Loads a template's detail for the preview off the main thread (HomeViewModel.loadTemplate). */
object TemplateDetailQuery {
    /** Queries the resource database for the online template [id]; a match is posted to [data]. */
    @JvmStatic
    fun loadTemplateById(viewModel: ViewModel, data: p0_2<TemplateDetail>, id: String) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            QueryTemplateByIdCoroutine(id, data).run()
        }
    }
}
