/*
 * Shows the transform panel's opacity ruler and ties it to the TransformViewModel owned by the
 * parent fragment. onCreateView inflates the binding. onViewCreated reads the current opacity,
 * hands the ruler to the model, attaches a MultiFragmentCallback and scales the ruler to that
 * opacity. Taps on the value text go to OpacityValueClickHandler, and OpacityValueLauncher runs
 * for the life of the view.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback
import com.vidma.editor.R
import app.util.CommonUtils
import app.databinding.FragmentTransformOpacityBinding
import ext.click
import kotlinx.coroutines.launch
import util.dp2px

class TransformOpacityFragment : Fragment() {

    /**
     * The parent fragment owns this model, so sibling transform pages get the same instance.
     * requireParentFragment throws if there is no parent.
     */
    val parentViewModel: TransformViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /** The transform panel's shared model, as the ruler callback reads it. */
    val viewModel: TransformViewModel get() = parentViewModel

    lateinit var binding: FragmentTransformOpacityBinding
    val resultListener = MultiFragmentCallback(this, 4)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_transform_opacity, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // The listener is detached first, so the ruler no longer calls into this fragment once its
        // view is gone.
        binding.wheelView.setOnResultListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val initOpacity = parentViewModel.transform.opacity
        if (CommonUtils.isLoggable(Log.DEBUG)) {
            val message = "initOpacity=$initOpacity"
            Log.d("TransformOpacityFragment", message)
            if (CommonUtils.logToFile) {
                LogHelper.log("TransformOpacityFragment", message)
            }
        }

        parentViewModel.bindRulerView(binding.wheelView)

        binding.wheelView.setOnResultListener(resultListener)
        // The ruler works in opacity times 100, so 0.75 becomes 75.
        val offset = initOpacity * 100
        binding.wheelView.run {
            updateScale(
                100,
                5,
                100f,
                offset,
                2f.dp2px()
            )
            setScaleValue(offset)
            setFirstScale(offset)
        }

        binding.tvValue.click(OpacityValueClickHandler(this))

        // This runs in the view lifecycle scope, so the launcher is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            OpacityValueLauncher(this@TransformOpacityFragment).launch()
        }
    }
}
