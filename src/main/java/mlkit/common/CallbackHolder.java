/*
 * Holds one BaseVfx reference in a final field set at construction.
 */
package mlkit.common;

import vfx.BaseVfx;

public final class CallbackHolder {
    public final BaseVfx callback;

    public CallbackHolder(BaseVfx callback) {
        this.callback = callback;
    }
}
