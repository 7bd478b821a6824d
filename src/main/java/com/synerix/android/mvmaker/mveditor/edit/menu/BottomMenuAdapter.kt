/*
 * Drives the editor's bottom button row: it turns EditBottomBtnBean items into one of three row
 * views and keeps them in step with the bean state. On construction the adapter registers itself
 * with the activity's lifecycle and with viewModel.menuState, so it lives as long as the activity.
 * Each setItems call is followed by a posted scroll to the selected button, which needs the
 * RecyclerView reference kept by the attach and detach callbacks. Binding writes to a view only
 * the properties that differ from what it already shows.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import adapter.BindingListAdapter
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.p2_2
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.vidma.editor.R
import app.databinding.BadgeBinding
import app.databinding.SpaceBinding
import extensions.setSingleClickListener
import app.timeline.EditMode
import utils.TimelineUtils
import holder.BindingHolder

class BottomMenuAdapter(
    val activity: EditActivity,
    val viewModel: EditViewModel,
    val source: Bundle?
) : BindingListAdapter<EditBottomBtnBean, BindingHolder>(), LifecycleEventObserver {

    var currentMode: EditMode? = null

    /**
     * Set in onAttachedToRecyclerView and cleared on detach; while it is null, the scroll posted
     * by setItems does nothing.
     */
    var recyclerView: RecyclerView? = null

    private var guideStarted = false
    var isVisibleFlag = false

    val tempItems = ArrayList<EditBottomBtnBean>()
    val lineItems = ArrayList<EditBottomBtnBean>()
    val spaceItems = ArrayList<EditBottomBtnBean>()
    val mainItems = ArrayList<EditBottomBtnBean>()
    val hiddenItems = ArrayList<EditBottomBtnBean>()
    val pendingItems = ArrayList<EditBottomBtnBean>()
    val subItems = ArrayList<EditBottomBtnBean>()

    private val defaultItemLazy = lazy { EditBottomBtnBean() }
    /**
     * Follows the activity through onStateChanged: false from ON_PAUSE until the next ON_RESUME,
     * and true before any event arrives.
     */
    var resumed = true
    val placeholderItemLazy = lazy { EditBottomBtnBean(2) }

    val observer = p2_2(this)

    val handler = androidx.core.view.OwnerHandler(this, Looper.getMainLooper(), 4)

    /**
     * The menuState observer is tied to the activity, so ModeSwitchLambda gets updates only while
     * the activity is active and none after it is destroyed.
     */
    init {
        activity.lifecycle.addObserver(this)
        viewModel.menuState.observe(activity, Observer(ModeSwitchLambda(this)))
    }

    /**
     * Only BadgeBinding rows are bound; space and line rows keep what onCreateBinding gave them.
     * Each property is compared with the view first, so rebinding an unchanged bean skips setters
     * that would redraw or relayout.
     */
    override fun onBindItem(holder: BindingHolder, item: EditBottomBtnBean, position: Int) {
        val binding = holder.binding
        if (binding is BadgeBinding) {
            item.apply {
                val itemView = binding.root
                val wasVisible = itemView.isVisible
                // Layout params are touched only when visibility actually changes, so rebinding an
                // unchanged item requests no layout. A hidden item is shrunk to 0x0 as well as
                // hidden so it takes no room in the row.
                if (wasVisible != visible) {
                    if (visible) {
                        itemView.isVisible = true
                        itemView.updateLayoutParams {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    } else {
                        itemView.isVisible = false
                        itemView.updateLayoutParams {
                            width = 0
                            height = 0
                        }
                    }
                }
                if (itemView.isSelected != selected) {
                    itemView.isSelected = selected
                }
                val tvItem = binding.tvItem
                if (tvItem.text != text) {
                    tvItem.text = text
                }
                // Index 1 of compoundDrawables is the top drawable. When it differs from the
                // bean's icon, the icon is put on top and started if it is an AnimationDrawable;
                // an unchanged icon is left as it is.
                val oldDrawable = tvItem.compoundDrawables[1]
                if (oldDrawable != icon) {
                    tvItem.setCompoundDrawables(null, icon, null, null)
                    (tvItem.compoundDrawables[1] as? AnimationDrawable)?.stop()
                    (icon as? AnimationDrawable)?.start()
                }
                tvItem.setIsShowKeyframe(showKeyframe)
                tvItem.setIsEditKeyframe(editKeyframe)
                tvItem.setBadge(badge)
                tvItem.setVip(vip)
                tvItem.setRewardProFeatureKey(rewardProFeatureKey)
                tvItem.isEnabled = enabled
                // Set on every bind because a recycled view may still hold a listener for an
                // earlier bean; this one captures the current item.
                tvItem.setSingleClickListener(BadgeTapLambda(tvItem, item, this@BottomMenuAdapter))
            }
        }
    }

    /**
     * View type 1 gives a button row and 2 a spacer sized by TimelineUtils.getMenuSpaceWidth().
     * Any other value, including the 0 that getItemViewType returns for a missing position, gives
     * a line view.
     */
    override fun onCreateBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            1 -> DataBindingUtil.inflate(
                activity.layoutInflater, R.layout.bottom_menu_item, parent, false
            )
            2 -> {
                val binding: SpaceBinding = DataBindingUtil.inflate(
                    activity.layoutInflater,
                    R.layout.bottom_menu_space,
                    parent,
                    /* attachToRoot = */ false
                )
                binding.root.updateLayoutParams {
                    width = TimelineUtils.getMenuSpaceWidth()
                }
                binding
            }
            else -> DataBindingUtil.inflate(
                activity.layoutInflater,
                R.layout.bottom_menu_line_view,
                parent,
                /* attachToRoot = */ false
            )
        }
    }

    override fun setItems(list: List<EditBottomBtnBean>) {
        super.setItems(list)
        // Posted to the main-looper handler, so the scroll runs after this call returns. It goes
        // to the first selected item, or to 0 when none is selected; e.g. if only index 3 is
        // selected, the row scrolls to 3.
        handler.post {
            recyclerView?.let {
                val selectedIndex = items.indexOfFirst { item -> item.selected }
                it.smoothScrollToPosition(if (selectedIndex >= 0) selectedIndex else 0)
            }
        }
    }

    /**
     * Shows the guide at most once per adapter. The flag is set before the coroutine starts, so a
     * second call returns at once even before the dialog appears.
     */
    fun launchGuide(timeMs: Long) {
        if (activity.isActivityDestroyed()) {
            return
        }
        if (guideStarted) {
            return
        }
        guideStarted = true
        // launchWhenStarted suspends the block while the activity is below STARTED, so the dialog
        // never opens in the background.
        activity.lifecycleScope.launchWhenStarted {
            MaterialGuideDialog.show(
                activity,
                "clip_filter",
                false,
                timeMs
            )
        }
    }

    /**
     * Created on the first call; later calls return the same instance.
     */
    fun defaultItem(): EditBottomBtnBean = defaultItemLazy.value

    /** The buttons shown now. */
    val menuItems: List<EditBottomBtnBean>
        get() = items

    /**
     * Plays the menu hint after [delayMillis]: once the Idle buttons are laid out, the row scrolls
     * by 85% of the screen width (see autoScrollSuspend).
     */
    fun loadMenuItems(delayMillis: Long) {
        activity.lifecycleScope.launch { autoScrollSuspend(delayMillis) }
    }

    override fun getItemViewType(position: Int): Int {
        return items.getOrNull(position)?.viewType ?: 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> resumed = true
            Lifecycle.Event.ON_PAUSE -> resumed = false
            else -> {
            }
        }
    }
}
