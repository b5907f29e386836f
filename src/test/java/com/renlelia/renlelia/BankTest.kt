/*
 * Drives the bank-linking screens under Robolectric against the in-process backend from
 * AppTestBase. Each test signs a fresh account in through the server, launches a screen and acts
 * on its views. It then checks what the app shows (toasts, dialogs, the dashboard intent opened on
 * the profile tab) and what the server now records through bank/getCurrentBankInfo. The list, the
 * link form, the linked-bank info screen and the web-view bank page are covered, along with the
 * wrong-credentials help video and a forced request failure.
 */
package com.renlelia.renlelia

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.renlelia.renlelia.activity.BankInfoActivity
import com.renlelia.renlelia.activity.BankLinkActivity
import com.renlelia.renlelia.activity.BankListActivity
import com.renlelia.renlelia.activity.DashboardActivity
import com.renlelia.renlelia.activity.WebViewActivityBank
import com.renlelia.renlelia.model.response.BankListResponse
import com.renlelia.renlelia.util.Const
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BankTest : AppTestBase() {
    /**
     * Const.bankConnect is static state that the web-page flow sets on success; resetting it
     * before each test stops one test's success from making a later assertTrue pass.
     */
    @Before
    fun noBank() { Const.bankConnect = false }

    /**
     * Reads the account's current link from the server using that account's bearer token; the
     * tests read "data" when a bank is linked and "status" when none is.
     */
    private fun currentBank(bearer: String) = post("bank/getCurrentBankInfo", mapOf("langType" to "1"), bearer)

    /**
     * A ready-made bank entry, passed as the "BankDetailResponse" extra, lets the link screen open
     * directly without going through the list.
     */
    private val anz = BankListResponse.Data("3", "CRN", "", "ANZ", "Password")

    /** Types ANZ's demo customer id with a wrong password and taps Link. */
    private fun BankLinkActivity.linkWithWrongDetails() {
        findViewById<EditText>(R.id.etId).setText("anz-demo")
        findViewById<EditText>(R.id.etPass).setText("wrong")
        findViewById<View>(R.id.btnLink).performClick()
    }

    /**
     * Link and unlink flows end by starting DashboardActivity with IsProfileTab set;
     * waitForStarted skips any other started activities until it finds that one.
     */
    private fun openedProfileTab() =
        assertTrue(waitForStarted(DashboardActivity::class.java).getBooleanExtra("IsProfileTab", false))

    @Test
    fun bankListSearchesAndTheChosenBankLinksWithItsCredentials() {
        val bearer = signedIn("banklink@example.com").bearer_token
        val list = launch(BankListActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rvBank)
        // The bank list arrives from the server asynchronously; three rows is the full, unfiltered
        // list.
        waitUntil { rv.adapter!!.itemCount == 3 }
        val search = list.findViewById<EditText>(R.id.etSearch)
        // Filtering happens on each text change without a server call, so the views are checked
        // with no wait: a term matching nothing swaps the list for the no-data view.
        search.setText("zzz")
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.llNodata).visibility)
        assertEquals(View.GONE, rv.visibility)
        // Upper-case "WEST" still leaves exactly one row, the bank the next screen titles
        // "Westpac", so matching ignores case.
        search.setText("WEST")
        assertEquals(View.VISIBLE, rv.visibility)
        assertEquals(1, rv.adapter!!.itemCount)
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 1080x1920 before row 0 can be found and tapped.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The row tap only records a started intent; Robolectric does not create that activity, so
        // the intent is launched by hand and carries the chosen bank.
        val link = launch(BankLinkActivity::class.java, waitForStarted(BankLinkActivity::class.java))
        assertEquals("Westpac", link.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Customer ID", link.findViewById<TextView>(R.id.tvPhoneNumber).text.toString())
        val button = link.findViewById<View>(R.id.btnLink)
        // The checks run in order: an empty ID gives the banking-detail toast, then a missing
        // password gives "Enter Password", and only after both is the request sent.
        button.performClick()
        assertEquals("Please enter banking detail", toastText())
        link.findViewById<EditText>(R.id.etId).setText("wbc-demo")
        button.performClick()
        assertEquals("Enter Password", toastText())
        link.findViewById<EditText>(R.id.etPass).setText("westpac1")
        button.performClick()
        // The dashboard start is awaited before reading the toast, because the success toast
        // appears only after the server answers.
        openedProfileTab()
        assertEquals("Bank successfully connected.", toastText())
        assertTrue(Const.isBankConnect)
        // Beyond the app's own Const.isBankConnect flag, the server must also report the
        // connection as "success".
        assertEquals("success", currentBank(bearer)["data"].asJsonObject["bankConnectionStatus"].asString)
    }

    @Test
    fun wrongCredentialsShowTheHelpVideo() {
        signedIn("bankwrong@example.com")
        val a = launch(BankLinkActivity::class.java, Intent().putExtra("BankDetailResponse", anz))
        a.linkWithWrongDetails()
        // The server's rejection makes the screen play a help video in a popup; the wait ends once
        // isPlayerStart turns true as playback begins.
        waitUntil { a.isPlayerStart }
        assertTrue(a.popupWindow.isShowing)
        a.popupWindow.contentView.findViewById<View>(R.id.relativeBack).performClick()
        // The toast and dashboard start follow the popup's close after a delay, so the looper's
        // fake clock is advanced by 7 seconds instead of waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals("Sorry, incorrect banking details entered", toastText())
        openedProfileTab()
    }

    @Test
    fun backDuringTheHelpVideoEndsAsItsOwnBackDoesAndThePlayerIsReleased() {
        signedIn("bankvideoback@example.com")
        // The activity controller is kept, unlike with launch, so the activity can be driven
        // through pause, stop and destroy at the end.
        val c = Robolectric.buildActivity(BankLinkActivity::class.java,
            Intent().setClassName(app, BankLinkActivity::class.java.name).putExtra("BankDetailResponse", anz)).setup()
        val a = c.get()
        a.linkWithWrongDetails()
        waitUntil { a.isPlayerStart }
        // Pressing back while the video plays must end as the popup's own back does: same toast,
        // progress dialog closed, dashboard opened.
        a.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals("Sorry, incorrect banking details entered", toastText())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        openedProfileTab()
        c.pause().stop().destroy()
        // Destroying the screen must release the player; its playback thread stops on its own, so
        // the test waits for that thread to end.
        waitUntil { !a.player.playbackLooper.thread.isAlive }
    }

    @Test
    fun aFailedConnectRequestClosesTheProgressAndSaysSo() {
        signedIn("bankconnectfail@example.com")
        val a = launch(BankLinkActivity::class.java, Intent().putExtra("BankDetailResponse", anz))
        // failNext makes the server fail the next call to this path, so the link request takes the
        // failure branch.
        server.failNext("bank/connectBankInfo")
        a.linkWithWrongDetails()
        waitUntil { toastText()?.startsWith("Api call failed") == true }
        // The progress dialog shown for the request must also be dismissed when the request fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun linkedBankShowsItsStatusAndUnlinks() {
        val bearer = signedIn("bankinfo@example.com").bearer_token
        // The bank is linked directly through the API so there is something to unlink; the info
        // screen itself receives only name, logo and status as extras.
        post("bank/connectBankInfo", mapOf("bankId" to "1", "bankUsername" to "12345678", "bankpassword" to "demo1234"), bearer)
        val a = launch(BankInfoActivity::class.java,
            Intent().putExtra("BName", "Commonwealth Bank").putExtra("BLogo", "").putExtra("BStatus", "success"))
        assertEquals("Commonwealth Bank", a.findViewById<TextView>(R.id.tvTitle).text.toString())
        // A "success" status is shown as "Active", and llMain stays hidden for a linked bank.
        assertEquals("Active", a.findViewById<TextView>(R.id.txtStatus).text.toString())
        assertEquals(View.GONE, a.findViewById<View>(R.id.llMain).visibility)
        a.findViewById<View>(R.id.btnLink).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Unlinking asks for confirmation first; only the positive button sends the request.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        openedProfileTab()
        assertEquals("Bank account unlinked", toastText())
        // After unlinking, the server answers with status "6" and no bank data, the same answer
        // the wrong-password web form leaves below.
        assertEquals("6", currentBank(bearer)["status"].asString)
    }

    /** Fetches a page of the bank web page as the web view does; a POST sends a form and returns where it redirects. */
    private fun fetch(url: String, form: String? = null): String {
        val c = URL(url).openConnection() as HttpURLConnection
        // Redirects are not followed, so a form POST returns its Location header, which is the
        // address the web view would be sent to.
        c.instanceFollowRedirects = false
        if (form != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
            return c.getHeaderField("Location")
        }
        return c.inputStream.use { it.readBytes().decodeToString() }
    }

    @Test
    fun profileBankPageListsTheBanksAndItsFormLinksTheChosenOne() {
        val login = signedIn("bankpage@example.com")
        launch(DashboardActivity::class.java, Intent().putExtra("IsProfileTab", true)).findViewById<View>(R.id.rlLinkBank).performClick()
        val opened = waitForStarted(WebViewActivityBank::class.java)
        val a = launch(WebViewActivityBank::class.java, opened)
        val web = a.findViewById<WebView>(R.id.webView)
        // Robolectric's WebView renders nothing, so the test reads the loaded URL from the shadow
        // and then fetches the page itself.
        val url = shadowOf(web).lastLoadedUrl
        assertEquals(server.webUrl() + "mobile/profileBankList/" + login.data.token, url)
        // Takes the href of the Westpac entry from the list page's HTML.
        val westpac = Regex("""<a href="([^"]+)"><img[^>]*> Westpac</a>""").find(fetch(url))!!.groupValues[1]
        val form = fetch(westpac)
        assertTrue(form.contains("Customer ID") && form.contains("Password"))
        val action = Regex("""<form method="post" action="([^"]+)">""").find(form)!!.groupValues[1]
        // A wrong password still redirects to a donation-success address, yet the server records
        // no link.
        assertTrue(fetch(action, "username=wbc-demo&password=wrong").contains("//donation-success/2"))
        assertEquals("6", currentBank(login.bearer_token)["status"].asString)

        val landed = fetch(action, "username=wbc-demo&password=westpac1")
        // The redirect from the correct password is handed to the screen's WebViewClient as a
        // navigation would be, and the client responds by setting Const.bankConnect and opening
        // the profile tab.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, landed)
        openedProfileTab()
        assertTrue(Const.bankConnect)
        assertEquals("Westpac", currentBank(login.bearer_token)["data"].asJsonObject["bankName"].asString)
    }

    @Test
    fun bankPageSuccessSetsTheFlagAndItsCloseMessageCloses() {
        // No server is involved here: the URL is only given to the web view, never fetched.
        val url = "https://app.example/mobile/profileBankList/tok"
        val a = launch(WebViewActivityBank::class.java, Intent().putExtra("UrlLink", url))
        val web = a.findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The client recognises a donation-success address, here with suffix "/1", sets the flag,
        // opens the profile tab and finishes the screen.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://app.example//donation-success/1")
        assertTrue(Const.bankConnect)
        openedProfileTab()
        assertTrue(a.isFinishing)

        val b = launch(WebViewActivityBank::class.java, Intent().putExtra("UrlLink", url))
        // The page's JavaScript interface receives the page HTML; a body holding {"close":true}
        // finishes the screen.
        WebViewActivityBank.MyJavaScriptInterface(b).showHTML("<body>{\"close\":true}</body>")
        assertTrue(b.isFinishing)
    }
}
