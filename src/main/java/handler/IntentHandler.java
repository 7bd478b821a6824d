package handler;

import android.content.Intent;

/**
 * Takes an intent a finished task produced (TaskCompleteListener's kinds other than 0);
 * requestCode is the request code such intents are answered under.
 */
public interface IntentHandler {
    int requestCode = 0;

    void handleIntent(Intent intent);
}
