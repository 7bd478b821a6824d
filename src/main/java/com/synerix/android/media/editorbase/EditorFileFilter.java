package com.synerix.android.media.editorbase;

import java.io.File;
import java.io.FilenameFilter;

/**
 * The program's file name filters under the name some callers use; the rules are those of
 * {@link NameFilter}, which numbers them the same way, so this hands each check on to it:
 * 5 names ending ".zip" (DataClearWorker.clearResourceZips), 6 names starting "vidma_template_"
 * (DataClearWorker.clearShareAndExternalCache, external cache), 21 names ending ".lic"
 * (ClickDispatcher, the license file of a downloaded animation).
 */
public final class EditorFileFilter implements FilenameFilter {
    public final int kind;
    private final NameFilter rule;

    public EditorFileFilter(int kind) {
        this.kind = kind;
        this.rule = new NameFilter(kind);
    }

    @Override
    public boolean accept(File dir, String name) {
        return rule.accept(dir, name);
    }
}
