package c;

import android.content.Intent;

/**
 * androidx.activity.result.ActivityResult under its short name: b = the result code
 * (Activity.RESULT_OK is -1), c = the data intent (may be null).
 */
public final class b_2 {
    public final int b;
    public final Intent c;

    public b_2(int resultCode, Intent data) {
        this.b = resultCode;
        this.c = data;
    }

    public int getResultCode() {
        return b;
    }

    public Intent getData() {
        return c;
    }

    /**
     * A contract's result (this short name, as d.d_2 and d.e_2 give it, or an ActivityResult) as
     * androidx's ActivityResult, for the callbacks that read it under that name.
     */
    public static androidx.activity.result.ActivityResult toActivityResult(Object result) {
        if (result instanceof b_2) {
            return new androidx.activity.result.ActivityResult(((b_2) result).b, ((b_2) result).c);
        }
        return (androidx.activity.result.ActivityResult) result;
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + b + ", data=" + c + "}";
    }
}
