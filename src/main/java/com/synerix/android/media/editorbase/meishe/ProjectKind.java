package com.synerix.android.media.editorbase.meishe;

import extensions.TimelineUtils;

import sg.a_2;

public enum ProjectKind {
    HistoryProject,
    NewProject,
    TemplateProject;

    /**
     * Built once from values() and shared by every caller.
     */
    private static final a_2 entries = TimelineUtils.enumEntriesOf(values());

    public static a_2 getEntries() {
        return entries;
    }
}
