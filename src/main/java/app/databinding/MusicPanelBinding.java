/*
 * Abstract holder for a music panel made of a root layout, an option view, three rows, two icons,
 * an action bar and many text views, plus five views looked up by id. The constructor first reads
 * those five lookups from the root view it is handed. It then stores each caller-supplied view in
 * its own field, one to one. There are no dirty flags, observers or binding logic here, so
 * subclasses supply that behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts;

public abstract class MusicPanelBinding extends ViewDataBinding {
    public final AppCompatTextView albumText;
    public final LinearLayoutCompat actionBar;
    public final AppCompatTextView bitrateText;
    public final AppCompatTextView cancelText;
    public final AppCompatTextView deleteText;
    public final AppCompatTextView durationText;
    public final AppCompatTextView genreText;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final AppCompatTextView infoText;
    /**
     * Holds the option view passed as the fourth constructor argument.
     */
    public final com.synerix.android.mvmaker.mveditor.edit.music.db.IapOptionView includes;
    /**
     * The only plain TextView among the texts, taken from the eighteenth constructor argument.
     */
    public final TextView hintText;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowTwo;
    public final AppCompatTextView moreText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView pauseText;
    public final AppCompatTextView playText;
    public final AppCompatTextView renameText;
    public final AppCompatTextView saveText;
    public final AppCompatTextView shareText;
    public final AppCompatTextView sizeText;
    public final AppCompatTextView stopText;
    public final AppCompatTextView tagText;
    /**
     * The ConstraintLayout passed as the third argument. It is kept apart from the root view
     * handed to the superclass.
     */
    public final ConstraintLayout rootLayout;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.RelativeLayout ivBanner;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivBannerLogo;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvIapAction;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvIapStatement;
    /** The "only <price>" text (tvYearOnly), found by id (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    public MusicPanelBinding(Object obj, View view, ConstraintLayout constraintLayout, com.synerix.android.mvmaker.mveditor.edit.music.db.IapOptionView includedLayouts, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, ImageView imageView, ImageView imageView2, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, TextView textView, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, AppCompatTextView appCompatTextView17) {
        super(view, 0, obj);
        // These five lookups depend only on the root view passed in, not on the other constructor
        // arguments.
        this.ivBanner = view.findViewById(com.vidma.editor.R.id.ivBanner);
        this.ivBannerLogo = view.findViewById(com.vidma.editor.R.id.ivBannerLogo);
        this.tvIapAction = view.findViewById(com.vidma.editor.R.id.tvIapAction);
        this.tvIapStatement = view.findViewById(com.vidma.editor.R.id.tvIapStatement);
        this.priceText = view.findViewById(com.vidma.editor.R.id.tvYearOnly);
        // The caller's views are stored after the lookups, each into exactly one field.
        this.rootLayout = constraintLayout;
        this.includes = includedLayouts;
        // The three RelativeLayout arguments are stored in argument order as the first, second and
        // third rows.
        this.rowOne = relativeLayout;
        this.rowTwo = relativeLayout2;
        this.rowThree = relativeLayout3;
        // The first ImageView argument becomes the left icon and the second the right icon.
        this.iconLeft = imageView;
        this.iconRight = imageView2;
        this.actionBar = linearLayoutCompat;
        // The first seven AppCompatTextView arguments fill durationText through tagText, and the
        // TextView that follows them goes to hintText.
        this.durationText = appCompatTextView;
        this.sizeText = appCompatTextView2;
        this.nameText = appCompatTextView3;
        this.albumText = appCompatTextView4;
        this.genreText = appCompatTextView5;
        this.bitrateText = appCompatTextView6;
        this.tagText = appCompatTextView7;
        this.hintText = textView;
        // The remaining ten AppCompatTextView arguments, the eighth to the seventeenth, fill
        // infoText through moreText in order.
        this.infoText = appCompatTextView8;
        this.playText = appCompatTextView9;
        this.pauseText = appCompatTextView10;
        this.stopText = appCompatTextView11;
        this.saveText = appCompatTextView12;
        this.cancelText = appCompatTextView13;
        this.renameText = appCompatTextView14;
        this.shareText = appCompatTextView15;
        this.deleteText = appCompatTextView16;
        this.moreText = appCompatTextView17;
    }
}
