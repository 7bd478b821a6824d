/*
 * Helpers for sharing exported media. queryShareTargets lists the activities that accept
 * ACTION_SEND for a MIME type, and findAppInfo picks one by package. shareToApp sends the file to
 * that package through a chooser whose pick is reported by a broadcast. openApp launches an
 * installed app or opens its Play Store page, and setHashtagText builds the tappable hashtag line.
 */
package com.synerix.android.mvmaker.mveditor.export;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.synerix.android.mvmaker.base.CommonExtsKt;
import com.vidma.editor.R;

import lazy.LazyValue;
import kotlin.Result.Failure;
import utils.TimelineUtils;
import app.reflect.ViewExtensions;

import java.util.ArrayList;
import java.util.List;

public final class ShareHelper {

    public static ArrayList<ShareAppInfo> queryShareTargets(Context context, String type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        ArrayList<ShareAppInfo> result = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pm, "getPackageManager(...)");
        Intent intent = new Intent("android.intent.action.SEND", null);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setType(type);
        PackageManager pm2 = context.getPackageManager();
        Object queried;
        // A throwing query is wrapped as a Result failure instead of propagating, and the loop
        // then walks an empty list, so the method returns an empty list.
        try {
            queried = pm2.queryIntentActivities(intent, 0);
        } catch (Throwable th) {
            queried = kotlin.ResultKt.createFailure(th);
        }
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        // a failed query falls back to the empty list
        for (ResolveInfo it : (List<ResolveInfo>) (List) (queried instanceof Failure ? emptyList : queried)) {
            ShareAppInfo shareAppInfo = new ShareAppInfo();
            shareAppInfo.packageName = it.activityInfo.packageName;
            shareAppInfo.activityName = it.activityInfo.name;
            it.loadLabel(pm).toString();
            result.add(shareAppInfo);
        }
        return result;
    }

    /**
     * Returns the first entry whose packageName matches according to StringsKt.equals, or null if none
     * matches.
     */
    public static ShareAppInfo findAppInfo(String packageName, List<ShareAppInfo> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "appInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageName, "packageName");
        for (ShareAppInfo appInfo : list) {
            // ignoreCase is false, so the match is case-sensitive. StringsKt.equals treats a null
            // packageName as unequal to any non-null name.
            if (kotlin.text.StringsKt.equals(appInfo.packageName, packageName, false)) {
                return appInfo;
            }
        }
        return null;
    }

    public static void openApp(FragmentActivity activity, String packageName) {
        // When c_2.m0 returns true, the package's launch intent is started in a new task. A null
        // launch intent does nothing, and a failing start is caught and dropped. Otherwise the
        // Play Store details URL for packageName is opened.
        if (com.bumptech.glide.c_2.m0(activity, packageName)) {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Throwable th) {
                    kotlin.ResultKt.createFailure(th);
                }
            }
        } else {
            LazyValue screenMetrics = CommonExtsKt.screenMetrics;
            CommonExtsKt.openUrl(activity, "https://play.google.com/store/apps/details?id=".concat(packageName));
        }

    }

    public static void setHashtagText(TextView textView) {
        Context context = textView.getContext();
        // The hashtag "#vidma" is followed by two spaces.
        SpannableString spannableString = new SpannableString(context.getString(R.string.vidma_add_hashtag, "#vidma  "));
        TimelineUtils.applySpan(spannableString, new ForegroundColorSpan(Color.parseColor("#FF00FFE4")), "#vidma  ");
        ImageSpan copyIconSpan = new ImageSpan(context, R.drawable.share_icon_copy);
        // "#vidma" is 6 chars, so offset +7 is the second trailing space, and the copy icon
        // replaces it. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. If indexOf returns -1, the icon lands
        // on offsets 6 to 7.
        int hashtagIndex = kotlin.text.StringsKt.indexOf(spannableString, "#vidma  ", 0, false);
        spannableString.setSpan(copyIconSpan, hashtagIndex + 7, hashtagIndex + 8, 17);
        textView.setText(spannableString);
        // Taps anywhere on the text go to HashtagCopyClickListener.
        ViewExtensions.setClickListener(textView, new HashtagCopyClickListener(context));
    }

    public static void shareToApp(Context context, ShareAppInfo appInfo, String type, Uri uri, String content) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        Intent intent = new Intent("android.intent.action.SEND");
        String packageName = appInfo.packageName;
        String activityName = appInfo.activityName;
        // Nothing is started unless both names are non-empty. Only the package is put on the
        // intent, so any of its SEND activities can receive it.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(activityName)) {
            intent.setPackage(packageName);
            intent.setType(type);
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The text extra is added only for non-empty content.
            if (!TextUtils.isEmpty(content)) {
                intent.putExtra("android.intent.extra.TEXT", content);
            }
            // The chooser fires this broadcast through the IntentSender once a target is picked.
            // Request code 102 and flags FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT (201326592) mean
            // each call updates the same PendingIntent.
            Intent broadcastIntent = new Intent("app_global_share_action");
            broadcastIntent.putExtra("app_global_share_event", "");
            context.startActivity(Intent.createChooser(intent, "Share",
                    PendingIntent.getBroadcast(context, 102, broadcastIntent, 201326592).getIntentSender()));
        }

    }
}
