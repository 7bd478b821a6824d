/*
 * Binds the font list shown by TextFontContainerView and runs a small download queue for it. Fonts
 * waiting to download sit in pendingDownloads as BeatPosition entries holding the Font.
 * startNextDownload moves one into runningIds by id, launches FontDetailFlowCoroutine and keeps
 * its Job in jobs. isQueued and isDownloaded read those queues. onBindViewHolder uses them to show
 * each row as ready, in progress or downloadable, and matches selection against the container's
 * selectedFontPath. cancelAll empties both queues and cancels active jobs.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.font;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.media.editorbase.download.ResDownloader;
import com.synerix.android.mvmaker.mveditor.edit.animation.ActionClickListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.NonAmplifyResDownloadHelper;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionFragment;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.databinding.ImageProgressItemBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import async.ErrorReporter;
import core.BeatPosition;
import core.Lazy;
import kotlinx.coroutines.Job;
import app.template.Font;

public final class FontListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Limit on runningIds size checked by startNextDownload. While three ids are in runningIds,
     * further calls start nothing.
     */
    public final int maxConcurrent = 3;
    /**
     * Queue of BeatPosition entries whose value is a Font, taken from the front by
     * startNextDownload.
     */
    public final LinkedList pendingDownloads = new LinkedList();
    /**
     * Ids of fonts whose download was started. A null font id is stored as an empty string.
     */
    public final LinkedList runningIds = new LinkedList();
    /**
     * Each Job launched by startNextDownload, kept so cancelAll can cancel it.
     */
    public final LinkedList jobs = new LinkedList();
    public final TextFontContainerView containerView;
    /**
     * Fonts shown by the list. The position passed to onBindViewHolder indexes this list.
     */
    public final ArrayList fontItems = new ArrayList();

    public FontListAdapter(TextFontContainerView textFontContainerView) {
        this.containerView = textFontContainerView;
    }

    /** The keys of the running downloads (runningIds). */
    public final LinkedList getRunningDownloads() {
        return this.runningIds;
    }

    /**
     * Clearing both queues first makes isQueued report false for any font. Active jobs are then
     * cancelled with no cause, and inactive ones are skipped.
     */
    public final void cancelAll() {
        this.pendingDownloads.clear();
        this.runningIds.clear();
        Iterator it = this.jobs.iterator();
        while (it.hasNext()) {
            Job job = (Job) it.next();
            if (job.isActive()) {
                job.cancel(null);
            }
        }
    }

    /**
     * With coverEmpty true, the raw downloadUrl is returned, possibly null. Otherwise the result
     * is the local font path for that URL (empty if null) under the container's selected language.
     */
    public final String getFontPath(boolean coverEmpty, Font font) {
        String str;
        String str2 = font.downloadUrl;
        if (coverEmpty) {
            str = str2;
        } else {
            Lazy lazy = NonAmplifyResDownloadHelper.lazyInstance;
            if (str2 == null) {
                str2 = "";
            }
            str = NonAmplifyResDownloadHelper.getFontPath(str2, TextFontContainerView.selectedLanguageOf(this.containerView), "");
        }
        return str;
    }

    /**
     * A font that is still pending or running counts as not downloaded, and the path check is not
     * reached.
     */
    public final boolean isDownloaded(Font font) {
        Lazy lazy = NonAmplifyResDownloadHelper.lazyInstance;
        String downloadUrl = font.downloadUrl;
        String path = NonAmplifyResDownloadHelper.getFontPath(downloadUrl == null ? "" : downloadUrl, TextFontContainerView.selectedLanguageOf(this.containerView), "");
        if (isQueued(font)) {
            return false;
        }
        return path != null && coil.fetch.d_2.C(path);
    }

    public final boolean isQueued(Font font) {
        // Returns early when nothing is pending or running. Pending entries match by Font.id,
        // running ones by the stored id string.
        if (this.pendingDownloads.isEmpty() && this.runningIds.isEmpty()) {
            return false;
        }
        Iterator it = this.pendingDownloads.iterator();
        while (it.hasNext()) {
            if (Intrinsics.areEqual(((Font) ((BeatPosition) it.next()).getValue()).id, font.id)) {
                return true;
            }
        }
        Iterator it2 = this.runningIds.iterator();
        while (it2.hasNext()) {
            if (Intrinsics.areEqual((String) it2.next(), font.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts at most one queued download per call. It does nothing when the queue is empty or
     * runningIds already holds maxConcurrent or more ids.
     */
    public final void startNextDownload() {
        if (this.pendingDownloads.isEmpty() || this.runningIds.size() >= this.maxConcurrent) {
            return;
        }
        BeatPosition pollFirst = (BeatPosition) this.pendingDownloads.pollFirst();
        if (pollFirst == null) {
            return;
        }
        Font font = (Font) pollFirst.getValue();
        LinkedList linkedList = this.runningIds;
        String str = font.id;
        if (str == null) {
            str = "";
        }
        // The id is recorded before the coroutine launches, so rows bound in between already show
        // as queued.
        linkedList.add(str);
        CaptionFragment captionFragment = this.containerView.fragment;
        if (captionFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        }
        TextFontContainerView textFontContainerView = this.containerView;
        Job job = ErrorReporter.launch(kotlinx.coroutines.f0_2.i(captionFragment), null, new FontDetailFlowCoroutine(this, textFontContainerView, font, pollFirst, null), 3);
        this.jobs.add(job);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.fontItems.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fontViewHolder = (FontViewHolder) holder;
        Intrinsics.checkNotNullParameter(fontViewHolder, "holder");
        Font itemData = (Font) this.fontItems.get(position);
        // Rows without a cover image show the font name as text; rows with one show the cover and
        // hide the text. Visibility 0 is VISIBLE and 8 is GONE.
        boolean isEmpty = TextUtils.isEmpty(itemData.coverUrl);
        View ivFontCover = fontViewHolder.binding.ivBackground;
        Intrinsics.checkNotNullExpressionValue(ivFontCover, "ivFontCover");
        ivFontCover.setVisibility(isEmpty ^ true ? 0 : 8);
        TextView tvFont = fontViewHolder.binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvFont, "tvFont");
        tvFont.setVisibility(isEmpty ? 0 : 8);
        View ivFontDownload = fontViewHolder.binding.ivIcon;
        View pbFontState = fontViewHolder.binding.progressBar;
        View root = fontViewHolder.binding.root;
        // Three row states: ready (no cover, or downloaded) is enabled and shows no icons; queued
        // is disabled and shows the progress bar; any other row shows the download icon.
        if (isEmpty || isDownloaded(itemData)) {
            root.setEnabled(true);
            Intrinsics.checkNotNullExpressionValue(ivFontDownload, "ivFontDownload");
            ivFontDownload.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(pbFontState, "pbFontState");
            pbFontState.setVisibility(View.GONE);
            // The imported-fonts entry, with language "Imported" and id "local_entrance_id", is
            // never marked selected.
            if (!Intrinsics.areEqual(itemData.language, "Imported") || !Intrinsics.areEqual(itemData.id, "local_entrance_id")) {
                String str = getFontPath(isEmpty, itemData);
                TextFontContainerView textFontContainerView = this.containerView;
                String str2 = textFontContainerView.selectedFontPath;
                // Selection compares only the text after the last '/' of both paths, and a path
                // without '/' is compared whole. Example: "/a/Roboto.ttf" and "/b/c/Roboto.ttf"
                // both reduce to "Roboto.ttf" and match.
                boolean selected = Intrinsics.areEqual(kotlin.text.StringsKt.substringAfterLast(str2, '/', str2), str != null ? kotlin.text.StringsKt.substringAfterLast(str, '/', str) : null);
                root.setSelected(selected);
                tvFont.setSelected(selected);
            } else {
                root.setSelected(false);
                tvFont.setSelected(false);
            }
        } else if (isQueued(itemData)) {
            root.setEnabled(false);
            root.setSelected(false);
            tvFont.setSelected(false);
            Intrinsics.checkNotNullExpressionValue(ivFontDownload, "ivFontDownload");
            ivFontDownload.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(pbFontState, "pbFontState");
            pbFontState.setVisibility(View.VISIBLE);
        } else {
            root.setEnabled(true);
            String str3 = getFontPath(isEmpty, itemData);
            TextFontContainerView textFontContainerView2 = this.containerView;
            String str4 = textFontContainerView2.selectedFontPath;
            boolean selected2 = Intrinsics.areEqual(kotlin.text.StringsKt.substringAfterLast(str4, '/', str4), str3 != null ? kotlin.text.StringsKt.substringAfterLast(str3, '/', str3) : null);
            root.setSelected(selected2);
            tvFont.setSelected(selected2);
            Intrinsics.checkNotNullExpressionValue(ivFontDownload, "ivFontDownload");
            ivFontDownload.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(pbFontState, "pbFontState");
            pbFontState.setVisibility(View.GONE);
        }
        // Text rows take their typeface from fontSelection's typefaces map, keyed by download URL.
        // A missing view model, URL or entry passes null, so the TextView uses its default
        // typeface.
        if (isEmpty) {
            Typeface typeface = null;
            String str5 = itemData.downloadUrl;
            if (!TextUtils.isEmpty(str5)) {
                TextFontContainerView textFontContainerView3 = this.containerView;
                FontViewModel fontViewModel = textFontContainerView3.fontSelection;
                if (fontViewModel != null) {
                    LinkedHashMap linkedHashMap = fontViewModel.typefaces;
                    if (str5 == null) {
                        str5 = "";
                    }
                    typeface = (Typeface) linkedHashMap.get(str5);
                }
            }
            tvFont.setTypeface(typeface);
            tvFont.setText(itemData.name);
        } else {
            TextFontContainerView textFontContainerView4 = this.containerView;
            String str6 = itemData.coverUrl;
            if (str6 == null) {
                str6 = "";
            }
            // Cover images load through Glide from the public URL built from coverUrl (empty if
            // null).
            String str7 = ResDownloader.buildPublicUrl(str6, true);
            com.bumptech.glide.Glide.with(textFontContainerView4.getContext()).load(str7).into(fontViewHolder.binding.ivBackground);
        }
        // Each bind sets a fresh click listener carrying this row's Font, the adapter and the
        // container view.
        root.setOnClickListener(new ActionClickListener(10, itemData, this, this.containerView));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageProgressItemBinding binding = (ImageProgressItemBinding) AdjustFragmentUtils.inflateBindingChecked(parent, "parent", R.layout.layout_typeface_item, parent, false);
        Intrinsics.checkNotNull(binding);
        return new FontViewHolder(binding);
    }

}
