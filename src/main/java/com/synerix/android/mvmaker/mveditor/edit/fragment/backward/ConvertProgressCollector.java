/*
 * Collects conversion Result values for BackwardFragment, behaving by type. Type 0 relays each
 * result unchanged into the fragment's events flow, suspending whenever that emit suspends. Any
 * other type renders results: Loading shows a percent, and a result accepted by f0_2.m closes the
 * dialog and hands its path to the ReverseCallbackWrapper. Other results close the dialog,
 * reporting a failure first if the result is Failed. The collector keeps no state beyond the
 * fragment and the type.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.backward;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.controller.ReverseCallbackWrapper;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.CaptionMediaModule;
import kotlin.jvm.internal.Intrinsics;

import format.StringFormatter;

import app.databinding.ProgressItemBinding;
import app.result.Failed;
import app.result.Loading;
import app.result.Result;
import app.util.CommonUtils;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowCollector;

import core.UnitValue;

import functions.Block1;

public final class ConvertProgressCollector implements FlowCollector {
    public final int type;
    public final BackwardFragment fragment;

    public ConvertProgressCollector(BackwardFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Both branches call handleConvertState, which does the switch on type itself.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation){
        switch(type){
            case 0 :
                return handleConvertState((Result) obj, continuation);
            default :
                return handleConvertState((Result) obj, continuation);
        }    
    }
        
    public final Object handleConvertState(Result result, Continuation continuation){
        // Unit is returned whenever the work finishes without suspending.
        Object ret = UnitValue.INSTANCE;
        switch(type){
            case 0 :
                if (CommonUtils.isLevelEnabled(4)) {
                    Log.i("BackwardFragment", "method->convertMedia continue collect .....");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("BackwardFragment", "method->convertMedia continue collect .....");
                    }
                }
                // If events.emit suspends, its COROUTINE_SUSPENDED marker is passed up so the
                // caller suspends too; otherwise collection carries on with Unit.
                Object emit = this.fragment.events.emit(result, continuation);
                if (emit != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return ret;
                }
                return emit;
            default :
                if (CommonUtils.isLevelEnabled(4)) {
                    String message = "method-> convertMedia show result " + result;
                    Log.i("BackwardFragment", message);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("BackwardFragment", message);
                    }
                }
                // Loading progress is an integer percent, shown as "42%" for 42. The binding must
                // already be set by then, or this throws.
                if (result instanceof Loading) {
                    int progress = ((Loading)result).progress;
                    if (CommonUtils.isLevelEnabled(4)) {
                        String message = StringFormatter.appendInt("method->onProgress progress: ", progress, "BackwardFragment");
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("BackwardFragment", message);
                        }
                    }
                    ProgressItemBinding progressItemBinding = this.fragment.binding;
                    if (progressItemBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    progressItemBinding.textView.setText(progress + "%");
                } else if (kotlinx.coroutines.f0_2.m(result)) {
                    if (CommonUtils.isLevelEnabled(4)) {
                        String message = "method->onFinish  dstPath: " + kotlinx.coroutines.f0_2.g(result);
                        Log.i("BackwardFragment", message);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.info("BackwardFragment", message);
                        }
                    }
                    // If state is already saved, the dialog is not dismissed here; the callback's
                    // onDismiss runs directly instead.
                    if (!this.fragment.isStateSaved()) {
                        this.fragment.dismissAllowingStateLoss();
                    } else {
                        ((ReverseCallbackWrapper) this.fragment.callback).onDismiss();
                    }
                    BackwardDismissListener listener = this.fragment.callback;
                    String dstPath = (String) kotlinx.coroutines.f0_2.g(result);
                    ReverseCallbackWrapper wrapper = (ReverseCallbackWrapper) listener;
                    // Wrapper types 0 and 1 do nothing with the path; only the other types use it.
                    switch(wrapper.type){
                        case 0 : 
                            break;
                        case 1 :
                           break;
                        default :
                            // A null or empty path counts as a failure and goes to the else
                            // branch.
                            if (dstPath != null && dstPath.length() != 0) {
                                MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
                                if (mediaEditProject != null) {
                                    ArrayList mediaInfo = mediaEditProject.mediaInfos;
                                    // Only when the project holds exactly two media items with
                                    // equal local paths, and the isBlank check on the first item's
                                    // convert path passes, does the first item take dstPath.
                                    if (mediaInfo != null && mediaInfo.size() == 2 && Intrinsics.areEqual(((MediaInfo) mediaInfo.get(0)).getLocalPath(), ((MediaInfo) mediaInfo.get(1)).getLocalPath()) && StringsKt.isBlank(((MediaInfo) mediaInfo.get(0)).getConvertPath())) {
                                        ((MediaInfo) mediaInfo.get(0)).setConvertPath(dstPath);
                                    }
                                }
                                ((Block1) wrapper.data).invoke(dstPath);
                            } else {
                                // An empty path reports onReverseFailed to the module's
                                // controller, if one is set; the path callback is not invoked.
                                BackwardDismissListener listener1 = ((CaptionMediaModule) wrapper.module).controller;
                                if (listener1 != null) {
                                    ((ReverseCallbackWrapper) listener1).onReverseFailed();
                                }
                            }
                    }
                } else {
                    // Results that are neither Loading nor accepted by f0_2.m land here. Failed
                    // reports onReverseFailed before the dialog closes; any other result only
                    // closes it.
                    if (result instanceof Failed) {
                        ((ReverseCallbackWrapper) this.fragment.callback).onReverseFailed();
                    }
                    if (!this.fragment.isStateSaved()) {
                        this.fragment.dismissAllowingStateLoss();
                    } else {
                        ((ReverseCallbackWrapper) this.fragment.callback).onDismiss();
                    }
                }
        }
        // Every path ends here except a suspended emit in type 0.
        return ret;
    }
}
