package com.synerix.android.mvmaker.mveditor.changelog

/**
 * The changelog parser (MediaEditUtils.parseChangelog) names a version entry ChangelogVersion
 * and its status ChangelogStatus: they are VersionItem and VersionType.
 */
typealias ChangelogVersion = VersionItem

typealias ChangelogStatus = VersionType
