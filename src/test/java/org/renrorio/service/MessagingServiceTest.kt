/*
 * Feeds MessagingService a raw messaging-event intent, shaped the way Firebase Messaging delivers
 * one, and checks the posted notification's title, channel and tap target.
 */
package org.renrorio.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.renrorio.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    @Test
    fun aMessagePostsANotificationThatOpensTheLauncher() {
        val message = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra(RemoteMessage.EXTRA_MESSAGE_ID, "m1")
            .putExtra(RemoteMessage.EXTRA_TITLE, "New research")
            .putExtra(RemoteMessage.EXTRA_BODY, "Microplastics found in rain water")
        // create followed by startCommand drives the service's lifecycle with the intent, as a
        // real delivery would.
        Robolectric.buildService(MessagingService::class.java, message).create().startCommand(0, 1)

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification id is expected to be the message id's hashCode, so each message id gets
        // its own notification slot.
        val notification = shadowOf(manager).getNotification("m1".hashCode())
        assertEquals("New research", shadowOf(notification).contentTitle)
        assertEquals("notification", notification.channelId)
        // The pending intent's saved intent shows that tapping the notification opens
        // SplashActivity.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
    }
}
