/*
 * Handles values delivered through b, picking one of four handlers by the type given at
 * construction; each handler casts the stored fragment and the value to the classes that case
 * expects. Case 0 refreshes the auto-music panel once a non-empty list arrives, but never earlier
 * than 1.5 s after the panel opened. Case 1 turns download states into a progress percentage, a
 * timing event plus a playback refresh on success, or a toast and cleared downloading flags on
 * error. Case 2 and the default case place a banner ad for non-VIP users, keeping whichever banner
 * has the lowest position.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto;

import android.view.ViewGroup;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.q0_2;

import com.synerix.android.admob.ad.AdmobBaseAd;
import com.synerix.android.media.editorbase.download.DownloadError;
import com.synerix.android.media.editorbase.download.DownloadProgress;
import com.synerix.android.media.editorbase.download.DownloadState;
import com.synerix.android.media.editorbase.download.DownloadSuccess;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.edit.music.player.BasePlayerFragment;
import com.synerix.android.mvmaker.mveditor.edit.music.player.DownloadStatsEvent;
import com.synerix.android.mvmaker.mveditor.ui.video.LocalAlbumFragment;
import com.synerix.android.mvmaker.mveditor.ui.video.StockMediaFragment;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import async.ErrorReporter;
import core.BeatPosition;

import java.util.Collection;
import java.util.List;

public final class AutoMusicObserver implements q0_2 {

    /**
     * Selects the handler in b; 0, 1 and 2 have their own cases and any other value falls to the
     * stock-media case.
     */
    public final int type;

    /**
     * Cast to a different class in each case, so it must be the class that matches type or b
     * throws ClassCastException.
     */
    public final Fragment fragment;

    public AutoMusicObserver(Fragment fragment, int type) {
        this.type = type;

        this.fragment = fragment;
    }

    @Override
    public final void b(Object value) {

        switch (this.type) {

            case 0: {

                AutoMusicPanelFragment fragment = (AutoMusicPanelFragment) this.fragment;

                List list = (List) value;

                // An empty list does nothing.
                if (!((Collection) list).isEmpty()) {

                    // keep the loading state visible for at least 1.5 s
                    long delay = 1500 - (System.currentTimeMillis() - fragment.openTimeMillis);

                    // Example: opened 600 ms ago gives a delay of 900, so the refresh is launched
                    // as DelayedRefresh with that delay; at 1500 ms or later the delay is zero or
                    // negative and observeLiveData runs at once.
                    if (delay > 0) {

                        byte descriptor = 3;

                        ErrorReporter.launch$default(kotlinx.coroutines.f0_2.i(fragment), null, new DelayedRefresh(delay, fragment, null), descriptor);
                    } else {

                        fragment.observeLiveData();
                    }
                }

                break;
            }

            case 1: {

                BasePlayerFragment fragment = (BasePlayerFragment) this.fragment;

                DownloadState state = (DownloadState) value;

                // Progress is handled in the else branch; a state that is neither success nor
                // error is ignored.
                if (!(state instanceof DownloadProgress)) {

                    if (state instanceof DownloadSuccess) {

                        // Milliseconds since downloadStartTime, reported together with the state
                        // under the event name.
                        long duration = System.currentTimeMillis() - fragment.downloadStartTime;

                        m_2.l0("ve_t_music_download_time", new DownloadStatsEvent(duration, state));

                        fragment.onPlaybackChanged();
                    } else if (state instanceof DownloadError) {

                        Toast toast = Toast.makeText(fragment.requireContext(), R.string.download_failed, Toast.LENGTH_LONG);

                        toast.show();

                        // The flag is cleared before it is published, so the view model receives
                        // false.
                        fragment.isDownloading = false;

                        fragment.getViewModel().downloadingState.i(fragment.isDownloading);

                        fragment.backPressedCallback.c(false);
                    }
                } else {

                    // The fraction is scaled and truncated by the int cast, e.g. a progress of
                    // 0.427 gives 42.
                    fragment.getViewModel().downloadProgress.i((int) (((DownloadProgress) state).progress * 100));
                }

                break;
            }

            case 2: {

                LocalAlbumFragment fragment = (LocalAlbumFragment) this.fragment;

                BeatPosition beats = (BeatPosition) value;

                // The value pairs the ad to show with its position, read as an int.
                AdmobBaseAd beat = (AdmobBaseAd) beats.getFirst();

                int adPosition = ((Number) beats.getSecond()).intValue();

                // VIP users get no banner and the container tag is left as it is.
                if (!AppSettings.isVip()) {

                    // binding is a late-initialized property; reading it unset throws through
                    // Intrinsics, so the throw null after it is never reached.
                    if (fragment.binding == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw null;
                    }

                    // The tag holds the position of the banner now shown, and a missing or
                    // non-Integer tag counts as none. Example: tag 3 and a new position 1 replace
                    // the banner, a new position 5 keeps it.
                    Object tag = fragment.binding.flAdView.getTag();

                    // replace the banner only with one of a lower position
                    if (tag == null || !(tag instanceof Integer) || ((Number) tag).intValue() > adPosition) {

                        if (fragment.binding == null) {

                            Intrinsics.throwUninitializedPropertyAccessException("binding");

                            throw null;
                        }

                        // Full width, wrapped height.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                        FrameLayout adContainer = fragment.binding.flAdView;

                        Intrinsics.checkNotNull(adContainer);

                        beat.showBanner(adContainer, layoutParams);

                        // Stored after showing so the next emission is compared against this
                        // position.
                        adContainer.setTag(Integer.valueOf(adPosition));

                        if (fragment.binding == null) {

                            Intrinsics.throwUninitializedPropertyAccessException("binding");

                            throw null;
                        }

                        View adView = fragment.binding.flAdView;

                        adView.setVisibility(View.VISIBLE);
                    }
                }

                break;
            }

            default: {

                // Same logic as case 2, applied to StockMediaFragment.
                StockMediaFragment fragment = (StockMediaFragment) this.fragment;

                BeatPosition beats = (BeatPosition) value;

                AdmobBaseAd beat = (AdmobBaseAd) beats.getFirst();

                int adPosition = ((Number) beats.getSecond()).intValue();

                if (!AppSettings.isVip()) {

                    if (fragment.binding == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw null;
                    }

                    Object tag = fragment.binding.flAdView.getTag();

                    // replace the banner only with one of a lower position
                    if (tag == null || !(tag instanceof Integer) || ((Number) tag).intValue() > adPosition) {

                        if (fragment.binding == null) {

                            Intrinsics.throwUninitializedPropertyAccessException("binding");

                            throw null;
                        }

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                        FrameLayout adContainer = fragment.binding.flAdView;

                        Intrinsics.checkNotNull(adContainer);

                        beat.showBanner(adContainer, layoutParams);

                        adContainer.setTag(Integer.valueOf(adPosition));

                        if (fragment.binding == null) {

                            Intrinsics.throwUninitializedPropertyAccessException("binding");

                            throw null;
                        }

                        View adView = fragment.binding.flAdView;

                        adView.setVisibility(View.VISIBLE);
                    }
                }

                break;
            }
        }
    }
}
