/*
 * Copies each category list from the view model into the fragment adapter's categoryList; a null
 * list throws at the !!.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import functions.Block1

class CategoryListSubmitter(private val fragment: MusicCategoryFragment): Block1 {
    override fun invoke(value: Any?): Any{
        val lst = value as List<*>?
        fragment.categoryAdapter?.apply{ categoryList = lst!! }
        return Unit
    }
}
