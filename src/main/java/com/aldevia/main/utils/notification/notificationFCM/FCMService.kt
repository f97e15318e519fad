/*
 * Receives Firebase push messages and shows a local notification for each. onMessageReceived takes
 * the text from the notification body or the first data value. It reads the "payload" data entry
 * into a feed and falls back to building one from the payload's type and time stamp. The
 * highlight-creation success type is shown at once. Other types are held in a synchronized set for
 * two seconds, so repeats of that type in the window are dropped. sendNotification then chooses
 * the text and the extras map by type, and returns without notifying when the needed context or
 * message is missing.
 */
package com.aldevia.main.utils.notification.notificationFCM

import android.os.Handler
import java.util.Collections
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.aldevia.common.communication.push.BroadcastCenterNotificationsType
import com.aldevia.common.communication.push.Payload
import com.aldevia.common.communication.push.PushFeedBase
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.utils.SharedPreferencesManager
import com.aldevia.main.utils.notification.NotificationHelper
import com.aldevia.main.utils.notification.NotificationIntentApplier

class FCMService : FirebaseMessagingService() {
    /**
     * Feed types with a delayed notification still pending; synchronized because onMessageReceived
     * and the main-looper callback that removes entries run on different threads.
     */
    private val broadcastNotifications: MutableSet<BroadcastCenterNotificationsType> = Collections.synchronizedSet(hashSetOf())

    override fun onNewToken(newToken: String) {
        // The hub still has the old token: forget the stored one, so the next registration registers the new one.
        SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.USER).remove("shared_fcm_token_").save()
        // Only the stored token is removed here; registering the new one is left to the next
        // registration.
        super.onNewToken(newToken)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        println("==THEnotificationIS "+remoteMessage?.notification?.body)
        // Falls back to the first data value. Nothing is handled when there is no notification body and
        // the data map is empty.
        val notification = remoteMessage.notification?.body ?: remoteMessage.data.values.firstOrNull() ?: return

        val payload: Payload?
        var finalMessageToSend: PushFeedBase?
        if (remoteMessage.data.containsKey("payload")) {
            // The same data entry is read twice, once as a Payload and once as a PushFeedBase.
            payload = Payload.getOrNull(remoteMessage.data["payload"])
            finalMessageToSend = PushFeedBase.getOrNull(remoteMessage.data["payload"])
        } else {
            finalMessageToSend = null
            payload = null
        }

        // Build the feed from the payload's type and time stamp when it couldn't be read as a feed
        if (finalMessageToSend == null && payload?.type != null && payload.timeStamp != null) {
            // An unrecognized type name gives null, so no feed is built and nothing is shown.
            val messageType = BroadcastCenterNotificationsType.getByName(payload.type!!)
            if (messageType != null) {
                // This fallback feed has no context, so no context extra is added and types that
                // need one return early in sendNotification.
                finalMessageToSend = PushFeedBase(messageType, null, payload.timeStamp!!)
            }
        }

        val bundle = hashMapOf<String, Any>().apply {
            // The text is always put in the extras, even when no feed follows.
            put("bundle_notification_", notification)

            finalMessageToSend?.context?.let {
                put("bundle_notification_context_", it)
            }
        }
        finalMessageToSend?.let { feed ->
            if (!broadcastNotifications.contains(feed.type)) {
                // This type skips the pending set, so each success message notifies at once, even
                // several in a row.
                if (feed.type == BroadcastCenterNotificationsType.HIGHLIGHT_VIDEO_CREATION_SUCCEEDED) {
                    sendNotification(feed, feed.type, bundle)
                }
                else {
                    // Marking the type before posting drops later messages of the same type until
                    // the callback removes it.
                    broadcastNotifications.add(feed.type)
                    // Runs on the main thread after 2000 ms and shows the first message's feed and
                    // bundle; messages dropped in between are not shown.
                    Handler(mainLooper).postDelayed({
                        broadcastNotifications.remove(feed.type)
                        sendNotification(feed, feed.type, bundle)
                    }, 2000)
                }
            }
        }
    }

    private fun sendNotification(feedPush: PushFeedBase,type: BroadcastCenterNotificationsType, extras: Map<String, Any>) {
        // The MPC and highlight types use these maps in place of the general extras.
        val highlightBundle = mutableMapOf<String, Any>()
        val mpcBundle = mutableMapOf<String, Any>()
        val messageToDisplay:String = when (type) {
            BroadcastCenterNotificationsType.SESSION_START_FAULTED -> applicationContext.resources.getString(R.string.start_session_faulted)
            BroadcastCenterNotificationsType.SESSION_STOP_FAULTED,
            BroadcastCenterNotificationsType.COURT_OPERATION_IDLE,
            BroadcastCenterNotificationsType.SCHEDULED_SESSION_RESET,
            BroadcastCenterNotificationsType.COURT_OPERATION_FAULTED -> applicationContext.resources.getString(R.string.stop_session_faulted)

            BroadcastCenterNotificationsType.MPC_VIDEO_CREATED -> run {
                // The return leaves sendNotification itself, so a missing context or message means
                // no notification.
                val context = extras["bundle_notification_context_"] as? PushFeedBase.ScheduleReportContext ?: return
                val message = context.message ?: return
                // Stored as the context id and the absolute video URL joined with "|"; the context
                // here is the same object that passed the cast above.
                mpcBundle.put("videoAbsolutePath", "${feedPush.context!!.id}|${feedPush.context!!.videoAbsoluteUrl!!}")
                message
            }

            // This type never produces a notification.
            BroadcastCenterNotificationsType.REPORT_SCHEDULED_SESSION_IMMEDIATE_START_SUCCEEDED -> return
            BroadcastCenterNotificationsType.REPORT_SCHEDULED_SESSION_DELAYED_START_FAILED,
            BroadcastCenterNotificationsType.REPORT_SCHEDULED_SESSION_DELAYED_START_SUCCEEDED,
            BroadcastCenterNotificationsType.REPORT_SCHEDULED_SESSION_IMMEDIATE_START_FAILED,
            BroadcastCenterNotificationsType.CAMERA_MOVING,
            BroadcastCenterNotificationsType.BATTERY_LOW,
            BroadcastCenterNotificationsType.BATTERY_ENDED,
            BroadcastCenterNotificationsType.BATTERY_ENDING,
            BroadcastCenterNotificationsType.INTERNET_LOW,
            BroadcastCenterNotificationsType.INTERNET_NONE,
            BroadcastCenterNotificationsType.LIVESTREAM_FAILED,
            BroadcastCenterNotificationsType.HIGHLIGHT_VIDEO_CREATION_SUCCEEDED -> run {
                val context = extras["bundle_notification_context_"] as? PushFeedBase.ScheduleReportContext ?: return
                context.sessionId?.let { highlightBundle.put("bundle_highlight_session_id", it) }
                // The session id is stored as is, while the video id is converted to a Long.
                context.videoId?.let { highlightBundle.put("bundle_highlight_video_id", it.toLong()) }
                // The context message becomes the text; when it is null, sendNotification returns
                // and nothing is shown.
                context.message ?: return
            }

            else -> applicationContext.resources.getString(R.string.something_wrong_with_session)
        }
        NotificationHelper.createSimpleNotification(
            applicationContext,
            NotificationHelper.NOTIFICATION_ID,
            object : NotificationIntentApplier {
                override fun getExtras(): Map<String, Any> {
                    // MPC and highlight notifications carry only their own map, while every other
                    // type gets the full extras with the text and any context.
                    return when (type)
                    {
                        BroadcastCenterNotificationsType.MPC_VIDEO_CREATED -> {
                            return mpcBundle
                        }
                        BroadcastCenterNotificationsType.HIGHLIGHT_VIDEO_CREATION_SUCCEEDED -> {
                            return highlightBundle
                        }
                        else -> {
                            return extras
                        }
                    }
                }
                override fun getMessage() = messageToDisplay
                override fun getIntentClass(): Class<*> = MainActivity::class.java
            }
        )
    }
}
