/*
 * A single Runnable type that carries a target object, a boolean flag and an integer kind, and on
 * run() performs one of five actions chosen by kind. Kinds 0 to 2 pass the flag to static methods
 * on ActivityHandler and two other classes. Kind 3 resets or restores a NormalSpeedFragment's
 * speed ruler, and kind 4 completes a GifClipCompiler run. Any other kind does nothing.
 */
package com.adjust.sdk;

import com.applovin.impl.q1_2;
import com.applovin.impl.sg_2;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.NormalSpeedFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.SpeedRulerView;
import com.synerix.android.mvmaker.mveditor.export.template.GifClipCompiler;
import com.meicam.sdk.NvsStreamingContext;


import app.databinding.SpeedPanelBinding;

import app.result.Success;


public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object target;

    /**
     * The two constructors differ only in argument order. The target must be of the class that the
     * chosen kind casts it to, or run() throws ClassCastException.
     */
    public DispatchRunnable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    public DispatchRunnable(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        // 根据类型分发到处理方法
        switch (this.kind) {
            case 0:
                ActivityHandler.a( (ActivityHandler) this.target,  this.flag);
                break;
            case 1:
                q1_2.a_2.g( (q1_2.a_2) this.target,  this.flag);
                break;
            case 2:
                sg_2.i( (sg_2) this.target,  this.flag);
                break;
            case 3: {
                NormalSpeedFragment fragment = (NormalSpeedFragment) this.target;
                // With the flag true the ruler is set to 1.0; otherwise it shows the fragment's
                // stored speed. Both paths skip silently when the binding or its ruler view is
                // null.
                if (this.flag) {
                    SpeedPanelBinding binding = fragment.binding;
                    if (binding != null) {
                        SpeedRulerView rulerView = binding.speedRulerView;
                        if (rulerView != null) {
                            rulerView.setScaleValue(1.0F);
                        }
                    }
                } else {
                    float speed = fragment.speedInfo.getSpeed();
                    SpeedPanelBinding binding = fragment.binding;
                    if (binding != null) {
                        SpeedRulerView rulerView = binding.speedRulerView;
                        if (rulerView != null) {
                            rulerView.setScaleValue(speed);
                        }
                    }
                }
                break;
            }
            case 4: {
                GifClipCompiler compiler = (GifClipCompiler) this.target;
                // Only a true flag emits a Success carrying the output path into compileFlow; a
                // false flag skips straight to the cleanup below.
                if (this.flag) {
                    String filePath = compiler.outputPath;
                    Success result = new Success(filePath);
                    compiler.compileFlow.tryEmit(result);
                }
                // Both compile callbacks are cleared for either flag value, so the streaming
                // context stops reporting to this compiler once run() finishes.
                NvsStreamingContext streamingContext = compiler.streamingContext;
                streamingContext.setCompileCallback(null);
                streamingContext.setCompileCallback3(null);
                break;
            }
        }
    }
}
