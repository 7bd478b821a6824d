package okhttp3;

import java.io.IOException;

/**
 * The program's short name for okhttp3.OkHttpClient: a real client (new n0_2() is
 * new OkHttpClient()); a(request) = newCall(request), its f() = execute(), giving an x0_2.
 */
public class n0_2 extends OkHttpClient {
    public n0_2() {
        super();
    }

    public CallHandle a(r0_2 request) {
        return new CallHandle(newCall(request.request));
    }

    /** okhttp3.Call as the program calls it: f() = execute(). */
    public static final class CallHandle {
        public final Call call;

        CallHandle(Call call) {
            this.call = call;
        }

        public x0_2 f() throws IOException {
            return new x0_2(call.execute());
        }
    }
}
