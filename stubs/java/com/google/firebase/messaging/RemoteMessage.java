package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for Firebase Messaging's message, which cannot be had here: a push message read from
 * the extras of the intent that delivers it (see {@link FirebaseMessagingService}).
 */
public final class RemoteMessage {

    public static final String EXTRA_MESSAGE_ID = "message_id";
    /**
     * Plain keys here; FCM's own RemoteMessage takes the notification from keys prefixed gcm.n. or
     * gcm.notification.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BODY = "body";
    public static final String EXTRA_CHANNEL_ID = "channel_id";

    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public String getMessageId() {
        return extras.getString(EXTRA_MESSAGE_ID);
    }

    /** The notification part, or null when the message carries neither title nor body. */
    public Notification getNotification() {
        if (!extras.containsKey(EXTRA_TITLE) && !extras.containsKey(EXTRA_BODY)) {
            return null;
        }
        return new Notification(extras.getString(EXTRA_TITLE), extras.getString(EXTRA_BODY), extras.getString(EXTRA_CHANNEL_ID));
    }

    public static final class Notification {
        private final String title;
        private final String body;
        private final String channelId;

        Notification(String title, String body, String channelId) {
            this.title = title;
            this.body = body;
            this.channelId = channelId;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getChannelId() {
            return channelId;
        }
    }
}
