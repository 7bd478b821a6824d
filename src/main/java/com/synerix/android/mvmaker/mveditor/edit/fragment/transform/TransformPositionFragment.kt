/*
 * Shows two rulers for a clip's horizontal and vertical translation, read from and written back
 * through a TransformViewModel shared via the parent fragment's store. onViewCreated converts each
 * translation to a ruler value, sets up both rulers and their result listeners, and makes the
 * value labels open a text-entry dialog. A coroutine tied to the view lifecycle then resets both
 * rulers from the model whenever rulerScaleResultStack emits. onDestroyView detaches the listeners
 * before the view goes away.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.synerix.android.lib.log.LogHelper
import com.vidma.editor.R
import common.ClipEffectHelper
import app.databinding.DualRulerBinding
import app.reflect.ViewExtensions
import kotlinx.coroutines.launch
import app.util.CommonUtils

@SuppressLint("SetTextI18n")
class TransformPositionFragment : Fragment() {

    companion object {
        private const val TAG = "TransformPositionFragment"
        /**
         * Ruler value = translation * POSITION_SCALE + POSITION_OFFSET; e.g. translation 0 gives
         * 10000, 0.25 gives 10250 and -1.5 gives 8500.
         */
        const val POSITION_OFFSET = 10000f
        const val POSITION_SCALE = 1000f

        /**
         * Picks the label and ruler of the chosen axis and hands both, with the axis flag, to the
         * dialog's setup and input handler.
         */
        fun TransformPositionFragment.showValueInputDialog(isHorizontal: Boolean) {
            val currText = if (isHorizontal) binding.tvHorizonValue else binding.tvVerticalValue
            val ruler = if (isHorizontal) binding.wheelHorizon else binding.wheelVertical
            viewModel.showEditTextDialog(
                requireContext(),
                getString(R.string.vidma_transform_position),
                TextEditSetup(
                    currText
                ), RulerInputHandler(currText, isHorizontal, this@showValueInputDialog, ruler)
            )
        }
    }

    /**
     * Resolved on first use without locking; the fragment must already have a parent, since
     * requireParentFragment throws otherwise.
     */
    private val ownerDelegate =
        lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
    /**
     * Scoped to the parent's store, so any fragment asking that store for TransformViewModel gets
     * this same instance; without parent defaults it uses Empty extras and this fragment's
     * factory.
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
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: DualRulerBinding

    val horizonValueListener = TransformSliderListener(this, 0)

    val verticalValueListener = TransformSliderListener(this, 1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_transform_position, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Detached before super so neither ruler delivers a result to this fragment after its view
        // is gone.
        binding.wheelHorizon.setOnResultListener(null)
        binding.wheelVertical.setOnResultListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged only at level 3, and also through LogHelper when debug is on.
        if (CommonUtils.isLevelEnabled(3)) {
            val msg = "viewModel=$viewModel"
            Log.d(TAG, msg)
            if (CommonUtils.debugEnabled) {
                LogHelper.debug(TAG, msg)
            }
        }
        val x = viewModel.transform.translationX
        val y = viewModel.transform.translationY
        val i = x * POSITION_SCALE + POSITION_OFFSET
        val i2 = y * POSITION_SCALE + POSITION_OFFSET
        viewModel.bindRulerView(binding.wheelHorizon)
        viewModel.bindRulerView(binding.wheelVertical)
        binding.wheelHorizon.setOnResultListener(horizonValueListener)
        binding.wheelHorizon.updateScale(10000, 5, 20000f, i, ClipEffectHelper.dpToPx(2f))
        binding.wheelHorizon.setScaleValue(i)
        binding.wheelHorizon.setFirstScale(i)
        binding.wheelVertical.setOnResultListener(verticalValueListener)
        binding.wheelVertical.updateScale(10000, 5, 20000f, i2, ClipEffectHelper.dpToPx(2f))
        binding.wheelVertical.setScaleValue(i2)
        binding.wheelVertical.setFirstScale(i2)
        ViewExtensions.setSingleClickListener(binding.tvHorizonValue) {
            showValueInputDialog(true)
        }
        ViewExtensions.setSingleClickListener(binding.tvVerticalValue) {
            showValueInputDialog(false)
        }
        // Collection is cancelled with the view lifecycle. Emissions are ignored while the
        // fragment is hidden; otherwise both rulers are recomputed from the model's current
        // translation, not from the emitted item.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.rulerScaleResultStack.collect {
                if (!isVisible) return@collect
                val horizon = viewModel.transform.translationX * POSITION_SCALE + POSITION_OFFSET
                val vertical = viewModel.transform.translationY * POSITION_SCALE + POSITION_OFFSET
                binding.wheelHorizon.setScaleValue(horizon)
                binding.wheelHorizon.setFirstScale(horizon)
                binding.wheelVertical.setScaleValue(vertical)
                binding.wheelVertical.setFirstScale(vertical)
            }
        }
    }
}
