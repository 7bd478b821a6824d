/*
 * Abstract holder that keeps direct references to the views of a clip customization screen: eleven
 * ConstraintLayout sections, an overlay frame, seven icons, a scroll view, an enable switch, three
 * text views, a divider and four view stub holders. The constructor only stores what it is given.
 * It does no lookup or casting, so whoever builds it must supply each view in the exact parameter
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import viewstub.ViewStubHolder;

public abstract class ClipCustomizeBinding extends androidx.databinding.ViewDataBinding {

  public final ConstraintLayout clAnimation;

  public final ConstraintLayout clBody;

  public final ConstraintLayout clControls;

  public final ConstraintLayout clFilter;

  public final ConstraintLayout clFooter;

  public final ConstraintLayout clHeader;

  public final ConstraintLayout clMask;

  public final ConstraintLayout clPreview;

  public final ConstraintLayout clSpeed;

  public final ConstraintLayout clTransition;

  public final ConstraintLayout clVolume;

  public final ViewStubHolder firstStub;

  public final FrameLayout flOverlay;

  public final ImageView ivIcon1;

  public final ImageView ivIcon2;

  public final ImageView ivIcon3;

  public final ImageView ivIcon4;

  public final ImageView ivIcon5;

  public final ImageView ivIcon6;

  public final ImageView ivIcon7;

  public final ViewStubHolder secondStub;

  public final ViewStubHolder thirdStub;

  public final ScrollView scrollView;

  public final SwitchCompat switchEnable;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  public final TextView tvValue;

  public final View vDivider;

  public final ViewStubHolder fourthStub;

  /**
   * Arguments are positional and many share a type, so swapping two ConstraintLayout or ImageView
   * arguments still compiles but wires the wrong view. firstStub follows clVolume, secondStub and
   * thirdStub follow ivIcon7, and fourthStub comes last, after vDivider.
   */
  public ClipCustomizeBinding(Object _bindingComponent, View _root,
      ConstraintLayout clAnimation, ConstraintLayout clBody, ConstraintLayout clControls,
      ConstraintLayout clFilter, ConstraintLayout clFooter, ConstraintLayout clHeader,
      ConstraintLayout clMask, ConstraintLayout clPreview, ConstraintLayout clSpeed,
      ConstraintLayout clTransition, ConstraintLayout clVolume, ViewStubHolder firstStub,
      FrameLayout flOverlay,
      ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, ImageView ivIcon4, ImageView ivIcon5,
      ImageView ivIcon6, ImageView ivIcon7, ViewStubHolder secondStub, ViewStubHolder thirdStub,
      ScrollView scrollView, SwitchCompat switchEnable,
      TextView tvSubtitle, TextView tvTitle, TextView tvValue, View vDivider,
      ViewStubHolder fourthStub) {
    // Only the root, the count 0 and the binding component go to the superclass; every view
    // reference is kept in this class's own final fields.
    super(_root, 0, _bindingComponent);
    this.clAnimation = clAnimation;
    this.clBody = clBody;
    this.clControls = clControls;
    this.clFilter = clFilter;
    this.clFooter = clFooter;
    this.clHeader = clHeader;
    this.clMask = clMask;
    this.clPreview = clPreview;
    this.clSpeed = clSpeed;
    this.clTransition = clTransition;
    this.clVolume = clVolume;
    this.firstStub = firstStub;
    this.flOverlay = flOverlay;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivIcon6 = ivIcon6;
    this.ivIcon7 = ivIcon7;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
    this.scrollView = scrollView;
    this.switchEnable = switchEnable;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.vDivider = vDivider;
    this.fourthStub = fourthStub;
  }
}
