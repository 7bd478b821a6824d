package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.export.ExportViewModel;
import com.synerix.android.mvmaker.mveditor.widget.AdaptiveTextView;
import com.synerix.android.mvmaker.mveditor.widget.BadgeCompatTextView;
import com.synerix.android.mvmaker.mveditor.widget.squareprogressbar.SquareProgressBar;

/**
 * Abstract binding that keeps the export layout's views in final fields, plus an ExportViewModel
 * variable.
 */
public abstract class ExportResultBinding extends androidx.databinding.ViewDataBinding {

  public final ConstraintLayout container;

  public final ConstraintLayout contentLayout;

  public final CardView cardView;

  public final BadgeCompatTextView badge;

  public final AppCompatTextView titleText;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelFour;

  public final AppCompatTextView labelFive;

  public final AppCompatTextView labelSix;

  public final AppCompatTextView labelSeven;

  public final AppCompatTextView labelEight;

  public final AppCompatTextView labelNine;

  public final AppCompatTextView labelTen;

  public final LinearLayout actionRow;

  public final HorizontalScrollView scrollView;

  public final SquareProgressBar progressRing;

  public final TextView percentText;

  public final TextView sizeText;

  public final AdaptiveTextView adaptiveText;

  public final TextView hintText;

  public final TextView hintSubText;

  public final TextView footerText;

  /**
   * Not set by the constructor, so it stays null until assigned elsewhere.
   */
  public ExportViewModel exportState;

  /** Found by id in the layouts of this binding (null where a layout lacks it). */
  public final TextView tips;
  /** Found by id in the layouts of this binding (null where a layout lacks it). */
  public final ConstraintLayout clIapCard;
  /** The IAP card's text (id tvIapContent); null where a layout lacks it. */
  public final TextView vipText;
  /** Found by id in the layouts of this binding (null where a layout lacks it). */
  public final CardView cvAdView;
  /** Found by id in the layouts of this binding (null where a layout lacks it). */
  public final android.widget.ImageView ivGoToEdit;
  /** Found by id in the layouts of this binding (null where a layout lacks it). */
  public final SquareProgressBar squareBar;

  /**
   * Arguments are matched by position. Ten AppCompatTextView labels and several TextViews share
   * types, so a reordering still compiles but binds each field to the wrong view.
   */
  public ExportResultBinding(
      Object _bindingComponent,
      View _root,
      ConstraintLayout container,
      ConstraintLayout contentLayout,
      CardView cardView,
      BadgeCompatTextView badge,
      AppCompatTextView titleText,
      AppCompatTextView labelOne,
      AppCompatTextView labelTwo,
      AppCompatTextView labelThree,
      AppCompatTextView labelFour,
      AppCompatTextView labelFive,
      AppCompatTextView labelSix,
      AppCompatTextView labelSeven,
      AppCompatTextView labelEight,
      AppCompatTextView labelNine,
      AppCompatTextView labelTen,
      LinearLayout actionRow,
      HorizontalScrollView scrollView,
      SquareProgressBar progressRing,
      TextView percentText,
      TextView sizeText,
      AdaptiveTextView adaptiveText,
      TextView hintText,
      TextView hintSubText,
      TextView footerText
  ) {
    // Passes 3 as the local field count. The superclass takes the root first and the component
    // last, the reverse of this constructor's first two parameters.
    super(_root, 3, _bindingComponent);
    // Fields are assigned straight from the arguments, without null checks or copying.
    this.container = container;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.badge = badge;
    this.titleText = titleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.actionRow = actionRow;
    this.scrollView = scrollView;
    this.progressRing = progressRing;
    this.percentText = percentText;
    this.sizeText = sizeText;
    this.adaptiveText = adaptiveText;
    this.hintText = hintText;
    this.hintSubText = hintSubText;
    this.footerText = footerText;
    this.tips = _root.findViewById(com.vidma.editor.R.id.tips);
    this.clIapCard = _root.findViewById(com.vidma.editor.R.id.clIapCard);
    this.vipText = _root.findViewById(com.vidma.editor.R.id.tvIapContent);
    this.cvAdView = _root.findViewById(com.vidma.editor.R.id.cvAdView);
    this.ivGoToEdit = _root.findViewById(com.vidma.editor.R.id.ivGoToEdit);
    this.squareBar = _root.findViewById(com.vidma.editor.R.id.squareBar);
  }

  // The names the layout's binding (ExportResultBinding2) reads these views by.
  public ConstraintLayout getClToolPlayer() { return contentLayout; }
  public BadgeCompatTextView getBadgeTextView() { return badge; }
  public AppCompatTextView getBtnFacebook() { return titleText; }
  public AppCompatTextView getBtnEdit() { return labelOne; }
  public AppCompatTextView getBtnInstagram() { return labelTwo; }
  public AppCompatTextView getBtnShare() { return labelThree; }
  public AppCompatTextView getBtnMoveTo() { return labelFour; }
  public AppCompatTextView getBtnInstagramStory() { return labelFive; }
  public AppCompatTextView getBtnSaveAs() { return labelSix; }
  public AppCompatTextView getBtnSnapChat() { return labelSeven; }
  public AppCompatTextView getBtnTiktok() { return labelEight; }
  public AppCompatTextView getBtnWhatsApp() { return labelNine; }
  public AppCompatTextView getBtnYoutube() { return labelTen; }
  public LinearLayout getShareLayout() { return actionRow; }
  public HorizontalScrollView getExportingTips() { return scrollView; }
  public AdaptiveTextView getTvErrorTips() { return adaptiveText; }
  public ExportViewModel getMState() { return exportState; }

  // The names the export result collector and the export list read these views by.
  /** The export status line (id tvTips): "exporting x%", then saved or failed. */
  public TextView getTvExportStatus() { return footerText; }
  /** The remaining-time text (id timeRemaining). */
  public TextView getTvTimeRemain() { return percentText; }
  /** The remaining-time row; this layout keeps it as the single text view timeRemaining. */
  public TextView getLlTimeRemain() { return percentText; }
  /** The saved file's path, shown once the export has finished. */
  public AdaptiveTextView getTvExportPath() { return adaptiveText; }
  /** The copyright badge that opens the commercial-music notice. */
  public BadgeCompatTextView getIvCopyRight() { return badge; }
}
