package com.synerix.android.mvmaker.mveditor.edit.controller;

import listener.ScrollCallback;

/**
 * The timeline's scroll callback by kind: the playhead moved, so the bottom menu follows the new
 * position. Kind 2 (EditViewControllerManager2): the idle and pending menus are recomputed
 * (refreshMenuItems); kind 4 (ClipEditController): the clip menu is brought in line with the
 * selected clip (refreshMenuAdapter). It never stops the callbacks after it (test gives false).
 */
public final class ModeExitCondition implements ScrollCallback {
    public final Object owner;
    public final int kind;

    public ModeExitCondition(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean test() {
        switch (kind) {
            case 2:
                EditViewControllerManager2.refreshMenuItems((EditViewControllerManager2) owner);
                break;
            case 4:
                ((ClipEditController) owner).refreshMenuAdapter(false);
                break;
            default:
                break;
        }
        return false;
    }
}
