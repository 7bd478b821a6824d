package com.adjust.sdk;

import com.applovin.impl.q1_2;
import com.applovin.impl.sg_2;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.NormalSpeedFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.SpeedRulerView;
import com.synerix.android.mvmaker.mveditor.export.template.GifClipCompiler;
import com.synerix.android.mvmaker.mveditor.template.TemplateMediaHost;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.g0_2;
import com.meicam.sdk.NvsStreamingContext;

import kotlin.coroutines.Continuation;

import app.databinding.SpeedPanelBinding;

import app.result.Success;

import app.shared.SharedStateHolder;

/**
 * One Runnable type for several callers: kind selects the handler, and target must be the type
 * that case casts to, else ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public DispatchRunnable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Same fields as the other constructor; only the parameter order differs.
     */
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
                // Kinds 0 to 2 pass target and flag on to static handlers.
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
                // True resets the ruler to 1.0; false shows the fragment's current speed.
                if (this.flag) {
                    SpeedPanelBinding binding = fragment.binding;
                    // A null binding or ruler means nothing is updated.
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
                // The result is reported only when flag is true, but the compile callbacks are
                // cleared either way.
                if (this.flag) {
                    String filePath = compiler.filePath;
                    Success result = new Success(filePath);
                    compiler.callback.onResult(result);
                }
                NvsStreamingContext streamingContext = compiler.streamingContext;
                streamingContext.setCompileCallback(null);
                streamingContext.setCompileCallback3(null);
                break;
            }
            case 5: {
                TemplateMediaHost host = (TemplateMediaHost) this.target;
                if (this.flag) {
                    String filePath = host.filePath;
                    MediaInfo mediaInfo = host.mediaInfo;
                    mediaInfo.setLocalPath(filePath);
                    // Resets speed and trim to the visible length, e.g. 4000 ms visible gives
                    // duration 4000, trim 0 to 4000.
                    mediaInfo.getSpeedInfo().reset();
                    mediaInfo.setDurationMs(mediaInfo.getVisibleDurationMs());
                    mediaInfo.setTrimInMs(0L);
                    mediaInfo.setTrimOutMs(mediaInfo.getDurationMs());
                }
                NvsStreamingContext streamingContext = host.streamingContext;
                streamingContext.setCompileCallback(null);
                streamingContext.setCompileCallback3(null);
                Continuation continuation = host.continuation;
                if (continuation != null) {
                    // Resumed with filePath whatever flag is, then nulled so a second run cannot
                    // resume it again.
                    continuation.resumeWith(host.filePath);
                }
                host.continuation = null;
                break;
            }
            default: {
                // Every kind other than 0 to 5 lands here.
                d0_2 listener = (d0_2) ((SharedStateHolder) this.target).listener;
                g0_2 player = listener.b;
                // 仅在状态变化时通知监听器
                if (player.W != this.flag) {
                    player.W = this.flag;
                    c0_2 event = new c0_2(this.flag);
                    player.l.l(23, event);
                }
                break;
            }
        }
    }
}
