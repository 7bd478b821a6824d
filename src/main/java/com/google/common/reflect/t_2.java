package com.google.common.reflect;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedBinding;

/**
 * The plan tabs included in the promotion screens (the "Vidma Pro" and "Music Pro" tabs), under
 * the short name the binding classes give it: IncludedBinding with the names the promotion
 * fragments read the two tabs by (tabDefault / rightTitle = the Vidma Pro tab, the selected one;
 * backButton = the Music Pro tab).
 */
public abstract class t_2 extends IncludedBinding {
    public final View tabDefault;
    public final View rightTitle;
    public final View backButton;

    public t_2(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.tabDefault = tabVidmaPro;
        this.rightTitle = tabVidmaPro;
        this.backButton = tabMusicPro;
    }
}
