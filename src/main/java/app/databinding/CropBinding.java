/*
 * Abstract holder for a crop view, three image views and a ratio group; a concrete subclass finds
 * these views and hands them to the constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.stick.widget.CustomCropView;
import com.synerix.android.mvmaker.mveditor.edit.view.RatioGroupView;

public abstract class CropBinding extends ViewDataBinding {
  public final CustomCropView cropView;
  
  public final ImageView imageOne;
  
  public final ImageView imageThree;
  
  public final ImageView imageTwo;
  
  public final RatioGroupView ratioGroup;
  
  /**
   * Parameters run one, two, three, unlike the field declaration order, so callers passing views
   * by position must follow this parameter order.
   */
  public CropBinding(Object bindingComponent, View root, CustomCropView cropView, ImageView imageOne, ImageView imageTwo, ImageView imageThree, RatioGroupView ratioGroup) {
    super(root, 0, bindingComponent);
    this.cropView = cropView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.ratioGroup = ratioGroup;
  }
}
