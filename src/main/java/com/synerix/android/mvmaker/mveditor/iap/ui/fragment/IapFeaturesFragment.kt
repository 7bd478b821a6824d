/*
 * Shows a feature-list screen: onCreateView inflates the layout into binding, and onViewCreated
 * then wires up a close action, a two-column grid list and a banner background coroutine. The
 * string keys passed to m_2.j0 pair a show call when the view is created with a close call when it
 * is destroyed.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ConstraintListBinding
import app.reflect.setClickAction
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiTypeItemAdapter
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.MusicSpanSizeLookup
import com.google.common.base.m_2
import com.vidma.editor.R
import kotlinx.coroutines.launch

class IapFeaturesFragment : Fragment() {

    val featureList by lazy { SkuProvider.featureList()}

    lateinit var binding: ConstraintListBinding

    var isLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_iap_features, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        m_2.j0("vip_upgrade_detailpage_close")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is paired with the close key in onDestroyView, so each created view makes one show
        // call and one close call.
        m_2.j0("vip_upgrade_detailpage_show")

        // Finishes the hosting activity, not just this fragment.
        binding.tvGoAction.setClickAction {
            requireActivity().finish()
        }
        // Each row has two spans, and MusicSpanSizeLookup decides how many spans each item takes.
        val layoutManager = GridLayoutManager(requireActivity(), 2)
        layoutManager.spanSizeLookup = MusicSpanSizeLookup(this, 1)
        binding.rvList.layoutManager = layoutManager
        val adapter = MultiTypeItemAdapter(this, 7)
        binding.rvList.adapter = adapter

        // Runs in the fragment's lifecycleScope, not the viewLifecycleOwner's, so the coroutine is
        // cancelled only when the fragment itself is destroyed.
        lifecycleScope.launch {
            SetBannerBackgroundCoroutine(this@IapFeaturesFragment).setBannerBackground()
        }
    }
}
