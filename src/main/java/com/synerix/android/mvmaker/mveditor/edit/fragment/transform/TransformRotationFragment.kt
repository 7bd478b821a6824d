/*
 * Shows the transform panel's rotation ruler and its X, Y and Z axis buttons, sharing the parent
 * fragment's TransformViewModel. onViewCreated marks Z selected and hides X and Y when the model's
 * selectedIndex is 0. It then hands the ruler to the model, attaches a MultiFragmentCallback and
 * scales the ruler to the shifted rotation. Each axis button gets a RotateAxisClickListener, taps
 * on the value text go to RotationValueClickHandler, and RotationValueLauncher runs for the life
 * of the view.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback
import com.vidma.editor.R
import app.util.CommonUtils
import app.databinding.FragmentTransformRotationBinding
import ext.click
import kotlinx.coroutines.launch
import util.dp2px

class TransformRotationFragment : Fragment() {

    /**
     * The parent fragment owns this model, so this page shares one instance with the other
     * transform pages.
     */
    val parentViewModel: TransformViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /** The shared view model under the name the axis buttons (IndicatorClickListener) read. */
    val viewModel: TransformViewModel get() = parentViewModel

    companion object {
        /** The rotation page's place among the transform tabs (position, size, rotation, opacity). */
        const val ROTATION_TAB_INDEX = 2
    }

    lateinit var binding: FragmentTransformRotationBinding

    /** The axis the wheel turns: 1 X, 2 Y, 3 Z (Z until another axis is picked). */
    @JvmField var axis = 3
    @JvmField var mode = 1
    val resultListener = MultiFragmentCallback(this, 5)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_transform_rotation, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // The listener is detached so the ruler stops calling into this fragment after its view is
        // destroyed.
        binding.wheelView.setOnResultListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Z starts selected, matching the default axis of 3.
        binding.ivRotateZ.isSelected = true

        // When selectedIndex is 0, only Z rotation is offered.
        if (parentViewModel.selectedIndex == 0) {
            binding.ivRotateX.visibility = View.GONE
            binding.ivRotateY.visibility = View.GONE
            // only the Z button is left, so center it in the parent
            binding.ivRotateZ.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Setting parent id 0 on both sides and unsetting start-to-end (-1) detaches Z
                // from the hidden buttons and centers it.
                marginStart = 0
                startToStart = 0
                endToEnd = 0
                startToEnd = -1
            }
        }

        val initRotation = parentViewModel.transform.rotation
        if (CommonUtils.isLoggable(Log.DEBUG)) {
            val message = "initRotation=$initRotation"
            Log.d("TransformRotationFragment", message)
            if (CommonUtils.logToFile) {
                LogHelper.log("TransformRotationFragment", message)
            }
        }

        parentViewModel.bindRulerView(binding.wheelView)

        binding.wheelView.setOnResultListener(resultListener)
        // The rotation is shifted by 1800 onto the ruler, so 0 maps to 1800 and -450 maps to 1350.
        val offset = initRotation + 1800
        binding.wheelView.run {
            updateScale(
                1800,
                5,
                3600f,
                offset,
                2f.dp2px()
            )
            setScaleValue(offset)
            setFirstScale(offset)
        }

        // X, Y and Z get indices 0, 1 and 2.
        binding.ivRotateX.setOnClickListener(RotateAxisClickListener(this, 0))
        binding.ivRotateY.setOnClickListener(RotateAxisClickListener(this, 1))
        binding.ivRotateZ.setOnClickListener(RotateAxisClickListener(this, 2))
        binding.tvValue.click(RotationValueClickHandler(this))

        // This is cancelled with the view lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycleScope.launch {
            RotationValueLauncher(this@TransformRotationFragment).launch()
        }
    }
}
