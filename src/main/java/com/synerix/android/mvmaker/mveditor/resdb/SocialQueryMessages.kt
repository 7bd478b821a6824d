package com.synerix.android.mvmaker.mveditor.resdb

/** Log lines for failed queries of the fx of one social media platform (SocialMediaResourceLoader). */
object FxQueryMessages {
    @JvmField val sqliteFailed: () -> String = { "queryFxWithSocialMedia sqlite exception" }
    @JvmField val queryFailed: () -> String = { "queryFxWithSocialMedia exception" }
}

/** Log lines for failed queries of the templates of one social media platform (SocialMediaResourceLoader). */
object TemplateQueryMessages {
    @JvmField val sqliteFailed: () -> String = { "queryTemplatesWithSocialMedia sqlite exception" }
    @JvmField val queryFailed: () -> String = { "queryTemplatesWithSocialMedia exception" }
}
