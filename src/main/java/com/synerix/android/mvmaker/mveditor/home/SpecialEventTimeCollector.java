/*
 * Flow collector that forwards each emitted number to the CountdownTimer's updateCountdown as a
 * long. Both variant branches do the same and return Unit without suspending.
 */
package com.synerix.android.mvmaker.mveditor.home;

import com.synerix.android.mvmaker.mveditor.specialevent.CountdownTimer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SpecialEventTimeCollector implements FlowCollector {
    public final int variant;
    public final CountdownTimer $timer;

    public SpecialEventTimeCollector(CountdownTimer countdownTimer, int variant) {
        this.variant = variant;
        this.$timer = countdownTimer;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Any Number is accepted; for example, an Integer 90 arrives as 90L. A value that
                // is not a Number throws ClassCastException.
                this.$timer.updateCountdown(((Number) value).longValue());
                return core.UnitValue.INSTANCE;
            default:
                this.$timer.updateCountdown(((Number) value).longValue());
                return core.UnitValue.INSTANCE;
        }
    }
}
