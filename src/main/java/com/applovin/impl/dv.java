package com.applovin.impl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import java.util.Map;

import configstore.ConfigFetcher;

/**
 * The remote config fetch step, run once the activated values are read: it would ask the
 * server for new values, with the headers and the minimum interval given. No remote config
 * server is reached in this build, so the fetch fails (as it does offline) and the code's
 * failure path runs; the app keeps its defaults.
 */
public final class dv implements Continuation<Object, Task<Object>> {

    public final ConfigFetcher fetcher;
    public final long minimumFetchIntervalSeconds;
    public final Map<String, String> headers;

    public dv(ConfigFetcher fetcher, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.fetcher = fetcher;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<Object> then(Task<Object> activated) {
        return Tasks.forException(new FirebaseRemoteConfigClientException(
                "The remote config server can't be reached."));
    }
}
