/*
 * Carries a lazy log message: each constant names an operation, and invoke returns the text AppLog
 * prints. The exception is APP_CREATE, for which invoke returns a new ResourceDbHelper instead.
 */
package com.synerix.android.mvmaker.mveditor.resdb

import coil.request.p_2

class ResDbErrorType(val errorKind: Int) : Function0<Any> {
    companion object {
        val SOCIAL_TEMPLATE_COLLECTION = ResDbErrorType(0)
        val TEMPLATE_COLLECTION_LIST = ResDbErrorType(1)
        val TEMPLATE_COLLECTION_LIST_RETRY = ResDbErrorType(2)
        val TEMPLATE_DETAIL_BY_ID = ResDbErrorType(3)
        val TEMPLATE_DETAIL_BY_ID_RETRY = ResDbErrorType(4)
        val TRANSITION_CATEGORY = ResDbErrorType(5)
        val TRANSITION_CATEGORY_RETRY = ResDbErrorType(6)
        val TRANSITION_LIST = ResDbErrorType(7)
        val TRANSITION_LIST_RETRY = ResDbErrorType(8)
        val VIDEO_ANIMATION_LIST = ResDbErrorType(9)
        val VIDEO_ANIMATION_LIST_RETRY = ResDbErrorType(10)
        val APP_CREATE = ResDbErrorType(11)
        val UNZIP_RES_DB = ResDbErrorType(12)
    }

    /**
     * Retry kinds share their base operation's text, so 4 gives the same text as 3; 11, 12 and any
     * unknown kind fall through to the unzip text.
     */
    fun message(): String {
        return when (errorKind) {
            0 -> "loadTemplateCollectionListViaSocialMedia exception"
            1, 2 -> "loadTemplateCollectionList exception"
            3, 4 -> "loadTemplateDetailListViaId exception"
            5, 6 -> "loadTransitionCategoryList exception"
            7, 8 -> "loadTransitionList exception"
            9, 10 -> "loadVideoAnimationList exception"
            else -> "unzipResDbFile exception"
        }
    }

    /**
     * Kind 11 builds a ResourceDbHelper instead of a string; every other kind returns message().
     */
    override fun invoke(): Any {
        return when (errorKind) {
            11 -> {
                val app = p_2.c()
                ResourceDbHelper(app)
            }
            else -> message()
        }
    }

}
