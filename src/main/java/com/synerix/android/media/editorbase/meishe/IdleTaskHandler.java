/*
 * Runs one piece of deferred work when the thread's message queue goes idle, chosen by taskKind.
 * Kind 0 stops the streaming engine when the app has gone to the background, kind 1 clears the
 * project caches, and every other value preloads reward ads. Each branch returns false, so the
 * queue drops the handler after one run.
 */
package com.synerix.android.media.editorbase.meishe;

import android.os.MessageQueue;
import android.util.Log;

import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.base.ad.RewardAdAgent;
import com.synerix.android.mvmaker.mveditor.App;
import com.synerix.android.mvmaker.mveditor.export.ExportActivity;

import java.util.ArrayList;

public final class IdleTaskHandler implements MessageQueue.IdleHandler {
    public final int taskKind;

    public IdleTaskHandler(int taskKind) {
        this.taskKind = taskKind;
    }

    @Override
    public final boolean queueIdle() {
        // StreamingContextController.onActivityStopped adds kind 0 once no activity is started, so
        // the stop waits until pending messages have been handled.
        switch (this.taskKind) {
            case 0:
                if (CommonUtils.isLevelEnabled(3)) {
                    String str = "app go to background, stop streamingContext";
                    Log.d("NvsStreamContextController", str);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.debug("NvsStreamContextController", str);
                    }
                }
                StreamingContextController.stopSync();
                return false;
            case 1:
                StreamingProjectManager.clearCaches(true);
                return false;

        }
        // Reached by every kind other than 0 and 1.
        ArrayList arrayList = RewardAdAgent.rewardAds;
        App app = App.instance;
        RewardAdAgent.preload(coil.request.p_2.c());
        return false;
    }
}
