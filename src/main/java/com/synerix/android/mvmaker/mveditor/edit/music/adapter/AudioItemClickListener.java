/*
 * Handles taps on rows of AudioListAdapter, and the type given by the adapter picks the action.
 * Both actions first read the holder's current binding position and do nothing if the holder has
 * none, so a tap that lands while its row is being removed or rebound is dropped. Type 0 passes
 * the item and position to the adapter's selectItem. Any other type builds and shows a rename
 * dialog through the adapter's musicFragment controller, and wires the dialog's views to clear,
 * dismiss and confirm listeners.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.edit.music.ClearTextClickListener;
import com.synerix.android.mvmaker.mveditor.edit.music.DialogDismissClickListener;
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2;
import com.synerix.android.mvmaker.mveditor.edit.music.RenameConfirmClickListener;
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.LocalMusicFragment2;
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.MusicBottomBarController;
import com.synerix.android.mvmaker.mveditor.edit.music.fragment.MusicItemPlayAction;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.databinding.DialogBaseBinding;
import dialog.AppDialog;
import dialog.AppDialogBuilder;

public final class AudioItemClickListener implements View.OnClickListener {
    // 0: select the item, otherwise: open the rename dialog
    public final int type;
    /**
     * The position is read from the holder at click time, not captured at bind time, so it is
     * still right if rows moved after the listener was attached.
     */
    public final RecyclerView.ViewHolder holder;
    public final AudioListAdapter adapter;
    /**
     * The item is captured when the row is bound; the same object goes to selectItem or into the
     * rename dialog.
     */
    public final AudioItemComponent item;

    public AudioItemClickListener(RecyclerView.ViewHolder holder, AudioListAdapter adapter, AudioItemComponent item, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AudioItemComponent audioItemComponent = this.item;
        AudioListAdapter audioListAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (type) {
            case 0: {
                // These Kotlin checks throw at once if any captured field is null, before the
                // holder is touched.
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                Intrinsics.checkNotNullParameter(audioListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(audioItemComponent, "$item");
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView's no-position value, returned while the holder is detached or
                // its adapter data is pending.
                if (bindingAdapterPosition != -1) {
                    audioListAdapter.selectItem(audioItemComponent, bindingAdapterPosition);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                Intrinsics.checkNotNullParameter(audioListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(audioItemComponent, "$item");
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                if (bindingAdapterPosition != -1) {
                    com.google.common.base.m_2.j0("ve_4_3_music_extract_rename_tap");
                    MusicBottomBarController musicBottomBarController = audioListAdapter.musicFragment;
                    // With no bottom-bar controller set on the adapter, the tap still reaches the
                    // j0 call above, but no dialog opens.
                    if (musicBottomBarController != null) {
                        int defaultPosition = LocalMusicFragment2.DEFAULT_POSITION;
                        LocalMusicFragment2 localMusicFragment2 = musicBottomBarController.fragment;
                        MusicViewModel2 musicViewModel = localMusicFragment2.getLocalMusicViewModel();
                        Context contextRequireContext = localMusicFragment2.requireContext();
                        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                        // The play action keeps the fragment, the tapped position and the item;
                        // only the confirm listener receives it.
                        MusicItemPlayAction musicItemPlayAction = new MusicItemPlayAction(localMusicFragment2, bindingAdapterPosition, audioItemComponent);
                        AppDialog dialog = new AppDialogBuilder(contextRequireContext).create();
                        // The dialog is shown before its window content, background, flags and
                        // input mode are set, so each getWindow() below acts on a dialog that is
                        // already showing; each step is skipped if the window is null.
                        dialog.show();
                        // Inflated with a null parent, so the layout joins the dialog only through
                        // setContentView; the cast to DialogBaseBinding relies on
                        // dialog_rename_item generating that binding class.
                        ViewDataBinding inflatedBinding = DataBindingUtil.inflate(LayoutInflater.from(contextRequireContext), R.layout.dialog_rename_item, null, false);
                        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
                        DialogBaseBinding dialogBaseBinding = (DialogBaseBinding) inflatedBinding;
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setContentView(dialogBaseBinding.getRoot());
                        }
                        Window window2 = dialog.getWindow();
                        if (window2 != null) {
                            window2.setBackgroundDrawableResource(R.color.gph_transparent);
                        }
                        Window window3 = dialog.getWindow();
                        if (window3 != null) {
                            window3.clearFlags(131080);
                        }
                        Window window4 = dialog.getWindow();
                        if (window4 != null) {
                            window4.setSoftInputMode(18);
                        }
                        // The text field starts with the item's current name.
                        dialogBaseBinding.editText.setText(audioItemComponent.getName());
                        dialogBaseBinding.iconView.setOnClickListener(new ClearTextClickListener(dialogBaseBinding, 0));
                        dialogBaseBinding.titleView.setOnClickListener(new DialogDismissClickListener(dialog, 0));
                        // The confirm listener gets the binding, the item, the fragment's view
                        // model, the play action and the dialog, so it can read the new text and
                        // close the dialog itself.
                        dialogBaseBinding.subtitleView.setOnClickListener(new RenameConfirmClickListener(dialogBaseBinding, audioItemComponent, musicViewModel, musicItemPlayAction, dialog, 0));
                    }
                }
                return;
            }
        }
    }
}
