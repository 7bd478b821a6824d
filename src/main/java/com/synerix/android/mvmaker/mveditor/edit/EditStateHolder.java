/*
 * Holds a single EditViewModel reference, fixed at construction and never changed.
 */
package com.synerix.android.mvmaker.mveditor.edit;

public final class EditStateHolder {
    public final EditViewModel state;

    public EditStateHolder(EditViewModel editViewModel) {
        this.state = editViewModel;
    }
}
