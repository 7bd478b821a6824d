/*
 * Builds the stock-media adapter from a Glide manager tied to the fragment's activity and from the
 * album view model, then subscribes it to the stock view model's state.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.bumptech.glide.Glide

class MaterialAdapterFactory(private val fragment: StockMediaFragment) :
            () -> VidmaMediaItemAdapter {
            override fun invoke(): VidmaMediaItemAdapter {
                return VidmaMediaItemAdapter(
                    Glide.with(fragment.requireActivity()),
                    fragment.albumViewModel
                ).apply {
                    // Observing with the view lifecycle owner drops the observer when the
                    // fragment's view is destroyed.
                    fragment.stockViewModel.stateLiveData.observe(
                        fragment.viewLifecycleOwner,
                        MediaListCallbackAction(this)
                    )
                }
            }
        }
