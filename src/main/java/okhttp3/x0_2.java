package okhttp3;

import java.io.Closeable;

/**
 * The program's short name for okhttp3.Response (final in OkHttp): holds the real response.
 * f = code, d = message, i = body (null when there is none), c() = isSuccessful; close closes
 * the response.
 */
public final class x0_2 implements Closeable {
    public final Response response;
    public final int f;
    public final String d;
    public final b1_2 i;

    public x0_2(Response response) {
        this.response = response;
        this.f = response.code();
        this.d = response.message();
        ResponseBody body = response.body();
        this.i = body != null ? new b1_2(body) : null;
    }

    public boolean c() {
        return response.isSuccessful();
    }

    @Override
    public void close() {
        response.close();
    }
}
