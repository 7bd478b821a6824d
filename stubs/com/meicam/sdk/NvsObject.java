// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import java.util.HashMap;
import java.util.Map;

/** Base of the engine's objects: holds the caller's attachments by key. */
public class NvsObject {
    private final Map<String, Object> attachments = new HashMap<>();

    public void setAttachment(String key, Object value) {
        if (value == null) {
            attachments.remove(key);
        } else {
            attachments.put(key, value);
        }
    }

    public Object getAttachment(String key) {
        return attachments.get(key);
    }

    /** Copies the attachments of another object (used when the engine duplicates an object). */
    void copyAttachmentsFrom(NvsObject other) {
        attachments.putAll(other.attachments);
    }
}
