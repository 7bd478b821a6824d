/*
 * Shows the text color page: picking a color writes textColor, and moving the opacity slider
 * writes textOpacity and shows it as a percent. Both edits go into the bound TextColorParam, which
 * is then passed to the listener.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

public final class TextOpacityPanel extends BaseColorView {

    public final TextView opacityValueView;

    public TextOpacityPanel(Context context) {
        super(context);
        // Looked up right after the superclass constructor returns, so the view with this id must
        // be in place by then.
        View findViewById = findViewById(R.ViewIds.opacityValueTv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.opacityValueView = (TextView) findViewById;
    }

    @Override
    public final void bindParams(TextColorParam textColorParam) {
        // Only the text color and text opacity go to selectColor; the other fields belong to the
        // other pages.
        setCurParams(textColorParam);
        selectColor(textColorParam.textColor, textColorParam.textOpacity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.text_style_color_text;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextColorParam curParams = getCurParams();
        if (curParams != null) {
            curParams.textOpacity = progress;
            TextView textView = this.opacityValueView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("opacityValueTv");
                throw null;
            }
            textView.setText(progress + "%");
            ColorParamsListener listener = getListener();
            if (listener != null) {
                listener.onParamsChanged(curParams);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void applyValue(int color) {
        TextColorParam curParams = getCurParams();
        if (curParams != null) {
            curParams.textColor = color;
        }
        // The listener is called even when no params are bound, and then receives null.
        ColorParamsListener listener = getListener();
        if (listener != null) {
            listener.onParamsChanged(getCurParams());
        }
    }
}
