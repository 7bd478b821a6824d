/*
 * Drives a folder browser rooted at the external storage directory. currentLocation holds the
 * shown folder. navigateUp cuts it one segment shorter or finishes the activity at the root,
 * PathClickableSpan jumps it to an ancestor, and both then call updateViews. updateViews sets the
 * create-folder controls, builds a clickable breadcrumb in subtitleText, and fills the adapter
 * from folderCache; on a miss it posts hideProcessTask with a delay and launches ScanFoldersTask
 * on Dispatchers.IO. deleteOriginMediaFile separately hands the intent's file_path to
 * MediaHandler.scanUri.
 */
package com.synerix.android.mvmaker.mveditor.storage;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.callbacks.ViewActionRunnable;
import com.synerix.android.lib.log.LogHelper;
import app.databinding.EditorPanelBinding3;
import helper.ClipEffectHelper;
import lazy.Lazy;
import reporting.ErrorReporter;
import app.util.CommonUtils;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;

public final class FolderPickerPresenter {
    public final FolderPickerActivity activity;
    public final EditorPanelBinding3 binding;
    /**
     * Standard public directory names for the running API level: 10 entries below API 29, 11 from
     * 29, 12 from 31.
     */
    public final java.util.List storageDirectories;
    /**
     * Maps an absolute folder path to the list shown for it. A hit in updateViews fills the
     * adapter without starting a scan.
     */
    public final LinkedHashMap folderCache;
    /**
     * Absolute path of the external storage directory, fixed at construction. currentLocation
     * starts here, navigateUp finishes the activity here, and the breadcrumb text is this path's
     * suffix.
     */
    public final String rootLocation;
    /**
     * Absolute path of the folder being shown. navigateUp and PathClickableSpan assign it before
     * calling updateViews, which reads the field.
     */
    public String currentLocation;
    public String lastLocation;
    public final FolderListAdapter adapter;
    /**
     * Posted on frameContainer 500 ms after a scan starts, and removed again by hideProcessView
     * and before each new post.
     */
    public final ViewActionRunnable hideProcessTask;
    public String tempLocation;
    /**
     * Built on first access by RegisterDeleteLauncherKt.registerDeleteLauncher(this), not while
     * the constructor runs.
     */
    public final Lazy scope;

    public FolderPickerPresenter(FolderPickerActivity activity, EditorPanelBinding3 binding) {
        java.util.List listOf;
        LinkedHashMap linkedHashMap;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.binding = binding;
        // Each branch lists only constants its level has: DIRECTORY_AUDIOBOOKS exists from API 29
        // and DIRECTORY_RECORDINGS from API 31.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 31) {
            String[] strArr = new String[12];
            strArr[0] = Environment.DIRECTORY_MUSIC;
            strArr[1] = Environment.DIRECTORY_PODCASTS;
            strArr[2] = Environment.DIRECTORY_RINGTONES;
            strArr[3] = Environment.DIRECTORY_ALARMS;
            strArr[4] = Environment.DIRECTORY_NOTIFICATIONS;
            strArr[5] = Environment.DIRECTORY_PICTURES;
            strArr[6] = Environment.DIRECTORY_MOVIES;
            strArr[7] = Environment.DIRECTORY_DOWNLOADS;
            strArr[8] = Environment.DIRECTORY_DCIM;
            strArr[9] = Environment.DIRECTORY_DOCUMENTS;
            strArr[10] = Environment.DIRECTORY_AUDIOBOOKS;
            strArr[11] = Environment.DIRECTORY_RECORDINGS;
            listOf = kotlin.collections.CollectionsKt.listOf(strArr);
        } else if (sdkInt >= 29) {
            String[] strArr = new String[11];
            strArr[0] = Environment.DIRECTORY_MUSIC;
            strArr[1] = Environment.DIRECTORY_PODCASTS;
            strArr[2] = Environment.DIRECTORY_RINGTONES;
            strArr[3] = Environment.DIRECTORY_ALARMS;
            strArr[4] = Environment.DIRECTORY_NOTIFICATIONS;
            strArr[5] = Environment.DIRECTORY_PICTURES;
            strArr[6] = Environment.DIRECTORY_MOVIES;
            strArr[7] = Environment.DIRECTORY_DOWNLOADS;
            strArr[8] = Environment.DIRECTORY_DCIM;
            strArr[9] = Environment.DIRECTORY_DOCUMENTS;
            strArr[10] = Environment.DIRECTORY_AUDIOBOOKS;
            listOf = kotlin.collections.CollectionsKt.listOf(strArr);
        } else {
            String[] strArr = new String[10];
            strArr[0] = Environment.DIRECTORY_MUSIC;
            strArr[1] = Environment.DIRECTORY_PODCASTS;
            strArr[2] = Environment.DIRECTORY_RINGTONES;
            strArr[3] = Environment.DIRECTORY_ALARMS;
            strArr[4] = Environment.DIRECTORY_NOTIFICATIONS;
            strArr[5] = Environment.DIRECTORY_PICTURES;
            strArr[6] = Environment.DIRECTORY_MOVIES;
            strArr[7] = Environment.DIRECTORY_DOWNLOADS;
            strArr[8] = Environment.DIRECTORY_DCIM;
            strArr[9] = Environment.DIRECTORY_DOCUMENTS;
            listOf = kotlin.collections.CollectionsKt.listOf(strArr);
        }
        this.storageDirectories = listOf;
        linkedHashMap = new LinkedHashMap();
        this.folderCache = linkedHashMap;
        // The location fields are compared to this path as plain strings, so they must use the
        // same absolute form.
        rootLocation = Environment.getExternalStorageDirectory().getAbsolutePath();
        currentLocation = rootLocation;
        lastLocation = "";
        adapter = new FolderListAdapter(this);
        hideProcessTask = new ViewActionRunnable(this, 17);
        tempLocation = "";
        scope = ClipEffectHelper.lazy(() -> RegisterDeleteLauncherKt.registerDeleteLauncher(this));
    }

    /**
     * Static helper taking the presenter explicitly. A missing intent or missing file_path extra
     * leaves uri null, and nothing happens.
     */
    public static final void deleteOriginMediaFile(FolderPickerPresenter presenter) {
        Uri uri;
        Intent intent = presenter.activity.getIntent();
        if (intent == null) {
            uri = null;
        } else {
            String stringExtra = intent.getStringExtra("file_path");
            if (stringExtra == null) {
                uri = null;
            } else {
                uri = Uri.fromFile(new File(stringExtra));
                if (CommonUtils.isLevelEnabled(2)) {
                    String msg = "deleteOriginMediaFile: " + stringExtra;
                    Log.v("FolderPicker", msg);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("FolderPicker", msg);
                    }
                }
            }
        }
        if (uri != null) {
            Lazy lazy = MediaHandler.mainHandler;
            FolderPickerActivity folderPickerActivity = presenter.activity;
            kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
            MediaHandler.scanUri(folderPickerActivity, uri, new FolderPickerCallback(presenter));
        }
    }

    /**
     * Also cancels a pending hideProcessTask, so the task posted by updateViews does not run after
     * the view is already gone.
     */
    public static final void hideProcessView(FolderPickerPresenter presenter) {
        EditorPanelBinding3 binding = presenter.binding;
        binding.frameContainer.removeCallbacks(presenter.hideProcessTask);
        View flProcess = binding.frameContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flProcess, "flProcess");
        flProcess.setVisibility(View.GONE);
    }

    public final void navigateUp() {
        View flProcess = binding.frameContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flProcess, "flProcess");
        // A visible frameContainer marks folder processing, so the back request is only logged and
        // dropped.
        if (flProcess.getVisibility() == View.VISIBLE) {
            if (CommonUtils.isLevelEnabled(2)) {
                Log.v("FolderPicker", "processing files");
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("FolderPicker", "processing files");
                }
            }
        } else {
            String currentLocation = this.currentLocation;
            // A null, blank or root location ends the picker instead of going up, so stepping up
            // stops at rootLocation.
            if (currentLocation == null || kotlin.text.StringsKt.isBlank(currentLocation) || kotlin.jvm.internal.Intrinsics.areEqual(this.currentLocation, rootLocation)) {
                activity.finish();
            } else {
                String currentLocation2 = this.currentLocation;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentLocation2, "currentLocation");
                // The backward search for '/' starts at the last character. For
                // /storage/emulated/0/Music/Pop it finds the slash before Pop and leaves
                // /storage/emulated/0/Music. A trailing slash would be found first and only that
                // slash removed. A path with no '/' gives -1, and substring throws.
                int lastIndexOf = kotlin.text.StringsKt.lastIndexOf(currentLocation2, '/', kotlin.text.StringsKt.getLastIndex(currentLocation2), false);
                String currentLocation3 = this.currentLocation;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentLocation3, "currentLocation");
                String substring = currentLocation3.substring(0, lastIndexOf);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                this.currentLocation = substring;
                updateViews(substring);
            }
        }
    }

    /**
     * Callers set this.currentLocation first and pass the same path. The header and breadcrumb
     * read the field, while the cache lookup and scan use the argument.
     */
    public final void updateViews(String currentLocation) {
        // At the root on API 29 and above, the create-folder icon is hidden and its text disabled.
        // Elsewhere the icon shows, and the text is enabled only while editText holds non-blank
        // input.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.currentLocation, rootLocation) && Build.VERSION.SDK_INT >= 29) {
            View ivCreateFolder = binding.imageView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivCreateFolder, "ivCreateFolder");
            ivCreateFolder.setVisibility(View.GONE);
            binding.titleText.setEnabled(false);
        } else {
            View ivCreateFolder2 = binding.imageView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivCreateFolder2, "ivCreateFolder");
            ivCreateFolder2.setVisibility(View.VISIBLE);
            TextView tvCreateFolder = binding.titleText;
            Editable text = binding.editText.getText();
            boolean blank;
            if (text != null && !kotlin.text.StringsKt.isBlank(text)) {
                blank = false;
            } else {
                blank = true;
            }
            tvCreateFolder.setEnabled(!blank);
        }
        String currentLocation2 = this.currentLocation;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentLocation2, "currentLocation");
        String rootLocation = this.rootLocation;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rootLocation, "rootLocation");
        // Tests only that rootLocation occurs somewhere in the path. Together with the inequality,
        // this sends every folder below the root to the breadcrumb branch.
        int i = kotlin.text.StringsKt.indexOf(currentLocation2, rootLocation, 0, false);
        String str = "FolderPicker";
        if (i != -1 && !kotlin.jvm.internal.Intrinsics.areEqual(this.rootLocation, this.currentLocation)) {
            if (CommonUtils.isLevelEnabled(2)) {
                Log.v(str, "updateViews4LocationPath, add clip spans");
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose(str, "updateViews4LocationPath, add clip spans");
                }
            }
            String currentLocation3 = this.currentLocation;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentLocation3, "currentLocation");
            // Dropping rootLocation's length keeps the leading slash. Root /storage/emulated/0
            // with location /storage/emulated/0/Music/Pop gives /Music/Pop.
            String substring = currentLocation3.substring(this.rootLocation.length());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            SpannableString spans = new SpannableString(substring);
            String element = this.currentLocation;
            // Splitting /Music/Pop on '/' gives "", Music and Pop. Reversed, the loop walks from
            // the deepest segment upward, trimming element one level per step.
            Iterable segments = (Iterable) kotlin.text.StringsKt.split(substring, new char[]{'/'}, false, 0);
            java.util.List list;
            // A result of at most one segment needs no reversal and is only copied.
            if (segments instanceof Collection && ((Collection) segments).size() <= 1) {
                list = kotlin.collections.CollectionsKt.toList(segments);
            } else {
                list = kotlin.collections.CollectionsKt.toMutableList(segments);
                Collections.reverse(list);
            }
            int index = 0;
            for (Object result : list) {
                int next = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str2 = (String) result;
                // Empty segments, such as the one before the leading slash, leave element
                // unchanged, though index still advances.
                if (!TextUtils.isEmpty(str2)) {
                    if (CommonUtils.isLevelEnabled(2)) {
                        String stringPlus = coil.fetch.d_2.D("add clip span, segmentPath: ", element, "FolderPicker");
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose(str, stringPlus);
                        }
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(element, "element");
                    // The segment is the last part of element, so cut at its last occurrence
                    String substring2 = element.substring(0, element.lastIndexOf(str2) - 1);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    // Index 0 is the folder being shown, so it stays plain text. Each ancestor
                    // segment gets a span that opens element, the absolute path ending in that
                    // segment.
                    if (index != 0) {
                        PathClickableSpan pathClickableSpan = new PathClickableSpan(this, element);
                        // Shifts the segment's offset in the absolute path into the relative text.
                        // In /storage/emulated/0/Music, Music starts at 20; minus the root length
                        // 19 gives 1, its offset in /Music/Pop.
                        int i2 = element.lastIndexOf(str2) - this.rootLocation.length();
                        if (i2 != -1) {
                            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                            // edge does not widen the span.
                            spans.setSpan(pathClickableSpan, i2, str2.length() + i2, 33);
                        }
                    }
                    element = substring2;
                }
                index = next;
            }
            TextView textView = binding.subtitleText;
            textView.setText(spans);
            // ClickableSpan taps reach onClick only with LinkMovementMethod set. The transparent
            // highlight removes the tint shown on a tapped link.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        } else {
            if (CommonUtils.isLevelEnabled(2)) {
                Log.v(str, "updateViews4LocationPath, rootPath");
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose(str, "updateViews4LocationPath, rootPath");
                }
            }
            // At the root, or for a path not containing rootLocation, the breadcrumb is just "/".
            binding.subtitleText.setText("/");
        }
        java.util.List fileList = (java.util.List) folderCache.get(currentLocation);
        if (fileList != null) {
            adapter.setItems(fileList);
        } else {
            View frameProcess = binding.frameContainer;
            ViewActionRunnable task = hideProcessTask;
            // Removing before posting keeps a single pending hideProcessTask when updateViews runs
            // again within 500 ms.
            frameProcess.removeCallbacks(task);
            frameProcess.postDelayed(task, 500L);
            // The scan for the argument path runs on Dispatchers.IO in a scope taken from the
            // activity. This branch leaves the adapter's current items in place.
            ErrorReporter.launchCoroutine(kotlinx.coroutines.f0_2.i(activity), kotlinx.coroutines.Dispatchers.getIO(), new ScanFoldersTask(currentLocation, this), 2);
        }
    }
}
