/*
 * Flow collector that forwards each emitted list to one of two live data holders of an
 * AlbumViewModel. The switch index fixed at construction picks the holder: index 0 feeds
 * pendingResult, and any other value feeds secondaryLive.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import core.UnitValue;

public final class AlbumListCollector
        implements FlowCollector {
	public final int switchIndex;
	public final AlbumViewModel albumViewModel;

	public AlbumListCollector(AlbumViewModel albumViewModel, int switchIndex) {
		this.switchIndex = switchIndex;
		this.albumViewModel = albumViewModel;
	}

	@Override
	public final Object emit(Object obj, Continuation continuation) {
		UnitValue unit = UnitValue.INSTANCE;
		AlbumViewModel viewModel = this.albumViewModel;
		int index = this.switchIndex;
		switch (index) {
			case 0:
				{
					// The emitted value must be a List. Anything else fails this cast with
					// ClassCastException before either holder is touched.
					List list = (List) obj;
					switch (index) {
						case 0:
							viewModel.pendingResult.i(list);
							break;
						default:
							viewModel.secondaryLive.i(list);
							break;
					}
					return unit;
				}
			default:
				{
					List list = (List) obj;
					switch (index) {
						case 0:
							viewModel.pendingResult.i(list);
							break;
						default:
							viewModel.secondaryLive.i(list);
							break;
					}
					return unit;
				}
		}
	}
}
