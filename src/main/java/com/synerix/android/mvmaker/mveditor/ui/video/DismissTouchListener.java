/*
 * Item touch listener for a RecyclerView in an AlbumPopupWindow; it dismisses the popup when a
 * finger is lifted over empty space in the list.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DismissTouchListener
  implements RecyclerView.OnItemTouchListener
{
  public final AlbumPopupWindow popupWindow;
  
  public DismissTouchListener(AlbumPopupWindow popupWindow)
  {
    this.popupWindow = popupWindow;
  }
  
  /**
   * Only reached after onInterceptTouchEvent returned true, by which time the popup is already
   * dismissed, so this only checks its arguments.
   */
  @Override
  public final void onTouchEvent(RecyclerView rv, MotionEvent e)
  {
    Intrinsics.checkNotNullParameter(rv, "rv");
    Intrinsics.checkNotNullParameter(e, "e");
  }
  
  @Override
  public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
  
  @Override
  public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent motionEvent)
  {
    Intrinsics.checkNotNullParameter(rv, "rv");
    Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
    // Down and move events are never intercepted, so item taps and scrolling reach the
    // RecyclerView as usual.
    if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
      return false;
    }
    // A tap outside any item closes the popup
    if (rv.findChildViewUnder(motionEvent.getX(), motionEvent.getY()) == null)
    {
      popupWindow.dismiss();
      // Returning true takes over the gesture, so the RecyclerView does not also act on this
      // release.
      return true;
    }
    return false;
  }
}
