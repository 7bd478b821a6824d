/*
 * Routes a callback to an AudioEditController according to a code fixed at construction. Code 0
 * ignores the argument and asks for storage permission. Every other code casts the argument to b_2
 * and acts only when its field b is -1. In that case the Intent in field c goes to onAudioPicked
 * unless its record_voice extra is true.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.content.Intent;

import c.b_2;
import c.c_2;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements c_2 {
    /**
     * 0 selects the permission branch, 1 the full result branch, and any other value the branch
     * that drops record_voice results without a call.
     */
    public final int requestCode;
    public final AudioEditController host;

    public ActivityResultHandler(AudioEditController audioEditController, int requestCode) {
        this.requestCode = requestCode;
        this.host = audioEditController;
    }

    @Override // c.c_2
    public final void e(Object obj) {
        AudioEditController audioEditController = this.host;
        switch (this.requestCode) {
            case 0:
                Intrinsics.checkNotNullParameter(audioEditController, "this$0");
                audioEditController.requestStoragePermission();
                return;
            case 1:
                // The cast throws ClassCastException if obj is not a b_2.
                b_2 activityResult = (b_2) obj;
                Intrinsics.checkNotNullParameter(audioEditController, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.b == -1) {
                    Intent intent = activityResult.c;
                    // A null Intent also reaches onAudioPicked, which then receives null.
                    if (intent == null || !intent.getBooleanExtra("record_voice", false)) {
                        AudioEditController.onAudioPicked(audioEditController, intent);
                        return;
                    } else {
                        // Only code 1 reacts to a true record_voice extra, by opening the picker
                        // in "voice" mode with a null second argument.
                        audioEditController.openAudioPicker("voice", null);
                        return;
                    }
                }
                return;
            default:
                b_2 activityResult2 = (b_2) obj;
                Intrinsics.checkNotNullParameter(audioEditController, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                if (activityResult2.b == -1) {
                    Intent intent2 = activityResult2.c;
                    if (intent2 == null || !intent2.getBooleanExtra("record_voice", false)) {
                        AudioEditController.onAudioPicked(audioEditController, intent2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
