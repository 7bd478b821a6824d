package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;

/**
 * Holds the toolbar item's views. Every field is final and assigned once, in the constructor.
 */
public abstract class ToolbarItemBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivForward;

    public final AppCompatImageView ivShare;

    public final AppCompatImageView ivDelete;

    public final VipLabelImageView ivVipLabel;

    public final LottieAnimationView animation;

    public final TextView tvTitle;

    public final FrameLayout container;

    /**
     * Arguments are positional. The four image views become back, forward, share and delete in
     * that order, so swapping them binds the wrong icons without any error.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivAdjust;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivDownloadState;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivLiked;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView ivVip;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.airbnb.lottie.LottieAnimationView pbVfx;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.FrameLayout vfxMask;
    /** The effect's cover (ivVFXCover in vfx_detail_item; null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivVfx;
    /** The effect's name (tvfVFXName in vfx_detail_item; null where a layout lacks it). */
    public final android.widget.TextView tvName;
    public ToolbarItemBinding(
        Object obj, View view,
        AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
        AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4,
        VipLabelImageView vipLabelImageView, LottieAnimationView lottieAnimationView,
        TextView textView, FrameLayout frameLayout
    ) {
        super(view, 0, obj);
        this.ivAdjust = view.findViewById(com.vidma.editor.R.id.ivAdjust);
        this.ivDownloadState = view.findViewById(com.vidma.editor.R.id.ivDownloadState);
        this.ivLiked = view.findViewById(com.vidma.editor.R.id.ivLiked);
        this.ivVip = view.findViewById(com.vidma.editor.R.id.ivVip);
        this.pbVfx = view.findViewById(com.vidma.editor.R.id.pbVfx);
        this.vfxMask = view.findViewById(com.vidma.editor.R.id.vfxMask);
        this.ivVfx = view.findViewById(com.vidma.editor.R.id.ivVFXCover);
        this.tvName = view.findViewById(com.vidma.editor.R.id.tvfVFXName);
        this.ivBack = appCompatImageView;
        this.ivForward = appCompatImageView2;
        this.ivShare = appCompatImageView3;
        this.ivDelete = appCompatImageView4;
        this.ivVipLabel = vipLabelImageView;
        this.animation = lottieAnimationView;
        this.tvTitle = textView;
        this.container = frameLayout;
    }
}
