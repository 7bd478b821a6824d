/*
 * Abstract binding that only stores the recent-history container view given by a subclass, with no
 * variables and 0 observable fields.
 */
package app.databinding;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.stick.view.RecentHistoryContainer;

public abstract class RecentHistoryBinding extends androidx.databinding.ViewDataBinding {
  public final RecentHistoryContainer recentHistoryContainer;

  public RecentHistoryBinding(Object _bindingComponent, View _root,
      RecentHistoryContainer recentHistoryContainer) {
    super(_root, 0, _bindingComponent);
    this.recentHistoryContainer = recentHistoryContainer;
  }
}
