/*
 * Routes a tap on an audio row to the handler for the page that owns the list, picked by the type
 * code: 0 favorite music, 1 local music, 2 music list, 3 favorite sounds, anything else sound
 * list. Each handler casts the stored fragment to its own page class, so the code must match the
 * fragment passed in or a ClassCastException follows. The favorite and local handlers collect the
 * page's shown items into the shared view model's list and then dispatch a PlayMusicItem with
 * source labels. The list handlers remember the chosen item, report a cancel event when it
 * replaces another, and pass it on to the page.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.edit.music.PlayMusicItem;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.OnAudioItemSelectListener;
import com.synerix.android.mvmaker.mveditor.edit.music.player.PlayerParams;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class MusicItemClickListener implements OnAudioItemSelectListener {

    public final int type;

    public final Fragment fragment;

    public MusicItemClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClickAudioItem(AudioItemComponent itemComponent, boolean shouldDelayPlay) {
        switch (type) {
            case 0:
                onFavoriteMusicClick(fragment, itemComponent, shouldDelayPlay);
                break;
            case 1:
                onLocalMusicClick(fragment, itemComponent, shouldDelayPlay);
                break;
            case 2:
                onMusicListClick(fragment, itemComponent, shouldDelayPlay);
                break;
            case 3:
                onFavoriteSoundClick(fragment, itemComponent, shouldDelayPlay);
                break;
            default:
                onSoundListClick(fragment, itemComponent, shouldDelayPlay);
                break;
        }
    }

    /**
     * A different item from the current one: if one was already chosen, the cancel event is handed
     * to m_2.l0 with the page and the new item. Only then is the new item stored and passed to
     * notifySoundChosen.
     */
    private static void onSoundListClick(Fragment fragment, AudioItemComponent audioItemComponent, boolean shouldDelayPlay) {
        if (!Intrinsics.areEqual(((SoundListFragment) fragment).selectedSound, audioItemComponent)) {
            SoundListFragment soundListFragment = (SoundListFragment) fragment;
            if (soundListFragment.selectedSound != null) {
                m_2.l0("ve_4_2_music_online_try_cancel", new ItemClickEvent(soundListFragment, audioItemComponent));
            }
            SoundListFragment soundListFragment2 = (SoundListFragment) fragment;
            soundListFragment2.selectedSound = audioItemComponent;
            SoundListFragment.notifySoundChosen(soundListFragment2, audioItemComponent, shouldDelayPlay);
            return;
        }
        // Tapping the same item again is still passed on, after a warning log when level 5 is
        // enabled, so a repeat tap calls notifySoundChosen again.
        if (CommonUtils.isLevelEnabled(5)) {
            String methodToLog = "method->onClickAudioItem the same audio item";
            Log.w("SoundListFragment", methodToLog);
            if (CommonUtils.debugEnabled) {
                LogHelper.warn("SoundListFragment", methodToLog);
            }
        }
        SoundListFragment.notifySoundChosen((SoundListFragment) fragment, audioItemComponent, shouldDelayPlay);
    }

    private static void onFavoriteMusicClick(Fragment fragment, AudioItemComponent audioItemComponent, boolean shouldDelayPlay) {
        // The list is rebuilt only when play is not delayed; with a delayed play, the shared list
        // keeps its last value. Only type 101 items are kept, in shown order. A null adapter or
        // list gives an empty list, which is still set.
        if (!shouldDelayPlay) {
            ArrayList arrayList = new ArrayList();
            FavoriteMusicFragment favoriteMusicFragment = (FavoriteMusicFragment) fragment;
            ListAdapter adapter = favoriteMusicFragment.adapter;
            if (adapter != null) {
                List list = adapter.getCurrentList();
                if (list != null) {
                    for (AudioItemComponent audioItemComponent2 : (List<AudioItemComponent>) list) {
                        if (audioItemComponent2.audio.getAudioType() == 101) {
                            arrayList.add(audioItemComponent2);
                        }
                    }
                }
            }
            favoriteMusicFragment.getSharedViewModel().setList(arrayList);
        }
        PlayerParams params = new PlayerParams(
                "favorite", "favorite", "favorite"
        );
        int initialPosition = FavoriteMusicFragment.INITIAL_POSITION;
        ((FavoriteMusicFragment) fragment)
                .getFavoriteViewModel().dispatch(new PlayMusicItem(audioItemComponent, params));
    }

    private static void onFavoriteSoundClick(Fragment fragment, AudioItemComponent audioItemComponent, boolean shouldDelayPlay) {
        // Same rule as favorite music but on the sound page: only type 101 items are kept, and the
        // list is rebuilt only when play isn't delayed.
        if (!shouldDelayPlay) {
            ArrayList arrayList = new ArrayList();
            FavoriteSoundFragment favoriteSoundFragment = (FavoriteSoundFragment) fragment;
            ListAdapter adapter = favoriteSoundFragment.adapter;
            if (adapter != null) {
                List list = adapter.getCurrentList();
                if (list != null) {
                    for (AudioItemComponent audioItemComponent2 : (List<AudioItemComponent>) list) {
                        if (audioItemComponent2.audio.getAudioType() == 101) {
                            arrayList.add(audioItemComponent2);
                        }
                    }
                }
            }
            favoriteSoundFragment.getSharedViewModel().setList(arrayList);
        }
        PlayerParams params = new PlayerParams(
                "favorite", "favorite", "favorite"
        );
        ((FavoriteSoundFragment) fragment)
                .getFavoriteViewModel().dispatch(new PlayMusicItem(audioItemComponent, params));
    }

    private static void onLocalMusicClick(Fragment fragment, AudioItemComponent audioItemComponent, boolean shouldDelayPlay) {
        if (!shouldDelayPlay) {
            ArrayList arrayList = new ArrayList();
            LocalMusicFragment2 localMusicFragment2 = (LocalMusicFragment2) fragment;
            ListAdapter adapter = localMusicFragment2.adapter;
            if (adapter != null) {
                List list = adapter.getCurrentList();
                if (list != null) {
                    for (AudioItemComponent audioItemComponent2 : (List<AudioItemComponent>) list) {
                        // Unlike the favorite pages, both type 101 and type 103 items go into the
                        // shared list.
                        if (audioItemComponent2.audio.getAudioType() == 101 || audioItemComponent2.audio.getAudioType() == 103) {
                            arrayList.add(audioItemComponent2);
                        }
                    }
                }
            }
            localMusicFragment2.getSharedViewModel().setList(arrayList);
        }
        // The source label follows the tapped item: type 103 gives "extract" for all three labels,
        // and any other type gives "local".
        String str = audioItemComponent.audio.getAudioType() == 103 ? "extract" : "local";
        PlayerParams params = new PlayerParams(str, str, str);
        ((LocalMusicFragment2) fragment)
                .getLocalMusicViewModel().dispatch(new PlayMusicItem(audioItemComponent, params));
    }

    /**
     * The third argument is the interface's shouldDelayPlay flag under the name selected; it is
     * passed through to selectItem in both branches, with the same replace, log and repeat-tap
     * handling as the sound list.
     */
    private static void onMusicListClick(Fragment fragment, AudioItemComponent itemComponent, boolean selected) {
        if (!Intrinsics.areEqual(((MusicListFragment) fragment).musicItem, itemComponent)) {
            MusicListFragment musicListFragment = (MusicListFragment) fragment;
            if (musicListFragment.musicItem != null) {
                m_2.l0("ve_4_2_music_online_try_cancel",
                        new ItemEventLogger(musicListFragment, itemComponent));
            }
            MusicListFragment musicListFragment2 = (MusicListFragment) fragment;
            musicListFragment2.musicItem = itemComponent;
            MusicListFragment.selectItem(musicListFragment2, itemComponent, selected);
            return;
        }
        if (CommonUtils.isLevelEnabled(5)) {
            String msg = String.valueOf(("method->" + "onClickAudioItem") + " the same audio item");
            Log.w("MusicListFragment", msg);
            if (CommonUtils.debugEnabled) {
                LogHelper.warn("MusicListFragment", msg);
            }
        }
        MusicListFragment.selectItem((MusicListFragment) fragment, itemComponent, selected);
    }
}
