/*
 * Fetches image and video lists from a stock-media search service over HTTP and parses them with
 * Gson. Every fetch goes through requestMaterial, which makes one blocking call, records analytics
 * events and returns a MaterialResponse instead of throwing. The popular and green-screen methods
 * query a main endpoint whose JSON wraps the list in a "data" string. When that yields nothing,
 * they fall back to fetchImages or fetchVideos, which query the keyed search API and retry once
 * with the other key on HTTP 429. Network, rate-limit and parse failures surface to callers as a
 * null list.
 */
package com.synerix.android.mvmaker.mveditor.material;

import android.text.TextUtils;
import android.util.Log;

import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.material.bean.ImageMaterialList;
import com.synerix.android.mvmaker.mveditor.material.bean.VideoMaterialList;
import com.google.common.base.m_2;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.Result.Failure;
import core.Lazy;

import helper.ClipEffectHelper;

import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class PixabayRepository {
    /**
     * One shared HTTP client, created on first use and reused by every request.
     */
    public static final Lazy client$delegate = ClipEffectHelper.lazy(LazyValueProvider.ApiClientHolder);

    public static ImageMaterialList fetchImages(int page, int perPage, String query) {
        Integer size = null;
        // Starting from null, switchApiKey returns the second key, so the first request uses that
        // key and a retry uses the first.
        String apiKey = PixabayUtils.switchApiKey(null);
        boolean retried = false;
        MaterialResponse response;
        // On a rate limit, retry once with the other API key.
        while (true) {
            // For page 2, perPage 20 and query "cats" the URL ends with
            // &page=2&safesearch=true&q=cats followed by the device language parameter. A null
            // query adds no q parameter.
            response = requestMaterial("https://pixabay.com/api/?key=" + apiKey + "&image_type=all&per_page=" + perPage + "&page=" + page
                    + "&safesearch=true" + PixabayUtils.getQueryParam(query) + PixabayUtils.getLangParam(), "image", true);
            if (!response.rateLimited) {
                break;
            }
            // A second 429 in a row gives up with null instead of looping.
            if (retried) {
                return null;
            }
            apiKey = PixabayUtils.switchApiKey(apiKey);
            retried = true;
        }
        // A null or empty body means a failed, rate-limited or errored request, so no parsing is
        // tried.
        if (!TextUtils.isEmpty(response.body)) {
            Object parsed;
            try {
                parsed = new Gson().fromJson(response.body, ImageMaterialList.class);
            }
            catch (Throwable throwable) {
                parsed = ResultKt.createFailure(throwable);
            }
            // A Gson failure is wrapped by createFailure and then turned into null, so malformed
            // JSON never escapes as an exception.
            ImageMaterialList list = (ImageMaterialList) (parsed instanceof Failure ? null : parsed);
            // Logs only when level 2 is enabled. Size stays null when the list or its hits are
            // null, so the message then reads "data size : null".
            if (CommonUtils.isLevelEnabled(2)) {
                if (list != null) {
                    ArrayList hits = list.getHits();
                    if (hits != null) {
                        size = hits.size();
                    }
                }
                String message = "getImageMaterialList successful, data size : " + size;
                Log.v("PixabayRepo", message);
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("PixabayRepo", message);
                }
            }
            return list;
        }
        return null;
    }

    public static ImageMaterialList fetchPopularImages(int page) {
        MaterialResponse response = requestMaterial("https://search-api.example/vmsearch?safesearch=true&editors_choice=true&order=popular&page="
                + page + "&per_page=60&image_type=all" + PixabayUtils.getLangParam(), "image", false);
        Object parsed;
        try {
            String body = response.body;
            // A null body leaves the data string null. Gson returns null for a null string, which
            // leads to the fallback below.
            JSONObject json = body != null ? new JSONObject(body) : null;
            Gson gson = new Gson();
            // A missing "data" key throws a JSONException, which is caught and also ends in the
            // fallback.
            String data = json != null ? json.getString("data") : null;
            parsed = gson.fromJson(data, ImageMaterialList.class);
        }
        catch (Throwable throwable) {
            parsed = ResultKt.createFailure(throwable);
        }
        ImageMaterialList list = (ImageMaterialList) (parsed instanceof Failure ? null : parsed);
        if (list == null) {
            // Records that the main endpoint failed and the search API is being used instead.
            m_2.j0("dev_pixabay_main_request_swap");
        }
        // The fallback asks for 60 items and no query, matching the page size of the main request.
        return list == null ? fetchImages(page, 60, null) : list;
    }

    public static VideoMaterialList fetchPopularVideos(int page) {
        MaterialResponse response = requestMaterial("https://search-api.example/vmsearch?safesearch=true&editors_choice=true&order=popular&page="
                + page + "&per_page=60&video_type=all", "video", false);
        Object parsed;
        try {
            String body = response.body;
            JSONObject json = body != null ? new JSONObject(body) : null;
            Gson gson = new Gson();
            String data = json != null ? json.getString("data") : null;
            parsed = gson.fromJson(data, VideoMaterialList.class);
        }
        catch (Throwable throwable) {
            parsed = ResultKt.createFailure(throwable);
        }
        VideoMaterialList list = (VideoMaterialList) (parsed instanceof Failure ? null : parsed);
        if (list == null) {
            m_2.j0("dev_pixabay_main_request_swap");
        }
        return list == null ? fetchVideos(page, 60, null) : list;
    }

    /**
     * Builds and sends one GET request and records a request event tagged with the media type,
     * then a success or failure event. isSearch only picks the event names. execute() blocks the
     * calling thread until the response arrives.
     */
    public static MaterialResponse requestMaterial(String url, String type, boolean isSearch) {
        m_2.l0(isSearch ? "dev_pixabay_search_req" : "dev_pixabay_main_request", new AnalyticsTypeParams(type));
        MaterialResponse response = new MaterialResponse();
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(StockSearchEndpoints.resolve(url));
            Request request = requestBuilder.build();
            // Any exception from here on is caught below. The response then keeps its defaults:
            // status 0, success false and a null body.
            Response httpResponse = ((OkHttpClient) client$delegate.getValue()).newCall(request).execute();
            try {
                // Status, success flag and message are stored before branching, so failure events
                // still carry the code.
                response.statusCode = httpResponse.code();
                response.success = httpResponse.isSuccessful();
                response.message = httpResponse.message();
                // HTTP 429: too many requests, the caller may switch keys.
                if (httpResponse.code() == 429) {
                    CommonUtils.logError("PixabayRepo", LazyValueProvider.TooManyRequestsMessage);
                    m_2.j0("dev_pixabay_rate_limit");
                    // Clearing the body and setting rateLimited is what makes fetchImages and
                    // fetchVideos switch keys.
                    response.body = null;
                    response.rateLimited = true;
                } else if (httpResponse.isSuccessful()) {
                    ResponseBody responseBody = httpResponse.body();
                    // The whole body is read into a string here, before the response is closed
                    // below.
                    response.body = responseBody != null ? responseBody.string() : null;
                } else if (CommonUtils.isLevelEnabled(2)) {
                    // For other non-2xx codes the body stays null and the code is only logged.
                    String message = "getMaterialList failed :code = " + httpResponse.code();
                    Log.v("PixabayRepo", message);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("PixabayRepo", message);
                    }
                }
            }
            catch (Throwable throwable) {
                // Closes the response and then rethrows the error, which the outer catch prints.
                CloseableKt.closeFinally(httpResponse, throwable);
                throw throwable;
            }
            // Closes the response on the normal path, so the connection is released in both cases.
            CloseableKt.closeFinally(httpResponse, null);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // A 429 is not successful, so a rate-limited search request records
        // "dev_pixabay_search_req_failed".
        String eventName = response.success ? (isSearch ? "dev_pixabay_search_req_success" : "dev_pixabay_main_req_success") : (isSearch ? "dev_pixabay_search_req_failed" : "dev_pixabay_main_req_failed");
        m_2.l0(eventName, new ResponseEventParams(response, type));
        return response;
    }

    /**
     * Same flow as fetchImages, against the video endpoint. Here the language parameter comes
     * before the query parameter.
     */
    public static VideoMaterialList fetchVideos(int page, int perPage, String query) {
        Integer size = null;
        String apiKey = PixabayUtils.switchApiKey(null);
        boolean retried = false;
        MaterialResponse response;
        // On a rate limit, retry once with the other API key.
        while (true) {
            // For page 1, perPage 60 and query "green screen" the URL ends with
            // &page=1&safesearch=true, then the language parameter, then &q=green+screen.
            response = requestMaterial("https://pixabay.com/api/videos/?key=" + apiKey + "&video_type=all&per_page=" + perPage + "&page=" + page
                    + "&safesearch=true" + PixabayUtils.getLangParam() + PixabayUtils.getQueryParam(query), "video", true);
            if (!response.rateLimited) {
                break;
            }
            if (retried) {
                return null;
            }
            apiKey = PixabayUtils.switchApiKey(apiKey);
            retried = true;
        }
        // A null or empty body means no parsing is tried.
        if (!TextUtils.isEmpty(response.body)) {
            Object parsed;
            try {
                parsed = new Gson().fromJson(response.body, VideoMaterialList.class);
            }
            catch (Throwable throwable) {
                parsed = ResultKt.createFailure(throwable);
            }
            VideoMaterialList list = (VideoMaterialList) (parsed instanceof Failure ? null : parsed);
            if (CommonUtils.isLevelEnabled(2)) {
                if (list != null) {
                    ArrayList hits = list.getHits();
                    if (hits != null) {
                        size = hits.size();
                    }
                }
                String message = "getVideoMaterialList successful, data size : " + size;
                Log.v("PixabayRepo", message);
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("PixabayRepo", message);
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Searches the main endpoint for "green screen" without the editors-choice and popular-order
     * parameters the other main requests use. On failure it falls back to fetchVideos with the
     * same query and 60 items per page.
     */
    public static VideoMaterialList fetchGreenScreenVideos(int page) {
        MaterialResponse response = requestMaterial("https://search-api.example/vmsearch?safesearch=true&page="
                + page + "&per_page=60&video_type=all" + PixabayUtils.getQueryParam("green screen"), "video", false);
        Object parsed;
        try {
            String body = response.body;
            JSONObject json = body != null ? new JSONObject(body) : null;
            Gson gson = new Gson();
            String data = json != null ? json.getString("data") : null;
            parsed = gson.fromJson(data, VideoMaterialList.class);
        }
        catch (Throwable throwable) {
            parsed = ResultKt.createFailure(throwable);
        }
        // A parse failure becomes null here, the same as in the other main-endpoint methods.
        VideoMaterialList list = (VideoMaterialList) (!(parsed instanceof Failure) ? parsed : null);
        if (list == null) {
            m_2.j0("dev_pixabay_main_request_swap");
        }
        return list == null ? fetchVideos(page, 60, "green screen") : list;
    }
}
