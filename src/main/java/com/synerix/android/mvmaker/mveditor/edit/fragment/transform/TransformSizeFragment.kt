/*
 * Shows one ruler for a clip's scale, bound to the TransformViewModel held in the parent
 * fragment's store. onViewCreated maps the scale to a ruler value, configures the ruler and its
 * result callback, and lets the value label open an entry dialog. A view-lifecycle coroutine
 * resets the ruler from the model whenever rulerScaleResultStack emits and the fragment is
 * visible.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback
import com.vidma.editor.R
import common.ClipEffectHelper
import app.databinding.FragmentTransformSizeBinding as AdjustRulerBinding
import app.reflect.ViewExtensions
import kotlinx.coroutines.launch

class TransformSizeFragment : Fragment() {

    companion object {
        /**
         * Arguments passed to the ruler's updateScale, with the line height given in dp and
         * converted to pixels.
         */
        const val MAX_RULER_SCALE = 100
        const val RULER_SCALE_SCALE = 5
        const val MAX_RULER_V_SCALE = 500f
        const val BASE_LINE_HEIGHT = 2f
    }

    lateinit var binding: AdjustRulerBinding

    /**
     * Resolved lazily and without locking on first use; the fragment must already have a parent,
     * as requireParentFragment throws otherwise.
     */
    private val ownerDelegate = lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
    /**
     * Shares the instance with any fragment asking the parent's store for TransformViewModel;
     * falls back to Empty extras and this fragment's factory when the parent offers no defaults.
     */
    val viewModel by createViewModelLazy(
        viewModelClass = TransformViewModel::class,
        storeProducer = { ownerDelegate.value.viewModelStore },
        extrasProducer = {
            if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
                (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        },
        factoryProducer = {
            if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
                (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            } else {
                defaultViewModelProviderFactory
            }
        }
    )

    val rulerValueListener = MultiFragmentCallback(this, 6)

    val sizeHelper = TransformSizeHelper()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transform_size, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the ruler stops calling back into this fragment once its view is destroyed.
        binding.wheelView.setOnResultListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val transform = viewModel.transform.scale
        viewModel.bindRulerView(binding.wheelView)

        binding.wheelView.setOnResultListener(rulerValueListener)
        // Ruler value is scale * 100; e.g. scale 1.0 gives 100 and 2.5 gives 250.
        val i = transform * 100
        binding.wheelView.updateScale(
            MAX_RULER_SCALE,
            RULER_SCALE_SCALE,
            MAX_RULER_V_SCALE,
            i,
            ClipEffectHelper.dpToPx(BASE_LINE_HEIGHT)
        )
        binding.wheelView.setScaleValue(i)
        binding.wheelView.setFirstScale(i)

        ViewExtensions.setSingleClickListener(binding.tvHorizonValue, SizeClickListener(this))
        viewLifecycleOwner.lifecycleScope.launch {
            // Re-reads the scale on each emission rather than using the emitted item, and skips
            // emissions while the fragment is hidden.
            viewModel.rulerScaleResultStack.collect {
                if (!isVisible) return@collect
                val size = viewModel.transform.scale * 100
                binding.wheelView.setScaleValue(size)
                binding.wheelView.setFirstScale(size)
            }
        }
    }
}
