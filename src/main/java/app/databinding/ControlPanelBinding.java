/*
 * Holds final references to the views of one panel layout: six plain Views, three Groups, three
 * icons, two switches and fourteen text labels. The single constructor takes them all by position
 * and stores each in its field. Fields are declared on both sides of the constructor, but every
 * one is final and is set exactly once there.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ControlPanelBinding extends ViewDataBinding {
  public final Group firstGroup;
  
  public final AppCompatImageView firstIcon;
  
  public final AppCompatTextView firstLabel;
  
  public final SwitchCompat firstSwitch;
  
  public final View footerDivider;
  
  public final View headerDivider;
  
  public final View leftDivider;
  
  public final Group secondGroup;
  
  /**
   * Typed as a plain ImageView, unlike the other two icons, so code that uses it gets only
   * ImageView methods.
   */
  public final ImageView secondIcon;
  
  public final AppCompatTextView secondLabel;
  
  public final SwitchCompat secondSwitch;
  
  public final Group thirdGroup;
  
  public final AppCompatImageView thirdIcon;
  
  public final AppCompatTextView thirdLabel;
  
  public final View topDivider;
  
  /**
   * Position decides the target. The six Views fill topDivider, bottomDivider, leftDivider,
   * rightDivider, headerDivider and footerDivider, and then come the three Groups. The icons
   * follow as AppCompatImageView, ImageView, AppCompatImageView, then two SwitchCompat. Last,
   * fourteen AppCompatTextViews fill firstLabel through fourteenthLabel in turn. Views passed in
   * another order land in the wrong fields with no error wherever the types match.
   */
  public ControlPanelBinding(Object paramObject, View paramView, View paramView1, View paramView2, View paramView3, View paramView4, View paramView5, View paramView6, Group paramGroup1, Group paramGroup2, Group paramGroup3, AppCompatImageView paramAppCompatImageView1, ImageView paramImageView, AppCompatImageView paramAppCompatImageView2, SwitchCompat paramSwitchCompat1, SwitchCompat paramSwitchCompat2, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2, AppCompatTextView paramAppCompatTextView3, AppCompatTextView paramAppCompatTextView4, AppCompatTextView paramAppCompatTextView5, AppCompatTextView paramAppCompatTextView6, AppCompatTextView paramAppCompatTextView7, AppCompatTextView paramAppCompatTextView8, AppCompatTextView paramAppCompatTextView9, AppCompatTextView paramAppCompatTextView10, AppCompatTextView paramAppCompatTextView11, AppCompatTextView paramAppCompatTextView12, AppCompatTextView paramAppCompatTextView13, AppCompatTextView paramAppCompatTextView14) {
    // The 0 and the component object go to ViewDataBinding unchanged, and nothing else runs before
    // the fields are set.
    super(paramView, 0, paramObject);
    this.topDivider = paramView1;
    this.bottomDivider = paramView2;
    this.leftDivider = paramView3;
    this.rightDivider = paramView4;
    this.headerDivider = paramView5;
    this.footerDivider = paramView6;
    this.firstGroup = paramGroup1;
    this.secondGroup = paramGroup2;
    this.thirdGroup = paramGroup3;
    this.firstIcon = paramAppCompatImageView1;
    this.secondIcon = paramImageView;
    this.thirdIcon = paramAppCompatImageView2;
    this.firstSwitch = paramSwitchCompat1;
    this.secondSwitch = paramSwitchCompat2;
    this.firstLabel = paramAppCompatTextView1;
    this.secondLabel = paramAppCompatTextView2;
    this.thirdLabel = paramAppCompatTextView3;
    this.fourthLabel = paramAppCompatTextView4;
    this.fifthLabel = paramAppCompatTextView5;
    this.sixthLabel = paramAppCompatTextView6;
    this.seventhLabel = paramAppCompatTextView7;
    this.eighthLabel = paramAppCompatTextView8;
    this.ninthLabel = paramAppCompatTextView9;
    this.tenthLabel = paramAppCompatTextView10;
    this.eleventhLabel = paramAppCompatTextView11;
    this.twelfthLabel = paramAppCompatTextView12;
    this.thirteenthLabel = paramAppCompatTextView13;
    this.fourteenthLabel = paramAppCompatTextView14;
  }
  
  /**
   * Declared after the constructor; Java allows this, and the constructor still gives each of
   * these final fields its only value.
   */
  public final AppCompatTextView eighthLabel;
  
  public final AppCompatTextView eleventhLabel;
  
  public final AppCompatTextView fifthLabel;
  
  public final AppCompatTextView fourteenthLabel;
  
  public final AppCompatTextView fourthLabel;
  
  public final AppCompatTextView ninthLabel;
  
  public final View rightDivider;
  
  public final AppCompatTextView seventhLabel;
  
  public final AppCompatTextView sixthLabel;
  
  public final View bottomDivider;
  
  public final AppCompatTextView tenthLabel;
  
  public final AppCompatTextView thirteenthLabel;
  
  public final AppCompatTextView twelfthLabel;
}
