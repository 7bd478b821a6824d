/*
 * Shows three image options and keeps at most one of them marked selected. On view creation the
 * option matching selectedInfo's scale mode is marked, a flow collector is started for the
 * fragment, and each image view gets a click listener carrying its index 0, 1 or 2. Each select
 * method sets one isSelected flag and clears the other two, so calling any one is enough to move
 * the highlight.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.base.BackgroundInfo
import com.vidma.editor.R
import app.databinding.ThreeImageBinding
import kotlinx.coroutines.flow.MutableSharedFlow

class ScaleBackgroundFragment : Fragment() {

    lateinit var binding: ThreeImageBinding

    @JvmField var selectedInfo: BackgroundInfo? = null
    @JvmField var editCallback: BackgroundCallbacks? = null

    @JvmField var selectionFlow: MutableSharedFlow<Any?>? = null
    @JvmField val backgroundInfo = BackgroundInfo()

    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent and not attached; the fragment manager adds the returned root
        // to the container.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scale, null, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 根据 mode 切换对应的 tab
        when (selectedInfo?.resolveScaleMode()) {
            0 -> selectThirdOption()
            1 -> selectSecondOption()
            2 -> selectFirstOption()
            else -> {}
        }

        // launchWhenCreated runs the collector only while the lifecycle is at least CREATED,
        // suspending it otherwise, and cancels it when the fragment's scope ends.
        lifecycleScope.launchWhenCreated { BackgroundFlowCollector(this@ScaleBackgroundFragment).invokeSuspend() }

        binding.imageFirst.setOnClickListener(BackgroundTypeClickListener(this, 0))
        binding.imageSecond.setOnClickListener(BackgroundTypeClickListener(this, 1))
        binding.imageThird.setOnClickListener(BackgroundTypeClickListener(this, 2))
    }

    fun selectFirstOption() {
        binding.imageFirst.isSelected = true
        binding.imageSecond.isSelected = false
        binding.imageThird.isSelected = false
    }

    fun selectSecondOption() {
        binding.imageFirst.isSelected = false
        binding.imageSecond.isSelected = true
        binding.imageThird.isSelected = false
    }

    fun selectThirdOption() {
        binding.imageFirst.isSelected = false
        binding.imageSecond.isSelected = false
        binding.imageThird.isSelected = true
    }
}
