/*
 * Edits the border color, opacity and size of a bound TextColorParam. bindParams stores the param,
 * moves the palette and opacity bar through selectColor, sets the size bar from borderSize and
 * caps that bar at 20. onProgressChanged writes opacity or size back into the param by seek-bar
 * id, and applyValue stores a palette pick. Changes are reported to the listener with the same
 * param object.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

public final class BorderColorView extends BaseColorView {

    /**
     * Shows border opacity with a percent sign.
     */
    public final TextView opacityValueView;

    /**
     * Shows border size with a "pt" suffix.
     */
    public final TextView sizeValueView;

    /**
     * Size bar. It is bound to borderSize, and applyValue resets it to 10 when the color switches
     * onto or off transparent.
     */
    public final SeekBar sizeSeekBar;

    public BorderColorView(Context context) {
        super(context);
        View viewById4 = findViewById(R.ViewIds.opacityValueTv);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        this.opacityValueView = (TextView) viewById4;
        View viewById5 = findViewById(R.ViewIds.sizeValueTv);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
        this.sizeValueView = (TextView) viewById5;
        View viewById6 = findViewById(R.ViewIds.sizeSB);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
        SeekBar seekBar = (SeekBar) viewById6;
        this.sizeSeekBar = seekBar;
        // Shares the opacity bar's listener, so both bars reach onProgressChanged.
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override // ColorParamsBinder
    public void bindParams(TextColorParam param) {
        // Stored first, so the progress callbacks fired while the bars move write into this param.
        setCurParams(param);
        selectColor(param.borderColor, param.borderOpacity);
        int colorAtHSVValue = param.borderColor;
        SeekBar seekBar = this.sizeSeekBar;
        if (seekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sizeSb");
            throw null;
        }
        // A transparent border color disables the size bar at 0. Any other color shows borderSize.
        BaseColorView.updateSeekBar(colorAtHSVValue, seekBar, param.borderSize);
        SeekBar seekBar2 = this.sizeSeekBar;
        if (seekBar2 != null) {
            // The size range becomes 0 to 20. Because setMax runs after the progress is set, a
            // progress above 20 is lowered to 20 by the bar.
            seekBar2.setMax(20);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sizeSb");
            throw null;
        }
    }

    @Override // BaseColorView
    public int getLayoutId() {
        return R.layout.text_style_color_border;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Integer num = seekBar != null ? seekBar.getId() : null;
        if (num != null && num.intValue() == R.ViewIds.opacitySB) {
            TextColorParam curParams = getCurParams();
            if (curParams != null) {
                TextView textView = this.opacityValueView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("opacityValueTv");
                    throw null;
                }
                textView.setText(progress + "%");
                curParams.borderOpacity = progress;
            }
        } else if (num != null && num.intValue() == R.ViewIds.sizeSB) {
            TextColorParam curParams2 = getCurParams();
            if (curParams2 != null) {
                TextView textView2 = this.sizeValueView;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sizeValueTv");
                    throw null;
                }
                // For example, progress 6 shows as "6pt" and stores borderSize = 6.
                textView2.setText(progress + "pt");
                curParams2.borderSize = progress;
            }
        }
        if (seekBar != null) {
            ColorParamsListener listener = getListener();
            if (listener != null) {
                listener.onParamsChanged(getCurParams());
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
        if (BaseColorView.isTransparencyChanged(curParams != null ? Integer.valueOf(curParams.borderColor) : null, color)) {
            SeekBar seekBar = this.sizeSeekBar;
            if (seekBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sizeSb");
                throw null;
            }
            BaseColorView.updateSeekBar(color, seekBar, 10);
        }
        TextColorParam curParams2 = getCurParams();
        if (curParams2 != null) {
            curParams2.borderColor = color;
        }
        ColorParamsListener listener = getListener();
        if (listener != null) {
            listener.onParamsChanged(getCurParams());
        }
    }
}
