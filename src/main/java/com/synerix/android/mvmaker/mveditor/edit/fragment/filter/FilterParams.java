/*
 * Values sent with a filter commit: category and item names, the vip flag, and whether the source
 * or intensity changed.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

import com.synerix.android.media.editorbase.base.FilterInfo;

public final class FilterParams {

    public String type = "filter";


    public String categoryId = "";

    public String subtypeId = "";

    public boolean enabled;

    public boolean sourceChanged;

    public boolean timeChanged;


    public FilterInfo filterInfo;
}
