package com.synerix.android.mvmaker.mveditor.edit.music.db;

import android.view.View;
import android.widget.TextView;

import com.vidma.editor.R;

/**
 * Binding of the iap option sub-layout (flIapMonthly in fragment_iap_30_off): its root, the badge
 * text and the call-to-action text, found by id under the root.
 */
public final class IapOptionView {
    public final View root;
    public final TextView badgeText;
    public final TextView ctaText;

    public IapOptionView(View root, TextView badgeText, TextView ctaText) {
        this.root = root;
        this.badgeText = badgeText;
        this.ctaText = ctaText;
    }

    /** Binds the sub-layout whose root is [root]; null when the layout has no such root. */
    public static IapOptionView bind(View root) {
        if (root == null) {
            return null;
        }
        return new IapOptionView(root, root.findViewById(R.id.badgeText), root.findViewById(R.id.ctaText));
    }

    public View getRoot() {
        return root;
    }
}
