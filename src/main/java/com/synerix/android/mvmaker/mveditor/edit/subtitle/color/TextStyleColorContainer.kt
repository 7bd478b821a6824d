/*
 * A container view holding a tabbed color pager and a horizontal row of text style icons. It
 * relays color parameter changes to an outside listener. setData fills it: it stores the
 * parameter, gives the pager a new adapter and attaches the tab mediator and page callback once.
 * It sets up the icon list once, then submits the style list, trimming it when shadowColor is -1.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.CenterLayoutManager
import com.google.android.material.tabs.TabLayout
import com.vidma.editor.R
import app.ui.decoration.SpacingItemDecoration

/**
 * It takes the ColorParamsListener role itself, and onParamsChanged only relays to listener, so a
 * change is dropped while listener is null.
 */
class TextStyleColorContainer(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet, 0), ColorParamsListener {

    companion object {
        const val DEFAULT_TAB = 0
    }

    private val colorView: View =
        LayoutInflater.from(context).inflate(R.layout.text_style_color_view, this, true)
    @JvmField val rvStyle: RecyclerView = colorView.requireViewById(R.id.rvStyle)
    private val tabLayout: TabLayout = colorView.requireViewById(R.id.colorTl)
    @JvmField val viewPager: ViewPager2 = colorView.requireViewById(R.id.colorVp)
    @JvmField var styleParam: TextColorParam? = null
    var listener: ColorParamsListener? = null
    /**
     * Keeps setData from attaching a second tab mediator or registering another page-change
     * callback when it runs again.
     */
    private var tabsAttached = false

    override fun onParamsChanged(param: TextColorParam?) {
        listener?.onParamsChanged(param)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setData(param: TextColorParam) {
        styleParam = param
        // Swiping is off, so pages change only through the tabs or code.
        viewPager.isUserInputEnabled = false
        // A fresh adapter is set on every call, unlike the one-time tab and list setup.
        viewPager.adapter = TextColorAdapter(this)
        if (!tabsAttached) {
            tabsAttached = true
            val tabPagerMediator = qb.TabPagerMediator(tabLayout, viewPager, false, false) { tab, position ->
                tab.text = TextColorTabItem.getTabItem(position)
            }
            tabPagerMediator.attach()
            viewPager.registerOnPageChangeCallback(TextColorPageListener())
        }

        // A null adapter marks the first call, so the layout manager, the spacing decoration and
        // the adapter are added once and the spacing never stacks.
        if (rvStyle.adapter == null) {
            rvStyle.setHasFixedSize(true)
            rvStyle.layoutManager = CenterLayoutManager(0)
            val spacing = rvStyle.resources.getDimensionPixelSize(R.dimen.dp_8)
            val spacingItemDecoration = SpacingItemDecoration(spacing, 0, 0)
            rvStyle.addItemDecoration(spacingItemDecoration)
            rvStyle.adapter = TextStyleIconAdapter(this)
        }

        // With shadowColor -1 the last five enum values are cut off, so 20 values would show
        // entries 0 to 14. subList needs at least five values.
        val curStyles = if (styleParam?.shadowColor == -1) {
            // Leave out the last five styles
            TextStyleColor.values().toList().subList(0, TextStyleColor.values().size - 5)
        } else {
            TextStyleColor.values().toList()
        }
        (rvStyle.adapter as? TextStyleIconAdapter)?.submitList(curStyles)
    }
}
