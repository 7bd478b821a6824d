/*
 * Renders changelog versions in a RecyclerView. Each VersionItem's type picks, through its
 * ordinal, which of five layouts onCreateViewHolder inflates, and the class of the resulting
 * binding decides in onBindViewHolder what gets filled in. Pending rows show only the entry text,
 * Newest rows add a title formatted through a string resource, and Legacy rows show the raw title;
 * header and footer rows are inflated but match no bind branch. Entry text joins the changelogs
 * with a bullet prefix and a blank line between entries, and each blank line is drawn at half size
 * with a RelativeSizeSpan.
 */
package com.synerix.android.mvmaker.mveditor.changelog;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import java.util.Iterator;
import java.util.List;

import app.databinding.BaseViewBinding;
import app.databinding.LayoutBinding;
import app.databinding.TwoTextBinding4;
import app.databinding.TwoTextBinding5;
import app.databinding.LabelOnlyBaseBinding;

public final class VersionAdapter extends ListAdapter {

    /**
     * Supplies the activity used for inflating layouts and reading strings, and is passed on to
     * every holder created here.
     */
    public final ChangelogComponents controller;

    public VersionAdapter(ChangelogComponents changelogComponents) {
        // ListAdapter needs an item diff callback, and it takes the one ChangelogComponents holds,
        // so list updates are diffed rather than rebound wholesale.
        super(ChangelogComponents.defaultCallback);
        this.controller = changelogComponents;
    }

    /**
     * The view type is the ordinal of the item's VersionType, and onCreateViewHolder compares
     * against the same ordinals, so the two stay in step even if the enum constants are reordered;
     * every item must be a VersionItem or the cast fails.
     */
    @Override
    public final int getItemViewType(int i) {
        return ((VersionItem) getItem(i)).type.ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // onCreateViewHolder only returns VersionViewHolder, so this check passes for every holder
        // it created; any other holder is left untouched.
        if (holder instanceof VersionViewHolder) {
            VersionViewHolder versionViewHolder = (VersionViewHolder) holder;
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            VersionItem versionItem = (VersionItem) item;
            ViewDataBinding dataBinding = versionViewHolder.binding;
            ChangelogComponents holderController = versionViewHolder.controller;
            CharSequence string;
            // The binding class stands in for the row type: LabelOnlyBaseBinding comes only from
            // the pending layout, so this branch binds pending rows.
            if (dataBinding instanceof LabelOnlyBaseBinding) {
                string = "\u00b7 ";

                StringBuilder stringBuilder = new StringBuilder();
                List list = versionItem.changelogs;
                Iterator it = list.iterator();
                // i3 counts entries; it can only be negative after wrapping past
                // Integer.MAX_VALUE, which raises the index overflow instead of producing bad
                // offsets.
                int i3 = 0;
                while (it.hasNext()) {
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String string2 = (String) it.next();
                    // With entries "a" and "bb" the text becomes "· a\n\n· bb": the separator is
                    // skipped after the last entry, and an empty list gives empty text with no
                    // spans.
                    stringBuilder.append(string).append(string2);
                    if (i3 < list.size() - 1) {
                        stringBuilder.append("\n\n");
                    }
                    i3 = i4;
                }
                // Shrink the blank line between two entries
                SpannableString spannableString = new SpannableString(stringBuilder.toString());
                // i3 is reused here as the offset where the current entry's prefix starts.
                i3 = 0;
                it = list.iterator();
                int i5 = 0;
                while (it.hasNext()) {
                    int i6 = i5 + 1;
                    if (i5 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String str = (String) it.next();
                    if (i5 < list.size() - 1) {
                        // The entry's end is its start plus the prefix and the entry; for "a"
                        // starting at 0 that is 0 + 2 + 1 = 3, so the span covers 3 to 5, exactly
                        // the "\n\n" pair, because the separator is as long as the prefix.
                        int length = (string.length() + str.length()) + i3;
                        spannableString.setSpan(new RelativeSizeSpan(0.5f), length, length + string.length(), 18);
                        // The next entry starts right after the separator, offset 5 in the
                        // example, so the offsets line up with the text built in the first loop.
                        i3 = length + string.length();
                    }
                    i5 = i6;
                }
                AppCompatTextView appCompatTextView2 = ((LabelOnlyBaseBinding) dataBinding).labelView;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvLogs");
                // The styled text goes to the label through ViewUtils.launchTextMetrics together
                // with a value taken from the holder's activity, rather than being set on the view
                // directly.
                ViewUtils.launchTextMetrics(appCompatTextView2, kotlinx.coroutines.f0_2.i(holderController.activity), spannableString);
            } else if (dataBinding instanceof TwoTextBinding5) {
                // The version title fills the format argument of the "what's new" string, which
                // then goes into tvSecondary.
                String string3 = holderController.activity.getString(R.string.vidma_whats_new_in_version, versionItem.title);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                AppCompatTextView appCompatTextView3 = ((TwoTextBinding5) dataBinding).tvSecondary;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "tvName");
                ViewUtils.launchTextMetrics(appCompatTextView3, kotlinx.coroutines.f0_2.i(holderController.activity), string3);

                // The entry text for the newest row is built and shrunk by the same two passes as
                // the pending branch, then goes into tvPrimary.
                string = "\u00b7 ";
                StringBuilder stringBuilder2 = new StringBuilder();
                List list3 = versionItem.changelogs;
                Iterator it2 = list3.iterator();
                int i3 = 0;
                while (it2.hasNext()) {
                    int i7 = i3 + 1;
                    if (i3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String string4 = (String) it2.next();
                    stringBuilder2.append(string).append(string4);
                    if (i3 < list3.size() - 1) {
                        stringBuilder2.append("\n\n");
                    }
                    i3 = i7;
                }
                SpannableString spannableString2 = new SpannableString(stringBuilder2.toString());
                i3 = 0;
                it2 = list3.iterator();
                int i8 = 0;
                while (it2.hasNext()) {
                    int i9 = i8 + 1;
                    if (i8 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String str2 = (String) it2.next();
                    if (i8 < list3.size() - 1) {
                        int length2 = (string.length() + str2.length()) + i3;
                        spannableString2.setSpan(new RelativeSizeSpan(0.5f), length2, length2 + string.length(), 18);
                        i3 = length2 + string.length();
                    }
                    i8 = i9;
                }
                AppCompatTextView appCompatTextView4 = ((TwoTextBinding5) dataBinding).tvPrimary;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "tvLogs");
                ViewUtils.launchTextMetrics(appCompatTextView4, kotlinx.coroutines.f0_2.i(holderController.activity), spannableString2);
            } else if (dataBinding instanceof TwoTextBinding4) {
                // Legacy rows show the title as it is, with no string resource around it.
                String attachedVersionName = versionItem.title;

                AppCompatTextView appCompatTextView5 = ((TwoTextBinding4) dataBinding).subtitleText;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "tvName");
                ViewUtils.launchTextMetrics(appCompatTextView5, kotlinx.coroutines.f0_2.i(holderController.activity), attachedVersionName);

                StringBuilder stringBuilder3 = new StringBuilder();
                List list5 = versionItem.changelogs;
                Iterator it3 = list5.iterator();
                int i3 = 0;
                while (it3.hasNext()) {
                    int index = i3 + 1;
                    if (i3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String attachedChangelog = (String) it3.next();
                    // The prefix is written as a literal here, so the hard-coded 2 used for span
                    // offsets below must stay equal to its length and to the length of "\n\n".
                    stringBuilder3.append("\u00b7 ").append(attachedChangelog);
                    if (i3 < list5.size() - 1) {
                        stringBuilder3.append("\n\n");
                    }
                    i3 = index;
                }
                SpannableString spannableString3 = new SpannableString(stringBuilder3.toString());
                int startIndex = 0;
                it3 = list5.iterator();
                int changelogIndex = 0;
                while (it3.hasNext()) {
                    int nextIndex = changelogIndex + 1;
                    if (changelogIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String str3 = (String) it3.next();
                    if (changelogIndex < list5.size() - 1) {
                        // Same arithmetic as the other branches with the prefix length fixed at 2:
                        // entry "abc" starting at 0 ends at 5, the span covers 5 to 7, and the
                        // next entry starts at 7.
                        int endIndex = str3.length() + 2 + startIndex;
                        spannableString3.setSpan(new RelativeSizeSpan(0.5f), endIndex, endIndex + 2, 18);
                        startIndex = endIndex + 2;
                    }
                    changelogIndex = nextIndex;
                }
                // The combined entry text goes into titleText, and the title went into
                // subtitleText above.
                AppCompatTextView tvLogs = ((TwoTextBinding4) dataBinding).titleText;
                Intrinsics.checkNotNullExpressionValue(tvLogs, "tvLogs");
                ViewUtils.launchTextMetrics(tvLogs, kotlinx.coroutines.f0_2.i(holderController.activity), spannableString3);
            }
        }
    }

    /**
     * Each known view type maps to its own layout; any other value, including the Legacy ordinal,
     * falls through to the legacy layout at the end.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int i = VersionType.Pending.ordinal();
        if (viewType == i) {
            // Inflating with attachToParent false leaves attaching to RecyclerView; checkNotNull
            // throws if DataBindingUtil returns no binding for the layout.
            LabelOnlyBaseBinding labelOnlyBaseBinding = (LabelOnlyBaseBinding) DataBindingUtil.inflate(controller.activity.getLayoutInflater(), R.layout.layout_version_pending, parent, false);
            Intrinsics.checkNotNull(labelOnlyBaseBinding);
            return new VersionViewHolder(controller, labelOnlyBaseBinding);
        } else if (viewType == VersionType.Newest.ordinal()) {
            TwoTextBinding5 twoTextBinding5 = (TwoTextBinding5) DataBindingUtil.inflate(controller.activity.getLayoutInflater(), R.layout.layout_version_newest, parent, false);
            Intrinsics.checkNotNull(twoTextBinding5);
            return new VersionViewHolder(controller, twoTextBinding5);
        } else if (viewType == VersionType.Header.ordinal()) {
            // Header and footer bindings are wrapped like the others, but onBindViewHolder has no
            // branch for their classes, so they display their layouts unchanged.
            LayoutBinding layoutBinding6 = (LayoutBinding) DataBindingUtil.inflate(controller.activity.getLayoutInflater(), R.layout.layout_version_header, parent, false);
            Intrinsics.checkNotNull(layoutBinding6);
            return new VersionViewHolder(controller, layoutBinding6);
        } else if (viewType == VersionType.Footer.ordinal()) {
            BaseViewBinding baseViewBinding = (BaseViewBinding) DataBindingUtil.inflate(controller.activity.getLayoutInflater(), R.layout.layout_version_footer, parent, false);
            Intrinsics.checkNotNull(baseViewBinding);
            return new VersionViewHolder(controller, baseViewBinding);
        }
        TwoTextBinding4 twoTextBinding = (TwoTextBinding4) DataBindingUtil.inflate(controller.activity.getLayoutInflater(), R.layout.layout_version_legacy, parent, false);
        Intrinsics.checkNotNull(twoTextBinding);
        return new VersionViewHolder(controller, twoTextBinding);
    }
}
