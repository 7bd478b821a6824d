/*
 * Shows the favorite music list in a RecyclerView backed by AudioListAdapter. Both view models are
 * activity-scoped, so other fragments of the same activity share them. onCreate starts
 * LifecycleRepeatCollector on the fragment's lifecycle scope. onViewCreated builds the adapter and
 * observes the favorite view model's category list and ready state. onResume asks for a fresh list
 * only when MusicRecordHolder.recordingEnabled is set and the ready state is true.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.mveditor.edit.music.FavoriteMusicViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioListAdapter
import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver
import com.synerix.android.mvmaker.mveditor.edit.music.db.MusicRecordHolder
import com.bumptech.glide.Glide
import com.vidma.editor.R
import app.util.CommonUtils
import app.databinding.ListLoadingBinding
import kotlinx.coroutines.launch

class FavoriteMusicFragment : Fragment() {

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ListLoadingBinding
    /**
     * Null until onViewCreated builds it, then replaced on each view recreation.
     */
    @JvmField var adapter: AudioListAdapter? = null
    val sharedViewModel: MusicViewModel by activityViewModels()
    val favoriteViewModel: FavoriteMusicViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on the fragment's lifecycle scope, not the view's, so it lasts until the fragment
        // itself is destroyed.
        lifecycleScope.launch(block = LifecycleRepeatCollector(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_music, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logs only when log level 4 is enabled, and also writes through LogHelper when debug mode
        // is on.
        if (CommonUtils.isLevelEnabled(4)) {
            val logMessage = "method->onResume start load favorite audio"
            Log.i("FavMusicFragment", logMessage)
            if (CommonUtils.debugEnabled) {
                LogHelper.info("FavMusicFragment", logMessage)
            }
        }
        // Reload the favorites once the flag was raised and the list is ready
        if (MusicRecordHolder.recordingEnabled && favoriteViewModel.readyStateLiveData.value == true) {
            // Clearing the flag before updating means a later resume with the flag still false
            // does not reload again.
            MusicRecordHolder.recordingEnabled = false
            favoriteViewModel.updateCategoryList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide.with(this) ties image loads to this fragment's lifecycle.
        adapter = AudioListAdapter(Glide.with(this), sharedViewModel, MusicItemClickListener(this, 0), false)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        binding.imageView.setOnClickListener(com.applovin.mediation.nativeAds.SharedClickListener(this, 21))
        binding.loading.visibility = View.VISIBLE
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        favoriteViewModel.categoryListLiveData.observe(viewLifecycleOwner, FunctionObserver(5, FavoriteListObserver2(this)))
        favoriteViewModel.readyStateLiveData.observe(viewLifecycleOwner, FunctionObserver(5, FlagRefreshObserver(this)))
    }
}
