/*
 * A custom-styled dialog whose layout is inflated through data binding and set as content in the
 * constructor, so onCreate can wire views straight away. onCreate attaches four click handlers,
 * each given the dialog. The customize handler also gets a reward parameter for the
 * "template_customize" key. If that parameter is already unlocked, the title's compound drawables
 * are cleared.
 */
package com.synerix.android.mvmaker.mveditor.template;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator;
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.databinding.PanelBinding;
import dialog.BaseDialog;
import app.reflect.ViewExtensions;

public final class TemplateEditExitDialog extends BaseDialog {

    /**
     * Declared as FragmentActivity, although the constructor only accepts a TemplateEditActivity.
     */
    public final FragmentActivity activity;
    public final PanelBinding binding;
    public final TemplateCropListener cropListener;

    public TemplateEditExitDialog(TemplateEditActivity activity, TemplateCropListener cropListener) {
        super(activity, R.style.CustomDialog);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.cropListener = cropListener;
        // Inflates with no parent and attach=false, so the view is attached only by
        // setContentView. The cast assumes dialog_template_edit_exit binds to PanelBinding.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_template_edit_exit, null, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(...)");
        PanelBinding binding = (PanelBinding) viewDataBinding;
        this.binding = binding;
        setContentView(binding.getRoot());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs the base dialog setup first. The binding is already in place from the constructor.
        super.onCreate(savedInstanceState);

        PanelBinding binding = this.binding;
        TextView tvExit = binding.tvTips;
        Intrinsics.checkNotNullExpressionValue(tvExit, "tvExit");
        // tvTips serves as the exit control and gets an ExitFinishClickHandler holding this
        // dialog.
        ViewExtensions.setClickListener(tvExit, new ExitFinishClickHandler(this));

        TextView tvCancel = binding.tvDesc;
        Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
        // tvDesc serves as the cancel control and gets an ExitDismissClickHandler holding this
        // dialog.
        ViewExtensions.setClickListener(tvCancel, new ExitDismissClickHandler(this));

        // The same param object is used both for the unlock check and by the customize handler, so
        // both see the same key.
        RewardParam param = RewardParamCreator.createParam("template_customize", null);
        if (RewardPrefs.isUnlocked(param)) {
            // The four nulls remove every compound drawable from the title. When not unlocked, the
            // title keeps the layout's drawables.
            binding.tvTitle.setCompoundDrawables(null, null, null, null);
        }

        FrameLayout flCustomize = binding.panelView;
        Intrinsics.checkNotNullExpressionValue(flCustomize, "flCustomize");
        // The whole panelView acts as the customize control and receives the dialog and param.
        ViewExtensions.setClickListener(flCustomize, new CustomizeClickHandler(this, param));

        TextView tvReselectClip = binding.tvLabel;
        Intrinsics.checkNotNullExpressionValue(tvReselectClip, "tvReselectClip");
        // tvLabel serves as the reselect control and gets a ChangeTemplateClickHandler.
        ViewExtensions.setClickListener(tvReselectClip, new ChangeTemplateClickHandler(this));
    }
}
