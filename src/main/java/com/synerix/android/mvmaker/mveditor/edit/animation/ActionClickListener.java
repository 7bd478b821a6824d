/*
 * Dispatches a click to one of sixteen branches chosen by the integer kind: cases 0 to 14, plus a
 * default for any other value. Each branch casts the three captured objects to the types it
 * expects, checks them for null, then acts on them. Most branches serve a list row. They read the
 * holder's binding adapter position, ignore the click when it is -1, update the owning adapter's
 * or view model's selection, and repaint the old and new rows. Other branches advance or close a
 * guide, close a dialog, toggle favorites, apply or download an effect or font, check an entered
 * token, or send select and cancel events for stock media. The listener has no state of its own
 * beyond its four final fields, and it never returns a value to its caller.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.media.editorbase.base.BackgroundInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.App;
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio;
import com.synerix.android.mvmaker.mveditor.amplify.OnlineSound;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.merge.DrawRectBackgroundListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundCallbacks;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundFragmentHelper;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.ImageBackgroundFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.BackgroundIconViewHolder;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.ClipBgColorView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiTypeItemAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.blending.BlendingData;
import com.synerix.android.mvmaker.mveditor.edit.fragment.blending.BlendingModeAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.BoardCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.DeleteTargetDirCoroutine;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Idle;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VFxResultParam;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxBoardViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VideoFxWrapper;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VfxDetailListAdapter;
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter;
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioItemExposeLogger;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioItemIdEvent;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioItemIdLogger;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioItemIdOnlyEvent;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioItemIdTypeEvent;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioItemTypeAndIdLogger;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioItemTypeEvent;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioItemTypeLogger;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioListAdapter;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.SearchAudioAdapter;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.BaseColorView;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.ColorParamsListener;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.ColorPalette;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.ColorViewHolder;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.IconViewHolder;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.TextColorParam;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.TextStyleColor;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.TextStyleColorContainer;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.TextStyleColorLogger;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.CompoundVfxAdapter;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.CompoundVfxViewModel;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.TargetDirCleanupCoroutine;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.VfxDetailCollector;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.VfxSelectionListener;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.font.EventSourceBundler;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.font.FontListAdapter;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.font.TextFontContainerView;
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel;
import com.synerix.android.mvmaker.mveditor.setting.SimpleDevActivity;
import com.synerix.android.mvmaker.mveditor.template.MediaPreviewAdapter;
import com.synerix.android.mvmaker.mveditor.template.preview.TemplatePreviewFragment;
import com.synerix.android.mvmaker.mveditor.template.preview.TemplateViewHolder;
import com.synerix.android.mvmaker.mveditor.ui.video.AlbumViewModel;
import com.synerix.android.mvmaker.mveditor.ui.video.CancelMaterialEvent;
import com.synerix.android.mvmaker.mveditor.ui.video.VidmaMediaItemAdapter;
import com.synerix.android.mvmaker.mveditor.ui.video.MediaIdVipBundleLambda;
import com.synerix.android.mvmaker.mveditor.ui.video.PixabayStockAdapter;
import com.synerix.android.mvmaker.mveditor.ui.video.SelectMaterialEvent;
import com.synerix.android.mvmaker.mveditor.ui.video.StockMaterialBaseActivity;
import com.synerix.android.mvmaker.mveditor.ui.video.VideoPageActions;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import app.template2.TemplateCache;
import app.template2.TemplateCategoryCache;
import core.BeatPosition;
import lazy.LazyValue;
import core.UnitValue;
import app.databinding.AmplifyItemBinding;
import app.databinding.DialogBaseBinding;
import app.databinding.EditDialogBinding;
import app.databinding.MainGuideLayoutBinding;
import app.databinding.MediaItemBinding;
import app.databinding.PreviewPanelBinding;
import app.databinding.StockItemBinding;
import dialog.AppDialog;
import dialog.BaseDialog;
import app.reflect.ViewExtensions;
import app.editor.util.MediaEditUtils;
import functions.Block1;
import guide.GuideStep;
import keyboard.KeyboardUtils;
import color.ColorSelectListener;
import app.template.CaptionCompound;
import app.template.Font;
import app.template.FxDetail;
import app.template.TemplateCollection;
import holder.BindingHolder;
import reporting.ErrorReporter;

/**
 * Shared click listener; {@code kind} selects which item handler runs on the three captured objects.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 to 14 pick a case and any other value runs the default stock
     * media item handler. The three objects must have the types that branch casts to, or the click
     * throws ClassCastException.
     */
    public final int kind;
    /**
     * Captured object whose type and role depend on kind. For kind 0 it is the guide step queue,
     * for kind 12 the media preview adapter, and for kind 13 the template view holder.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the four values exactly as given, with no checks. A mismatch between kind and the
     * object types only surfaces when the view is clicked.
     */
    public ActionClickListener(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Runs one branch per click and then returns. The clicked view itself is read only by kind 11,
     * for the context of its error toast. Every other branch works only from the captured objects
     * and the views reached through them.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Queue queue = (Queue) first;
                EditGuideController controller = (EditGuideController) second;
                MainGuideLayoutBinding binding = (MainGuideLayoutBinding) third;
                // These Kotlin intrinsics throw as soon as a captured object is null, naming it by
                // the quoted string. Here the binding is checked only later, when a step is
                // actually shown.
                Intrinsics.checkNotNullParameter(queue, "$queue");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // Each click consumes one guide step from the shared queue. Once the queue has
                // been emptied, the next click closes the guide instead.
                if (queue.size() > 0) {
                    GuideStep item = (GuideStep) queue.poll();
                    if (item != null) {
                        Intrinsics.checkNotNull(binding);
                        // The flag is computed after the poll, so it is true only for the final
                        // step. For example, a queue of two steps gives false on the first click
                        // and true on the second.
                        EditGuideController.bindGuide(item, binding, queue.size() <= 0);
                    }
                } else {
                    // With no steps left, the transition guide is dismissed. If the bottom menu's
                    // adapter is a BottomMenuAdapter, it reloads its items with the argument 100L.
                    // Any other adapter type, or none, is silently skipped.
                    controller.dismissTransitionGuide();
                    RecyclerView.Adapter adapter = controller.rootBinding.rvMenu.getAdapter();
                    BottomMenuAdapter bottomMenuAdapter = adapter instanceof BottomMenuAdapter ? (BottomMenuAdapter) adapter : null;
                    if (bottomMenuAdapter != null) {
                        bottomMenuAdapter.loadMenuItems(100L);
                    }
                }
                return;
            }
            case 1: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) first;
                ClipBgColorView colorView = (ClipBgColorView) second;
                RecyclerView.Adapter adapter = (MultiTypeItemAdapter) third;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(colorView, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // A position of -1 means the holder is no longer bound to an adapter row, so the
                // whole click is dropped and no selection changes.
                int position = ((BackgroundIconViewHolder) holder).getBindingAdapterPosition();
                if (position != -1) {
                    String currentColor = colorView.getSelectedColor();
                    // Linear search for the index of the current color string in the palette,
                    // compared as exact strings. It ends at -1 when the color is not in the
                    // palette, and then no old row is repainted.
                    Iterator iterator = ColorPalette.colors.iterator();
                    int currentIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            currentIndex = -1;
                            break;
                        }
                        if (Intrinsics.areEqual((String) iterator.next(), currentColor)) {
                            break;
                        }
                        currentIndex = currentIndex + 1;
                    }
                    if (currentIndex >= 0) {
                        // The previously selected row is repainted before the selection moves, so
                        // it can drop its selected look.
                        adapter.notifyItemChanged(currentIndex, null);
                    }
                    // The clicked adapter position is used directly as a palette index, so palette
                    // entries and adapter rows must line up one to one. For example, row 3 selects
                    // ColorPalette.colors.get(3).
                    colorView.setSelectedColor((String) ColorPalette.colors.get(position));
                    RecyclerView recyclerView = colorView.recyclerView;
                    if (recyclerView == null) {
                        // recyclerView is a late-initialized property. Reading it before it is set
                        // throws UninitializedPropertyAccessException instead of returning null.
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    recyclerView.smoothScrollToPosition(position);
                    // The list scrolls to the new row and that row is repainted. Together with the
                    // earlier call, both the old and the new selection are redrawn.
                    adapter.notifyItemChanged(position, null);
                    ColorSelectListener listener = colorView.getListener();
                    if (listener != null) {
                        String newColor = colorView.getSelectedColor();
                        // The listener is cast to BackgroundFragmentHelper, so any other
                        // ColorSelectListener implementation would throw ClassCastException here.
                        BackgroundFragmentHelper helper = (BackgroundFragmentHelper) listener;
                        Intrinsics.checkNotNullParameter(newColor, "newColor");
                        ImageBackgroundFragment fragment = helper.fragment;
                        BackgroundInfo info = fragment.backgroundInfo;
                        // The fragment's background switches to type 0 with the new color and an
                        // empty op id. The same BackgroundInfo object is then passed to the edit
                        // callback with true, and only when a callback is set.
                        info.setType(0);
                        info.setColorValue(newColor);
                        info.setOpId("");
                        BackgroundCallbacks callback = fragment.editCallback;
                        if (callback != null) {
                            BackgroundInfo updatedInfo = fragment.backgroundInfo;
                            ((DrawRectBackgroundListener) callback).onBackgroundUpdated(updatedInfo, true);
                        }
                    }
                }
                return;
            }
            case 2: {
                BindingHolder holder = (BindingHolder) first;
                BlendingModeAdapter adapter = (BlendingModeAdapter) second;
                BlendingData data = (BlendingData) third;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(data, "$item");
                // A stale holder at -1 is ignored. Otherwise the callback gets the item before the
                // adapter records it as selected.
                int currentIndex = holder.getBindingAdapterPosition();
                if (currentIndex != -1) {
                    adapter.clickCallback.invoke(data);
                    adapter.selectedItem = data;
                    // The old index is saved before selectedIndex moves, so both rows can be
                    // repainted with the UnitValue payload. Clicking the already selected row
                    // repaints that same row twice.
                    int oldIndex = adapter.selectedIndex;
                    UnitValue unitValue = UnitValue.INSTANCE;
                    adapter.notifyItemChanged(oldIndex, unitValue);
                    adapter.selectedIndex = currentIndex;
                    adapter.notifyItemChanged(currentIndex, unitValue);
                }
                return;
            }
            case 3: {
                Context context = (Context) first;
                EditDialogBinding dialogItemBinding = (EditDialogBinding) second;
                BaseDialog dialog = (AppDialog) third;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(dialogItemBinding, "$dialogItemBinding");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                EditText editText = dialogItemBinding.fdEditorView;
                Intrinsics.checkNotNullExpressionValue(editText, "fdEditorView");
                // The soft keyboard is hidden for the dialog's edit text before the dialog is
                // dismissed, so it is not left open over the screen.
                KeyboardUtils.hideSoftInput(context, editText);
                dialog.dismiss();
                return;
            }
            case 4: {
                RecyclerView.ViewHolder holder = (BindingHolder) first;
                VfxDetailListAdapter adapter = (VfxDetailListAdapter) second;
                VideoFxWrapper data = (VideoFxWrapper) third;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(data, "$item");
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    // A missing type or display name becomes an empty string. The try key joins
                    // them with an underscore, so type "glitch" and name "Shake" give
                    // "glitch_Shake", and a null name gives "glitch_".
                    FxDetail fxDetail = data.fxDetail;
                    String fxType = fxDetail.type;
                    if (fxType == null) {
                        fxType = "";
                    }
                    String fxName = fxDetail.displayName;
                    String name = fxName == null ? "" : fxName;
                    VideoFxBoardViewModel viewModel = adapter.viewModel;
                    viewModel.getClass();
                    String tryName = fxType + "_" + name;
                    // triedNames holds each key once, so the bundle and the calls that follow run
                    // only on the first click for a key while that set lives.
                    Set triedNames = viewModel.triedNames;
                    if (!triedNames.contains(tryName)) {
                        triedNames.add(tryName);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", fxType);
                        bundle.putString("id", tryName);
                        bundle.putString("from", adapter.pipType);
                        AppSettings appSettings = AppSettings.INSTANCE;
                        // is_vip is stored as yes or no from AppSettings.isVip(). The second call,
                        // with the vip event name, is made only when isVip() is true.
                        bundle.putString("is_vip", AppSettings.isVip() ? "yes" : "no");
                        m_2.k0("ve_3_20_video_fx_res_try", bundle);
                        if (AppSettings.isVip()) {
                            m_2.k0("ve_3_20_vip_video_fx_res_try", bundle);
                        }
                    }
                    // The selected path is stored before any branch below runs. It is therefore
                    // set even when the effect still needs downloading or its directory turns out
                    // to be invalid.
                    viewModel.selectedPath = data.getTargetDirPath();
                    new File(data.getTargetDirPath());
                    // Downloaded effects are applied at once. Anything else goes to startDownload
                    // with the clicked row position.
                    if (data.isDownloaded()) {
                        String style = fxDetail.socialMedia;
                        Integer order = fxDetail.payCountryGroup;
                        String type = fxDetail.type;
                        boolean builtIn = fxDetail.isBuildIn;
                        BoardCallback boardCallback = adapter.callback;
                        // Built-in effects skip the directory validity check. Their result is
                        // built before loadFile, while the other path loads first, and both report
                        // onSuccess only when a callback is set. The two results differ in the
                        // boolean argument, true here and false below, and in their last argument.
                        if (builtIn) {
                            VFxResultParam vFxResultParam = new VFxResultParam(data.getId(),
                                    data.getTargetDirPath(),
                                    fxName == null ? "" : fxName,
                                    type == null ? "" : type,
                                    data.getLabel(),
                                    order != null ? order.intValue() : 0,
                                    null,
                                    true,
                                    style == null ? "" : style,
                                    320);
                            viewModel.loadFile(data.getTargetDirPath());
                            if (boardCallback != null) {
                                boardCallback.onSuccess(vFxResultParam);
                            }
                        } else if (MediaEditUtils.isValidVfxDir(data.getTargetDirPath())) {
                            viewModel.loadFile(data.getTargetDirPath());
                            VFxResultParam vFxResultParam = new VFxResultParam(data.getId(),
                                    data.getTargetDirPath(),
                                    fxName == null ? "" : fxName,
                                    type == null ? "" : type,
                                    data.getLabel(),
                                    order != null ? order.intValue() : 0,
                                    null,
                                    false,
                                    style == null ? "" : style,
                                    448);
                            if (boardCallback != null) {
                                boardCallback.onSuccess(vFxResultParam);
                            }
                        } else {
                            // A downloaded directory that fails isValidVfxDir reports onFail with
                            // "invalid vfx file". It then launches DeleteTargetDirCoroutine for
                            // that directory on the IO dispatcher.
                            if (boardCallback != null) {
                                boardCallback.onFail("invalid vfx file");
                            }
                            String targetDir = data.getTargetDirPath();
                            ErrorReporter.launch(com.bumptech.glide.c_2.Z(viewModel),
                                    kotlinx.coroutines.Dispatchers.getIO(),
                                    new DeleteTargetDirCoroutine(targetDir, null),
                                    2);
                        }
                    } else {
                        adapter.startDownload(data, position);
                    }
                }
                return;
            }
            case 5: {
                AudioItemComponent item = (AudioItemComponent) first;
                AudioListAdapter adapter = (AudioListAdapter) second;
                AmplifyItemBinding binding = (AmplifyItemBinding) third;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // The result of applyCategory is kept as favorite and picks between the tap and
                // cancel event names below. The favorite icon is rebound immediately after, from
                // the item's updated state.
                boolean favorite = item.applyCategory(item.getCategoryName());
                adapter.bindFavorite(binding, item);
                ViewExtensions audio = item.audio;
                // Only OnlineSound and OnlineAudio items reach an event call. Any other audio type
                // just has its icon rebound and the favorites refreshed.
                if (audio instanceof OnlineSound) {
                    if (favorite) {
                        m_2.l0("ve_5_4_sound_favorite_tap", new AudioItemTypeEvent(item));
                    } else {
                        m_2.l0("ve_5_4_sound_favorite_cancel", new AudioItemIdEvent(item));
                    }
                } else if (audio instanceof OnlineAudio) {
                    if (favorite) {
                        m_2.l0("ve_4_8_music_favorite_tap", new AudioItemIdTypeEvent(item));
                    } else {
                        m_2.l0("ve_4_8_music_favorite_cancel", new AudioItemIdOnlyEvent(item));
                    }
                }
                // Favorites in the preview view model are refreshed after every click, whatever
                // the audio type and whether the item was added or removed.
                MusicViewModel.refreshFavorites(adapter.previewViewModel);
                return;
            }
            case 6: {
                AudioItemComponent item = (AudioItemComponent) first;
                SearchAudioAdapter adapter = (SearchAudioAdapter) second;
                AmplifyItemBinding binding = (AmplifyItemBinding) third;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // Same flow as the list adapter's favorite handler. Here bindFavorite is called
                // statically on SearchAudioAdapter and different event objects are built for the
                // same four event names.
                boolean favorite = item.applyCategory(item.getCategoryName());
                SearchAudioAdapter.bindFavorite(binding, item);
                ViewExtensions audio = item.audio;
                if (audio instanceof OnlineSound) {
                    if (favorite) {
                        m_2.l0("ve_5_4_sound_favorite_tap", new AudioItemTypeLogger(item));
                    } else {
                        m_2.l0("ve_5_4_sound_favorite_cancel", new AudioItemIdLogger(item));
                    }
                } else if (audio instanceof OnlineAudio) {
                    if (favorite) {
                        m_2.l0("ve_4_8_music_favorite_tap", new AudioItemTypeAndIdLogger(item));
                    } else {
                        m_2.l0("ve_4_8_music_favorite_cancel", new AudioItemExposeLogger(item));
                    }
                }
                // As in the list branch, the preview view model's favorites are refreshed last,
                // after the icon and event handling.
                MusicViewModel.refreshFavorites(adapter.previewViewModel);
                return;
            }
            case 7: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) first;
                BaseColorView colorView = (BaseColorView) second;
                RecyclerView.Adapter adapter = (MultiTypeItemAdapter) third;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(colorView, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                int position = ((ColorViewHolder) holder).getBindingAdapterPosition();
                if (position != -1) {
                    // isPaletteColor is set before the color changes, marking the coming value as
                    // taken from the palette.
                    colorView.isPaletteColor = true;
                    int currentSelectedColor = colorView.getSelectedColor();
                    // Each palette string is parsed with Color.parseColor and compared with the
                    // current int color, so "#FFFFFF" and "#ffffff" match. A malformed entry makes
                    // parseColor throw IllegalArgumentException.
                    Iterator iterator = ColorPalette.colors.iterator();
                    int currentIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            currentIndex = -1;
                            break;
                        }
                        int colorInt = Color.parseColor((String) iterator.next());
                        if (colorInt == currentSelectedColor) {
                            break;
                        }
                        currentIndex = currentIndex + 1;
                    }
                    // As with the background palette, -1 means the current color is not in the
                    // palette, and then no old row is repainted.
                    if (currentIndex >= 0) {
                        adapter.notifyItemChanged(currentIndex, null);
                    }
                    colorView.setSelectedColor(Color.parseColor((String) ColorPalette.colors.get(position)));
                    // The opacity seek bar is reset with 100 only when isTransparencyChanged
                    // reports a difference between the old color and the new one.
                    if (BaseColorView.isTransparencyChanged(currentSelectedColor, colorView.getSelectedColor())) {
                        BaseColorView.updateSeekBar(colorView.getSelectedColor(), colorView.getOpacitySeekView(), 100);
                    }
                    RecyclerView recyclerView = colorView.recyclerView;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    recyclerView.smoothScrollToPosition(position);
                    adapter.notifyItemChanged(position, null);
                    // applyValue receives the new color last, after the list has scrolled and both
                    // rows have been marked for repaint.
                    colorView.applyValue(colorView.getSelectedColor());
                }
                return;
            }
            case 8: {
                IconViewHolder holder = (IconViewHolder) first;
                TextStyleColorContainer container = (TextStyleColorContainer) second;
                TextStyleColor colorItem = (TextStyleColor) third;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(container, "this$0");
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    // When styleParam is null nothing is copied, but the listener is still called
                    // and receives that null.
                    TextColorParam param = container.styleParam;
                    if (param != null) {
                        // Every field of the preset is copied over the current params: text color
                        // and opacity, stroke color, opacity and size, background color, opacity
                        // and radius, and shadow color, opacity and blur. Each color string goes
                        // through Color.parseColor.
                        param.textColor = Color.parseColor(colorItem.getTextColor());
                        param.textOpacity = colorItem.getTextOpacity();
                        param.borderColor = Color.parseColor(colorItem.getStrokeStyle().getStrokeColor());
                        param.borderOpacity = colorItem.getStrokeStyle().getOpacity();
                        param.borderSize = colorItem.getStrokeStyle().getStrokeSize();
                        param.bgColor = Color.parseColor(colorItem.getBgStyle().getBgColor());
                        param.bgOpacity = colorItem.getBgStyle().getOpacity();
                        param.bgRadius = colorItem.getBgStyle().getSize();
                        param.shadowColor = Color.parseColor(colorItem.getShadowStyle().getShadowColor());
                        param.shadowOpacity = colorItem.getShadowStyle().getOpacity();
                        param.shadowBlur = colorItem.getShadowStyle().getBlur();
                    }
                    ColorParamsListener listener = container.getListener();
                    if (listener != null) {
                        listener.onParamsChanged(container.styleParam);
                    }
                    // rvStyle and viewPager are late-initialized. Either one unset throws before
                    // the scroll or the refresh happens, after the listener has already been
                    // called.
                    RecyclerView recyclerView = container.rvStyle;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rvStyle");
                        throw null;
                    }
                    recyclerView.smoothScrollToPosition(position);
                    ViewPager2 viewPager2 = container.viewPager;
                    if (viewPager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                        throw null;
                    }
                    // notifyDataSetChanged rebinds every page of the view pager, because the
                    // preset changes many fields at once rather than one row.
                    RecyclerView.Adapter adapter = viewPager2.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    m_2.l0("ve_6_3_text_color_style_tap", new TextStyleColorLogger(colorItem));
                }
                return;
            }
            case 9: {
                RecyclerView.ViewHolder holder = (BindingHolder) first;
                CompoundVfxAdapter adapter = (CompoundVfxAdapter) second;
                com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.VideoFxWrapper data = (com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.VideoFxWrapper) third;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(data, "$item");
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    String targetDir = data.getTargetDirPath();
                    CompoundVfxViewModel viewModel = adapter.viewModel;
                    viewModel.getClass();
                    viewModel.setSelectedPath(targetDir);
                    CaptionCompound captionCompound = data.compound;
                    String str = captionCompound.category;
                    // A category equal to "standard_type" (null counts as empty) is selected
                    // without any download or directory check. Its result carries an empty path
                    // and no op id.
                    boolean isStandard = Intrinsics.areEqual(str == null ? "" : str, "standard_type");
                    String str2 = captionCompound.packageId;
                    String str3 = captionCompound.category;
                    androidx.recyclerview.widget.ListAdapter differ = adapter;
                    VfxSelectionListener listener = adapter.listener;
                    if (isStandard) {
                        List list = differ.getCurrentList();
                        Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
                        // Finds the first row whose id is contained in the view model's selected
                        // id. This is a substring match, not equality. The loop ends at -1 when no
                        // row matches.
                        Iterator it = list.iterator();
                        int currentIndex = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                currentIndex = -1;
                                break;
                            }
                            if (kotlin.text.StringsKt.contains(viewModel.getSelectedId(),
                                    ((com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.VideoFxWrapper) it.next()).getId(),
                                    false)) {
                                break;
                            }
                            currentIndex = currentIndex + 1;
                        }
                        // The old row is repainted, the selection moves to this item's category
                        // and path, then the clicked row is repainted.
                        adapter.notifyItemChanged(currentIndex, null);
                        viewModel.select(str3 == null ? "" : str3, data.getTargetDirPath());
                        adapter.notifyItemChanged(position, null);
                        VFxResultParam param = new VFxResultParam(captionCompound.id == null ? "" : captionCompound.id,
                                "",
                                str2 == null ? "" : str2,
                                str3 == null ? "" : str3,
                                data.getLabel(),
                                0,
                                null,
                                false,
                                null,
                                960);
                        if (listener != null) {
                            listener.onVfxSelected(param);
                        }
                    } else {
                        // Non-standard items must be downloaded and pass isValidCompoundDir before
                        // they are selected. An invalid directory reports onFail and launches
                        // TargetDirCleanupCoroutine on the IO dispatcher.
                        if (data.isDownloaded()) {
                            if (MediaEditUtils.isValidCompoundDir(data.getTargetDirPath())) {
                                List list2 = differ.getCurrentList();
                                Intrinsics.checkNotNullExpressionValue(list2, "getCurrentList(...)");
                                Iterator it2 = list2.iterator();
                                int currentIndex2 = 0;
                                while (true) {
                                    if (!it2.hasNext()) {
                                        currentIndex2 = -1;
                                        break;
                                    } else if (kotlin.text.StringsKt.contains(viewModel.getSelectedId(),
                                            ((com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.VideoFxWrapper) it2.next()).getId(),
                                            false)) {
                                        break;
                                    } else {
                                        currentIndex2 = currentIndex2 + 1;
                                    }
                                }
                                adapter.notifyItemChanged(currentIndex2, null);
                                viewModel.select(str3 != null ? str3 : "", data.getTargetDirPath());
                                adapter.notifyItemChanged(position, null);
                                // Unlike the standard case, this result carries the item's
                                // directory path and its op id, which becomes empty when null.
                                VFxResultParam param2 = new VFxResultParam(captionCompound.id == null ? "" : captionCompound.id,
                                        data.getTargetDirPath(),
                                        str2 == null ? "" : str2,
                                        str3 == null ? "" : str3,
                                        data.getLabel(),
                                        0,
                                        captionCompound.opId == null ? "" : captionCompound.opId,
                                        false,
                                        null,
                                        896);
                                if (listener != null) {
                                    listener.onVfxSelected(param2);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onFail("invalid vfx file");
                                }
                                String targetDir2 = data.getTargetDirPath();
                                ErrorReporter.launch(com.bumptech.glide.c_2.Z(viewModel),
                                        kotlinx.coroutines.Dispatchers.getIO(),
                                        new TargetDirCleanupCoroutine(targetDir2, null),
                                        2);
                            }
                        } else {
                            // An item that is not downloaded is set to Idle and repainted.
                            // VfxDetailCollector is then launched in the view model's scope with
                            // the adapter, item and position, and no selection changes here.
                            data.sourceType = Idle.INSTANCE;
                            adapter.notifyItemChanged(position, null);
                            ErrorReporter.launch(com.bumptech.glide.c_2.Z(viewModel),
                                    null,
                                    new VfxDetailCollector(adapter, data, position, null),
                                    3);
                        }
                    }
                }
                return;
            }
            case 10: {
                Font fontDetail = (Font) first;
                FontListAdapter adapter = (FontListAdapter) second;
                TextFontContainerView view2 = (TextFontContainerView) third;
                Intrinsics.checkNotNullParameter(fontDetail, "$fontDetail");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(view2, "this$1");
                // A font without a cover (a local one: imported, or the default) is used from its
                // own path, as the list shows it. The same flag tells getFontPath where to look.
                boolean b = TextUtils.isEmpty(fontDetail.coverUrl);
                String fontId = fontDetail.id;
                // A local font, or one already downloaded, is used at once. Any other font is
                // queued for download, and the list is rebound in both cases.
                if (b || adapter.isDownloaded(fontDetail)) {
                    // The Imported entry with id local_entrance_id opens the import page instead
                    // of applying a font.
                    if (Intrinsics.areEqual(fontDetail.getCategory(), "Imported") && Intrinsics.areEqual(fontId, "local_entrance_id")) {
                        m_2.l0("ve_6_6_text_font_import_tap", EventSourceBundler.PLUS);
                        TextFontContainerView.openImportPage(view2);
                    } else {
                        // pendingFontPath is emptied whenever a usable font is clicked. It is set
                        // to the font id in the download branch, so it reflects only the latest
                        // font still waiting.
                        view2.pendingFontPath = "";
                        String downloadFilePath = adapter.getFontPath(b, fontDetail);
                        // A null path from getFontPath becomes an empty string before applyFont
                        // receives it.
                        if (downloadFilePath == null) {
                            downloadFilePath = "";
                        }
                        TextFontContainerView.applyFont(view2, fontDetail, downloadFilePath);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    view2.pendingFontPath = fontId == null ? "" : fontId;
                    // isQueued keeps a font from being added twice. A new entry pairs the
                    // container's selected language with the font, then startNextDownload is
                    // called.
                    if (!adapter.isQueued(fontDetail)) {
                        adapter.pendingDownloads.add(new BeatPosition(TextFontContainerView.selectedLanguageOf(adapter.containerView), fontDetail));
                        adapter.startNextDownload();
                    }
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 11: {
                DialogBaseBinding itemBinding = (DialogBaseBinding) first;
                CompoundButton buttonView = (CompoundButton) second;
                BaseDialog dialog = (AppDialog) third;
                Intrinsics.checkNotNullParameter(itemBinding, "$itemBinding");
                Intrinsics.checkNotNullParameter(buttonView, "$buttonView");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Only an exact match of the entered text with the token string turns the mode on.
                // Otherwise a short "token error" toast appears and the dialog stays open.
                if (Intrinsics.areEqual(itemBinding.editText.getText().toString(),
                        "YOUR_DEV_TOKEN")) {
                    AppSettings appSettings = AppSettings.INSTANCE;
                    // The flag is set in memory and also saved under key_koc_mode. apply writes
                    // asynchronously, then the switch is checked and the dialog dismissed.
                    AppSettings.kocMode = true;
                    SharedPreferences sharedPreferences = AppPrefs.getAppPrefs();
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "<get-appPrefs>(...)");
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("key_koc_mode", true);
                    editor.apply();
                    buttonView.setChecked(true);
                    dialog.dismiss();
                } else {
                    Context context = view.getContext();
                    Toast.makeText(context, "token error", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 12: {
                MediaPreviewAdapter adapter = (MediaPreviewAdapter) first;
                BindingHolder holder = (BindingHolder) second;
                MediaInfo item = (MediaInfo) third;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(item, "$item");
                // The old selection is saved so that both rows are repainted after
                // selectedPosition moves. If the same row is clicked again, both calls repaint
                // that row.
                int oldPosition = adapter.selectedPosition;
                adapter.selectedPosition = holder.getBindingAdapterPosition();
                adapter.notifyItemChanged(oldPosition, null);
                adapter.notifyItemChanged(adapter.selectedPosition, null);
                // The listener receives the clicked item after the repaint requests, only when one
                // is set.
                Block1 block1 = adapter.listener;
                if (block1 != null) {
                    block1.invoke(item);
                }
                m_2.j0("ve_10_5_slideshow_editpage_func_clip_tap");
                return;
            }
            case 13: {
                TemplateViewHolder holder = (TemplateViewHolder) first;
                TemplatePreviewFragment fragment = (TemplatePreviewFragment) second;
                PreviewPanelBinding binding = (PreviewPanelBinding) third;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    // The row position modulo the template count picks the template, so more rows
                    // than templates cycle through them. For example, with 5 templates row 12
                    // gives template 2. An empty template list makes % throw ArithmeticException.
                    TemplateCollection currentTemplate = (TemplateCollection) fragment.getTemplates()
                            .get(position % fragment.getTemplates().size());
                    View panelTop = binding.panelTop;
                    // The selected state of panelTop is the favorite toggle. Selected removes the
                    // template from favorites, unselected adds it, and the view is flipped before
                    // updateFavoriteState and the home view model call.
                    if (panelTop.isSelected()) {
                        panelTop.setSelected(false);
                        fragment.updateFavoriteState();
                        HomeViewModel.removeFavorite(currentTemplate, true);
                    } else {
                        panelTop.setSelected(true);
                        fragment.updateFavoriteState();
                        HomeViewModel.addFavorite(currentTemplate);
                    }
                }
                return;
            }
            case 14: {
                RecyclerView.ViewHolder holder = (BindingHolder) first;
                ViewDataBinding binding = (ViewDataBinding) second;
                PixabayStockAdapter adapter = (PixabayStockAdapter) third;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    StockItemBinding itemBinding = (StockItemBinding) binding;
                    View view2 = itemBinding.getRoot();
                    Context context = view2.getContext();
                    if (context != null) {
                        // The keyboard is hidden first, in case a search field still has focus
                        // when an item is tapped.
                        KeyboardUtils.hideSoftInput(context, view2);
                    }
                    // loaded starts false and changes only in single-select mode with nothing
                    // selected yet. It becomes true when the row is before the last fully visible
                    // position. At or past that position, it is true only when the gap below the
                    // row is smaller than the bottom bar height.
                    adapter.loaded = false;
                    Context context2 = view2.getContext();
                    StockMaterialBaseActivity activity = context2 instanceof StockMaterialBaseActivity ? (StockMaterialBaseActivity) context2 : null;
                    AlbumViewModel albumViewModel = adapter.viewModel;
                    if (activity != null && !activity.isMultiSelectMode()) {
                        List list = (List) albumViewModel.selectedMaterials.getValue();
                        if (list == null || list.isEmpty()) {
                            RecyclerView recyclerView = adapter.recyclerView;
                            RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
                            StaggeredGridLayoutManager gridLayoutManager = layoutManager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) layoutManager : null;
                            if (gridLayoutManager != null) {
                                // firstOrNull takes the first span's last fully visible position.
                                // The default branch takes maxOrNull across all spans instead.
                                Integer lastPosition = kotlin.collections.ArraysKt.firstOrNull(gridLayoutManager.findLastCompletelyVisibleItemPositions(null));
                                if (lastPosition != null) {
                                    int last = lastPosition.intValue();
                                    if (last != -1 && position >= last) {
                                        ViewParent itemParent = view2.getParent();
                                        View hostView = itemParent instanceof View ? (View) itemParent : null;
                                        if (hostView != null) {
                                            int hostHeight = hostView.getHeight();
                                            Rect itemRect = new Rect();
                                            view2.getHitRect(itemRect);
                                            int bottomHeight = view2.getContext().getResources().getDimensionPixelSize(R.dimen.select_material_bottom_height);
                                            // For example, a host 2000 px tall, an item whose hit
                                            // rect bottom is 1900 and a bottom height of 150 give
                                            // 100 < 150, so loaded becomes true.
                                            int bottomPadding = hostHeight - itemRect.bottom;
                                            adapter.loaded = bottomPadding < bottomHeight;
                                        }
                                    } else {
                                        adapter.loaded = true;
                                    }
                                }
                            }
                        }
                    }
                    MediaInfo mediaInfo = itemBinding.mediaInfo;
                    if (mediaInfo != null) {
                        // A selected item is cancelled unless replace mode is on. In replace mode,
                        // or for an unselected item, it is added unless the selection is full, in
                        // which case the media full toast is shown instead.
                        if (mediaInfo.getSelected() && !albumViewModel.replaceMode) {
                            albumViewModel.sendEvent(new CancelMaterialEvent(mediaInfo));
                        } else if (albumViewModel.isSelectionFull()) {
                            App app = App.instance;
                            Toast toast = Toast.makeText(coil.request.p_2.c(),
                                    R.string.vidma_template_media_full_tips, 0);
                            toast.show();
                        } else {
                            albumViewModel.sendEvent(new SelectMaterialEvent(mediaInfo));
                        }
                    }
                }
                return;
            }
            default: {
                BindingHolder holder = (BindingHolder) first;
                VidmaMediaItemAdapter materialUtil = (VidmaMediaItemAdapter) second;
                MediaItemBinding binding = (MediaItemBinding) third;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(materialUtil, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // Same row check and loaded calculation as the stock branch above, except that the
                // last visible position is the maximum across all spans.
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    View view3 = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(view3, "getRoot(...)");
                    materialUtil.loaded = false;
                    Context context3 = view3.getContext();
                    StockMaterialBaseActivity activity2 = context3 instanceof StockMaterialBaseActivity ? (StockMaterialBaseActivity) context3 : null;
                    AlbumViewModel albumViewModel3 = materialUtil.viewModel;
                    if (activity2 != null && !activity2.isMultiSelectMode()) {
                        List list2 = (List) albumViewModel3.selectedMaterials.getValue();
                        if (list2 == null || list2.isEmpty()) {
                            RecyclerView recyclerView2 = materialUtil.recyclerView;
                            RecyclerView.LayoutManager layoutManager2 = recyclerView2 != null ? recyclerView2.getLayoutManager() : null;
                            StaggeredGridLayoutManager gridLayoutManager2 = layoutManager2 instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) layoutManager2 : null;
                            if (gridLayoutManager2 != null) {
                                Integer lastPosition2 = kotlin.collections.ArraysKt.maxOrNull(gridLayoutManager2.findLastCompletelyVisibleItemPositions(null));
                                if (lastPosition2 != null) {
                                    int last2 = lastPosition2.intValue();
                                    // This condition is the same as last != -1 and position >=
                                    // last. Only such rows need the bottom gap measurement;
                                    // earlier rows set loaded to true.
                                    if (!(last2 == -1 || position < last2)) {
                                        ViewParent itemParent = view3.getParent();
                                        View hostView2 = itemParent instanceof View ? (View) itemParent : null;
                                        if (hostView2 != null) {
                                            int hostHeight2 = hostView2.getHeight();
                                            Rect itemRect2 = new Rect();
                                            view3.getHitRect(itemRect2);
                                            int bottomHeight2 = view3.getContext().getResources().getDimensionPixelSize(R.dimen.select_material_bottom_height);
                                            int bottomPadding2 = hostHeight2 - itemRect2.bottom;
                                            materialUtil.loaded = bottomPadding2 < bottomHeight2;
                                        }
                                    } else {
                                        materialUtil.loaded = true;
                                    }
                                }
                            }
                        }
                    }
                    MediaInfo mediaInfo3 = binding.mediaInfo;
                    if (mediaInfo3 != null) {
                        View ivNew = binding.ivNew;
                        Intrinsics.checkNotNullExpressionValue(ivNew, "ivNew");
                        // The new badge is hidden on the first click and the resource is marked
                        // viewed under "stock". Later clicks find the badge gone and skip this
                        // step.
                        if (ivNew.getVisibility() == View.VISIBLE) {
                            ivNew.setVisibility(View.GONE);
                            LazyValue lazyInstance = TemplateCache.lazyInstance;
                            int resourceId = mediaInfo3.getResourceId();
                            TemplateCache.getInstance().getClass();
                            TemplateCategoryCache.markViewed(resourceId, "stock");
                        }
                        // Same order as the stock branch: cancel a selected item outside replace
                        // mode, otherwise show the full toast, otherwise go on to add.
                        if (mediaInfo3.getSelected() && !albumViewModel3.replaceMode) {
                            albumViewModel3.sendEvent(new CancelMaterialEvent(mediaInfo3));
                        } else if (albumViewModel3.isSelectionFull()) {
                            App app2 = App.instance;
                            Toast toast2 = Toast.makeText(coil.request.p_2.c(),
                                    R.string.vidma_template_media_full_tips, 0);
                            toast2.show();
                        } else {
                            AppSettings appSettings2 = AppSettings.INSTANCE;
                            // Without VIP access, and when the g0 check passes for the item, the
                            // IAP page opens and the handler returns without selecting. If the
                            // context is not a FragmentActivity, the item is selected anyway.
                            if (!AppSettings.hasVipAccess(true) && com.bumptech.glide.c_2.g0(mediaInfo3)) {
                                Context context4 = view3.getContext();
                                FragmentActivity activity3 = context4 instanceof FragmentActivity ? (FragmentActivity) context4 : null;
                                if (activity3 != null) {
                                    ViewExtensions.showIapPage(activity3, VideoPageActions.IAP_INTENT_SETTER);
                                    return;
                                }
                            }
                            albumViewModel3.sendEvent(new SelectMaterialEvent(mediaInfo3));
                            // addedNames keeps each name once, so the preadd call runs only on the
                            // first successful add of a name through this adapter.
                            ArrayList arrayList = materialUtil.addedNames;
                            if (!arrayList.contains(mediaInfo3.getName())) {
                                arrayList.add(mediaInfo3.getName());
                                m_2.l0("ve_3_stock_vidma_res_preadd", new MediaIdVipBundleLambda(mediaInfo3));
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
