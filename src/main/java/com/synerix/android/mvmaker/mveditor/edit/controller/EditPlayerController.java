package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.meishe.MediaEditProject;

/**
 * The preview player of one project, as a panel holds it: the voice recorder's track seeks the
 * project (editor) through it while it scrolls.
 */
public final class EditPlayerController {
    public final MediaEditProject editor;

    public EditPlayerController(MediaEditProject editor) {
        this.editor = editor;
    }
}
