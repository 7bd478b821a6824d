/*
 * Abstract binding holding two TextViews under four final field names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding6
    extends ViewDataBinding {

  public final TextView primaryText;

  public final TextView secondaryText;
  public final TextView tvPosterText;
  public final TextView tvDescription;

  public TwoTextBinding6(Object localFieldCount, View localVarArgs,
      TextView localVar,
      TextView varArgs) {
    super(localVarArgs, 0, localFieldCount);
    this.primaryText = localVar;
    this.secondaryText = varArgs;
    // tvPosterText refers to the same view as secondaryText, and tvDescription to the same view as
    // primaryText, so a change made through one name shows through the other.
    this.tvPosterText = varArgs;
    this.tvDescription = localVar;
  }
}
