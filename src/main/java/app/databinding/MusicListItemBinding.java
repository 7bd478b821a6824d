package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;


/**
 * Holds the music list item's views. All are final and assigned once in the constructor.
 */
public abstract class MusicListItemBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;

    /** The included plan tab bar (layout_plan_tabs): "Vidma Pro" / "Music Pro". */
    public final PlanTabsBinding musicInclude;

    public final ImageView ivCover;

    public final ImageView ivPlay;

    public final ImageView ivMore;

    public final RelativeLayout layoutTop;

    public final RelativeLayout layoutBottom;

    public final AppCompatTextView tvName;

    public final AppCompatTextView tvArtist;

    public final AppCompatTextView tvDuration;

    public final AppCompatTextView tvSize;

    public final AppCompatTextView tvDate;

    public final AppCompatTextView tvTag;

    /**
     * The only plain TextView among the text fields, unlike its AppCompatTextView neighbours.
     */
    public final TextView tvCount;

    public final AppCompatTextView tvAction;

    public final AppCompatTextView tvExtra;

    public final AppCompatTextView tvStatus;

    public final AppCompatTextView tvLabel;

    public final AppCompatTextView tvHint;

    public final AppCompatTextView tvNote;

    public final AppCompatTextView tvSubtitle;

    public final AppCompatTextView tvFooter;

    /**
     * Parameters are positional. The plain TextView sits between the sixth and seventh
     * AppCompatTextView and becomes tvCount. The fourteen AppCompatTextViews fill tvName to
     * tvFooter in declaration order, skipping tvCount. A shifted argument compiles fine whenever
     * the types match.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivBanner;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivBgPic;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivYearlyCheck;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View rlIapGeneral;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View rlIapPrompt;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvIapAction;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvOff;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvTermPolicy;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvTermUse;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvYearOnly;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvYearlyPerMonth;
    public MusicListItemBinding(
        Object obj, View view,
        ConstraintLayout constraintLayout, PlanTabsBinding includedLayouts,
        ImageView imageView, ImageView imageView2, ImageView imageView3,
        RelativeLayout relativeLayout, RelativeLayout relativeLayout2,
        AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
        AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
        AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6,
        TextView textView, AppCompatTextView appCompatTextView7,
        AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9,
        AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11,
        AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13,
        AppCompatTextView appCompatTextView14
    ) {
        super(view, 0, obj);
        this.ivBanner = view.findViewById(com.vidma.editor.R.id.ivBanner);
        this.ivBgPic = view.findViewById(com.vidma.editor.R.id.ivBgPic);
        this.ivYearlyCheck = view.findViewById(com.vidma.editor.R.id.ivYearlyCheck);
        this.rlIapGeneral = view.findViewById(com.vidma.editor.R.id.rlIapGeneral);
        this.rlIapPrompt = view.findViewById(com.vidma.editor.R.id.rlIapPrompt);
        this.tvIapAction = view.findViewById(com.vidma.editor.R.id.tvIapAction);
        this.tvOff = view.findViewById(com.vidma.editor.R.id.tvOff);
        this.tvTermPolicy = view.findViewById(com.vidma.editor.R.id.tvTermPolicy);
        this.tvTermUse = view.findViewById(com.vidma.editor.R.id.tvTermUse);
        this.tvYearOnly = view.findViewById(com.vidma.editor.R.id.tvYearOnly);
        this.tvYearlyPerMonth = view.findViewById(com.vidma.editor.R.id.tvYearlyPerMonth);
        this.rootLayout = constraintLayout;
        this.musicInclude = includedLayouts;
        this.ivCover = imageView;
        this.ivPlay = imageView2;
        this.ivMore = imageView3;
        this.layoutTop = relativeLayout;
        this.layoutBottom = relativeLayout2;
        this.tvName = appCompatTextView;
        this.tvArtist = appCompatTextView2;
        this.tvDuration = appCompatTextView3;
        this.tvSize = appCompatTextView4;
        this.tvDate = appCompatTextView5;
        this.tvTag = appCompatTextView6;
        this.tvCount = textView;
        this.tvAction = appCompatTextView7;
        this.tvExtra = appCompatTextView8;
        this.tvStatus = appCompatTextView9;
        this.tvLabel = appCompatTextView10;
        this.tvHint = appCompatTextView11;
        this.tvNote = appCompatTextView12;
        this.tvSubtitle = appCompatTextView13;
        this.tvFooter = appCompatTextView14;
    }
}
