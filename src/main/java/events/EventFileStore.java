package events;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The files the app keeps its pending events in (names starting "event"): written as UTF-8. */
public final class EventFileStore {
    public static final Charset charset = StandardCharsets.UTF_8;

    private EventFileStore() {
    }
}
