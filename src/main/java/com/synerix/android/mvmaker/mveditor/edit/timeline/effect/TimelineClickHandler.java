/*
 * Routes a view click to one of nineteen actions picked by the constructor's type code, casting
 * the stored target to the class that branch needs. The track branches mark the clicked clip as
 * the container's current selection and forward its scroll and offset tags to the clip selection
 * listener. The slider branches turn the clicked view's centre into a position for the range
 * listener. The remaining branches close or dismiss screens, toggle selection mode or visibility,
 * play or pause the template timeline, open a link, or fill and focus a text field. The handler
 * holds no state beyond its two final fields.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.window.MSLiveWindow;
import com.synerix.android.mvmaker.mveditor.export.preview.v2.GifPreviewActivity;
import com.synerix.android.mvmaker.mveditor.home.ArchiveProjectFragment;
import com.synerix.android.mvmaker.mveditor.home.CreationEvent;
import com.synerix.android.mvmaker.mveditor.home.ExportedVideoListFragment;
import com.synerix.android.mvmaker.mveditor.home.HistoryProjectFragment;
import com.synerix.android.mvmaker.mveditor.home.HomePagerAdapter;
import com.synerix.android.mvmaker.mveditor.home.MultiPurposeLambda;
import com.synerix.android.mvmaker.mveditor.home.TemplateListFragment;
import com.synerix.android.mvmaker.mveditor.home.TemplateSublistFragment;
import com.synerix.android.mvmaker.mveditor.home.ai.AiStyleConstants;
import com.synerix.android.mvmaker.mveditor.home.ai.AiStyleTemplateViewHolder;
import com.synerix.android.mvmaker.mveditor.iap.ui.SubscriptionPlanActivity;
import com.synerix.android.mvmaker.mveditor.reward.RewardProFeatureDialog;
import com.synerix.android.mvmaker.mveditor.setting.LegalTermsActivity;
import com.synerix.android.mvmaker.mveditor.setting.LoginFragment;
import com.synerix.android.mvmaker.mveditor.storage.FolderPickerActivity;
import com.synerix.android.mvmaker.mveditor.storage.FolderPickerPresenter;
import com.synerix.android.mvmaker.mveditor.template.TemplateEditViewController;
import com.synerix.android.mvmaker.mveditor.template.preview.TemplatePreviewFragment;
import com.synerix.android.mvmaker.mveditor.widget.FDEditorViewContainer;
import com.google.common.base.m_2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R.ViewIds;

import app.databinding.MainPagerBinding;
import app.databinding.PreviewPanelBinding;
import app.databinding.SearchBinding3;

import dialog.BaseDialog;

import keyboard.KeyboardUtils;

import og.o_2;

import x5.ClipTimelineCallback;
import x5.ClipViewSelectedListener;

import kotlin.random.XorWowRandom;

import java.util.List;

/**
 * Click listener whose behaviour is chosen by {@code type}; {@code target} is the object the click acts on.
 */
public final class TimelineClickHandler implements View.OnClickListener {
    /**
     * Selects the branch run by onClick. Values 0 to 18 have their own cases and any other value
     * does nothing; target must match the type its branch casts to, or the click throws
     * ClassCastException.
     */
    public final int type;
    /**
     * Each branch passes this to Intrinsics.checkNotNullParameter after casting it, so a null
     * target fails with NullPointerException rather than reaching the branch's action.
     */
    public final Object target;

    public TimelineClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only the track and slider branches (types 0 to 3) use the clicked view; every other branch
     * acts on target alone.
     */
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                CaptionTrackContainer it = (CaptionTrackContainer) target;
                int i = CaptionTrackContainer.TRACK_TYPE_CAPTION;
                Intrinsics.checkNotNullParameter(it, "this$0");
                it.d();
                // The clip is marked selected but hidden before it becomes the container's current
                // selected view, and the listener then receives that same view.
                view.setSelected(true);
                view.setVisibility(View.INVISIBLE);
                it.setCurSelectedView(view);
                // Tags that are absent or not Boolean count as false; a click performed by
                // ScrollClipClickRunnable arrives with tag_scroll_clip true, because that runnable
                // sets it only for the duration of its performClick.
                Object tag = view.getTag(ViewIds.tag_scroll_clip);
                Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                Object tag2 = view.getTag(ViewIds.tag_offset_clip);
                Boolean bool2 = tag2 instanceof Boolean ? (Boolean) tag2 : null;
                boolean booleanValue2 = bool2 != null ? bool2.booleanValue() : false;
                // Without a listener the selection state above is still applied, but no one is
                // notified.
                ClipViewSelectedListener clipViewSelectedListener = it.getClipViewSelectedListener();
                if (clipViewSelectedListener != null) {
                    clipViewSelectedListener.onClipViewSelected(it.getTrackType(), view, booleanValue, booleanValue2);
                    return;
                }
                return;
            case 1:
                // Same sequence as case 0 for a PipTrackContainer, with the track type taken from
                // it2.getTrackType().
                PipTrackContainer it2 = (PipTrackContainer) target;
                int i2 = PipTrackContainer.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(it2, "this$0");
                it2.d();
                view.setSelected(true);
                view.setVisibility(View.INVISIBLE);
                it2.setCurSelectedView(view);
                Object tag3 = view.getTag(ViewIds.tag_scroll_clip);
                Boolean bool3 = tag3 instanceof Boolean ? (Boolean) tag3 : null;
                boolean booleanValue3 = bool3 != null ? bool3.booleanValue() : false;
                Object tag4 = view.getTag(ViewIds.tag_offset_clip);
                Boolean bool4 = tag4 instanceof Boolean ? (Boolean) tag4 : null;
                boolean booleanValue4 = bool4 != null ? bool4.booleanValue() : false;
                ClipViewSelectedListener clipViewSelectedListener2 = it2.getClipViewSelectedListener();
                if (clipViewSelectedListener2 != null) {
                    clipViewSelectedListener2.onClipViewSelected(it2.getTrackType(), view, booleanValue3, booleanValue4);
                    return;
                }
                return;
            case 2:
                TextTrackRangeSlider textTrackRangeSlider = (TextTrackRangeSlider) target;
                Intrinsics.checkNotNullParameter(textTrackRangeSlider, "this$0");
                // Centre of the clicked view: its x plus half its layout width, halved with
                // integer division, so a width of 41 adds 20.
                float x = view.getX() + view.getLayoutParams().width / 2;
                // Shifted by the info view's x minus the thumb width, then truncated to int; for
                // example, view x 100, width 40, info view x 300 and thumb width 24 give 300 - 24
                // + 120 = 396.
                int thumbWidth = (int) (textTrackRangeSlider.getInfoView().getX() - textTrackRangeSlider.getThumbWidth() + x);
                ClipTimelineCallback rangeChangeListener = textTrackRangeSlider.getRangeChangeListener();
                if (rangeChangeListener != null) {
                    rangeChangeListener.onClickPosition(thumbWidth);
                    return;
                }
                return;
            case 3:
                // Same position formula as case 2, reading thumbWidth and rangeChangeListener as
                // fields instead of through getters.
                TrackRangeSlider trackRangeSlider = (TrackRangeSlider) target;
                int i4 = TrackRangeSlider.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(trackRangeSlider, "this$0");
                float x2 = view.getX() + view.getLayoutParams().width / 2;
                int thumbWidth2 = (int) (trackRangeSlider.getInfoView().getX() - trackRangeSlider.thumbWidth + x2);
                ClipTimelineCallback rangeChangeListener2 = trackRangeSlider.rangeChangeListener;
                if (rangeChangeListener2 != null) {
                    rangeChangeListener2.onClickPosition(thumbWidth2);
                    return;
                }
                return;
            case 4:
                GifPreviewActivity gifPreviewActivity = (GifPreviewActivity) target;
                Intrinsics.checkNotNullParameter(gifPreviewActivity, "this$0");
                // Closes the hosting activity.
                gifPreviewActivity.finish();
                return;
            case 5:
                ArchiveProjectFragment this$0 = (ArchiveProjectFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // With no pager adapter, the click does nothing.
                HomePagerAdapter homePagerAdapter = this$0.pagerAdapter;
                if (homePagerAdapter != null) {
                    MainPagerBinding mainPagerBinding = homePagerAdapter.host.binding;
                    // An unset binding throws UninitializedPropertyAccessException instead of
                    // being skipped.
                    if (mainPagerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int currentItem = mainPagerBinding.pager.getCurrentItem();
                    // Page 0 flips the home tab's selection mode and page 1 the project tab's; any
                    // other page leaves both unchanged.
                    if (currentItem == 0) {
                        HistoryProjectFragment homeTab = homePagerAdapter.getHomeTab();
                        homeTab.setSelectionMode(!homeTab.getInSelectionMode());
                    } else if (currentItem == 1) {
                        ExportedVideoListFragment projectTab = homePagerAdapter.getProjectTab();
                        projectTab.setSelectionMode(!projectTab.isSelecting);
                    }
                }
                return;
            case 6:
                TemplateListFragment templateListFragment = (TemplateListFragment) target;
                boolean isInitialSelection = TemplateListFragment.isInitialSelection;
                Intrinsics.checkNotNullParameter(templateListFragment, "this$0");
                // Posts a CreationEvent for "template" to the home view model, then passes an
                // event name and MultiPurposeLambda.defaultMode to m_2.l0.
                templateListFragment.getHomeViewModel().postEvent(new CreationEvent("template"));
                m_2.l0("ve_1_14_social_media_banner_to_land_tap", MultiPurposeLambda.defaultMode);
                return;
            case 7:
                TemplateSublistFragment templateSublistFragment = (TemplateSublistFragment) target;
                Intrinsics.checkNotNullParameter(templateSublistFragment, "this$0");
                try {
                    // Any Throwable from building or starting the intent goes to ResultKt.createFailure instead of
                    // escaping the click. This includes ActivityNotFoundException when no app
                    // handles VIEW for the link.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://discord.gg/example"));
                    // FLAG_ACTIVITY_NEW_TASK lets the viewer open in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    templateSublistFragment.startActivity(intent);
                } catch (Throwable th) {
                    // The failure value is created and discarded, so when opening the link fails
                    // the click has no visible effect.
                    ResultKt.createFailure(th);
                }
                return;
            case 8:
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                m_2.j0("ve_11_6_ai_tti_edit_func_surprise");
                o_2 styleLazy = AiStyleConstants.styleLazy;
                // An empty style list makes nextInt(0) throw IllegalArgumentException, since the
                // bound must be positive.
                int size = ((List) styleLazy.getValue()).size();
                long currentTimeMillis = System.currentTimeMillis();
                // The index comes from XorWowRandom.nextInt(size), seeded from the low and high 32 bits
                // of the current time.
                String str = (String) ((List) styleLazy.getValue()).get(new XorWowRandom((int) currentTimeMillis, (int) (currentTimeMillis >> 32)).nextInt(size));
                // The holder must be an AiStyleTemplateViewHolder even though it is stored as a
                // plain ViewHolder; any other holder type throws ClassCastException.
                AiStyleTemplateViewHolder aiStyleTemplateViewHolder = (AiStyleTemplateViewHolder) holder;
                SearchBinding3 searchBinding3 = aiStyleTemplateViewHolder.binding;
                searchBinding3.editText.setText(str);
                // Places the cursor after the inserted style text.
                searchBinding3.editText.setSelection(str.length());
                // Focus is requested only when the field does not already have it.
                if (!aiStyleTemplateViewHolder.binding.editText.hasFocus()) {
                    aiStyleTemplateViewHolder.binding.editText.requestFocus();
                    return;
                }
                return;
            case 9:
                SubscriptionPlanActivity subscriptionPlanActivity = (SubscriptionPlanActivity) target;
                Intrinsics.checkNotNullParameter(subscriptionPlanActivity, "this$0");
                // Closes the subscription screen.
                subscriptionPlanActivity.finish();
                return;
            case 10:
                RewardProFeatureDialog rewardProFeatureDialog = (RewardProFeatureDialog) target;
                int i8 = RewardProFeatureDialog.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(rewardProFeatureDialog, "this$0");
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved, where a plain dismiss would throw.
                rewardProFeatureDialog.dismissAllowingStateLoss();
                return;
            case 11:
                LegalTermsActivity legalTermsActivity = (LegalTermsActivity) target;
                Intrinsics.checkNotNullParameter(legalTermsActivity, "this$0");
                // Closes the legal terms screen.
                legalTermsActivity.finish();
                return;
            case 12:
                LoginFragment loginFragment = (LoginFragment) target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Uses the same state-loss-tolerant dismissal as case 10.
                loginFragment.dismissAllowingStateLoss();
                return;
            case 13:
                FolderPickerActivity folderPickerActivity = (FolderPickerActivity) target;
                Intrinsics.checkNotNullParameter(folderPickerActivity, "this$0");
                ((FolderPickerPresenter) folderPickerActivity.getViewModel()).navigateUp();
                return;
            case 14:
                TemplateEditViewController templateEditViewController = (TemplateEditViewController) target;
                Intrinsics.checkNotNullParameter(templateEditViewController, "this$0");
                MediaEditProject mediaEditProject = StreamingProjectManager.currentProject;
                // Without a current project, the click is ignored.
                if (mediaEditProject != null) {
                    StreamingContextController controller = StreamingContextController.INSTANCE;
                    // Works as a play/pause toggle: a playing timeline is paused and nothing else
                    // happens.
                    if (StreamingContextController.isPlaying()) {
                        StreamingContextController.pauseTimeline();
                        return;
                    }
                    MSLiveWindow templateLiveWindow = templateEditViewController.binding.templateLiveWindow;
                    Intrinsics.checkNotNullExpressionValue(templateLiveWindow, "templateLiveWindow");
                    // Playback starts from the project's current timeline position, and m_2.j0 is
                    // called only on this start path.
                    long positionSec = mediaEditProject.getTimelinePositionMs();
                    templateLiveWindow.startPlayback(positionSec, false);
                    m_2.j0("ve_10_5_slideshow_editpage_func_play");
                    return;
                }
                return;
            case 15:
                TemplatePreviewFragment templatePreviewFragment = (TemplatePreviewFragment) target;
                Intrinsics.checkNotNullParameter(templatePreviewFragment, "this$0");
                androidx.activity.ComponentActivity activity = templatePreviewFragment.getActivity();
                // A detached fragment has no activity, so the click is dropped; otherwise the back
                // press goes through the activity's dispatcher and its registered callbacks.
                if (activity != null) {
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }
                return;
            case 16:
                PreviewPanelBinding this_with = (PreviewPanelBinding) target;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                View view2 = this_with.nameText;
                Intrinsics.checkNotNullExpressionValue(view2, "btnReport");
                // Toggles between visible and gone
                view2.setVisibility((view2.getVisibility() == View.VISIBLE) ? 8 : 0);
                // An INVISIBLE view counts as not visible and so becomes VISIBLE; m_2.j0 runs only
                // when the view has just been shown.
                if (view2.getVisibility() == View.VISIBLE) {
                    m_2.j0("ve_10_2_slideshow_player_report_show");
                    return;
                }
                return;
            case 17:
                FDEditorViewContainer fDEditorViewContainer = (FDEditorViewContainer) target;
                int i13 = FDEditorViewContainer.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fDEditorViewContainer, "this$0");
                // Each read of mEditorView is checked again, and any null read throws
                // UninitializedPropertyAccessException, so the field must be set before this
                // button can be clicked.
                TextView textView = fDEditorViewContainer.mEditorView;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mEditorView");
                    throw null;
                }
                // Resets the editor to defaultTextAfterClear rather than to empty text, then
                // focuses it so the keyboard has a target.
                textView.setText(fDEditorViewContainer.defaultTextAfterClear);
                TextView textView2 = fDEditorViewContainer.mEditorView;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mEditorView");
                    throw null;
                }
                textView2.requestFocus();
                TextView textView3 = fDEditorViewContainer.mEditorView;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mEditorView");
                    throw null;
                }
                Context context = textView3.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                EditText textView4 = fDEditorViewContainer.mEditorView;
                if (textView4 != null) {
                    // The keyboard is opened with the editor view's own context.
                    KeyboardUtils.showKeyboard(context, textView4);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mEditorView");
                    throw null;
                }
            case 18:
                BaseDialog baseDialog = (BaseDialog) target;
                int i14 = BaseDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(baseDialog, "this$0");
                // Closes the dialog with a plain dismiss.
                baseDialog.dismiss();
                return;
        }
    }
}
