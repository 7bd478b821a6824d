/*
 * One class serves two completion callbacks, chosen by kind. Kind 0 stores a task's result list as
 * the faces of a FaceVideoEffect, and every other kind hands the Intent payload to an
 * IntentHandler. owner and payload are cast to the types their kind expects, so a mismatched
 * pairing throws ClassCastException.
 */
package com.synerix.android.media.editorbase.meishe.matting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;

import com.synerix.android.lib.log.LogHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import handler.IntentHandler;
import app.util.CommonUtils;

public final class TaskCompleteListener implements OnCompleteListener {

    public final int kind;
    public final Object owner;
    public final Parcelable payload;

    public TaskCompleteListener(Object owner, Parcelable payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0: {
                FaceVideoEffect self = (FaceVideoEffect) owner;
                Bitmap flipBitmap = (Bitmap) payload;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flipBitmap, "$flipBitmap");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");

                if (self.isDebugEnabled() && CommonUtils.isLevelEnabled(4)) {
                    String str = coil.fetch.d_2.k("## async complete face task - segment threadName: ",
                            Thread.currentThread().getName(), "FaceVideoVFX");

                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("FaceVideoVFX", str);
                    }
                }

                // If the task fails, the previous faces are kept.
                if (task.isSuccessful()) {
                    self.faces = (List) task.getResult();
                }
                // The bitmap is recycled whatever the outcome, and the semaphore is released last.
                // A waiter on frameSemaphore therefore resumes only after faces are updated and
                // the bitmap is freed.
                flipBitmap.recycle();
                self.frameSemaphore.release();
                break;
            }
            default: {
                IntentHandler key = (IntentHandler) owner;
                Intent canonicalIntent = (Intent) payload;
                int requestCode = IntentHandler.requestCode;
                key.handleIntent(canonicalIntent);
            }
        }
    }
}
