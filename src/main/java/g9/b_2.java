/*
 * Serves ExoPlayer's network reads through an OkHttp call factory: the factory gives each new
 * Source the same Call.Factory, and each Source turns a DataSpec into one GET carrying the spec's
 * headers and, when needed, a Range header. open must come before read, since it sets the
 * response, the stream and the byte budget; read then counts bytes against that budget until it is
 * spent or the body ends. close releases the response and reports the transfer's end only when
 * open had completed.
 */
package g9;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Network sources over the program's OkHttp client (the role of ExoPlayer's OkHttp extension, which
 * is not on the class path): a ranged GET per open, the body read as the stream.
 */
public final class b_2 implements DataSource.Factory {

    /**
     * Shared by every Source this factory creates; each open makes one call on it.
     */
    private final Call.Factory callFactory;

    public b_2(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public DataSource createDataSource() {
        return new Source(callFactory);
    }

    static final class Source extends BaseDataSource {
        private final Call.Factory callFactory;
        private DataSpec dataSpec;
        private Response response;
        private InputStream stream;
        private long bytesToRead;
        private long bytesRead;
        private boolean opened;

        Source(Call.Factory callFactory) {
            // true marks this as a network source for the transfer listener callbacks.
            super(true);
            this.callFactory = callFactory;
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            this.dataSpec = dataSpec;
            transferInitializing(dataSpec);
            Request.Builder builder = new Request.Builder().url(dataSpec.uri.toString());
            for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            // Position 100 with length 50 gives "bytes=100-149"; position 100 with the length
            // unset gives "bytes=100-". Position 0 with the length unset sends no Range, so the
            // whole resource is asked for.
            if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
                String range = "bytes=" + dataSpec.position + "-";
                if (dataSpec.length != C.LENGTH_UNSET) {
                    range += dataSpec.position + dataSpec.length - 1;
                }
                builder.header("Range", range);
            }
            response = callFactory.newCall(builder.build()).execute();
            ResponseBody body = response.body();
            int code = response.code();
            // The response is closed before throwing, so a failed open leaves nothing for close to
            // release and opened stays false.
            if (!response.isSuccessful() || body == null) {
                Map<String, List<String>> headers = response.headers().toMultimap();
                String message = response.message();
                response.close();
                response = null;
                throw new HttpDataSource.InvalidResponseCodeException(code, message, null, headers, dataSpec,
                        new byte[0]);
            }
            stream = body.byteStream();
            // A server that ignored the range sends the whole file: skip to the position asked for.
            if (code == 200 && dataSpec.position != 0) {
                long toSkip = dataSpec.position;
                while (toSkip > 0) {
                    long skipped = stream.skip(toSkip);
                    // skip can return 0 before the end; stopping here avoids looping forever.
                    if (skipped <= 0) {
                        break;
                    }
                    toSkip -= skipped;
                }
            }
            long contentLength = body.contentLength();
            if (dataSpec.length != C.LENGTH_UNSET) {
                bytesToRead = dataSpec.length;
            } else if (contentLength != -1) {
                // A 200 body is the whole file, so the bytes already skipped are taken off:
                // content length 1000 at position 100 gives 900. A 206 body is already just the
                // range.
                bytesToRead = code == 200 ? contentLength - dataSpec.position : contentLength;
            } else {
                bytesToRead = C.LENGTH_UNSET;
            }
            bytesRead = 0;
            opened = true;
            transferStarted(dataSpec);
            return bytesToRead;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            // With a known budget, each read is capped to what is left: budget 50, 40 read, 4096
            // asked for gives 10.
            if (bytesToRead != C.LENGTH_UNSET) {
                long remaining = bytesToRead - bytesRead;
                if (remaining == 0) {
                    return C.RESULT_END_OF_INPUT;
                }
                length = (int) Math.min(length, remaining);
            }
            // Without a known budget, the body's own end (-1) marks the end of input.
            int read = stream.read(buffer, offset, length);
            if (read == -1) {
                return C.RESULT_END_OF_INPUT;
            }
            bytesRead += read;
            bytesTransferred(read);
            return read;
        }

        @Override
        public Uri getUri() {
            // After open this is the URL of the request the response answers, which OkHttp sets to
            // the final one after redirects.
            return response == null ? (dataSpec == null ? null : dataSpec.uri)
                    : Uri.parse(response.request().url().toString());
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return response == null ? Collections.emptyMap() : response.headers().toMultimap();
        }

        @Override
        public void close() {
            if (response != null) {
                response.close();
                response = null;
            }
            stream = null;
            // The flag keeps transferEnded paired with transferStarted, even if close runs twice
            // or after a failed open.
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }
}
