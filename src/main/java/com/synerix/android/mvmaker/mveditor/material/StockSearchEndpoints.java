package com.synerix.android.mvmaker.mveditor.material;

/**
 * Where the stock media search (PixabayRepository) sends its requests. Each server's base URL is a
 * setting read on every request: the system property named below, or the code's own address when
 * the property is unset. Tests point both at a server on this machine, e.g.
 * System.setProperty("vidma.stock.pixabayBaseUrl", "http://127.0.0.1:PORT/api/").
 */
public final class StockSearchEndpoints {
    /** Base of the Pixabay API (image and video search). */
    public static final String PIXABAY_PROPERTY = "vidma.stock.pixabayBaseUrl";
    public static final String PIXABAY_DEFAULT = "https://pixabay.com/api/";

    /** Base of the program's own search server (popular lists, green screen). */
    public static final String SEARCH_PROPERTY = "vidma.stock.searchBaseUrl";
    public static final String SEARCH_DEFAULT = "https://search-api.example/";

    private StockSearchEndpoints() {
    }

    /**
     * Swaps the code's own base at the start of url for the configured one; any other url is
     * returned as it is.
     */
    public static String resolve(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith(PIXABAY_DEFAULT)) {
            return System.getProperty(PIXABAY_PROPERTY, PIXABAY_DEFAULT) + url.substring(PIXABAY_DEFAULT.length());
        }
        if (url.startsWith(SEARCH_DEFAULT)) {
            return System.getProperty(SEARCH_PROPERTY, SEARCH_DEFAULT) + url.substring(SEARCH_DEFAULT.length());
        }
        return url;
    }
}
