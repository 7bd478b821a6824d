/*
 * Shows a pager of local album media with video and image tabs, backed by an AlbumViewModel shared
 * with the hosting activity. onCreateView inflates the layout and reads the starting tab from the
 * activity. onViewCreated builds the page adapter, wires result filtering, page-change and
 * tab-click handlers, and starts two coroutines tied to the fragment lifecycle. For non-VIP users,
 * banner ads arrive through showAd into a LiveData that an observer renders. onDestroy releases
 * the thumbnail helpers held by the page adapters.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import ad.TimelineUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.synerix.android.admob.ad.AdmobBaseAd
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.base.ad.BannerAdAgent
import com.synerix.android.mvmaker.base.ad.BannerAdListener
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdSize
import com.vidma.editor.R
import app.databinding.ViewPagerBinding
import extensions.setOnClickAction
import kotlinx.coroutines.launch

class LocalAlbumFragment : Fragment(), BannerAdListener {
    lateinit var binding: ViewPagerBinding

    val viewModel: AlbumViewModel by activityViewModels()

    /**
     * Starts at -1, which selectTab ignores, until onCreateView sets it to the activity's initial
     * page or 0.
     */
    var selectedTab = -1

    @JvmField var pagerAdapter: AlbumPageAdapter? = null

    override fun getPlacement(): String = "album"

    /**
     * showAd posts each banner here together with its position, and adObserver, built lazily from
     * this fragment, renders it.
     */
    val adLiveData by lazy {
        MutableLiveData<Pair<AdmobBaseAd, Int>>()
    }
    val adObserver by lazy(AdObserverProvider(this))

    override fun showAd(ad: AdmobBaseAd, position: Int) {
        adLiveData.value = Pair(ad, position)
    }

    override fun canShow(): Boolean {
        return false
    }

    override fun getAdSize(): AdSize {
        // Converts the screen width from pixels to dp for the adaptive banner; for example, 1080
        // px at density 2.75 gives 392.
        val width = (TimelineUtils.getScreenWidth() / resources.displayMetrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), width)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_local_album, container, false)
        val activity = activity as? StockMaterialBaseActivity
        selectedTab = activity?.initialPage ?: 0
        binding.lifecycleOwner = viewLifecycleOwner
        // Reading the delegated property makes the activity-scoped AlbumViewModel be looked up or
        // created while the view is built.
        viewModel
        return binding.root
    }

    override fun onDestroy() {
        pagerAdapter?.apply {
            val adapters = this.adapters
            // Each cached page adapter is cast to AlbumMediaAdapter, and its thumbnail helper is
            // released and dropped before the cache is cleared, so no page holds it after the
            // fragment is destroyed.
            for (index in 0 until adapters.size()) {
                adapters.keyAt(index)
                val adapter = adapters.valueAt(index) as AlbumMediaAdapter
                adapter.thumbnailHelper?.release()
                adapter.thumbnailHelper = null
            }
            adapters.clear()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity as? StockMaterialBaseActivity
        if (activity != null) {
        }

        // The page adapter loads thumbnails through Glide bound to the activity and reads media
        // from the shared view model.
        pagerAdapter =
            AlbumPageAdapter(Glide.with(requireActivity()), viewModel)
        viewModel.resultLiveData.observe(
            viewLifecycleOwner,
            Observer(
                VideoListFilterCallback(this)
            )
        )

        binding.viewPager.registerOnPageChangeCallback(AlbumPageChangeCallback(this))
        binding.viewPager.setAdapter(pagerAdapter)

        val activity1 = this.activity as? StockMaterialBaseActivity
        // Tabs stay usable when the host is not a StockMaterialBaseActivity or shows its album;
        // otherwise the whole tab row is hidden.
        if (activity1 == null || activity1.isAlbumVisible) {
            selectTab(selectedTab)
            binding.tvVideo.setOnClickAction(SelectFirstTabAction(this))
            binding.tvImage.setOnClickAction(SelectSecondTabAction(this))
        } else {
            binding.lLTabLayout.setVisibility(View.GONE)
        }

        lifecycleScope.launch { collectViewState() }
        lifecycleScope.launch { observeLoadingAfterDelay() }
        // Only non-VIP users get the ad observer and banner loading.
        if (!AppSettings.isVip(true)) {
            adLiveData.observe(viewLifecycleOwner, adObserver)
            BannerAdAgent(requireActivity(), this).loadBanners()
        }
    }

    /**
     * Only 0 and 1 change the tab highlight; any other value leaves both tabs as they are.
     */
    fun selectTab(tab: Int) {
        when (tab) {
            0 -> {
                binding.tvVideo.setSelected(true)
                binding.tvImage.setSelected(false)
            }

            1 -> {
                binding.tvVideo.setSelected(false)
                binding.tvImage.setSelected(true)
            }
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
