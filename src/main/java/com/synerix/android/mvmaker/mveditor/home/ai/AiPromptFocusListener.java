/*
 * Passes a fixed string to m_2.j0 each time the attached view gains focus; losing focus does
 * nothing.
 */
package com.synerix.android.mvmaker.mveditor.home.ai;

import android.view.View;

import com.google.common.base.m_2;

public final class AiPromptFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            m_2.j0("ve_11_6_ai_tti_edit_prompt_add");
        }
    }
}
