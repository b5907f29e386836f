/*
 * Tests the donation flows under Robolectric. They cover one-off giving from a charity's
 * learn-more screen, the checkout web view and its return to the dashboard, the My Donations tab,
 * and editing a weekly amount. They also cover the special-day screen and the bank statement feed.
 * call() adds langType and the session token to each request body, and checkout() uses it to
 * create a pending payment, which tests mark paid through server before checking the UI. Screens
 * load asynchronously, so tests poll with waitUntil, often running frame() inside it so the main
 * looper lays out views between checks.
 */
package com.renlelia.renlelia

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.Gson
import com.renlelia.renlelia.activity.CharityDetailDonationActivity
import com.renlelia.renlelia.activity.DashboardActivity
import com.renlelia.renlelia.activity.FeedActivity
import com.renlelia.renlelia.activity.ModifyYourCharityActivity
import com.renlelia.renlelia.activity.OneOffDonationActivity
import com.renlelia.renlelia.activity.OneOffDonationNotificationActivity
import com.renlelia.renlelia.activity.WebViewActivity
import com.renlelia.renlelia.model.response.LoginResponse
import com.renlelia.renlelia.model.response.MyDonationResponse
import com.renlelia.renlelia.model.response.UserInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DonationTest : AppTestBase() {
    /**
     * In the map sum the right-hand map wins, so a key given in data overrides langType or token.
     */
    private fun call(login: LoginResponse, path: String, data: Map<String, Any>) =
        post(path, mapOf("langType" to "1", "token" to login.data.token) + data, login.bearer_token)

    /** A checkout link for a donation of amount to charity (isOnetime "1" once, "0" weekly). */
    private fun checkout(login: LoginResponse, charity: String, amount: String, once: String) =
        call(login, "users/confirmPayment", mapOf("amount" to amount, "isOnetime" to once, "charityIds" to listOf(charity)))["link"].asString

    private fun donations(login: LoginResponse) =
        Gson().fromJson(call(login, "users/mydonation", mapOf()), MyDonationResponse::class.java).data

    /** Lets a frame pass, so views whose content changed are laid out again. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Generic findViewById shorthand; the view type is given at the call, as in v<TextView>.
     */
    private fun <T : View> View.v(id: Int): T = findViewById(id)
    private fun android.app.Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun android.app.Activity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun donateOnceFromLearnMoreNeedsTwoDollarsAndOpensTheCheckout() {
        signedIn("donate-once@example.com")
        // The learn-more screen is given only an id and fetches the charity itself, so the test
        // waits for the name to appear.
        val detail = launch(CharityDetailDonationActivity::class.java, Intent().putExtra("Id", "3"))
        waitUntil { detail.text(R.id.txtName) == "Reef Restoration Trust" }
        assertEquals("info@reeftrust.example", detail.text(R.id.etEmail))
        assertEquals(3, detail.findViewById<RecyclerView>(R.id.rvImg).adapter!!.itemCount)
        detail.click(R.id.btnDonationAct)
        val intent = waitForStarted(OneOffDonationActivity::class.java)
        // The one-off screen receives the record typed as UserInfoResponse.Data, not the list's
        // charity type.
        assertTrue(intent.getParcelableExtra<UserInfoResponse.Data>("CharitiesDetail") != null)

        val a = launch(OneOffDonationActivity::class.java, intent)
        assertEquals("Reef Restoration Trust", a.text(R.id.txtName))
        // The field shows the amount with a $ prefix. 1 is below the $2 minimum, so donating only
        // shows a toast.
        a.findViewById<TextView>(R.id.etAmount).text = "1"
        assertEquals("$1", a.text(R.id.etAmount))
        a.click(R.id.btnDonation)
        assertEquals("The minimum amount for donation starts with $2", toastText())
        // The $150 preset fills the field; donating then creates one pending payment on the
        // server.
        a.click(R.id.txt150)
        assertEquals("$150", a.text(R.id.etAmount))
        a.click(R.id.btnDonation)
        // The fresh token is used after a 500 ms pause.
        waitUntil { frame(); server.pendingPayments("donate-once@example.com").size == 1 }
        // The checkout opens in WebViewActivity with From "2", and its URL ends with the id of the
        // payment just created.
        val web = waitForStarted(WebViewActivity::class.java)
        assertEquals("2", web.getStringExtra("From"))
        assertTrue(web.getStringExtra("UrlLink")!!.endsWith(server.pendingPayments("donate-once@example.com")[0]))
    }

    @Test
    fun learnMoreGalleryPlaysAVideoAndClosingItReleasesThePlayer() {
        signedIn("donate-gallery@example.com")
        val detail = launch(CharityDetailDonationActivity::class.java, Intent().putExtra("Id", "3"))
        val strip = detail.findViewById<RecyclerView>(R.id.rvImg)
        // The gallery path matches the plain detail screen: the video tile at position 2 opens the
        // pager, and its visible play icon opens the player popup.
        waitUntil { frame(); strip.findViewHolderForAdapterPosition(2) != null }
        strip.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val gallery = shadowOf(app).latestPopupWindow.contentView
        assertEquals("3/3", gallery.findViewById<TextView>(R.id.txtCount).text.toString())
        val pager = gallery.findViewById<ViewPager>(R.id.viewPager)
        waitUntil { pager.childCount > 0 }
        (0 until pager.childCount).map { pager.getChildAt(it).v<View>(R.id.ic_paly) }.single { it.visibility == View.VISIBLE }.performClick()
        val popup = shadowOf(app).latestPopupWindow.contentView
        // The playback thread is captured before closing; its end after the close shows the player
        // was released.
        val playback = (popup.v<PlayerView>(R.id.exoplayer).player as ExoPlayer).playbackLooper.thread
        popup.v<View>(R.id.relativeBack).performClick()
        waitUntil { !playback.isAlive }
    }

    @Test
    fun paidCheckoutOpensTheDonationsTabWithItsMessageAndCloseGoesBack() {
        val login = signedIn("checkout@example.com")
        // A $5 one-off donation to charity 2, opened with the same From "2" the donate screens
        // pass.
        val link = checkout(login, "2", "5", "1")
        val page = Intent().putExtra("UrlLink", link).putExtra("From", "2")
        val web = launch(WebViewActivity::class.java, page)
        val view = web.findViewById<WebView>(R.id.webView)
        assertEquals(link, shadowOf(view).lastLoadedUrl)
        assertTrue(server.markPaid(link))
        // onPageFinished is called by hand with a donation-success URL built from the link's base.
        // That makes the screen start the dashboard on the donations tab.
        shadowOf(view).webViewClient.onPageFinished(view, link.substringBefore("checkout/") + "checkout//donation-success?type=onetime")
        val dashboard = waitForStarted(DashboardActivity::class.java)
        assertTrue(dashboard.getBooleanExtra("IsDonationTab", false))
        // Launching the dashboard with that intent must lead to the success toast.
        launch(DashboardActivity::class.java, dashboard)
        waitUntil { ShadowToast.showedToast("Donation processed successfully!") }

        val again = launch(WebViewActivity::class.java, page)
        // The JavaScript bridge receives page text holding a close flag. The screen finishes and
        // does not start the one-off screen again.
        WebViewActivity.MyJavaScriptInterface(again).showHTML("<p>{\"close\":true}</p>")
        assertTrue(again.isFinishing)
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == OneOffDonationActivity::class.java.name })
    }

    @Test
    fun myDonationsShowTotalsAndListsAndRemoveAWeeklyOne() {
        val login = signedIn("my-donations@example.com")
        // A paid $10 weekly donation to charity 1 and a paid $5 one-off to charity 2; only the
        // weekly one is a subscription.
        assertTrue(server.markPaid(checkout(login, "1", "10", "0")))
        assertTrue(server.markPaid(checkout(login, "2", "5", "1")))
        val sub = donations(login).subscriptionList.single()
        // This week the server counts $15 given; the lists now add up to $3 + $5, the lower figure shows.
        call(login, "users/updateDonation", mapOf("amount" to "3", "subscriptionId" to sub.id))
        val a = launch(DashboardActivity::class.java, Intent().putExtra("IsDonationTab", true))
        waitUntil { a.findViewById<TextView>(R.id.txtAllTimeDonation)?.text.toString() == "$15.00" }
        assertEquals("$8.00", a.text(R.id.txtThisWeekDonation))
        assertEquals("Weekly Donation", a.text(R.id.txtWeek))
        assertEquals("One Time Donation", a.text(R.id.txtOneTime))
        assertEquals(View.GONE, a.findViewById<View>(R.id.empty_feed_layout).visibility)
        val weekly = a.findViewById<RecyclerView>(R.id.rvWeekly)
        // Waits for the weekly list to lay out its single row before reading its per-week text.
        waitUntil { frame(); weekly.childCount == 1 }
        assertEquals("$3/week", weekly.getChildAt(0).v<TextView>(R.id.txtPerWeek).text.toString())
        weekly.getChildAt(0).v<View>(R.id.ivDelete).performClick()
        // Delete asks for confirmation in a dialog. Confirming removes the subscription on the
        // server and hides the weekly section.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil { ShadowToast.showedToast("Charity removed") && a.findViewById<View>(R.id.llWeek).visibility == View.GONE }
        assertTrue(donations(login).subscriptionList.isEmpty())
    }

    @Test
    fun aFailedRefreshOfMyDonationsStopsTheSpinnerAndSaysSo() {
        signedIn("donations-refresh@example.com")
        val a = launch(DashboardActivity::class.java, Intent().putExtra("IsDonationTab", true))
        waitUntil { a.findViewById<View>(R.id.empty_feed_layout)?.visibility == View.VISIBLE }
        val swipe = a.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
        // failNext makes the next mydonation call fail. The spinner is turned on by hand before
        // the pull so the test can see it stop.
        server.failNext("users/mydonation")
        swipe.isRefreshing = true
        swipe.pull()
        waitUntil { !swipe.isRefreshing }
        // Only the start of the failure message is checked.
        assertTrue(toastText()!!.startsWith("Api call failed"))
    }

    @Test
    fun emptyDonationsTabOffersCharitiesAndShowsFeedOnlyWithABank() {
        val login = signedIn("no-donations@example.com")
        val a = launch(DashboardActivity::class.java, Intent().putExtra("IsDonationTab", true))
        waitUntil { a.findViewById<View>(R.id.empty_feed_layout)?.visibility == View.VISIBLE }
        // With no bank connected the feed button stays hidden.
        assertEquals(View.GONE, a.findViewById<View>(R.id.btnShowFeed).visibility)
        a.click(R.id.btnViewCharity)
        val fresh = waitForStarted(DashboardActivity::class.java)
        // View charities restarts the dashboard with NEW_TASK and CLEAR_TASK, which clears the
        // existing task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, fresh.flags)

        // After a bank is connected, a new donations tab shows the feed button, and it opens
        // FeedActivity.
        call(login, "bank/connectBankInfo", mapOf("bankId" to "2", "bankUsername" to "wbc-demo", "bankpassword" to "westpac1"))
        val b = launch(DashboardActivity::class.java, Intent().putExtra("IsDonationTab", true))
        waitUntil { b.findViewById<View>(R.id.btnShowFeed)?.visibility == View.VISIBLE }
        b.click(R.id.btnShowFeed)
        waitForStarted(FeedActivity::class.java)
    }

    /** The modify screen for a paid $10 weekly donation to charity 1. */
    private fun modifyScreen(login: LoginResponse): ModifyYourCharityActivity {
        // Creates and pays the weekly donation, then hands the server's subscription record to the
        // screen under CharitiesDetailModify.
        assertTrue(server.markPaid(checkout(login, "1", "10", "0")))
        val sub = donations(login).subscriptionList.single()
        return launch(ModifyYourCharityActivity::class.java, Intent().putExtra("CharitiesDetailModify", sub))
    }

    @Test
    fun modifyingAWeeklyAmountSavesTheSeekBarValue() {
        val login = signedIn("modify@example.com")
        val a = modifyScreen(login)
        assertEquals("$10", a.text(R.id.tvDollar))
        // Setting progress updates the dollar label, so 25 reads $25 and that is the amount saved.
        a.findViewById<SeekBar>(R.id.seekBar).progress = 25
        assertEquals("$25", a.text(R.id.tvDollar))
        a.click(R.id.btnSaveChanges)
        // Saving returns to the dashboard's donations tab, and the server now holds the amount as
        // the string 25.
        assertTrue(waitForStarted(DashboardActivity::class.java).getBooleanExtra("IsDonationTab", false))
        assertEquals("25", donations(login).subscriptionList.single().amount)
    }

    @Test
    fun aFailedSaveSaysSoAndSavingAgainWaitsForItsOwnAnswer() {
        val a = modifyScreen(signedIn("modify-again@example.com"))
        // Only the first save fails; the toast count is noted before saving again.
        server.failNext("users/updateDonation")
        a.click(R.id.btnSaveChanges)
        waitUntil { toastText()?.startsWith("Api call failed") == true }
        val toasts = ShadowToast.shownToastCount()
        a.click(R.id.btnSaveChanges)
        // The earlier failure is not handed to the new save: its progress stays and no error repeats.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(toasts, ShadowToast.shownToastCount())
        // The second save starts the dashboard once. Draining the queue after a frame shows no
        // second start.
        waitForStarted(DashboardActivity::class.java)
        frame()
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == DashboardActivity::class.java.name })
    }

    @Test
    fun specialDayScreenShowsEachWaitingCharityAndDonates() {
        signedIn("special-day@example.com")
        // CHARITY_IDD lists waiting charity ids separated by commas. Showing the first one removes
        // it, leaving "3".
        pref.setString("CHARITY_IDD", "1,3")
        val a = launch(OneOffDonationNotificationActivity::class.java)
        waitUntil { a.text(R.id.txtName) == "Paws Rescue Australia" }
        assertEquals("Today is International Dog Day! Help a rescued dog find a home.", a.text(R.id.txtSpecial))
        assertEquals("3", pref.getString("CHARITY_IDD"))
        a.click(R.id.txt20)
        assertEquals("$20", a.text(R.id.etAmount))
        a.click(R.id.btnDonation)
        // Donating $20 creates one pending payment and opens checkout with From "2".
        waitUntil { frame(); server.pendingPayments("special-day@example.com").size == 1 }
        assertEquals("2", waitForStarted(WebViewActivity::class.java).getStringExtra("From"))
        // Back starts OneOffDonationNotificationActivity again.
        a.click(R.id.ivBack)
        waitForStarted(OneOffDonationNotificationActivity::class.java)
    }

    @Test
    fun feedGroupsTheStatementByDateOrShowsTheEmptyState() {
        val login = signedIn("feed@example.com")
        val empty = launch(FeedActivity::class.java)
        // Without a connected bank the feed shows its empty state.
        waitUntil { empty.findViewById<View>(R.id.empty_feed_layout).visibility == View.VISIBLE }

        call(login, "bank/connectBankInfo", mapOf("bankId" to "2", "bankUsername" to "wbc-demo", "bankpassword" to "westpac1"))
        val feed = launch(FeedActivity::class.java).findViewById<RecyclerView>(R.id.rvCard)
        // The statement is expected in three date sections, each holding a nested RecyclerView of
        // entries.
        waitUntil { frame(); feed.adapter!!.itemCount == 3 && feed.childCount > 0 }
        // Takes the first entry of the first date section.
        val row = feed.getChildAt(0).v<RecyclerView>(R.id.rvCard).getChildAt(0)
        assertEquals("Groceries", row.v<TextView>(R.id.txtTitle).text.toString())
        // $63.10 spent pairs with + $0.90; together they make $64.00.
        assertEquals("$63.10", row.v<TextView>(R.id.txtMinusAmount).text.toString())
        assertEquals("+ $0.90", row.v<TextView>(R.id.txtAmount).text.toString())
    }
}
