/*
 * Shows aspect-ratio choices in a five-column grid. A pick goes through RatioSelectListener to
 * ratioCallback. After the view is created, a DispatchRunnable is posted with a 150 ms delay.
 * onDestroyView removes it, so it cannot run against a torn-down view.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.DispatchRunnable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import ratio.RatioPickListener as RatioCallback
import com.synerix.android.media.editorbase.extradata.RatioInfo
import com.synerix.android.mvmaker.mveditor.edit.view.RatioListAdapter
import com.vidma.editor.R
import app.databinding.RecyclerBinding

class FrameFormatFragment : Fragment() {

    private var _binding: RecyclerBinding? = null
    /**
     * Null before onCreateView, so callers must handle a missing view.
     */
    val binding: RecyclerBinding? get() = _binding

    /**
     * Must be assigned before RatioInfoUpdater reads it, or access throws.
     */
    lateinit var ratioInfo: RatioInfo
    @JvmField var ratioCallback: RatioCallback? = null

    /**
     * One adapter per fragment instance, so it survives view recreation.
     */
    private val adapter by lazy {
        BackgroundValueFactory.ADAPTER_FACTORY() as RatioListAdapter
    }

    var scrollRunnable: DispatchRunnable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frame_format,
            container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), 5)
            adapter = this@FrameFormatFragment.adapter
            this@FrameFormatFragment.adapter.tracker = RatioSelectListener(this@FrameFormatFragment)
            // An existing runnable is reused. Otherwise a new one is made and kept so
            // onDestroyView can remove it.
            scrollRunnable = (scrollRunnable ?: DispatchRunnable(this@FrameFormatFragment, 0x16)).also {
                postDelayed(it, 150)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scrollRunnable?.let { binding?.recyclerView?.removeCallbacks(it) }
        // Clearing it makes the next onViewCreated post a new runnable.
        scrollRunnable = null
    }
}
