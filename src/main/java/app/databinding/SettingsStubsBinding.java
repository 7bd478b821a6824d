/*
 * Exposes the settings screen's four view stubs under typed names on top of ClipCustomizeBinding.
 * The constructor passes all its views up unchanged. It then casts the four ViewStubHolder
 * arguments to cd.b_2 and keeps them, so each field refers to the same holder object the
 * superclass received.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import viewstub.ViewStubHolder;

import com.vidma.editor.R;

/**
 * The settings screen's binding base as SettingsBinding reads it: its four view stubs (kept by
 * ClipCustomizeBinding) under the names SettingsBinding runs their pending bindings by. The
 * settings screen itself is bound by ActivitySettingBinding.
 */
public abstract class SettingsStubsBinding extends ClipCustomizeBinding {
    public final cd.b_2 stubPlayer;
    public final cd.b_2 stubPanel;
    public final cd.b_2 stubList;
    public final cd.b_2 stubExtra;

    public SettingsStubsBinding(Object _bindingComponent, View _root, ConstraintLayout clAnimation, ConstraintLayout clBody, ConstraintLayout clControls, ConstraintLayout clFilter, ConstraintLayout clFooter, ConstraintLayout clHeader, ConstraintLayout clMask, ConstraintLayout clPreview, ConstraintLayout clSpeed, ConstraintLayout clTransition, ConstraintLayout clVolume, ViewStubHolder firstStub, FrameLayout flOverlay, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, ImageView ivIcon4, ImageView ivIcon5, ImageView ivIcon6, ImageView ivIcon7, ViewStubHolder secondStub, ViewStubHolder thirdStub, ScrollView scrollView, SwitchCompat switchEnable, TextView tvSubtitle, TextView tvTitle, TextView tvValue, View vDivider, ViewStubHolder fourthStub) {
        super(_bindingComponent, _root, clAnimation, clBody, clControls, clFilter, clFooter, clHeader, clMask, clPreview, clSpeed, clTransition, clVolume, firstStub, flOverlay, ivIcon1, ivIcon2, ivIcon3, ivIcon4, ivIcon5, ivIcon6, ivIcon7, secondStub, thirdStub, scrollView, switchEnable, tvSubtitle, tvTitle, tvValue, vDivider, fourthStub);
        // These casts run after the superclass constructor has stored the holders. A holder that
        // is not a cd.b_2 therefore throws ClassCastException at this point. The fields follow the
        // first, second, third and fourth stub in that order. fourthStub is the last parameter,
        // after vDivider, and does not sit next to the other three.
        this.stubPlayer = (cd.b_2) firstStub;
        this.stubPanel = (cd.b_2) secondStub;
        this.stubList = (cd.b_2) thirdStub;
        this.stubExtra = (cd.b_2) fourthStub;
    }
}
