// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging): a
// message's data payload and optional notification. Nothing delivers messages here; a test may
// build one and hand it to the service.
package com.google.firebase.messaging;

import android.net.Uri;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    /**
     * Unlike Firebase, whose public RemoteMessage constructor takes a Bundle, this stub builds a
     * message from a data map (null reads as empty) and a notification.
     */
    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data == null ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(data));
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {

        private final String body;
        private final String channelId;
        private final String tag;
        private final String imageUrl;

        public Notification(String body, String channelId, String tag, String imageUrl) {
            this.body = body;
            this.channelId = channelId;
            this.tag = tag;
            this.imageUrl = imageUrl;
        }

        public String getBody() {
            return body;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getTag() {
            return tag;
        }

        public Uri getImageUrl() {
            return imageUrl == null ? null : Uri.parse(imageUrl);
        }
    }
}
