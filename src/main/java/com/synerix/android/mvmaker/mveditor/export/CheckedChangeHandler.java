/*
 * Routes checkbox and switch changes from several screens through one listener. The kind field
 * picks a branch, and that branch casts target to its owner. Branch 0 toggles the export notice on
 * an ExportFragment. Branch 1 lets the box stay checked only if RewardPrefs allows export without
 * a watermark. Branch 2 records the free-trial choice on the purchase screen. Branch 3 handles the
 * video-optimization switch, with a confirmation dialog when it is turned off. Branch 4 handles a
 * developer switch that either clears a stored flag or opens a token dialog. Any other kind does
 * nothing.
 */
package com.synerix.android.mvmaker.mveditor.export;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.synerix.android.mvmaker.mveditor.edit.animation.ActionClickListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.ClickDispatcher;
import com.synerix.android.mvmaker.mveditor.edit.music.ClearTextClickListener;
import com.synerix.android.mvmaker.mveditor.iap.ui.IapItemV1Activity;
import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator;
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs;
import com.synerix.android.mvmaker.mveditor.reward.RewardRouter;
import com.synerix.android.mvmaker.mveditor.setting.DialogCancelListener;
import com.synerix.android.mvmaker.mveditor.setting.EventTypeBundleFiller;
import com.synerix.android.mvmaker.mveditor.setting.MultiClickListener;
import com.synerix.android.mvmaker.mveditor.setting.OptimizeCancelListener;
import com.synerix.android.mvmaker.mveditor.setting.OptimizeDismissListener;
import com.synerix.android.mvmaker.mveditor.setting.SettingActivity;
import com.synerix.android.mvmaker.mveditor.setting.SimpleDevActivity;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.base.AppSettings;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import dialog.AppDialog;
import dialog.DialogBuilder;
import dialog.DialogParams;
import lazy.LazyHolder;
import app.databinding.DialogBaseBinding;
import styled.StyledDialogBuilder;
import ui.ActivityState;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the branch in onCheckedChanged; valid values are 0 to 4, and any other value makes
     * the listener a no-op.
     */
    public final int kind;

    /**
     * Owner of the control; its runtime type must match what the branch for kind casts it to
     * (ExportFragment, Context, IapItemV1Activity, SettingActivity or SimpleDevActivity), or the
     * cast throws ClassCastException.
     */
    public final Object target;

    public CheckedChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ExportFragment exportFragment;
        switch (this.kind) {
            case 0:
                exportFragment = (ExportFragment) this.target;
                Intrinsics.checkNotNullParameter(exportFragment, "this$0");
                View view = exportFragment.binding.flExportNotice;
                Intrinsics.checkNotNullExpressionValue(view, "flExportNotice");
                // The notice's visibility tracks the box directly: 4 while checked, 0 while
                // unchecked.
                view.setVisibility(isChecked ? 4 : 0);
                return;
            case 1:
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                // Unchecking needs no check, so only the checked state is gated.
                if (isChecked) {
                    LazyHolder rewardPrefsHolder = RewardPrefs.lazyPrefs;
                    // The true argument is passed to the reward check; when it returns true the
                    // box simply stays checked.
                    if (!RewardPrefs.canExportWithoutWatermark(true)) {
                        FragmentActivity fragmentActivity;
                        // The upgrade screen needs a FragmentActivity; for any other Context
                        // nothing is shown and the box stays checked.
                        if (context instanceof FragmentActivity) {
                            fragmentActivity = (FragmentActivity) context;
                        } else {
                            fragmentActivity = null;
                        }
                        if (fragmentActivity != null) {
                            RewardParam.CREATOR.getClass();
                            RewardRouter rewardRouter = new RewardRouter(fragmentActivity, RewardParamCreator.createParam("watermark", null), null);
                            rewardRouter.showUpgrade("export");
                            // Unchecking fires this listener again with isChecked false, which
                            // this branch ignores, so there is no loop.
                            compoundButton.setChecked(false);
                        }
                    }
                }
                return;
            case 2:
                IapItemV1Activity iapItemV1Activity = (IapItemV1Activity) this.target;
                int defaultMode = IapItemV1Activity.defaultMode;
                Intrinsics.checkNotNullParameter(iapItemV1Activity, "this$0");
                iapItemV1Activity.isFreeTrialSelected = isChecked;
                iapItemV1Activity.updatePurchaseUi();
                return;
            case 3:
                SettingActivity settingActivity = (SettingActivity) this.target;
                int settingZero = SettingActivity.ZERO;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // The same event is logged for both directions, with "on" or "off" as its type.
                String str = isChecked ? "on" : "off";
                m_2.l0("ve_1_7_7_setting_optimize_switch", new EventTypeBundleFiller(str));
                // Turning the switch off writes no preference here; the switch and the captured
                // uiState go to the dialog's listeners instead.
                if (!isChecked) {
                    Intrinsics.checkNotNull(compoundButton);
                    m_2.j0("ve_1_7_7_setting_optimize_popup_show");
                    // The UI state is captured before the dialog opens so that every dialog
                    // listener receives the same value.
                    int uiState = ActivityState.capture(settingActivity);
                    DialogBuilder dialogBuilder = new StyledDialogBuilder(settingActivity, R.style.AlertDialogStyle);
                    OptimizeCancelListener optimizeCancelListener = new OptimizeCancelListener(compoundButton, uiState);
                    ((DialogParams) dialogBuilder.params).onCancelListener = optimizeCancelListener;
                    AppDialog alertDialog = dialogBuilder.show();
                    // The layout is set after show(), and the two buttons are looked up in it
                    // afterwards; a layout without one of the ids leaves that button with no
                    // handler.
                    alertDialog.setContentView(R.layout.dialog_compress_switch);
                    TextView textView = (TextView) alertDialog.findViewById(R.id.tvTurnOff);
                    if (textView != null) {
                        textView.setOnClickListener(new OptimizeDismissListener(alertDialog, uiState));
                    }
                    TextView textView2 = (TextView) alertDialog.findViewById(R.id.tvKeepOn);
                    if (textView2 != null) {
                        textView2.setOnClickListener(new MultiClickListener(compoundButton, alertDialog, uiState, 0));
                    }
                } else {
                    LazyHolder appPrefsHolder = AppPrefs.lazyPrefs;
                    // Turning the switch on is applied at once, with no confirmation.
                    AppPrefs.setFeatureEnabled("Video Optimization", true);
                }
                return;
            case 4:
                SimpleDevActivity simpleDevActivity = (SimpleDevActivity) this.target;
                int devZero = SimpleDevActivity.ZERO;
                Intrinsics.checkNotNullParameter(simpleDevActivity, "this$0");
                // Switching off clears both the in-memory kocMode flag and the persisted
                // "key_koc_mode" value so the two agree; apply() writes the value asynchronously.
                if (!isChecked) {
                    AppSettings appSettings = AppSettings.instance;
                    AppSettings.kocMode = false;
                    SharedPreferences preferences = AppPrefs.getAppPrefs();
                    Intrinsics.checkNotNullExpressionValue(preferences, "<get-appPrefs>(...)");
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putBoolean("key_koc_mode", false);
                    edit.apply();
                } else {
                    // Switching on stores nothing here; the switch and the dialog go to the
                    // dialog's listeners.
                    Intrinsics.checkNotNull(compoundButton);
                    Context context2 = compoundButton.getContext();
                    Dialog dialog = new DialogBuilder(context2).build();
                    dialog.show();
                    // The binding is inflated without a parent and then made the window's whole
                    // content, so the dialog's own layout is replaced.
                    ViewDataBinding inflated = DataBindingUtil.inflate(simpleDevActivity.getLayoutInflater(), R.layout.dialog_rename_item, null, false);
                    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
                    DialogBaseBinding dialogBaseBinding = (DialogBaseBinding) inflated;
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
                    // The inflated layout is reused for a token prompt: the action view is
                    // labelled "Token" and the subtitle becomes the confirm button.
                    dialogBaseBinding.actionView.setText("Token");
                    String string = simpleDevActivity.getString(R.string.vidma_confirm);
                    TextView textView3 = dialogBaseBinding.subtitleView;
                    textView3.setText(string);
                    dialogBaseBinding.iconView.setOnClickListener(new ClearTextClickListener(dialogBaseBinding, 1));
                    dialogBaseBinding.titleView.setOnClickListener(new ClickDispatcher(14, compoundButton, dialog));
                    textView3.setOnClickListener(new ActionClickListener(11, dialogBaseBinding, compoundButton, dialog));
                    // Cancelling the dialog, for example with back, goes to a listener that holds
                    // the switch.
                    dialog.setOnCancelListener(new DialogCancelListener(compoundButton, 0));
                }
                return;
            default:
                return;
        }
    }
}
