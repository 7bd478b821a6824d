/*
 * Handles clicks for three unrelated screens through one listener class. The case code picks the
 * handler, and the five Object slots are cast to different types in each case. Case 0 renames an
 * audio item from a dialog's text and updates the matching recent item. Case 1 selects a custom
 * sticker, and may first go through a reward check. Any other code selects an emoji sticker. Both
 * sticker paths move the adapter's selection, build a GiphyBean and pass it to the container's
 * sticker listener.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.download.ResDownloader;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.edit.stick.view.CustomStickerContainer;
import com.synerix.android.mvmaker.mveditor.edit.stick.view.EmojiStickerContainer;
import com.synerix.android.mvmaker.mveditor.reward.RewardManager;
import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import core.Lazy;
import app.databinding.DialogBaseBinding;
import dialogs.AppAlertDialog;
import functions.Block0;
import keyboard.KeyboardUtils;
import app.template.Emoji;
import app.template.Sticker2;
import app.sticker.GiphyBean;
import app.sticker.StickerInfoBean;
import app.stickerview.StickerViewListener;
import app.sticker3.StickerListAdapter;
import app.sticker3.StickerImageViewHolder;
import app.sticker3.StickerAdapter;
import app.sticker3.GifImageViewHolder;
import support.ErrorReporter;

public final class MusicItemClickListener implements View.OnClickListener {
    /**
     * 0 selects the rename handler, 1 the custom-sticker handler, and any other value the
     * emoji-sticker handler.
     */
    public final int clickCase;
    /**
     * The five slots have no fixed meaning. In case 0 they are binding, audio item, view model,
     * confirm action and dialog. In case 1 they are container, adapter, sticker, view holder and
     * display URL. In the default case they are view holder, adapter, emoji, container and display
     * URL.
     */
    public final Object holder;
    public final Object item;
    public final Object listener;
    public final Object label;
    public final Object owner;

    /**
     * The arguments must match the types the chosen case casts them to, or the click fails with a
     * ClassCastException.
     */
    public MusicItemClickListener(Object holder, Object item, Object listener, Object owner, Object label, int caseCode) {
        clickCase = caseCode;
        this.holder = holder;
        this.item = item;
        this.listener = listener;
        this.owner = owner;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        String displayUrl;
        switch (clickCase) {
            case 0:
                DialogBaseBinding dialogRenameItemBinding = (DialogBaseBinding) holder;
                AudioItemComponent item = (AudioItemComponent) this.item;
                MusicViewModel2 sourceModel = (MusicViewModel2) listener;
                Block0 confirmAction = (Block0) owner;
                AppAlertDialog dialog = (AppAlertDialog) label;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogRenameItemBinding, "$dialogRenameItemBinding");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sourceModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(confirmAction, "$confirmAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                String name = dialogRenameItemBinding.editText.getText().toString();
                // An empty field means "keep the original", so the audio's display name is used
                // instead.
                if (name.length() == 0) {
                	app.reflect.ViewExtensions audio = item.audio;
                    name = audio.displayName();
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                // The custom name is set before the search, so it stays changed even if the search
                // below finds no match and throws.
                item.customName = name;
                int i = 0;
                ArrayList items = sourceModel.recentItems;
                int size = items.size();
                // This is a linear scan of the view model's recent items. The first item whose
                // valid file path equals the audio's file path is renamed, and the handler
                // returns.
                while (i < size) {
                    MediaInfo recentItem = (MediaInfo) items.get(i);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(recentItem.getValidFilePath(), item.audio.getFilePath())) {
                    	recentItem.setName(name);
                        // A copy of the recent list is handed to the background coroutine on the
                        // IO dispatcher, so that work does not share the live list with the UI
                        // thread.
                        List newRecentItems = kotlin.collections.CollectionsKt.toList(items);
                        ErrorReporter.launch(com.bumptech.glide.c_2.Z(sourceModel), kotlinx.coroutines.Dispatchers.getIO(), new ExtractAudioCoroutine(newRecentItems), 2);
                        confirmAction.invoke();
                        com.google.common.base.m_2.j0("ve_4_3_music_extract_rename_succ");

                        // The dialog closes only after a match has been renamed.
                        dialog.dismiss();
                        return;
                    }
                    i++;
                }
                // This is reached only when no recent item has a matching path. The dialog then
                // stays open.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");

            case 1:
                CustomStickerContainer sticContainer = (CustomStickerContainer) holder;
                StickerAdapter adapter = (StickerAdapter) this.item;
                Sticker2 curSticker = (Sticker2) listener;
                RecyclerView.ViewHolder holderPosition = (GifImageViewHolder) owner;
                displayUrl = ((String) label);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sticContainer, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(curSticker, "$curSticker");


                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holderPosition, "$holder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayUrl, "$displayUrl");
                Context context = sticContainer.getContext();
                FragmentActivity activity = null;
                // The handler does nothing unless the container's context is a FragmentActivity,
                // because the reward manager needs one.
                if (context instanceof FragmentActivity) {
                    activity = (FragmentActivity) context;
                }
                if (activity != null) {
                  	// Only interactive stickers go through the reward check. If the reward is
                  	// shown and a reward is still pending, the click ends without changing the
                  	// selection.
                  	if (adapter.interactive) {
                    	RewardParam.CREATOR.getClass();
                        RewardParam rewardParam = RewardParamCreator.createParam(curSticker, null);
                        RewardManager rewardManager = new RewardManager(activity, rewardParam, null);
                        if (RewardManager.tryShowRewardDefaults(rewardManager, null, false, false, 7)) {
                            if (AppSettings.INSTANCE.isRewardPending()) {
                                return;
                            }
                        }
                    }
                    int position = holderPosition.getBindingAdapterPosition();
                    // A position of -1 means the holder is no longer bound to an adapter item, so
                    // the click is ignored.
                    if (position != -1) {
                        // Both the old and the new positions are refreshed so that each redraws
                        // with its new selected state.
                        adapter.notifyItemChanged(adapter.selectedPosition);
                        adapter.notifyItemChanged(position);
                        adapter.selectedPosition = position;
                        String url = curSticker.downloadUrl;
                        // A missing download URL becomes an empty string before the public URL is
                        // built, so the builder never gets null.
                        String publicDownloadUrl = ResDownloader.buildPublicUrl(url == null ? "" : url, false);
                        String opId = curSticker.opId;
                        if (opId == null) {
                            opId = "";
                        }
                        // These sizes come from lazy values on the adapter. They fill the fourth
                        // and sixth GiphyBean arguments.
                        int selectedSize = ((Number) adapter.selectedSize.getValue()).intValue();
                        int normalSize = ((Number) adapter.normalSize.getValue()).intValue();
                        String v0 = KeyboardUtils.keyOf(publicDownloadUrl);
                        boolean interactive = adapter.interactive;
                        GiphyBean giphyBean = new GiphyBean(opId, displayUrl, publicDownloadUrl, selectedSize, v0, normalSize, interactive);
                        StickerViewListener stickerViewListener = sticContainer.getStickerViewListener();
                        // With no listener attached, the selection still moves, but no one is told
                        // about it.
                        if (stickerViewListener != null) {
                            String type = curSticker.type;
                            if (type == null) {
                                type = "";
                            }
                            // A null sticker type is sent as an empty string, tagged with the
                            // container's name.
                            stickerViewListener.onItemSelected(new StickerInfoBean(type, giphyBean), "CustomStickerContainer");
                        }
                    }
                }
                break;

            default:
                holderPosition = (StickerImageViewHolder) holder;
                StickerListAdapter emojiAdapter = (StickerListAdapter) this.item;
                Emoji curSticker_1 = (Emoji) listener;
                EmojiStickerContainer sticContainer_1 = (EmojiStickerContainer) owner;
                displayUrl = ((String) label);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holderPosition, "$holder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emojiAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(curSticker_1, "$curSticker");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sticContainer_1, "this$1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayUrl, "$displayUrl");
                int position_1 = holderPosition.getBindingAdapterPosition();
                // The same -1 guard applies here. This path has no activity check and no reward
                // check.
                if (position_1 != -1) {
                    emojiAdapter.notifyItemChanged(emojiAdapter.selectedPosition);
                    emojiAdapter.selectedPosition = position_1;
                    emojiAdapter.notifyItemChanged(position_1);
                    String url_1 = curSticker_1.downloadUrl;
                    String publicDownloadUrl_1 = ResDownloader.buildPublicUrl(url_1 == null ? "" : url_1, false);
                    String opId_1 = curSticker_1.opId;
                    if (opId_1 == null) {
                        opId_1 = "";
                    }
                    // Emoji sizes come from the container rather than from the adapter, and the
                    // bean is always marked non-interactive.
                    int width_1 = EmojiStickerContainer.stickerWidthOf(sticContainer_1);
                    int height_1 = EmojiStickerContainer.stickerHeightOf(sticContainer_1);
                    String v0_1 = KeyboardUtils.keyOf(publicDownloadUrl_1);
                    GiphyBean giphyBean_1 = new GiphyBean(opId_1, displayUrl, publicDownloadUrl_1, width_1, v0_1, height_1, false);
                    StickerViewListener stickerViewListener_1 = sticContainer_1.getStickerViewListener();
                    if (stickerViewListener_1 != null) {
                        // The type gets an "emoji_" prefix, so "smile" becomes "emoji_smile". A
                        // null type becomes "emoji_null" through string concatenation.
                        String type_1 = "emoji_" + curSticker_1.type;

                        stickerViewListener_1.onItemSelected(new StickerInfoBean(type_1, giphyBean_1), "EmojiStickerContainer");
                    }
                }
        }
    }

}
