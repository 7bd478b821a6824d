/*
 * Serves several callback interfaces from one class, choosing behaviour by kind. The Task
 * continuations return fixed results, apply turns an EventPayload or a callbacks.BackPressCallback
 * into bytes, and process hands back a registrar's components. invoke only casts a BaseVfx and
 * null-checks it, and provideObjectInputStream delegates to com.vungle.ads.internal.util.o_2.a.
 */
package app.playback.events;

import com.google.android.exoplayer2.p0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.nio.charset.Charset;
import java.util.List;

import model.EventPayload;

public final class ResultMapper implements util.MattingControllerModule, components.RegistrarProcessor, listeners.Callback, functions.Transformer, Continuation, SuccessContinuation, com.google.firebase.storage.q_2, com.vungle.ads.internal.util.n_2 {

    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    public ResultMapper(CutRectCallback cutRectCallback, p0_2 component, decoding.VectorClipPath vectorClipPath, int kind) {
        this.kind = kind;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Kind 14 yields 403 and every other kind yields -1, boxed as Integer because the method
        // returns Object. The task itself is not read.
        switch (this.kind) {
            default:
                Object obj = reports.ReportDefaults.state;
                return -1;
            case 14:
                Object obj2 = reports.ReportDefaults.state;
                return 403;
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BaseVfx baseVfx = (BaseVfx) obj;
                baseVfx.getClass();
                return;
            default:
                BaseVfx baseVfx2 = (BaseVfx) obj;
                baseVfx2.getClass();
                return;
        }
    }

    @Override
    public void onResult(listeners.CallbackResult result) {
    }

    @Override
    public List process(ComponentRegistrar componentRegistrar) {
        // Returns the list the registrar supplies, without building a new one.
        List<Component<?>> components = componentRegistrar.getComponents();
        return components;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 13 encodes an EventPayload to a string and returns its UTF-8 bytes. Other kinds
        // serialize a BackPressCallback through the shared stream encoder into a fresh byte
        // buffer.
        switch (this.kind) {
            case 13: {
                EventPayload eventPayload = (EventPayload) obj;
                // getClass on the shared instance throws NullPointerException if that instance is
                // null, before any encoding starts.
                style.AiStyleItem.instance.getClass();
                String encoded = encoding.PayloadEncoder.encoder.encode(eventPayload);
                Charset charset = Charset.forName("UTF-8");
                return encoded.getBytes(charset);
            }
            default:
                callbacks.BackPressCallback backPressCallback = (callbacks.BackPressCallback) obj;
                backPressCallback.getClass();
                com.synerix.android.mvmaker.mveditor.edit.music.db.StreamEncoder streamEncoder = reports.ReportEncoders.encoder;
                streamEncoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // If writeTo throws IOException, it is caught here, and whatever bytes were
                // written before the failure are still returned, possibly none.
                try {
                    streamEncoder.writeTo(backPressCallback, byteArrayOutputStream);
                } catch (IOException ignored) {
                }
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                return byteArray;
        }
    }

    @Override
    public void a(Object obj, com.google.firebase.storage.m_2 snapshot) {
        switch (this.kind) {
            case 20:
                app.common.StringFormatter.consume(obj);
                throw null;
            default:
                app.common.StringFormatter.consume(obj);
                throw null;
        }
    }

    @Override // com.vungle.ads.internal.util.n_2
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) {
        return com.vungle.ads.internal.util.o_2.a(inputStream);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        // Kind 17 expects outcomes.AnalyticsEvents and other kinds expect
        // outcomes.ExportProFeatureAdapter, so a mismatched argument fails the cast. On success
        // the result is a completed task holding null.
        switch (this.kind) {
            case 17:
                outcomes.AnalyticsEvents results = (outcomes.AnalyticsEvents) obj;
                return Tasks.forResult(null);
            default:
                outcomes.ExportProFeatureAdapter result = (outcomes.ExportProFeatureAdapter) obj;
                return Tasks.forResult(null);
        }
    }
}
