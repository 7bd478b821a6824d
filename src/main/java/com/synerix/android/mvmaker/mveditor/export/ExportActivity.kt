/*
 * Hosts the export screen. onCreate restores the exporting flag, reads the export parameters from
 * the intent, sets the MIME type on the view model, and adds either a template or a project
 * compile fragment under one tag. The exporting flag is saved in onSaveInstanceState, and the
 * screen stays on until onDestroy.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle
import android.os.Looper
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.meishe.IdleTaskHandler
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.export.template.TemplateCompileFragment
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel
import com.synerix.android.mvmaker.mveditor.iap.center.VipStatTracker
import com.vidma.editor.R
import app.databinding.FrameContainerBinding
import events.EventCenter
import kotlinx.coroutines.launch

class ExportActivity : BaseActivity() {

    private val lazyHolder = lazy(FragmentViewModelStoreProducer)
    private lateinit var binding: FrameContainerBinding
    private val exportViewModel: ExportViewModel by viewModels()
    /**
     * Stays at the defaults when the intent carries no parameters, so exportGif and exportTemplate
     * can always be read.
     */
    private var exportParam: ExportParam = ExportParamCreator.defaultParam()
    val homeViewModel: HomeViewModel by viewModels()

    override fun allowsAdPlacement(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the flag back under the same key that onSaveInstanceState writes it to. On a first
        // launch the bundle is null and the view model keeps its own value.
        savedInstanceState?.let {
            exportViewModel.isExporting = it.getBoolean("triggerRatingEvent")
        }
        intent?.extras?.let { bundle ->
            (bundle.getParcelable<ExportParam>("export_param"))?.let {
                exportParam = it
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_export)
        binding.root.keepScreenOn = true
        exportViewModel.mimeType = if (exportParam.exportGif) "image/gif" else "video/*"
        // After recreation the fragment manager already holds the tagged fragment, so adding it
        // again would stack a duplicate. In that case any template preview entry is popped
        // instead.
        if (supportFragmentManager.findFragmentByTag("compile_project") == null) {
            val exportFragment = if (exportParam.exportTemplate) {
                TemplateCompileFragment()
            } else {
                CompileProjectFragment()
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.flFragmentContainer, exportFragment, "compile_project")
                .commitAllowingStateLoss()
        } else {
            if (supportFragmentManager.findFragmentByTag("preview_template") != null) {
                // An inclusive pop removes the named entry and everything above it.
                supportFragmentManager.popBackStack(
                    "preview_template", FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
        EventCenter.bus.observe(this, Observer(FinishMessageObserverLambda(this)))
        lifecycleScope.launch { observeWhileResumed() }
        VipStatTracker.recordAdSkipped()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.root.keepScreenOn = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("triggerRatingEvent", exportViewModel.isExporting)
    }

    override fun onStart() {
        super.onStart()
        Looper.myQueue().addIdleHandler(IdleTaskHandler(2))
    }
}
