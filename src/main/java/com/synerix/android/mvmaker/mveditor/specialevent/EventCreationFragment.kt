/*
 * Shows the event landing screen, made of fixed event cards in a multi-type adapter and header
 * buttons for back, share and dismiss. It also observes the activity-scoped music view model. The
 * binding and list are built once and kept across view recreation, guarded by initialized. The
 * observers are tied to viewLifecycleOwner, so they are attached again on every view creation.
 * Picking an AI style first checks the usage limit. An unlocked style then launches the image
 * picker through imagePickerLauncher after a permission step, and a locked one opens the AI
 * purchase screen.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.editor.util.MediaEditUtils
import app.reflect.setOnClick
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.MultiTypeAdapter
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper
import com.synerix.android.mvmaker.mveditor.home.HomeActivity
import com.synerix.android.mvmaker.mveditor.home.HomeEventTwo
import com.synerix.android.mvmaker.mveditor.home.HomeFragmentBase
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel
import com.synerix.android.mvmaker.mveditor.home.ai.AIStyleModel
import com.synerix.android.mvmaker.mveditor.home.ai.IapAIActivity
import com.synerix.android.mvmaker.mveditor.iap.ui.AcknowledgeCallback
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.synerix.android.mvmaker.mveditor.ui.video.SimpleSelectImageMaterialActivity
import com.google.common.base.m_2
import com.vidma.editor.R
import app.shared.j_2
import app.databinding.ListPanelBinding
import vb.SlideTransition

class EventCreationFragment : HomeFragmentBase() {
    lateinit var binding: ListPanelBinding

    /**
     * Scoped to the activity, so the instance outlives this fragment and is the same one any
     * screen of that activity gets this way.
     */
    private val audioViewModel by viewModels<MusicViewModel>(ownerProducer = {
        requireActivity()
    })

    /**
     * Glide.with is called on the first read through GlideManagerProvider, and that manager is
     * returned on every later read.
     */
    val creationHelper by lazy(GlideManagerProvider(this))

    /** The screen width in pixels, which the event banners are sized from; read on first use. */
    val lazyHolder: Lazy<Int> = lazy { resources.displayMetrics.widthPixels }

    /** The Glide manager bound to this fragment, made on first use; the list adapters load with it. */
    fun requestManager(): com.bumptech.glide.RequestManager = creationHelper

    /**
     * Set at the end of the first onViewCreated. Once it is true, later view creations skip
     * building the header and list and only observe again.
     */
    private var initialized = false

    /**
     * Registered in registerActivityResultLaunchers and cleared in releaseLaunchers. Outside that
     * window it is null, and the safe-call launch below does nothing.
     */
    private var imagePickerLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set to the picked style's styleName before the limit-free path opens either the picker or
     * the purchase screen, and read back through entrance.
     */
    var modelId: String? = null

    /** The style the user came in with (the picked model's style name). */
    val entrance: String?
        get() = modelId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter and return transitions both last 300 ms and differ only in the Boolean passed.
        enterTransition = SlideTransition(2, true).apply {
            duration = 300
        }
        returnTransition = SlideTransition(2, false).apply {
            duration = 300
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only once and reused on later view creations, so the adapter and
        // click handlers set on it in the first onViewCreated stay in place.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_event_creation, container, false
            )
        }
        return binding.root
    }

    override fun registerActivityResultLaunchers() {
        super.registerActivityResultLaunchers()
        // Results from the picker are delivered to AcknowledgeCallback, built with this fragment
        // and code 7.
        imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            AcknowledgeCallback(this, 7))
    }

    override fun releaseLaunchers() {
        super.releaseLaunchers()
        imagePickerLauncher?.unregister()
        imagePickerLauncher = null
    }

    private fun observeViewModel() {
        // Both observers end when the view is destroyed, which is why onViewCreated calls this on
        // every view creation, including the early-return branch.
        audioViewModel.durationLiveData.observe(viewLifecycleOwner, CallbackWrapper(17, AudioDownloadHandler(this)))
        audioViewModel.progressLiveData.observe(viewLifecycleOwner, CallbackWrapper(17, AudioProgressHandler(this)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        m_2.j0("ve_1_14_social_media_landing_close")
        // Each time the view is torn down, HomeEventTwo is posted to the home view model.
        HomeViewModel.postEvent(getHomeViewModel(), HomeEventTwo.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view still carries the old binding, adapter and listeners, so only the
        // observers need adding.
        if (initialized) {
            observeViewModel()
            return
        }
        // The bottom bar is hidden and the custom title cleared only under HomeActivity. Under any
        // other host this step is skipped.
        val homeActivity = activity as? HomeActivity
        homeActivity?.apply {
            hideBottomBar()
            getMainController()?.setCustomTitle(null)
        }
        binding.ivLeft.setOnClick(BackClickHandler(this))
        binding.ivRight.setOnClick(ShareEventClickHandler(this))
        binding.tvTitle.setOnClick(DismissClickHandler(this))

        // Cards appear in this order. The first and third, both type 1001, carry their own ratio,
        // while the rest keep the EventCreationBean defaults.
        val items = arrayListOf<EventCreationBean>(
            EventCreationBean(type = 1001, iconId = R.drawable.child_event_bg1, ratio = 0.625f),
            EventCreationBean(type = 1004, iconId = R.drawable.child_event_bg2),
            EventCreationBean(type = 1001, iconId = R.drawable.child_event_bg3, ratio = 0.7338552f),
            EventCreationBean(type = 1007),
            EventCreationBean(type = 1006),
            EventCreationBean(type = 1005),
        )
        val adapter = MultiTypeAdapter(this,items)
        binding.rvList.adapter = adapter
        initialized = true
        observeViewModel()
    }

    /**
     * Instance form that forwards to the companion function with this fragment.
     */
    fun onAiStyleSelected(model: AIStyleModel) = onAiStyleSelected(this, model)

    companion object {
        const val DEFAULT_CODE = 0

        fun onAiStyleSelected(fragment: EventCreationFragment, model: AIStyleModel) {
            // Past the AI use limit, the creation error tip is passed to j_2.C with the host
            // activity and nothing else happens. With no activity attached, even that is skipped.
            if (MediaEditUtils.isAiUseLimitReached()) {
                fragment.activity?.apply {
                    j_2.C(this, fragment.getString(R.string.vidma_ai_creation_error_tip))
                }
            } else {
                fragment.modelId = model.styleName
                // The param gets the title "social" before the unlock check, so both the check and
                // the purchase screen see that title.
                val param = com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator.createParam(model, null)
                param.title = "social"
                if (RewardPrefs.isUnlocked(param)) {
                    // The picker opens only when runAfterPermission runs this block. Because it
                    // goes through imagePickerLauncher, its result reaches AcknowledgeCallback.
                    fragment.runAfterPermission {
                        val intent = Intent(
                            fragment.requireActivity(), SimpleSelectImageMaterialActivity::class.java
                        )
                            .putExtra("from", "image_to_image")
                        fragment.imagePickerLauncher?.launch(intent)
                    }
                } else {
                    // A locked style opens IapAIActivity with the reward param as pro_feature. It
                    // is started with plain startActivity, so no result returns to this fragment.
                    val context = fragment.requireActivity()
                    val intent = Intent(context, IapAIActivity::class.java)
                    intent.putExtra("entrance", "social")
                    intent.putExtra("type", "ai_template")
                    intent.putExtra("pro_feature", param)
                    context.startActivity(intent)
                    // The incentive event with the model's bundle is sent only when
                    // AppSettings.checkFlag(true) returns false.
                    if (!AppSettings.checkFlag(true)) {
                        m_2.l0("ve_11_10_ai_lab_res_incentive_show", AllStyleEventBundle(model))
                    }
                }
            }
        }
    }
}
