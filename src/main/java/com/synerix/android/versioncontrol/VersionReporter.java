package com.synerix.android.versioncontrol;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.g_2;

import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import holder.FirebaseAppHolder;

/**
 * Reports the installed version once per call and remembers the last version the server accepted.
 */
public final class VersionReporter {
    public static FirebaseAppHolder listener;
    public static OkHttpClient httpClient;

    /**
     * The system property that points the version check and the version report at another server
     * (e.g. "http://127.0.0.1:8089" for a local one): its value replaces the host part of both
     * addresses. Without it the addresses the code names are used.
     */
    public static final String SERVER_PROPERTY = "versioncontrol.server";

    /** defaultUrl, or path on the server SERVER_PROPERTY names when it is set. */
    public static String serverUrl(String defaultUrl, String path) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return defaultUrl;
        }
        return server.endsWith("/") ? server + path : server + "/" + path;
    }

    /**
     * Report the app's channel version with the http client; on success the reported version is saved. Parameters as follows:
     * - <pre>app_package_name</pre>: Application package name
     * - <pre>app_dist_channel</pre>: Application distribution channel code
     * - <pre>app_version</pre>: Application current version's name
     * - <pre>app_uuid</pre>: Application UUID
     */
    public static final void reportAppChannelVersion(Context context, String channel, String packageName, String version, String uuid) throws JSONException {
        Request.Builder builder = new Request.Builder();
        builder.url(serverUrl("https://api.example/reportAppChannelVersion", "reportAppChannelVersion"));
        JSONObject params = new JSONObject();
        params.put("app_package_name", packageName);
        params.put("app_dist_channel", channel);
        params.put("app_version", version);
        params.put("app_uuid", uuid);

        RequestBody.Companion companion = RequestBody.Companion;

        String jsonString = params.toString();
        Intrinsics.checkNotNullExpressionValue(jsonString, "params.toString()");

        MediaType mediaType = g_2.l("application/json; charset=utf-8");

        companion.getClass();
        RequestBody body = companion.create(jsonString, mediaType);

        try {
            // The client is created on first use and kept in the static field for later reports.
            if (httpClient == null) {
                httpClient = new OkHttpClient();
            }
            Intrinsics.checkNotNull(httpClient);
            builder.post(body);
            Response response = httpClient.newCall(builder.build()).execute();
            // A non-success HTTP status returns without saving anything.
            if (response.isSuccessful()) {
                ResponseBody body2 = response.body();
                // A missing body leaves an empty string, which the JSONObject constructor rejects;
                // that JSONException is caught below.
                String content = "";
                if (body2 != null) {
                    String text = body2.string();
                    if (text != null) {
                        content = text;
                    }
                }

                JSONObject result = new JSONObject(content);
                // Only a code of 200 in the JSON body counts as success; a missing code reads as
                // -1.
                if (result.optInt("code", -1) == 200) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("sp_app_version_control", Context.MODE_PRIVATE);
                    // apply() writes asynchronously; the stored value is the version that was last
                    // reported successfully.
                    sharedPreferences.edit().putString("key_report_success_version", version).apply();
                    return;
                }
                return;
            }
            response.close();
            return;
        } catch (Exception e) {
            Log.e("VersionController::", "ReportAppChannelVersionTask", e);
        }
    }

}
