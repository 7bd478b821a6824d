/*
 * Untyped holder pairing a category list with an effect list.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

import java.util.ArrayList;

public final class FilterLists {
    public ArrayList categoryItems;
    public ArrayList effectItems;

}
