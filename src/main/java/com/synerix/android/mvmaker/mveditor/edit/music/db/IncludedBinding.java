package com.synerix.android.mvmaker.mveditor.edit.music.db;

import android.view.View;

import com.vidma.editor.R;

/**
 * Binding of the plan tabs included in the subscription screens (the "Vidma Pro" and "Music Pro"
 * tabs), as MusicEditBinding keeps it: the two tabs are found by id in the included layout.
 */
public abstract class IncludedBinding extends androidx.databinding.ViewDataBinding {
    public final View tabVidmaPro;
    public final View tabMusicPro;

    public IncludedBinding(Object bindingComponent, View root) {
        super(root, 0, bindingComponent);
        this.tabVidmaPro = root.findViewById(R.id.tabVidmaPro);
        this.tabMusicPro = root.findViewById(R.id.tabMusicPro);
    }
}
