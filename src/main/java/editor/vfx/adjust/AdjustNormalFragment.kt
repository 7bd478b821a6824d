/*
 * Shows one adjustable effect value. onCreate copies the limits and the current value from the
 * VFXParam under "key_params", and onCreateView inflates the binding. onViewCreated wires the
 * listeners, picks an icon by param type and prints the value. updateValue writes changes back to
 * the param and reports them through onChange, while showValue only redraws the text, so calling
 * one does not refresh the other.
 */
package editor.vfx.adjust

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.callbacks.ViewActionRunnable
import com.applovin.mediation.nativeAds.SharedClickListener
import com.synerix.android.media.editorbase.base.VFXParam
import com.synerix.android.mvmaker.base.BaseFragment
import com.synerix.android.mvmaker.mveditor.edit.animation.EditClickListener
import com.vidma.editor.R
import app.databinding.TextActionBinding

class AdjustNormalFragment : BaseFragment() {

    /**
     * Set in onCreateView, so onViewCreated and showValue fail if they run before it.
     */
    lateinit var binding: TextActionBinding

    var param: VFXParam? = null
    @JvmField var onChange: ((Float) -> Unit)? = null

    /**
     * These defaults hold only when no VFXParam was passed, because onCreate overwrites them
     * otherwise.
     */
    var value = 1f
    @JvmField var defaultValue = 1f
    @JvmField var maxValue = 2f
    @JvmField var minValue = 0.5F
    @JvmField var per = 0.1f
    var unit = ""
    var displayScale = 1f

    /**
     * Becomes 1 for types 1 and 4, and 5 for types 2, 3 and 5. Any other type leaves it as it is.
     */
    var iconType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        param = arguments?.getSerializable("key_params") as VFXParam?
        param?.let {
            value = it.value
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
            R.layout.vfx_adjust_normal_view,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.valueText.setOnClickListener(
            EditClickListener(3)
        )
        binding.titleText.setOnClickListener(
            SharedClickListener(
                this,
                15
            )
        )
        binding.content.rulerView.post(ViewActionRunnable(this, 3))
        when (param?.type) {
            1 -> {
                binding.content.iconView.setImageResource(R.drawable.editor_tool_speed)
                iconType = 1
            }

            3 -> {
                binding.content.iconView.setImageResource(R.drawable.edit_transform_opacity)
                iconType = 5
            }

            2 -> {
                binding.content.iconView.setImageResource(R.drawable.editor_icon_strength)
                iconType = 5
            }

            4 -> {
                binding.content.iconView.setImageResource(R.drawable.edit_transform_scale)
                iconType = 1
            }

            5 -> {
                binding.content.iconView.setImageResource(R.drawable.edit_transform_rotate_z_selected)
                iconType = 5
            }

            else -> {

            }
        }
        showValue(value)
    }

    fun updateValue(fl: Float) {
        // An equal value returns early, so onChange is not repeated. The check runs before
        // clamping, so if the value is 0.1, an input of 0 still clamps back to 0.1 and fires
        // onChange.
        if (value == fl) return
        value = fl
        param?.let {
            // Type 4 must stay above zero.
            if (it.type == 4) {
                // Any non-positive input becomes 0.1, so -0.5 turns into 0.1, while 0.05 is kept.
                if (value <= 0) {
                    value = 0.1F
                }
            }
        }
        param?.value = value
        onChange?.invoke(value)
    }

    fun showValue(fl: Float) {
        // With displayScale 100, an input of 0.5 shows as "50" for types 2, 3 and 5, which
        // truncate to Int, and as "50.0" for other types, each followed by unit.
        val newValue = fl * displayScale
        val text = when (param?.type) {
            3,
            2,
            5 -> {
                newValue.toInt().toString()
            }

            else -> {
                newValue.toString()
            }
        }
        binding.content.valueText.text = text + unit
    }

    companion object {
        const val UNSET_TYPE = 0
    }

}
