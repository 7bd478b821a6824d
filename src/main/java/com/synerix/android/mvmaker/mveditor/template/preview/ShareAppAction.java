package com.synerix.android.mvmaker.mveditor.template.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The own action of a share entry that names an app package: the share to that app is already
 * done by the share sheet's click (createShareToApp), so DEFAULT adds nothing after it.
 */
public final class ShareAppAction implements Function0<Unit> {

    public static final ShareAppAction DEFAULT = new ShareAppAction();

    private ShareAppAction() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
