/*
 * Hosts the stock-media pager with a pixabay tab, an optional greenscreen tab and a vidma tab;
 * selectTab decides which view-model loading flag drives the shared loading overlay. Stock data
 * reloads on every resume and whenever a matching network comes up, and connectivity is tracked
 * only between onResume and onPause. For non-VIP users it acts as a BannerAdListener: ads reported
 * through showAd pass through a LiveData, so the pager adapter shows them only while the view is
 * alive. Both view models are scoped to the host activity and outlive this fragment's view.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import ad.TimelineUtils
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import badge.NewBadgeManager
import com.synerix.android.admob.ad.AdmobBaseAd
import com.synerix.android.mvmaker.base.ad.BannerAdAgent
import com.synerix.android.mvmaker.base.ad.BannerAdListener
import com.synerix.android.mvmaker.base.AppSettings
import com.google.android.gms.ads.AdSize
import com.vidma.editor.R
import app.databinding.FragmentStockMediaBinding
import extension.setOnSingleClickListener
import kotlinx.coroutines.launch
import util.KeyboardUtils

class StockMediaFragment : Fragment(), BannerAdListener {

    val stockViewModel by activityViewModels<StockMediaViewModel>()
    val albumViewModel by activityViewModels<AlbumViewModel>()

    lateinit var binding: FragmentStockMediaBinding
    lateinit var pagerAdapter: StockMediaAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stock_media, container, false)
        // Reading the lazy delegate creates or fetches the activity-scoped view model here, before
        // any observer or callback needs it.
        stockViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The network callback registered in onResume is removed here, and the soft keyboard is
        // hidden when leaving.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        cm?.unregisterNetworkCallback(networkCallback)
        KeyboardUtils.hideSoftInput(requireContext(), binding.root)
    }

    override fun onResume() {
        super.onResume()
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        cm?.registerNetworkCallback(networkRequest, networkCallback)
        stockViewModel.reload()
    }

    /**
     * Matches networks that have internet capability over Wi-Fi or cellular; the transport types
     * are alternatives, so either one satisfies the request.
     */
    private val networkRequest = NetworkRequest.Builder().apply {
        addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
    }.build()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Runs when a network matching networkRequest becomes available, so content reloads once
        // connectivity returns.
        override fun onAvailable(network: Network) {
            stockViewModel.reload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key count as true; only an explicit false turns lockData
        // off.
        val lockData = arguments?.getBoolean("key_is_loading_data") != false
        // Defaults to -1 when absent, which matches neither sticker channel.
        val channelFrom = arguments?.getInt("key_channel_from") ?: -1
        val isSticker = channelFrom == 2 || channelFrom == 3
        pagerAdapter = StockMediaAdapter(this, lockData, isSticker)
        binding.pager.adapter = pagerAdapter
        val tabList = ArrayList<String>()
        tabList += "pixabay"
        val activity = this.activity as? StockMaterialBaseActivity
        // Greenscreen is added only when the host is not a StockMaterialBaseActivity or is in
        // video-only mode. The tabs are then either pixabay and vidma, or pixabay, greenscreen and
        // vidma.
        if (activity != null && !activity.isVideoOnlyMode) {
            binding.tvGreenScreen.isVisible = false
        } else {
            tabList += "greenscreen"
            binding.tvGreenScreen.isVisible = true
        }
        tabList += "vidma"
        // With two or three tabs this keeps every other page alive off-screen; for example, three
        // tabs give a limit of 2.
        if (tabList.size > 1) {
            binding.pager.offscreenPageLimit = tabList.size - 1
        }
        pagerAdapter.setData(tabList)
        val pageChangeCallback = AlbumPageChangeCallback2(tabList, this)
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)

        if (binding.ivVidma.isVisible) {
            binding.ivVidmaNew.isVisible = NewBadgeManager.getInstance().isNew("stock", "vidma")
        }

        // The first tab is always pixabay, so pixabay is the initial selection and the click
        // handlers are attached once.
        tabList.getOrNull(0)?.let {
            selectTab(it)
            binding.ivPixabay.setOnSingleClickListener(PixabayTabClickListener(tabList, this))
            binding.tvGreenScreen.setOnSingleClickListener(GreenscreenTabSelector(tabList, this))
            binding.rlVidma.setOnSingleClickListener(VidmaTabSelector(tabList, this))
        }

        lifecycleScope.launch {
            // A greenscreen load-more result binds the overlay to isLoadingMore. selectTab removes
            // this observer along with the others on the next tab change.
            stockViewModel.greenScreenState.collect { effects ->
                when (effects) {
                    is GreenScreenUiEffect.Searched -> {
                        when (effects.type) {
                            GreenscreenLoadType.LoadMore -> stockViewModel.isLoadingMore.observe(
                                viewLifecycleOwner
                            ) { isLoadingMore ->
                                binding.flLoading.isVisible = isLoadingMore == true
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch { LaunchCollectViewCoroutine(this@StockMediaFragment).run() }

        // Banner ads are only loaded for users that are not ad-free
        if (!AppSettings.isVip(true)) {
            // Bound to the view lifecycle, so banners posted by showAd are applied only while the
            // view is active, and the observer goes away with the view.
            adEventLiveData.observe(viewLifecycleOwner, adEventObserver)
            BannerAdAgent(requireActivity(), this).loadBanners()
        }

    }

    private val adEventLiveData by lazy {
        MutableLiveData<Pair<AdmobBaseAd, Int>>()
    }

    private val adEventObserver by lazy {
        Observer<Pair<AdmobBaseAd, Int>> { (ad, position) ->
            pagerAdapter.showBannerAd(ad, position)
        }
    }

    override fun getPlacement(): String = "album"

    override fun canShow() = false

    /**
     * LiveData.setValue must be called on the main thread. The observer then forwards the ad and
     * its slot position to the pager adapter.
     */
    override fun showAd(ad: AdmobBaseAd, position: Int) {
        adEventLiveData.value = Pair(ad, position)
    }

    /**
     * Converts the screen width to dp for the adaptive banner; for example, 1080 px at density
     * 2.75 gives 392.7, truncated to 392.
     */
    override fun getAdSize(): AdSize {
        val density = resources.displayMetrics.density
        val adWidth = TimelineUtils.getScreenWidth()
        val adWidthDp = adWidth / density
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidthDp.toInt())
    }

    /**
     * Both loading observers are cleared first, so only the selected tab's flag drives flLoading.
     * Greenscreen follows isLoadingMore, pixabay follows isSearchLoading and vidma hides the
     * overlay; any other value leaves the overlay as it was, with no observer.
     */
    fun selectTab(sort: String) {
        stockViewModel.isSearchLoading.removeObservers(viewLifecycleOwner)
        stockViewModel.isLoadingMore.removeObservers(viewLifecycleOwner)
        when (sort) {
            "greenscreen" -> {
                stockViewModel.isLoadingMore.observe(viewLifecycleOwner) { isLoadingMore ->
                    binding.flLoading.isVisible = isLoadingMore == true
                }
            }
            "pixabay" -> {
                stockViewModel.isSearchLoading.observe(viewLifecycleOwner) { isSearchLoading ->
                    binding.flLoading.isVisible = isSearchLoading == true
                }
            }
            "vidma" -> {
                binding.flLoading.isVisible = false
            }
        }
    }

    companion object {
        /** The search page's channel when no sticker channel opened the stock tab. */
        const val CHANNEL_NONE = 0
    }
}
