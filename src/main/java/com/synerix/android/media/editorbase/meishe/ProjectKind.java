/*
 * Lists the three kinds of editing project, with entries built once from values() and handed out
 * by getEntries().
 */
package com.synerix.android.media.editorbase.meishe;

import extensions.TimelineUtils;

import kotlin.enums.EnumEntries;

public enum ProjectKind {
    HistoryProject,
    NewProject,
    TemplateProject;

    private static final EnumEntries<ProjectKind> entries = TimelineUtils.enumEntriesOf(values());

    public static EnumEntries<ProjectKind> getEntries() {
        return entries;
    }
}
