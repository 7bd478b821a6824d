/*
 * Gives a value on demand through invoke(), and the opcode chooses which of two actions is applied
 * to the single target.
 */
package androidx.activity;

import com.meicam.sdk.NvsCustomVideoTransition;

public final class ReportFullyDrawnInvoker implements wg.a_2 {

    public final int opcode;

    public final Object target;

    public ReportFullyDrawnInvoker(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int opcode = this.opcode;
        Object target = this.target;
        switch (opcode) {
            // Reports that the activity is fully drawn and returns null as the result.
            case 0:
                ((ComponentActivity) target).reportFullyDrawn();
                return null;
            // Any opcode other than 0 treats the target as a RenderContext and returns a label
            // string with its progress appended.
            default:
                return "renderContext.progress:" + ((NvsCustomVideoTransition.RenderContext) target).progress;
        }
    }
}
