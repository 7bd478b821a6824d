/*
 * Holds one color page view, exposing it as content so binding can reach the page's own methods.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder2 extends RecyclerView.ViewHolder {

    public final BaseColorView content;

    public ColorViewHolder2(BaseColorView baseColorView) {
        super(baseColorView);
        this.content = baseColorView;
    }
}
