/*
 * Empty type under which FilterCategoryAdapter stores its host.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

public interface FilterHost  {


}
