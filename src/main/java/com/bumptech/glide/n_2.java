package com.bumptech.glide;

/**
 * The program's short name for com.bumptech.glide.RequestManager: holds the real one (new
 * n_2(Glide.with(...))); j = load(Integer resource), k = load(Object model), l = load(String).
 */
public class n_2 {
    public final RequestManager manager;

    public n_2(RequestManager manager) {
        this.manager = manager;
    }

    public l_2 j(Integer resourceId) {
        return new l_2(manager.load(resourceId));
    }

    public l_2 k(Object model) {
        return new l_2(manager.load(model));
    }

    public l_2 l(String url) {
        return new l_2(manager.load(url));
    }
}
