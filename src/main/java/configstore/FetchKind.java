package configstore;

/** The kind of a remote config fetch, sent in the X-Firebase-RC-Fetch-Type header. */
public enum FetchKind {
    BASE("BASE"),
    REALTIME("REALTIME");

    private final String value;

    FetchKind(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
