/*
 * Builds icon-and-text carousel items in the caller's context, then on the main thread replaces
 * the shared items list. Only the first call, while recyclerView is still null, creates a
 * horizontal RecyclerView above tvSatisfied, re-anchors the privileges title above it, and starts
 * an auto-scroll loop; later calls only refresh items. The first call needs the receiver to be a
 * SubscriptionPlanController, or the cast throws.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.SwitchTouchListener
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiTypeItemAdapter
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun IapBaseController.loadCarouselItems() {
  val iconIds: List<Int> = if (fromDiscount) lazyHeader.value else lazyTitle.value
  val carouselTexts: List<String> = if (fromDiscount) lazyFooter.value else lazyAdapter.value
  // Ids whose drawable resolves to null are dropped, and texts are paired by position in the
  // resulting icons list, so carouselTexts needs at least as many entries as icons; with 3 icons,
  // texts 0 to 2 are used.
  val icons = iconIds.mapNotNull { ContextCompat.getDrawable(activity, it) }
  val carouselItems = ArrayList<TitleIconItem>()
  icons.forEachIndexed { index, icon ->
    carouselItems.add(TitleIconItem(carouselTexts[index], icon))
  }
  // View and list changes must happen on the main thread; immediate skips a redispatch when the
  // caller is already there.
  withContext(Dispatchers.Main.immediate) {
    isReady = false
    items.clear()
    items.addAll(carouselItems)
    if (recyclerView == null) {
      val controller = this@loadCarouselItems as SubscriptionPlanController
      val hostActivity = controller.activity
      val carouselView = RecyclerView(hostActivity)
      val layoutManager = LinearLayoutManager(hostActivity)
      layoutManager.orientation = LinearLayoutManager.HORIZONTAL
      carouselView.layoutManager = layoutManager
      carouselView.id = R.id.rvCarousel
      val carouselHeight: Int = hostActivity.resources.getDimensionPixelSize(R.dimen.dp_108)
      val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, carouselHeight)
      params.bottomMargin = hostActivity.resources.getDimensionPixelSize(R.dimen.dp_24)
      params.bottomToTop = R.id.tvSatisfied
      val binding = controller.binding
      binding.rootLayout.addView(carouselView, params)
      // The privileges title now sits above the carousel
      val privilegesTitle: View = binding.tvPrivilegesTitle
      val titleParams = privilegesTitle.layoutParams as ConstraintLayout.LayoutParams
      titleParams.bottomToTop = R.id.rvCarousel
      privilegesTitle.layoutParams = titleParams
      // Adapter and touch listener are attached only after the view is in the layout; the view is
      // stored in recyclerView, which stops later calls from rebuilding it.
      carouselView.adapter = MultiTypeItemAdapter(this@loadCarouselItems, 6)
      carouselView.setOnTouchListener(SwitchTouchListener(this@loadCarouselItems, 4))
      recyclerView = carouselView
      // When a layout pass is pending, the new carousel starts INVISIBLE, keeping its space, and
      // the flag is cleared so this happens once.
      if (needsLayout) {
        carouselView.visibility = View.INVISIBLE
        needsLayout = false
      }

      // Scrolls the carousel by one pixel every 15 ms while resumed and idle
      activity.lifecycleScope.launch {
        // The block is cancelled whenever the activity leaves RESUMED and restarted on return;
        // being inside the null check, only one such loop is launched.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
          while (true) {
            delay(15L)
            // Scrolling is skipped while an update is pending or the list is being dragged or
            // settling; at 1 px per 15 ms that is about 66 px per second.
            if (!hasPendingUpdate && recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
              recyclerView?.scrollBy(1, 0)
            }
          }
        }
      }
    }
  }
}
