/*
 * Abstract binding that holds final references to a Toolbar, two ExpandableLayout views and three
 * TextViews, all supplied once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.base.widget.expand.ExpandableLayout;

public abstract class ExpandableToolbarBinding
    extends ViewDataBinding {

  public final TextView titleText;

  public final ExpandableLayout expandableTop;

  public final ExpandableLayout expandableBottom;

  public final TextView subtitleText;

  public final Toolbar toolbar;

  public final TextView actionText;

  /**
   * Passes localVarArgs, a literal 0 and localFieldCount to ViewDataBinding, then stores views by
   * position: localVar is titleText, varArgs and varVarArgs the top and bottom layouts, filterList
   * subtitleText, recentList toolbar, fontList actionText.
   */
  public ExpandableToolbarBinding(Object localFieldCount, View localVarArgs,
      TextView localVar,
      ExpandableLayout varArgs, ExpandableLayout varVarArgs, TextView filterList,
      Toolbar recentList, TextView fontList) {
    super(localVarArgs, 0, localFieldCount);
    this.titleText = localVar;
    this.expandableTop = varArgs;
    this.expandableBottom = varVarArgs;
    this.subtitleText = filterList;
    this.toolbar = recentList;
    this.actionText = fontList;
  }
}
