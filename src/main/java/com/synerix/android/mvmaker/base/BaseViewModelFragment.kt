/*
 * A Fragment base whose onViewCreated starts two coroutines: one collects the view model's state
 * and passes each value to onState as S, and the other collects events and passes each one to
 * onEvent as E. Each collector runs only while the view lifecycle is at least RESUMED. It is
 * cancelled when the view drops below that state and starts again on the next resume.
 */
package com.synerix.android.mvmaker.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.synerix.android.mvmaker.base.viewmodel.UiEffect
import com.synerix.android.mvmaker.base.viewmodel.UiState
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerViewModel
import kotlinx.coroutines.launch

abstract class BaseViewModelFragment<S : UiState, E : UiEffect> : Fragment() {

    abstract val viewModel: StickerViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collect {
                    // Because S is erased, this cast is unchecked, so a state of the wrong type
                    // surfaces as a ClassCastException inside onState, not here.
                    @Suppress("UNCHECKED_CAST") onState(it as S)
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.events.collect {
                    @Suppress("UNCHECKED_CAST") onEvent(it as E)
                }
            }
        }

    }

    abstract fun onEvent(event: E)

    abstract fun onState(state: S)

}
