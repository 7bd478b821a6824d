package okhttp3;

/**
 * The program's short name for okhttp3.Request.Builder: a real builder; h(url) = url(url),
 * f(body) = post(body), b() = build(), handed out as an r0_2.
 */
public class q0_2 extends Request.Builder {
    public q0_2() {
        super();
    }

    public q0_2 h(String url) {
        url(url);
        return this;
    }

    public q0_2 f(RequestBody body) {
        post(body);
        return this;
    }

    public r0_2 b() {
        return new r0_2(build());
    }
}
