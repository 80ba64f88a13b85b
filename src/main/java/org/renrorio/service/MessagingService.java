/*
 * Turns each incoming Firebase message into a local notification that opens SplashActivity when
 * tapped. The message id picks the notification id, and the notification payload supplies the
 * title, body and channel. When parts are missing, the text falls back to null and the channel to
 * the one named notification.
 */
package org.renrorio.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.renrorio.ui.splash.SplashActivity;

import org.renrorio.microbeads.R;

public final class MessagingService extends FirebaseMessagingService {
    public static final Companion Companion = new Companion(null);

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.onMessageReceived(message);
        RemoteMessage.Notification notification = message.getNotification();
        String messageId = message.getMessageId();
        // The hash of the message id serves as both the notification id and the PendingIntent
        // request code. Without an id every message uses 0, so each new one replaces the last.
        int notificationId;
        if (messageId != null) {
            notificationId = messageId.hashCode();
        } else {
            notificationId = 0;
        }
        String body = notification != null ? notification.getBody() : null;
        String title = notification != null ? notification.getTitle() : null;
        String channelId;
        // A message without a notification payload still posts a notification, with a null title
        // and body.
        if (notification == null || (channelId = notification.getChannelId()) == null) {
            channelId = "notification";
        }
        // The immutable flag is only set from API 23 on
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, new Intent(this, SplashActivity.class),
                Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentText(body)
                .setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent);
        Intrinsics.checkNotNullExpressionValue(builder, "Builder(this, channelId)\u2026tentIntent(pendingIntent)");
        // Posting with an id that is already shown updates that notification instead of adding
        // another.
        NotificationManagerCompat.from(this).notify(notificationId, builder.build());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
