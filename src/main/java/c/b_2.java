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

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + b + ", data=" + c + "}";
    }
}
