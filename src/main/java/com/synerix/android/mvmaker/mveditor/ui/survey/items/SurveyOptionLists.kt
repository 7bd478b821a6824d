package com.synerix.android.mvmaker.mveditor.ui.survey.items

/*
 * The survey fragments read their option lists by these names and use the items' own fields
 * (selected, title, simpleTitle). Each hands on to the matching SurveyOptionsProvider kind, so
 * every call still builds fresh items, typed for the fragment that shows them.
 */

val BRING_TO_APP_FEATURES: () -> List<PurposeItem> =
    { SurveyOptionsProvider.BRING_TO_APP_FEATURES().filterIsInstance<PurposeItem>() }

val PURPOSE_OPTIONS: () -> List<SourceItem> =
    { SurveyOptionsProvider.PURPOSE_OPTIONS().filterIsInstance<SourceItem>() }

val SOCIAL_MEDIA_OPTIONS: () -> List<SocialMediaItem> =
    { SurveyOptionsProvider.SOCIAL_MEDIA_OPTIONS().filterIsInstance<SocialMediaItem>() }
