/*
 * Hosts a tabbed editor for effect parameters. The caller fills vfxParams before onCreate, which
 * snapshots them into paramList and builds one tab title per parameter, in order. onViewCreated
 * connects a ViewPager2 that cannot be swiped to a TabLayout and wires the two buttons, then runs
 * onViewCreatedCallback. The on…Callback fields default to lambdas that forward to the public
 * listeners, so hosts can set the listeners instead.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ScreenBackCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.callback.CallbackDispatcher
import com.synerix.android.media.editorbase.base.VFXParam
import com.synerix.android.mvmaker.base.BaseFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.vidma.editor.R
import app.databinding.TabPagerBinding2
import util.copyList

class VideoFxAdjustFragment : BaseFragment() {
    companion object {
        const val DEFAULT_ZERO = 0
    }

    lateinit var binding: TabPagerBinding2
    /**
     * These defaults read the listener fields when invoked, not when built, so listeners assigned
     * after construction are still reached.
     */
    var onFirstCallback: ((VFXParam) -> Unit)? = { param -> reportParamChange(param) }
    @JvmField var onSecondCallback: ((ArrayList<VFXParam>) -> Unit)? = { params -> onConfirm?.invoke(params) }
    @JvmField var onTabChangedCallback: Function2<ArrayList<VFXParam>, Boolean, Unit>? = { params, changed -> onParamApply?.invoke(params, changed) }
    var onDestroyCallback: (() -> Unit)? = { onDismiss?.invoke() }

    /** A page changed a parameter: (the parameter, its tab index, whether it is the strength). */
    var onParamChange: ((VFXParam, Int, Boolean) -> Unit)? = null
    /** The pages apply each change at once, so every change also ends a tracking step. */
    var onStopTracking: ((Boolean) -> Unit)? = null
    /** The second button: the edited parameters and whether any differs from the start. */
    var onParamApply: ((ArrayList<VFXParam>, Boolean) -> Unit)? = null
    /** The first button: the parameters as they were when the dialog opened. */
    var onConfirm: ((ArrayList<VFXParam>) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    /**
     * The index comes from indexOf, so it is -1 when the parameter is not in vfxParams and
     * otherwise the first equal entry's index; e.g. a third parameter of type 2 reports (param, 2,
     * true), then onStopTracking(true).
     */
    private fun reportParamChange(param: VFXParam) {
        val isStrength = param.type == 2
        onParamChange?.invoke(param, vfxParams.indexOf(param), isStrength)
        onStopTracking?.invoke(isStrength)
    }
    var onViewCreatedCallback: (() -> Unit)? = null

    @JvmField val vfxParams = arrayListOf<VFXParam>()
    @JvmField var paramList: ArrayList<VFXParam> = arrayListOf()
    /**
     * tab 名称列表
     */
    @JvmField val tabTitles = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A snapshot of vfxParams as it stands at creation; vfxParams must already be filled, or
        // this copy and the tab titles stay empty.
        paramList = copyList(vfxParams)

        // Adds exactly one title per parameter in list order, so tab i labels parameter i; types
        // 1–6 use fixed strings, and any other type, or a null from getStringById, falls back to
        // the name.
        vfxParams.forEach { it ->
            when (it.type) {
                1 -> tabTitles.add(
                    getStringById(R.string.speed) ?: it.name
                )
                2 -> tabTitles.add(
                    getStringById(R.string.strength) ?: it.name
                )
                3 -> tabTitles.add(
                    getStringById(R.string.vidma_opacity) ?: it.name
                )
                4 -> tabTitles.add(
                    getStringById(R.string.vidma_transform_size) ?: it.name
                )
                5 -> tabTitles.add(
                    getStringById(R.string.vidma_transform_rotation) ?: it.name
                )
                6 -> tabTitles.add(
                    getStringById(R.string.vidma_transform_position) ?: it.name
                )
                else -> tabTitles.add(it.name)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val item: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.vfx_adjust_view, container, false)
        // The cast throws if the layout's generated binding is not TabPagerBinding2.
        binding = item as TabPagerBinding2
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)

        val transformPagerAdapter =
            TransformPagerAdapter(this, childFragmentManager, lifecycle)
        val mediator: ViewPager2 = binding.viewPager
        mediator.adapter = transformPagerAdapter
        // With swiping off, pages change only through the tab strip attached below.
        mediator.isUserInputEnabled = false

        mediator.registerOnPageChangeCallback(VFxPageChangeCallback(this))

        val item: TabLayout = binding.tabLayout
        val currentItem: ViewPager2 = binding.viewPager
        val callback = CallbackDispatcher(this, 13)

        // autoRefresh false keeps tabs from rebuilding on adapter data changes; smoothScroll true
        // animates page switches.
        val tabLayoutMediator = TabLayoutMediator(
            item, currentItem, false, true, callback
        )

        tabLayoutMediator.attach()

        binding.firstImageView.setOnClickListener(DialogButtonListener(this, 0))
        binding.secondImageView.setOnClickListener(DialogButtonListener(this, 1))
        onViewCreatedCallback?.invoke()
    }

    val backPressedCallback = ScreenBackCallback(this, 5)

    /**
     * Returns null while the fragment has no activity, which the tab-title fallback in onCreate
     * relies on.
     */
    fun getStringById(resId: Int): String? {
        return activity?.getString(resId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback.b()
        // With the default onDestroyCallback, this reaches onDismiss each time the view is torn
        // down.
        onDestroyCallback?.invoke()
    }

    fun dismiss() {
        // Does nothing once state is saved, so the fragment stays in place; otherwise it is
        // removed through the activity's fragment manager.
        if (!isStateSaved) {
            requireActivity().supportFragmentManager.beginTransaction().run {
                remove(this@VideoFxAdjustFragment)
                commitAllowingStateLoss()
            }
        }
    }
}
