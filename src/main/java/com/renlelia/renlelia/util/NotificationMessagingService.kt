/*
 * Receives Firebase data messages, reads the title and body keys into fields, then parses the
 * second data value as JSON into a NotificationResponse and branches on its type. A "special_day"
 * message posts a notification that opens OneOffDonationNotificationActivity and appends the
 * charity id to the comma-separated CHARITY_IDD preference. Any other type posts a notification
 * that opens NotificationCongratsActivity, copies the id into Constants.NOTIFICATION_ID, and
 * appends it to NOTIFICATIONS_ID. The fields are shared state: onMessageReceived must fill title
 * and msg before either builder method runs, because both read them.
 */
package com.renlelia.renlelia.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.renlelia.renlelia.R
import com.renlelia.renlelia.activity.NotificationCongratsActivity
import com.renlelia.renlelia.activity.OneOffDonationNotificationActivity

class NotificationMessagingService : FirebaseMessagingService() {


    /**
     * Each builder method posts on its own channel, and on Android O and later it creates that
     * channel under the same id.
     */
    val CHANNEL_ID = "HEADS_UP_NOTIFICATION"
    val CHANNEL_ID_2 = "HEADS_UP"

    /**
     * Per-message state, overwritten by onMessageReceived on each message and read by the
     * notification builders.
     */
    var notificationId: String = ""
    var charityId: String = ""
    var notificationType: String = ""
    var title: String = ""
    var msg: String = ""

    var mNotificationManagerC: NotificationManagerCompat? = null
    var mBuilder: NotificationCompat.Builder? = null
    var mNotificationManager: NotificationManager? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        notificationId = ""
        charityId = ""
        val data: Map<String, String> = remoteMessage.data

        Log.i("MCC", "onMessageReceived: $data")
        // If a key is missing, the map returns null and toString() turns it into the text "null",
        // so the notification shows that word.
        title = remoteMessage.data["title"].toString()
        msg = remoteMessage.data["body"].toString()
        for (value in data.values) {
            Log.i("MCC", "onMessageReceived: $value")
        }
        // The notification payload is carried in the second data value
        var i = 0
        // The position counter makes only the value at iteration position 2 get parsed, so one
        // message is handled at most once, and only when it has two or more data entries.
        for (value in data.values) {
            i++
            if (i == 2) {
                val gson = Gson()
                // Gson throws on malformed JSON, so a bad payload ends this call before any
                // notification is posted.
                val obj: NotificationResponse =
                    gson.fromJson(value, NotificationResponse::class.java)
                notificationId = obj.messages.notificationId.toString()
                notificationType = obj.messages.notficationType
                charityId = obj.messages.charityId
                // This is an exact, case-sensitive match, so any other spelling falls through to
                // the general notification path.
                if (notificationType.equals("special_day")) {
                    createNotificationForSpecialDay()
                    Log.d("charity_id_get", "notificationId: ${obj.messages.notificationId}")
                    Log.d("charity_id_get", "type: ${obj.messages.notficationType}")
                    Log.d("charity_id_get", "onMessageReceived: ${obj.messages.charityId}")
                    val charityIdText = "charityId "+obj.messages.charityId
                    print(charityIdText)
                    val pref = PreferenceManager(this)
                    var list:ArrayList<String> = ArrayList()
                    // PreferenceManager.getString returns "" for a missing key, so the first
                    // stored id takes the else branch; for example, a stored "5,7" plus id 9
                    // becomes "5,7,9". Ids already in the list are appended again.
                    var charityList = pref.getString("CHARITY_IDD")
                    if (charityList!!.length > 0){
                        var storedIds:List<String> = charityList.split(",")
                        list = ArrayList(storedIds)
                        list.add(charityId)
                    } else {
                        list.add(charityId)
                    }
                    // Set the value
                    pref.setString("CHARITY_IDD", list.joinToString(","))
                }else{
                createNotification()
                Log.d("NOTIFICATION_ID", notificationId)
                // The id is kept in shared Constants state as well as in preferences, so other
                // code can read the latest one without parsing the list.
                Constants.NOTIFICATION_ID = notificationId
                val pref = PreferenceManager(this)
                var list:ArrayList<String> = ArrayList()
                var notificationsList = pref.getString("NOTIFICATIONS_ID")
                if (notificationsList!!.length > 0){
                    var storedIds:List<String> = notificationsList.split(",")
                    list = ArrayList(storedIds)
                    list.add(notificationId)
                } else {
                    list.add(notificationId)
                }
                // Set the value
                pref.setString("NOTIFICATIONS_TYPE", "2")
                pref.setString("NOTIFICATIONS_ID", list.joinToString(","))
                }
            }

        }
    }


    /**
     * The tap target is NotificationCongratsActivity with request code 0 and an immutable
     * PendingIntent, and the text comes from the title and msg fields.
     */
    private fun createNotification() {
        val intent = Intent(this@NotificationMessagingService, NotificationCongratsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            this@NotificationMessagingService,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        mBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(msg)
            .setAutoCancel(true)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setContentIntent(pendingIntent)

        mNotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // For Oreo and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, a notification is only shown if its channel exists, and
            // creating a channel that already exists is allowed, so this runs on every call.
            val channel = NotificationChannel(
                CHANNEL_ID,
                "name",
                NotificationManager.IMPORTANCE_HIGH
            )
            mBuilder!!.setChannelId(CHANNEL_ID)
            mNotificationManager!!.createNotificationChannel(channel)
        }

        // Will display the notification in the notification bar
        mNotificationManager!!.notify(System.currentTimeMillis().toInt(), mBuilder!!.build())
    }

    private fun createNotificationForSpecialDay() {
        val intent = Intent(this@NotificationMessagingService, OneOffDonationNotificationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // On Android S and later the PendingIntent is immutable; below S it is one-shot, so the
        // intent can be sent only once.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }else{
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
            )
        }
        // This uses channel CHANNEL_ID_2, so special-day alerts have their own channel and
        // settings, separate from the general ones.
        mBuilder = NotificationCompat.Builder(this, CHANNEL_ID_2)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(msg)
            .setAutoCancel(true)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setContentIntent(pendingIntent)

        mNotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // For Oreo and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID_2,
                "name_2",
                NotificationManager.IMPORTANCE_HIGH
            )
            mBuilder!!.setChannelId(CHANNEL_ID_2)
            mNotificationManager!!.createNotificationChannel(channel)
        }

        // Will display the notification in the notification bar
        mNotificationManager!!.notify(System.currentTimeMillis().toInt(), mBuilder!!.build())
    }

}
