package okhttp3;

import okio.BufferedSource;

/** The program's short name for okhttp3.ResponseBody: a ResponseBody handing on to the real one. */
public final class b1_2 extends ResponseBody {
    private final ResponseBody body;

    public b1_2(ResponseBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }

    @Override
    public void close() {
        body.close();
    }
}
