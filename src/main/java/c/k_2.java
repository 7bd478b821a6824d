package c;

import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;

/** androidx.activity.result.IntentSenderRequest.Builder under its short name: k = build. */
public final class k_2 {
    private final IntentSenderRequest.Builder builder;

    public k_2(IntentSender intentSender) {
        this.builder = new IntentSenderRequest.Builder(intentSender);
    }

    public IntentSenderRequest k() {
        return builder.build();
    }
}
