package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * The program's short name for com.bumptech.glide.Glide: e = with(Context), f = with(View),
 * g = with(Activity), b = getRetriever(Context) (its d = get(Fragment), e = get(FragmentActivity)).
 * Each hands the real RequestManager on inside an n_2.
 */
public final class b_2 {
    private b_2() {
    }

    public static n_2 e(Context context) {
        return new n_2(Glide.with(context));
    }

    public static n_2 f(View view) {
        return new n_2(Glide.with(view));
    }

    public static n_2 g(Activity activity) {
        if (activity instanceof FragmentActivity) {
            return new n_2(Glide.with((FragmentActivity) activity));
        }
        return new n_2(Glide.with(activity.getApplicationContext()));
    }

    public static Retriever b(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    /** Glide's RequestManagerRetriever as the program calls it. */
    public static final class Retriever {
        private final RequestManagerRetriever retriever;

        Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        /** get(Fragment). */
        public n_2 d(Fragment fragment) {
            return new n_2(retriever.get(fragment));
        }

        /** get(FragmentActivity). */
        public n_2 e(FragmentActivity activity) {
            return new n_2(retriever.get(activity));
        }
    }
}
