/*
 * Runnable that reports one fixed outcome to a ScanCallback when run, the outcome chosen by the
 * kind passed at construction; a null callback turns run into a no-op.
 */
package com.synerix.android.mvmaker.mveditor.storage;

public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final ScanCallback callback;

    /**
     * Takes the callback first and the kind second, the reverse of the field order.
     */
    public CallbackRunnable(ScanCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ScanCallback scanCallback = callback;
        switch (kind) {
            // kinds 0 and 1 report success, any other kind reports a failed lookup
            case 0:
            case 1:
                if (scanCallback != null) {
                    scanCallback.onSuccess();
                }
                return;
            default:
                if (scanCallback != null) {
                    scanCallback.onError(new NullPointerException("can not scan file 2 content uri"));
                }
                return;
        }
    }
}
