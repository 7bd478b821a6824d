/*
 * Edits the background color, opacity and corner radius of a bound TextColorParam in place.
 * bindParams stores the param, shows or hides the radius row for compound captions, and then
 * pushes the color, opacity and radius into the seek bars. After that, every seek-bar change and
 * every palette pick writes straight into that same param object and hands it to the listener. The
 * base constructor wires the opacity bar and this constructor wires the radius bar. Both bars
 * reach onProgressChanged, which tells them apart by view id.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BackgroundColorView extends BaseColorView {

    /**
     * Shows the opacity bar's progress as a percentage. onProgressChanged rewrites it on every
     * change.
     */
    public final TextView opacityValueView;

    /**
     * Shows the radius bar's progress, also with a percent sign.
     */
    public final TextView radiusValueView;

    /**
     * Radius label. It is hidden together with the radius value view and the radius seek bar for
     * compound captions.
     */
    public final TextView radiusView;

    /**
     * Radius bar. Its progress is stored as bgRadius, and applyValue resets it when the color
     * switches onto or off transparent.
     */
    public final SeekBar radiusSeekBar;

    /**
     * Spacer whose top-to-top constraint bindParams rewrites on every bind.
     */
    public final Space middleArchSpace;

    public BackgroundColorView(Context context) {
        // The base constructor inflates the layout from getLayoutId before any field here is
        // assigned, so the lookups below find views that are already in the tree.
        super(context);
        View viewById5 = findViewById(R.ViewIds.opacityValueTv);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
        this.opacityValueView = (TextView) viewById5;
        View viewById6 = findViewById(R.ViewIds.radiusValueTv);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
        this.radiusValueView = (TextView) viewById6;
        View viewById7 = findViewById(R.ViewIds.radiusTv);
        Intrinsics.checkNotNullExpressionValue(viewById7, "findViewById(...)");
        this.radiusView = (TextView) viewById7;
        View viewById8 = findViewById(R.ViewIds.radiusSB);
        Intrinsics.checkNotNullExpressionValue(viewById8, "findViewById(...)");
        this.radiusSeekBar = (SeekBar) viewById8;
        View viewById9 = findViewById(R.ViewIds.middleArch);
        Intrinsics.checkNotNullExpressionValue(viewById9, "findViewById(...)");
        this.middleArchSpace = (Space) viewById9;
        SeekBar seekBar = this.radiusSeekBar;
        if (seekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("radiusSb");
            throw null;
        }
        // Sharing this listener with the base class's opacity bar routes both bars to
        // onProgressChanged.
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override // ColorParamsBinder
    public void bindParams(TextColorParam param) {
        // The param is stored before any bar moves. setProgress fires onProgressChanged when the
        // value changes, and that callback writes into and reports the current param. As a result,
        // binding can itself rewrite values: a transparent bgColor drives both bars to 0, which
        // stores bgOpacity = 0 and bgRadius = 0.
        setCurParams(param);
        boolean showRadius = !param.isCompoundCaption;
        TextView textView = this.radiusView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("radiusTv");
            throw null;
        }
        // 0 and 8 are View.VISIBLE and View.GONE. GONE removes the radius row from the layout
        // instead of only hiding it.
        textView.setVisibility(showRadius ? 0 : 8);
        TextView textView2 = this.radiusValueView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("radiusValueTv");
            throw null;
        }
        int radiusVisibility = showRadius ? 0 : 8;
        textView2.setVisibility(radiusVisibility);
        SeekBar seekBar = this.radiusSeekBar;
        if (seekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("radiusSb");
            throw null;
        }
        seekBar.setVisibility(radiusVisibility);
        // The middleArch top constraint is unset (-1) for compound captions and the parent (0)
        // otherwise. Layout params of any
        // other type are left unchanged.
        if (param.isCompoundCaption) {
            Space space = this.middleArchSpace;
            if (space == null) {
                Intrinsics.throwUninitializedPropertyAccessException("middleArch");
                throw null;
            }
            ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
            ConstraintLayout.LayoutParams layoutParams2 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (layoutParams2 != null) {
                layoutParams2.topToTop = -1;
            }
        } else {
            Space space2 = this.middleArchSpace;
            if (space2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("middleArch");
                throw null;
            }
            ViewGroup.LayoutParams layoutParams3 = space2.getLayoutParams();
            ConstraintLayout.LayoutParams layoutParams4 = layoutParams3 instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams3 : null;
            if (layoutParams4 != null) {
                layoutParams4.topToTop = 0;
            }
        }
        // Sets selectedColor, moves the opacity bar and scrolls the palette to match the
        // background color and opacity.
        selectColor(param.bgColor, param.bgOpacity);
        int colorAtHSVValue = param.bgColor;
        SeekBar seekBar2 = this.radiusSeekBar;
        if (seekBar2 != null) {
            // The radius bar follows the background color. It is disabled at 0 for the transparent
            // color and otherwise enabled at bgRadius.
            BaseColorView.updateSeekBar(colorAtHSVValue, seekBar2, param.bgRadius);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("radiusSb");
            throw null;
        }
    }

    @Override // BaseColorView
    public int getLayoutId() {
        // The base constructor inflates this layout, so it must contain colorRecyclerView,
        // opacitySB and every radius view looked up here.
        return R.layout.text_style_color_bg;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextColorParam curParams;
        TextColorParam curParams2;
        // A null seek bar yields a null id, which matches neither branch.
        Integer num = seekBar != null ? seekBar.getId() : null;
        if (num != null && num.intValue() == R.ViewIds.opacitySB) {
            if ((curParams2 = getCurParams()) != null) {
                TextView textView = this.opacityValueView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("opacityValueTv");
                    throw null;
                }
                // For example, progress 50 shows as "50%" and stores bgOpacity = 50.
                textView.setText(progress + "%");
                curParams2.bgOpacity = progress;
                ColorParamsListener listener = getListener();
                if (listener != null) {
                    listener.onParamsChanged(curParams2);
                    return;
                }
                return;
            }
            return;
        }
        // The radius branch mirrors the opacity branch but writes bgRadius.
        if (num != null && num.intValue() == R.ViewIds.radiusSB && (curParams = getCurParams()) != null) {
            TextView textView2 = this.radiusValueView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("radiusValueTv");
                throw null;
            }
            textView2.setText(progress + "%");
            curParams.bgRadius = progress;
            ColorParamsListener listener2 = getListener();
            if (listener2 != null) {
                listener2.onParamsChanged(curParams);
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override // BaseColorView
    public void applyValue(int color) {
        TextColorParam curParams = getCurParams();
        if (BaseColorView.isTransparencyChanged(curParams != null ? Integer.valueOf(curParams.bgColor) : null, color)) {
            SeekBar seekBar = this.radiusSeekBar;
            if (seekBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("radiusSb");
                throw null;
            }
            BaseColorView.updateSeekBar(color, seekBar, 100);
        }
        TextColorParam curParams2 = getCurParams();
        if (curParams2 != null) {
            curParams2.bgColor = color;
        }
        // The listener receives whatever getCurParams returns, which is null if nothing has been
        // bound.
        ColorParamsListener listener = getListener();
        if (listener != null) {
            listener.onParamsChanged(getCurParams());
        }
    }
}
