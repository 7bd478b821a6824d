/*
 * Click listener that closes an AlbumPopupWindow; variant chooses a switch case, but both the 0
 * case and every other value dismiss the popup the same way.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener
  implements View.OnClickListener
{
  public final int variant;
  public final AlbumPopupWindow popupWindow;
  
  public DismissClickListener(AlbumPopupWindow popupWindow, int variant)
  {
    this.variant = variant;
    this.popupWindow = popupWindow;
  }
  
  @Override
  public final void onClick(View view)
  {
    int variant = this.variant;
    AlbumPopupWindow popupWindow = this.popupWindow;
    switch (variant)
    {
    case 0: 
      Intrinsics.checkNotNullParameter(popupWindow, "this$0");
      popupWindow.dismiss();
      return;
    default: 
      // popupWindow must be non-null; the check throws before dismiss is reached otherwise.
      Intrinsics.checkNotNullParameter(popupWindow, "this$0");
      popupWindow.dismiss();
      return;
    }
  }
}
