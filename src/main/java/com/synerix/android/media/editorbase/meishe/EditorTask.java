/*
 * Runs one of two end-of-export actions on its owner, chosen by taskId. Id 0 emits Failed on the
 * project's state flow, stops compilation and clears the compile configurations. Every other id
 * only emits Cancelled.
 */
package com.synerix.android.media.editorbase.meishe;

import app.result.Cancelled;
import app.result.Failed;

public final class EditorTask implements Runnable {
    public final int taskId;
    public final MeiSheVideoCompiler owner;

    public EditorTask(MeiSheVideoCompiler owner, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        MeiSheVideoCompiler owner = this.owner;
        switch (taskId) {
            case 0: {
                //置为失败状态，并停止导出、清除导出配置
                owner.editProject.getStateFlow().tryEmit(Failed.INSTANCE);
                StreamingContextController.stopCompile();
                owner.streamingContext.setCompileConfigurations(null);
                break;
            }
            // Every id other than 0 lands here, so unknown ids are treated as a cancellation.
            default: {
                owner.editProject.getStateFlow().tryEmit(Cancelled.INSTANCE);
                break;
            }
        }
    }
}
