/*
 * Opens the animation dialog for one clip. The MediaInfo goes into the fragment arguments under
 * "data" and the type string under "type". An AnimationApplier is attached that applies changes to
 * the clip and reads this panel's binding for previews, and a MultiCallbackAdapter built on this
 * panel handles dismissal. The fragment is shown under the tag "AnimationFragment".
 */
package app.animation;

import tools.TimelineUtils;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.databinding.VideoEditBinding;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter;
import com.synerix.android.mvmaker.mveditor.edit.controller.PipAnimationListener;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.BaseCaptionModule;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationPanel extends BaseCaptionModule {
    public final FragmentActivity activity;
    public final DrawRectHandler2 drawComponent;
    /** The edit screen whose panels are hidden again when the animation panel closes. */
    public final VideoEditBinding contentView;
    public AnimationPanel(
            EditActivity activity,
            DrawRectHandler2 drawRectHandler,
            VideoEditBinding binding
    ) {

        super(binding);
        // super has already received the binding before these checks run; any null argument throws
        // here.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(drawRectHandler, "drawComponent");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.activity = activity;
        drawComponent = drawRectHandler;
        contentView = binding;
    }

    /** Hides the draw overlay again and takes the draw handler out of its editing mode. */
    public final void detach(DrawRectHandler2 drawRectHandler) {
        hideDrawComponent(this, drawRectHandler);
    }

    public final void showAnimation(
            MediaInfo mediaInfo,
            String str,
            PipAnimationListener pipAnimationListener
    ) {
        AnimationFragment animationFragment = new AnimationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mediaInfo);
        bundle.putString("type", str);
        animationFragment.setArguments(bundle);
        // The adapter is built with this panel and selector 0.
        animationFragment.setDismissListener(new MultiCallbackAdapter(this, 0));
        animationFragment.setListener(new AnimationApplier(
                pipAnimationListener,
                mediaInfo,
                this
        ));
        // The same tag is used to prepare the fragment manager and to show the fragment.
        animationFragment.show(TimelineUtils.prepareFragmentManager(activity, "AnimationFragment"), "AnimationFragment");
    }
}
