/*
 * Shows a pair of effect values on two pickers, with the first value on the left and the second on
 * the right. onCreate copies the pair and the display settings from the VFXParam under
 * "key_params". onViewCreated wires the listeners, posts a callback to each ruler and prints both
 * values. updatePairValue stores a changed pair in the param and reports it through onChange.
 */
package editor.vfx.adjust

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.applovin.mediation.nativeAds.SharedClickListener
import com.synerix.android.media.editorbase.base.VFXParam
import com.synerix.android.mvmaker.base.BaseFragment
import com.synerix.android.mvmaker.mveditor.edit.animation.EditClickListener
import com.vidma.editor.R
import app.databinding.DualPickerBinding
import core.BeatPosition

class TransitionAdjustFragment : BaseFragment() {

    /**
     * Set in onCreateView, so the show methods fail if they are called earlier.
     */
    lateinit var binding: DualPickerBinding

    var param: VFXParam? = null
    @JvmField var onChange: ((BeatPosition<Float, Float>) -> Unit)? = null

    /**
     * Replaced by the param's pair in onCreate, and stays (0, 0) when no param was passed.
     */
    var pairValue = BeatPosition(0f, 0f)
    @JvmField var defaultValue = 0f
    @JvmField var maxValue = 1f
    @JvmField var minValue = -1F
    @JvmField var per = 0.01f
    var unit = ""
    var displayScale = 100f
    val iconType = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        param = arguments?.getSerializable("key_params") as VFXParam?
        param?.let {
            pairValue = it.pairValue
            defaultValue = it.defaultValue
            minValue = it.minVale
            maxValue = it.maxValue
            per = it.per
            unit = it.unit
            displayScale = it.displayScale
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.vfx_adjust_transition_view,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rightPicker.valueText.setOnClickListener(
            EditClickListener(4)
        )
        binding.leftPicker.valueText.setOnClickListener(
            EditClickListener(5)
        )
        binding.labelText.setOnClickListener(
            SharedClickListener(
                this,
                16
            )
        )
        // Each ruler gets its own callback, 0 for the left picker and 1 for the right.
        binding.leftPicker.rulerView.post(CutRectCallback(this, 0))
        binding.rightPicker.rulerView.post(CutRectCallback(this, 1))
        binding.leftPicker.iconView.setImageResource(R.drawable.edit_transform_move_x)
        binding.rightPicker.iconView.setImageResource(R.drawable.edit_transform_move_y)
        showFirstValue(pairValue.first.toFloat())
        showSecondValue(pairValue.second.toFloat())
    }

    fun updatePairValue(position: BeatPosition<Float, Float>) {
        // Components are compared by value, so an equal pair in a new object is ignored. Changing
        // only one side, such as (0.2, 0.3) to (0.2, 0.4), stores and reports the whole new pair.
        if (pairValue.first.toFloat() != position.first.toFloat()
            || pairValue.second.toFloat() != position.second.toFloat()
        ) {
            pairValue = position
            param?.let {
                it.pairValue = pairValue
            }
            onChange?.invoke(pairValue)
        }
    }

    fun showFirstValue(fl: Float) {
        // toInt truncates toward zero, so with displayScale 100, 0.125 shows as "12" and -0.125 as
        // "-12".
        val text = (fl * displayScale).toInt().toString()
        binding.leftPicker.valueText.text = text + unit
    }

    fun showSecondValue(fl: Float) {
        // Same formatting as showFirstValue, but on the right picker.
        val text = (fl * displayScale).toInt().toString()
        binding.rightPicker.valueText.text = text + unit
    }

    companion object {
        const val UNSET_TYPE = 0
    }
}
