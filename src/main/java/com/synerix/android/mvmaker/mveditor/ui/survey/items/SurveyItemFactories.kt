package com.synerix.android.mvmaker.mveditor.ui.survey.items

/*
 * The survey option lists build their items with named arguments and Kotlin defaults; the item
 * classes are Java, whose constructors take a defaults mask instead. These functions hand the named
 * arguments on to the constructors (mask 0: every argument is used as given).
 */

fun ExperienceItem(type: Int = 0, title: String = "", simpleTitle: String = ""): ExperienceItem =
    ExperienceItem(type, title, simpleTitle, 0)

fun SourceItem(type: Int = 0, title: String = "", simpleTitle: String = ""): SourceItem =
    SourceItem(type, title, simpleTitle, 0)

fun SocialMediaItem(type: Int = 0, drawableResId: Int = 0, title: String = ""): SocialMediaItem =
    SocialMediaItem(type, drawableResId, title, 0)

fun PurposeItem(
    type: Int = 0,
    drawableResId: Int = 0,
    title: String = "",
    simpleTitle: String = "",
    description: String = ""
): PurposeItem = PurposeItem(type, drawableResId, title, simpleTitle, description, 0)
