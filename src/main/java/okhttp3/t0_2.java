package okhttp3;

import java.io.IOException;

import okio.BufferedSink;

/** The program's short name for the RequestBody that u0_2.a makes: hands on to the real body. */
public final class t0_2 extends RequestBody {
    private final RequestBody body;

    public t0_2(RequestBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
