/*
 * Declares three no-argument callbacks for a trim panel's cancel, show and dismiss.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim;

public interface TrimPanelListener {

    public abstract void onCancel();

    public abstract void onShow();

    public abstract void onDismiss();
}
