/*
 * Base view model that keeps screen state in a MutableStateFlow, exposed read-only as state,
 * alongside a shared effect flow and an event channel read as events. Subclasses supply
 * getInitialState and handleAction, and the constructor and both dispatch methods each pass a
 * coroutine to ErrorReporter.launch.
 */
package com.synerix.android.mvmaker.base.viewmodel;

import androidx.lifecycle.ViewModel;

import com.synerix.android.mvmaker.mveditor.edit.stick.StickerUiEvent;

import helper.ClipEffectHelper;

import reporting.ErrorReporter;

import functions.Block0;

import kotlinx.coroutines.channels.q_2;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class BaseViewModel extends ViewModel {
   public final MutableStateFlow _state;
   public final StateFlow state;
   public final MutableSharedFlow sharedEffect;
   public final kotlinx.coroutines.channels.e_2 eventChannel;
   public final kotlinx.coroutines.flow.Flow events;

   public BaseViewModel() {
      // The initial state is obtained lazily through getInitialState().
      MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow((UiState) ClipEffectHelper.lazy(new ViewModelCallLambda(this)).getValue());
      this._state = stateFlow;
      this.state = FlowKt.asStateFlow(stateFlow);
      // With no replay and no extra buffer, an emit suspends until every subscriber has taken the
      // value, and a value emitted with no subscribers is dropped.
      this.sharedEffect = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
      kotlinx.coroutines.channels.e_2 channel = q_2.a(0, null, 7);
      this.eventChannel = channel;
      // Because events comes from receiveAsFlow, each sent event reaches only one collector.
      this.events = FlowKt.receiveAsFlow(channel);
      ErrorReporter.launch(com.bumptech.glide.c_2.Z(this), null, new FlowCollectCoroutine(this, null), 3);
   }

   public abstract void handleAction(UiAction action);

   public abstract UiState getInitialState();

   public final void dispatchStickItem(StickerUiEvent item) {
      ErrorReporter.launch(com.bumptech.glide.c_2.Z(this), null, new UiEventEmitCoroutine(this, item, null), 3);
   }

   public final void dispatchCommand(Block0 block) {
      ErrorReporter.launch(com.bumptech.glide.c_2.Z(this), null, new StateFlowSendCoroutine(this, block, null), 3);
   }
}
