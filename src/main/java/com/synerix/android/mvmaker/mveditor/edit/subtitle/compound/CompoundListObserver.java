/*
 * Rebuilds the compound caption tab pager each time b receives a non-empty list of
 * CaptionCompoundCategory values, then selects the starting category. It first detaches any
 * attached tab mediator. It then installs a fresh CompoundCategoryAdapter on the view's ViewPager2
 * and attaches a new TabPagerMediator. Finally it works out the starting category name, calls
 * loadVfxDetails, and loads and shows each category whose name matches. All state it changes lives
 * on the TextCompoundContainerView it was built with: tabMediator, curVfxType and the pager's
 * current item. An empty list leaves the existing pager setup untouched.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.q0_2;
import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.NvsResourceInstaller;
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.databinding.TextCompoundViewBinding;
import tabs.TabPagerMediator;
import app.template.CaptionCompoundCategory;
import app.util.CommonUtils;

public final class CompoundListObserver implements q0_2 {

    public final TextCompoundContainerView view;

    public CompoundListObserver(TextCompoundContainerView textCompoundContainerView) {
        this.view = textCompoundContainerView;
    }

    @Override
    // androidx.lifecycle.q0_2
    public final void b(Object obj) {
        List<CaptionCompoundCategory> it = (List) obj;
        Intrinsics.checkNotNullParameter(it, "value");
        if (!it.isEmpty()) {
            // The old mediator is detached and dropped before the adapter is replaced, so it is no
            // longer attached when the new adapter and mediator are installed.
            TabPagerMediator mediator = this.view.tabMediator;
            if (mediator != null && mediator.attached) {
                mediator.detach();
                this.view.tabMediator = null;
            }
            TextCompoundContainerView textCompoundContainerView = this.view;
            TextCompoundViewBinding tabViewPagerBinding = textCompoundContainerView.binding;
            // binding and compoundViewModel are late-initialized on the view. Reading either
            // before it is set throws UninitializedPropertyAccessException naming the property.
            if (tabViewPagerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewPager2 viewPager2 = tabViewPagerBinding.viewPager;
            Intrinsics.checkNotNull(viewPager2);
            CompoundUnzipViewModel compoundUnzipViewModel = this.view.compoundViewModel;
            if (compoundUnzipViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compoundViewModel");
                throw null;
            }
            viewPager2.setAdapter(new CompoundCategoryAdapter(viewPager2, compoundUnzipViewModel, it, new MultiCallbackAdapter(textCompoundContainerView, 1)));
            TextCompoundContainerView textCompoundContainerView2 = this.view;
            TextCompoundViewBinding tabViewPagerBinding2 = textCompoundContainerView2.binding;
            if (tabViewPagerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The mediator is built and attached only after the adapter for this list is set. It
            // is stored on the view so the next call can detach it.
            TabPagerMediator newMediator = new TabPagerMediator(tabViewPagerBinding2.tabLayout, tabViewPagerBinding2.viewPager, false, true, new androidx.fragment.app.f_2(10, it, textCompoundContainerView2));
            textCompoundContainerView2.tabMediator = newMediator;
            newMediator.attach();
            TextCompoundContainerView textCompoundContainerView3 = this.view;
            int index = 0;

            // curVfxType defaults to the first category's name, or to an empty string when that
            // name is null.
            List<CaptionCompoundCategory> list = it.isEmpty() != true ? it : null;
            CaptionCompoundCategory firstCategoryInfo = list != null ? (CaptionCompoundCategory) kotlin.collections.CollectionsKt.first(list) : null;
            String firstName = firstCategoryInfo != null ? firstCategoryInfo.name : null;
            textCompoundContainerView3.curVfxType = firstName != null ? firstName : "";
            boolean isObserve = false;
            String curVFXType = textCompoundContainerView3.curVfxType;

            TextCompoundContainerView textCompoundContainerView4 = this.view;
            // When vfxType is "standard_type", the first category's name is used. Otherwise
            // vfxType is looked up in NvsResourceInstaller.videoAnimations, and a non-null hit
            // replaces that name. For example, a blank vfxType, or one missing from the map, keeps
            // the first category's name.
            if (Intrinsics.areEqual(textCompoundContainerView4.vfxType, "standard_type")) {
                isObserve = true;
            }
            String it2;
            if (isObserve) {
                it2 = curVFXType;
            } else {
                NvsResourceInstaller installer = NvsResourceInstaller.INSTANCE;
                String vfxType = textCompoundContainerView4.vfxType;
                it2 = vfxType != null && !kotlin.text.StringsKt.isBlank(vfxType) ? (String) NvsResourceInstaller.videoAnimations.get(vfxType) : null;
            }
            if (it2 != null) {
                curVFXType = it2;
            }
            // With no usable name the method returns here. By then the new adapter and mediator
            // are already installed, but no category has been loaded.
            if (TextUtils.isEmpty(curVFXType)) {
                return;
            }
            String curSelectedPath = TextCompoundContainerView.vfxPathOf(this.view);
            if (CommonUtils.isLevelEnabled(4)) {
                String str = "method->initView curVFXType:" + curVFXType + " curSelectedPath: " + curSelectedPath;
                Log.i("TextFontContainerView", str);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("TextFontContainerView", str);
                }
            }
            TextCompoundContainerView.loadVfxDetails(this.view, curVFXType);

            // index is each category's pager position. throwIndexOverflow guards against the int
            // wrapping past Integer.MAX_VALUE.
            for (Object category : it) {
                int curIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                CaptionCompoundCategory captionCompoundCategory = (CaptionCompoundCategory) category;
                // Each category whose name equals the chosen one loads its vfx file with the
                // selected path and moves the pager there without animation. If names repeat, the
                // last match decides the page shown.
                if (Intrinsics.areEqual(captionCompoundCategory.name, curVFXType)) {
                    CompoundVfxViewModel compoundVfxViewModel = this.view.compoundViewModel;
                    if (compoundVfxViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("compoundViewModel");
                        throw null;
                    }
                    compoundVfxViewModel.loadVfxFile(captionCompoundCategory.name, curSelectedPath);
                    TextCompoundViewBinding tabViewPagerBinding3 = this.view.binding;
                    if (tabViewPagerBinding3 != null) {
                        tabViewPagerBinding3.viewPager.setCurrentItem(index, false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                index = curIndex;
            }
        }
    }
}
