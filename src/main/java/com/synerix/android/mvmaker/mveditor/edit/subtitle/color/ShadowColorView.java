/*
 * Edits the shadow color, opacity and blur of a bound TextColorParam. bindParams stores the param,
 * moves the palette and opacity bar through selectColor, and sets the blur bar from shadowBlur.
 * Seek-bar changes are written back by view id and reported with the same param. applyValue
 * records palette picks only while a param is bound.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

public final class ShadowColorView extends BaseColorView {

    /**
     * Shows shadow opacity with a percent sign.
     */
    public final TextView opacityValueView;

    /**
     * Shows the shadow blur as a bare number.
     */
    public final TextView blurValueView;

    /**
     * Blur bar. It is bound to shadowBlur and reset by applyValue when the color crosses
     * transparent.
     */
    public final SeekBar blurSeekBar;

    public ShadowColorView(Context context) {
        super(context);
        View viewById5 = findViewById(R.ViewIds.opacityValueTv);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
        this.opacityValueView = (TextView) viewById5;
        View viewById6 = findViewById(R.ViewIds.blurValueTv);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
        this.blurValueView = (TextView) viewById6;
        View viewById7 = findViewById(R.ViewIds.blurSB);
        Intrinsics.checkNotNullExpressionValue(viewById7, "findViewById(...)");
        this.blurSeekBar = (SeekBar) viewById7;
        // Shares the opacity bar's listener, so both bars reach onProgressChanged.
        this.blurSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override // ColorParamsBinder
    public void bindParams(TextColorParam param) {
        // Stored first, so progress callbacks fired by selectColor and updateSeekBar write into
        // this param.
        setCurParams(param);
        selectColor(param.shadowColor, param.shadowOpacity);
        int colorAtHSVValue = param.shadowColor;
        SeekBar seekBar = this.blurSeekBar;
        if (seekBar != null) {
            // A transparent shadow color disables the blur bar at 0. Any other color shows
            // shadowBlur.
            BaseColorView.updateSeekBar(colorAtHSVValue, seekBar, param.shadowBlur);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("blurSb");
            throw null;
        }
    }

    @Override // BaseColorView
    public int getLayoutId() {
        return R.layout.text_style_color_shadow;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextColorParam curParams;
        Integer num = seekBar != null ? seekBar.getId() : null;
        if (num == null || num.intValue() != R.ViewIds.opacitySB) {
            if (num != null && num.intValue() == R.ViewIds.blurSB && (curParams = getCurParams()) != null) {
                TextView textView = this.blurValueView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("blurValueTv");
                    throw null;
                }
                textView.setText(String.valueOf(progress));
                curParams.shadowBlur = progress;
                ColorParamsListener listener = getListener();
                if (listener != null) {
                    listener.onParamsChanged(curParams);
                    return;
                }
                return;
            }
            return;
        }
        TextColorParam curParams3 = getCurParams();
        if (curParams3 != null) {
            TextView textView2 = this.opacityValueView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("opacityValueTv");
                throw null;
            }
            textView2.setText(progress + "%");
            curParams3.shadowOpacity = progress;
            ColorParamsListener listener2 = getListener();
            if (listener2 != null) {
                listener2.onParamsChanged(curParams3);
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
        if (curParams != null) {
            // Auto-boxing passes the old shadowColor as a non-null Integer, so the null-as-opaque
            // default in isTransparencyChanged never applies here.
            if (BaseColorView.isTransparencyChanged(curParams.shadowColor, color)) {
                SeekBar seekBar = this.blurSeekBar;
                if (seekBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("blurSb");
                    throw null;
                }
                BaseColorView.updateSeekBar(color, seekBar, 100);
            }
            curParams.shadowColor = color;
            ColorParamsListener listener = getListener();
            if (listener != null) {
                listener.onParamsChanged(curParams);
            }
        }
    }
}
