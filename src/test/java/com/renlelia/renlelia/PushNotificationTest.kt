/*
 * Robolectric tests for push handling and the screens that show milestone news. A paid one-off
 * donation makes the test server queue two milestone pushes, a video and a picture. Each push is
 * handed to the app's messaging service, which posts a notification and records what is waiting in
 * preferences. "NOTIFICATIONS_ID" holds the next milestone still to be shown: the news screen
 * advances it, and Back opens the next one or, once it is "", the dashboard. Sharing is checked
 * through the intents started from the news and impact screens.
 */
package com.renlelia.renlelia

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.internal.NativeProtocol
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.renlelia.renlelia.activity.DashboardActivity
import com.renlelia.renlelia.activity.NotificationCongratsActivity
import com.renlelia.renlelia.activity.OneOffDonationNotificationActivity
import com.renlelia.renlelia.activity.ViewMyImpactActivity
import com.renlelia.renlelia.util.NotificationMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest : AppTestBase() {

    /**
     * Read on each access, so it always refers to the current application's notification manager.
     */
    private val nm get() = app.getSystemService(NotificationManager::class.java)

    /** Hands a queued push to the app's messaging service, as FCM does. */
    private fun deliver(push: Map<String, String>) =
        Robolectric.buildService(NotificationMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("renlelia@fcm.googleapis.com").setData(push).build())

    /** Gives $60 once to charity 1, reaching its milestones 1 (a video) and 2 (a picture); returns their pushes. */
    private fun reachMilestones(email: String): List<Map<String, String>> {
        val login = signedIn(email)
        // Confirms a one-off payment of 60 to charity "1" and takes back the checkout link.
        // `markPaid` must accept that link before any pushes are produced.
        val link = post("users/confirmPayment", mapOf("langType" to "1", "token" to login.data.token, "amount" to "60",
            "charityIds" to listOf("1"), "isOnetime" to "1"), login.bearer_token)["link"].asString
        assertTrue(server.markPaid(link))
        // Exactly two pushes are expected, one per milestone reached, in the order the tests index
        // them.
        return server.takePushesFor(email).also { assertEquals(2, it.size) }
    }

    /**
     * The push's "data" entry is a JSON string; the id is read from its "messages" object.
     */
    private fun notificationId(push: Map<String, String>) =
        JsonParser.parseString(push["data"]).asJsonObject["messages"].asJsonObject["notificationId"].asString

    /**
     * Takes started intents off the queue until one matches, discarding the rest. `waitUntil`
     * repeats this until a match appears, and the match is handed out through `found`.
     */
    private fun nextStarted(match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        waitUntil {
            var next = shadowOf(app).nextStartedActivity
            while (next != null && !match(next)) next = shadowOf(app).nextStartedActivity
            found = next
            next != null
        }
        return found!!
    }

    @Test
    fun pushesPostHeadsUpNotificationsAndKeepWhatIsWaiting() {
        val email = "push-receive@example.com"
        val milestone = reachMilestones(email)[0]
        // The special-day push for charity "1" posts one notification opening the one-off donation
        // screen, and stores "1" under "CHARITY_IDD".
        deliver(server.sendSpecialDay(email, "1")!!)
        var n = shadowOf(nm).allNotifications.single()
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel(n.channelId).importance)
        assertEquals(OneOffDonationNotificationActivity::class.java.name,
            shadowOf(n.contentIntent).savedIntent.component!!.className)
        assertEquals("1", pref.getString("CHARITY_IDD"))

        // Cancelling first makes `single()` below see only the milestone notification.
        nm.cancelAll()
        deliver(milestone)
        n = shadowOf(nm).allNotifications.single()
        assertEquals(milestone["title"], n.extras.getString("android.title"))
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel(n.channelId).importance)
        assertEquals(NotificationCongratsActivity::class.java.name,
            shadowOf(n.contentIntent).savedIntent.component!!.className)
        // Delivering a milestone records its id as the next one waiting.
        assertEquals(notificationId(milestone), pref.getString("NOTIFICATIONS_ID"))
    }

    @Test
    fun dashboardOpensTheWaitingNotifications() {
        // With both milestones waiting, the dashboard opens the congratulations screen once for
        // each and clears the posted notifications.
        reachMilestones("push-dashboard@example.com").forEach { deliver(it) }
        launch(DashboardActivity::class.java)
        waitForStarted(NotificationCongratsActivity::class.java)
        waitForStarted(NotificationCongratsActivity::class.java)
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
    }

    @Test
    fun milestoneNewsPlaysItsVideoFullScreenAndBackShowsTheNextThenDashboard() {
        val pushes = reachMilestones("push-news@example.com")
        pushes.forEach { deliver(it) }
        val a = launch(NotificationCongratsActivity::class.java)
        // Details are fetched asynchronously, so the title is empty until they arrive.
        waitUntil { a.b.tvTitle.text.isNotEmpty() }
        assertEquals(pushes[0]["title"], a.b.tvTitle.text.toString())
        assertEquals(pushes[0]["body"], a.b.tvDesc.text.toString())
        // While the first milestone is shown, the pointer already holds the second one's id.
        assertEquals(notificationId(pushes[1]), pref.getString("NOTIFICATIONS_ID"))
        assertSame(a.player, a.b.exoplayer.player)
        assertEquals(Player.REPEAT_MODE_ALL, a.player.repeatMode)

        // Full screen moves the same player into a popup. Back closes it, sets `popupWindow` to
        // null and reattaches the player to the inline view.
        a.b.icFullScreen.performClick()
        val popup = a.popupWindow!!
        assertTrue(popup.isShowing)
        assertSame(a.player, popup.contentView.findViewById<PlayerView>(R.id.exoplayer).player)
        popup.contentView.findViewById<View>(R.id.relativeBack).performClick()
        assertNull(a.popupWindow)
        assertSame(a.player, a.b.exoplayer.player)
        // Two taps on the root show the popup again, with the player still prepared.
        a.b.clRoot.performClick()
        a.b.clRoot.performClick()
        assertTrue(a.popupWindow!!.isShowing)
        assertNotEquals(Player.STATE_IDLE, a.player.playbackState)   // the popup shows the player still prepared
        a.popupWindow!!.contentView.findViewById<View>(R.id.relativeBack).performClick()

        // Back from the first milestone starts another congratulations screen for the second.
        a.onBackPressed()
        waitForStarted(NotificationCongratsActivity::class.java)
        val next = launch(NotificationCongratsActivity::class.java)
        // The second milestone is a picture: its image loads and the full-screen control is
        // hidden.
        waitUntil { next.b.tvTitle.text.isNotEmpty() && next.b.image.drawable != null }
        assertEquals(pushes[1]["title"], next.b.tvTitle.text.toString())
        assertEquals(View.GONE, next.b.icFullScreen.visibility)
        // Once the last waiting milestone is shown, the pointer is empty, so Back goes to the
        // dashboard.
        assertEquals("", pref.getString("NOTIFICATIONS_ID"))
        next.onBackPressed()
        waitForStarted(DashboardActivity::class.java)
    }

    @Test
    fun newsIsSharedToFacebookInstagramAndOtherApps() {
        val pushes = reachMilestones("push-share@example.com")
        deliver(pushes[1])
        val a = launch(NotificationCongratsActivity::class.java)
        // Sharing needs the loaded bitmap, so the test waits for it as well as for the visible
        // share row.
        waitUntil { a.b.shareContent.visibility == View.VISIBLE && a.notificationViewModel.bitmap.value != null }

        // signed in to Facebook (no Facebook app here), ShareDialog shares the picture through its web dialog
        AccessToken.setCurrentAccessToken(AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-user",
            null, null, null, null, null, null, null))
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)   // a normal permission: granted at install
        a.b.icFace.performClick()
        // Facebook sharing goes through `FacebookActivity`. Its arguments name the "share" web
        // dialog, with one media item served through `FacebookContentProvider`.
        val fb = NativeProtocol.getMethodArgumentsFromIntent(nextStarted { it.component?.className == FacebookActivity::class.java.name })!!
        assertEquals("share", fb.getString(NativeProtocol.WEB_DIALOG_ACTION))
        assertTrue(fb.getBundle(NativeProtocol.WEB_DIALOG_PARAMS)!!.getStringArray("media")!!.single().contains("FacebookContentProvider"))

        // Robolectric's MediaStore numbers inserts from 1; the saved picture's bytes land here
        val saved = ByteArrayOutputStream()
        val pictureUri = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        shadowOf(a.contentResolver).registerOutputStream(pictureUri, saved)
        a.b.icInsta.performClick()
        // The Instagram share is wrapped in a chooser. Its inner intent targets the Instagram
        // package and carries the MediaStore URI and the title as text.
        val insta = nextStarted { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.instagram.android", insta.`package`)
        assertEquals(pictureUri, insta.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(saved.size() > 0)
        // Android 10+ lets only MediaStore put files in the shared Pictures folder, not the app itself
        assertTrue(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().isNullOrEmpty())
        assertEquals(pushes[1]["title"], insta.getStringExtra(Intent.EXTRA_TEXT))

        a.b.icLinked.performClick()
        // Other apps get a plain-text send whose text ends with the shared picture's path,
        // share_1.png.
        val other = nextStarted { it.action == Intent.ACTION_SEND && it.type == "text/plain" }
        assertTrue(other.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/share_1.png"))
    }

    @Test
    fun viewMyImpactShowsThatNotificationWithVideoAndSharing() {
        val push = reachMilestones("push-impact@example.com")[0]
        // This screen is opened by the "notification_id" extra, not by the waiting pointer.
        val a = launch(ViewMyImpactActivity::class.java, Intent().putExtra("notification_id", notificationId(push)))
        waitUntil { a.b.tvTitle.text.isNotEmpty() }
        assertEquals(push["title"], a.b.tvTitle.text.toString())
        assertSame(a.player, a.b.exoplayer.player)
        a.b.icFullScreen.performClick()
        assertTrue(a.popupWindow!!.isShowing)
        a.popupWindow!!.contentView.findViewById<View>(R.id.relativeBack).performClick()

        a.b.icLinked.performClick()
        val other = nextStarted { it.action == Intent.ACTION_SEND }
        assertTrue(other.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/share_1.png"))
        waitUntil { a.notificationViewModel.bitmap.value != null }
        val saved = ByteArrayOutputStream()
        val pictureUri = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        shadowOf(a.contentResolver).registerOutputStream(pictureUri, saved)
        a.b.icInsta.performClick()
        val insta = nextStarted { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(pictureUri, insta.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(saved.size() > 0)
        assertTrue(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().isNullOrEmpty())
        // The toolbar's back arrow finishes the screen.
        a.b.llUp.ivBack.performClick()
        assertTrue(a.isFinishing)
    }

    /** The player's own thread waits on the device clock: let some of it pass. */
    private fun playerTime() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun aVideoThatCannotPlayIsTriedAFewTimesThenLeft() {
        // the server's clip is a stand-in without frames, which no player can play
        val push = reachMilestones("push-badclip@example.com")[0]
        deliver(push)
        val news = launch(NotificationCongratsActivity::class.java)
        waitUntil { news.b.tvTitle.text.isNotEmpty() }
        // Advancing the clock on each poll lets the player's thread make its attempts until it
        // reports an error; the impact screen is then checked the same way.
        waitUntil { playerTime(); news.player.playerError != null }
        val impact = launch(ViewMyImpactActivity::class.java, Intent().putExtra("notification_id", notificationId(push)))
        waitUntil { impact.b.tvTitle.text.isNotEmpty() }
        waitUntil { playerTime(); impact.player.playerError != null }
    }

    @Test
    fun aNotificationThatCannotBeFetchedIsDroppedSoBackMovesOn() {
        val pushes = reachMilestones("push-fetchfail@example.com")
        pushes.forEach { deliver(it) }
        repeat(4) { server.failNext("users/getNotificationDetail") }   // the first call and its three retries
        val a = launch(NotificationCongratsActivity::class.java)
        // After every fetch fails, the first milestone is dropped and the pointer moves to the
        // second.
        waitUntil { pref.getString("NOTIFICATIONS_ID") == notificationId(pushes[1]) }
        a.onBackPressed()
        // Back now opens the second milestone, which loads normally.
        waitForStarted(NotificationCongratsActivity::class.java)
        val next = launch(NotificationCongratsActivity::class.java)
        waitUntil { next.b.tvTitle.text.isNotEmpty() }
        assertEquals(pushes[1]["title"], next.b.tvTitle.text.toString())

        pref.setString("NOTIFICATIONS_ID", "404")   // no such notification: answered with status 0
        val gone = launch(NotificationCongratsActivity::class.java)
        // A status 0 answer clears the pointer, so Back falls through to the dashboard.
        waitUntil { pref.getString("NOTIFICATIONS_ID") == "" }
        gone.onBackPressed()
        waitForStarted(DashboardActivity::class.java)
    }
}
