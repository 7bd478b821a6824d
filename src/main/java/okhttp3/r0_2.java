package okhttp3;

/** The program's short name for okhttp3.Request (final in OkHttp): holds the real request. */
public final class r0_2 {
    public final Request request;

    public r0_2(Request request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return request.toString();
    }
}
