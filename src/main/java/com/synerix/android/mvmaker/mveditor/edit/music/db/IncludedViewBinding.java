package com.synerix.android.mvmaker.mveditor.edit.music.db;

import android.view.View;

/** The plan tabs' binding under the name ProFeedbackBinding gives it (see IncludedBinding). */
public abstract class IncludedViewBinding extends com.google.common.reflect.t_2 {

    public IncludedViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
