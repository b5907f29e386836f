/*
 * Robolectric tests for the profile tab and the screens it opens: edit profile, photo upload,
 * change password, tax receipt, FAQ, privacy and terms, and contact us. Each test signs a user in,
 * launches a screen, types into fields, clicks, and reads back toasts, started intents, saved
 * preferences or the test server's records. The short Activity extensions keep the find-and-act
 * calls on one line. `checks` runs validation steps in sequence, so each step's input stays in
 * place for the steps after it. `saved` reads the user that the app keeps as JSON under
 * "userData".
 */
package com.renlelia.renlelia

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.renlelia.renlelia.activity.CardListActivity
import com.renlelia.renlelia.activity.CategoriesSelectActivity
import com.renlelia.renlelia.activity.ChangePasswordActivity
import com.renlelia.renlelia.activity.ContactUsActivity
import com.renlelia.renlelia.activity.DashboardActivity
import com.renlelia.renlelia.activity.EditProfileActivity
import com.renlelia.renlelia.activity.EmailActivity
import com.renlelia.renlelia.activity.FAQActivity
import com.renlelia.renlelia.activity.FAQDetailActivity
import com.renlelia.renlelia.activity.PrivacyAndTermsActivity
import com.renlelia.renlelia.activity.WebViewActivityBank
import com.renlelia.renlelia.activity.WelcomeActivity
import com.renlelia.renlelia.libutil.imagecropper.CropImageActivity
import com.renlelia.renlelia.model.response.LoginResponse
import com.renlelia.renlelia.util.Const
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTestBase() {
    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Each pair sets some input, clicks the button and expects that toast. Inputs are not reset
     * between pairs, so each message reflects every change made so far.
     */
    private fun Activity.checks(id: Int, vararg steps: Pair<() -> Unit, String>) =
        steps.forEach { (set, msg) -> set(); click(id); assertEquals(msg, toastText()) }
    /**
     * Parses the "userData" preference into a `LoginResponse` and returns its `data`, so
     * assertions see what the app persisted rather than what is on screen.
     */
    private fun saved() = Gson().fromJson(pref.getString("userData"), LoginResponse::class.java).data
    /**
     * Presses the positive button of the most recently shown `AlertDialog`. Call it only after a
     * click that opens a confirmation dialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    /** The adapter's own row for pos, bound as the list binds it (independent of layout passes). */
    private fun RecyclerView.row(pos: Int): View =
        adapter!!.let { a -> a.createViewHolder(this, a.getItemViewType(pos)).also { a.bindViewHolder(it, pos) }.itemView }
    /**
     * Starts the dashboard with "IsProfileTab" set, so the profile tab is the one shown.
     */
    private fun profileTab() = launch(DashboardActivity::class.java, Intent().putExtra("IsProfileTab", true))
    /**
     * Returns the "status" string from a fresh login attempt; in these tests "1" means the
     * credentials were accepted.
     */
    private fun loginStatus(email: String, password: String) = post("auth/login", mapOf("email" to email,
        "password" to password, "langType" to "1", "role" to Const.role))["status"].asString

    @Test
    fun profileTabShowsTheUserAndEachRowOpensItsScreen() {
        val token = signedIn("rows@example.com", firstName = "Pat").data.token
        val a = profileTab()
        // The header shows the first name given to `signedIn` followed by the last name "User".
        assertEquals("Pat User", a.text(R.id.tvName))
        assertEquals("rows@example.com", a.text(R.id.txtEmail))
        // Each row is clicked in turn, and its own activity must start before the next row is
        // tried.
        for ((id, cls) in listOf(R.id.editImg to EditProfileActivity::class.java, R.id.rlChangePassword to ChangePasswordActivity::class.java,
            R.id.rlFAQ to FAQActivity::class.java, R.id.rlEmailTax to EmailActivity::class.java,
            R.id.rlContactUse to ContactUsActivity::class.java, R.id.rlAddEditCard to CardListActivity::class.java)) {
            a.click(id); waitForStarted(cls)
        }
        a.click(R.id.rlPrivacy)
        // Privacy and terms open the same activity and differ only in "Is_Privacy". Each assertion
        // reads the flag with the opposite default, so a missing extra fails both checks.
        assertTrue(waitForStarted(PrivacyAndTermsActivity::class.java).getBooleanExtra("Is_Privacy", false))
        a.click(R.id.rlTermsCondition)
        assertEquals(false, waitForStarted(PrivacyAndTermsActivity::class.java).getBooleanExtra("Is_Privacy", true))
        a.click(R.id.rlLinkBank)
        // The bank-link URL must end with the user's `data.token`, not the bearer token.
        assertTrue(waitForStarted(WebViewActivityBank::class.java).getStringExtra("UrlLink")!!.endsWith(token))
    }

    @Test
    fun logoutAndDeleteAccountAskThenEndTheSession() {
        val bearer = signedIn("logout@example.com").bearer_token
        val session = Robolectric.buildActivity(DashboardActivity::class.java,
            Intent().setClassName(app, DashboardActivity::class.java.name).putExtra("IsProfileTab", true)).setup()
        session.get().click(R.id.btnLogout)
        confirm()
        waitForStarted(WelcomeActivity::class.java)
        // After confirming logout, the stored token is empty.
        assertEquals("", pref.getString(Const.token))
        // The server now refuses the old bearer token for bank info, answering status "2".
        assertEquals("2", post("bank/getCurrentBankInfo", mapOf("langType" to "1"), bearer)["status"].asString)
        // The finished screen is destroyed, as the system does, so a late answer to its own
        // requests (now refused) can't sign the next user out.
        session.destroy()
        // Each `nextStartedActivity` call removes one queued start. Draining the queue keeps later
        // waits from matching starts left over from this session.
        while (shadowOf(app).nextStartedActivity != null) Unit

        signedIn("delete@example.com")
        profileTab().click(R.id.btnDeleteAccount)
        confirm()
        waitForStarted(WelcomeActivity::class.java)
        // Deleting the account clears "userData", and the same credentials no longer log in.
        assertEquals("", pref.getString("userData"))
        assertNotEquals("1", loginStatus("delete@example.com", "Secret#123"))
    }

    @Test
    fun editProfileChecksThenSavesTheUser() {
        signedIn("edit@example.com")
        val a = launch(EditProfileActivity::class.java)
        assertEquals("Test", a.text(R.id.etFirstName))
        assertEquals("New South Wales", a.text(R.id.etState))
        // A single space counts as an empty first name. The field also takes focus, as the next
        // line checks.
        a.checks(R.id.btnSave, { a.type(R.id.etFirstName, " ") } to "Please enter first name")
        assertTrue(a.findViewById<View>(R.id.etFirstName).isFocused)
        // These steps run in order: after a first name is set the phone is required, and once a
        // phone is set, an empty postcode is refused next.
        a.checks(R.id.btnSave, { a.type(R.id.etFirstName, "kim") } to "Please enter phone number",
            { a.type(R.id.etPhone, "412345678"); a.type(R.id.etPostCode, "") } to "Please enter postcode")
        // "0100" passes the empty check but fails the postcode check. The latest toast is read
        // directly from `ShadowToast`.
        a.type(R.id.etPostCode, "0100")
        a.click(R.id.btnSave)
        assertEquals("Please enter valid postcode.", ShadowToast.getTextOfLatestToast())
        a.type(R.id.etPostCode, "3000")
        a.click(R.id.btnSave)
        waitUntil { a.isFinishing }
        assertEquals("Profile details have been updated successfully", toastText())
        // Saving "kim" stores "Kim". Postcode 3000 replaces the loaded New South Wales with
        // Victoria and VIC. The phone is compared by digits only.
        with(saved()) { assertEquals(listOf("Kim", "412345678", "3000", "Victoria", "VIC"), listOf(firstName, phone.filter(Char::isDigit), postCode, stateName, stateAbbreviation)) }
    }

    @Test
    fun aSaveRetriedAfterAFailureIsHandledOnce() {
        signedIn("save-retry@example.com")
        val a = launch(EditProfileActivity::class.java, Intent().putExtra("isSocialAuth", true))
        // The first save fails on the server. The progress dialog closing shows that the failed
        // request has finished.
        server.failNext("users/savePersonalDetails")
        a.click(R.id.btnSave)
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        a.click(R.id.btnSave)
        waitForStarted(CategoriesSelectActivity::class.java)
        // The retried save must start the categories screen exactly once; no second start may be
        // queued behind it.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun postcodeFindsItsStateAndInvalidOrDeletedCodesClearIt() {
        signedIn("postcode@example.com")
        val a = launch(EditProfileActivity::class.java)
        // Each code maps to the state the field should show, and "" means the field is cleared.
        // Neighbours such as 2600/2619/2918/2921 and 6797/6798 switch state at range edges, so the
        // lookup cannot be one range per state.
        val codes = mapOf("0200" to "Australian Capital Territory", "2600" to "Australian Capital Territory",
            "2619" to "New South Wales", "2918" to "Australian Capital Territory", "2921" to "New South Wales",
            "0800" to "Northern Territory", "9999" to "Queensland", "5000" to "South Australia", "7999" to "Tasmania",
            "8000" to "Victoria", "6797" to "Western Australia", "6800" to "Western Australia", "6798" to "", "0199" to "")
        // The code is passed as the assertion message, so a failure names the code that gave the
        // wrong state.
        codes.forEach { (code, state) -> a.type(R.id.etPostCode, code); assertEquals(code, state, a.text(R.id.etState)) }
        a.type(R.id.etPostCode, "4000")
        // Deleting the last digit of "4000" leaves "400". A three-digit code clears the state and
        // sets `isValidPostCode` to false.
        a.findViewById<EditText>(R.id.etPostCode).text.delete(3, 4)
        assertEquals("", a.text(R.id.etState))
        assertEquals(false, a.isValidPostCode)
    }

    @Test
    fun socialSignInAsksForMoreAndThePickedStateGoesToCategories() {
        signedIn("profile-social@example.com")
        val a = launch(EditProfileActivity::class.java, Intent().putExtra("isSocialAuth", true)
            .putExtra("first_name", "Lee").putExtra("last_name", "Ray"))
        // With "isSocialAuth" set, the screen asks for more information and hides the phone row,
        // so saving needs no phone.
        assertEquals("More Profile Information", a.text(R.id.txtTitle))
        assertEquals(View.GONE, a.findViewById<View>(R.id.phoneNumberRL).visibility)
        a.click(R.id.etState)
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvImg)
        // The state picker's row 5 is Tasmania, as the next assertion shows. The row is built
        // through the adapter helper, so it does not depend on the dialog having been laid out.
        rv.row(5).performClick()
        assertEquals("Tasmania", a.text(R.id.etState))
        a.click(R.id.btnSave)
        waitForStarted(CategoriesSelectActivity::class.java)
        // The saved first name stays the account's "Test" even though "Lee" was passed as an
        // extra.
        with(saved()) { assertEquals(listOf("Test", "Tasmania", "TAS"), listOf(firstName, stateName, stateAbbreviation)) }
    }

    @Test
    fun pickedPhotoIsCroppedUploadedAndSaved() {
        signedIn("photo@example.com")
        val a = launch(EditProfileActivity::class.java)
        // A phone number is entered first because the save refuses an empty phone.
        a.type(R.id.etPhone, "412345678")
        a.click(R.id.profileImg)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val pick = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // A 40×20 RGB PNG written to the cache directory is returned as the picked image.
        val picked = File(app.cacheDir, "test-photo.png").also { ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Receiving the picked URI makes the screen start the cropper. That same intent builds a
        // `CropImageActivity`, whose crop action finishes with RESULT_OK.
        val cropIntent = shadowOf(a).nextStartedActivityForResult.intent
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent).setup().get()
        crop.click(R.id.crop_image_menu_crop)
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // The cropper's result intent is delivered back as the answer to the crop request, and the
        // profile image is then drawn from it.
        shadowOf(a).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        assertTrue(a.findViewById<ImageView>(R.id.profileImg).drawable != null)
        // The upload runs asynchronously. `getImageName` becomes non-empty only after the server
        // has answered.
        waitUntil { a.getImageName().isNotEmpty() }
        a.click(R.id.btnSave)
        waitUntil { a.isFinishing }
        assertEquals(a.getImageName(), saved().profileImageName)
        // Fetching the saved image URL returns bytes, so the server stored the upload under that
        // name.
        assertTrue(URL(saved().profileImageUrl).readBytes().isNotEmpty())
    }

    @Test
    fun changePasswordChecksThenTheNewOneLogsIn() {
        signedIn("password@example.com")
        val a = launch(ChangePasswordActivity::class.java)
        // The sequence walks through the rules in order: old password, new password, confirm
        // password, then the mismatch between "Other#456" and "Better#456".
        a.checks(R.id.btnSubmit, {} to "Please enter old password",
            { a.type(R.id.etOldPass, "Wrong#123") } to "Please enter new password",
            { a.type(R.id.etPass, "Better#456") } to "Please enter confirm password",
            { a.type(R.id.etCPass, "Other#456") } to "Passwords doesn't match")
        a.type(R.id.etCPass, "Better#456")
        a.click(R.id.btnSubmit)
        // Only the server can tell that the old password is wrong, so the toast appears after the
        // request, which is why this waits.
        waitUntil { toastText() == "Your old password is incorrect." }
        a.type(R.id.etOldPass, "Secret#123")
        a.click(R.id.btnSubmit)
        waitUntil { a.isFinishing }
        // After the change, the new password logs in with status "1".
        assertEquals("1", loginStatus("password@example.com", "Better#456"))
    }

    @Test
    fun taxReceiptForTheChosenPeriodIsMailed() {
        signedIn("receipt@example.com")
        val a = launch(EmailActivity::class.java)
        // Choosing the last-period row makes both the toast and the mailed receipt name the last
        // financial year.
        a.click(R.id.rlLast)
        a.click(R.id.btnSubmit)
        waitUntil { a.isFinishing }
        assertTrue(toastText()!!.contains("last financial year"))
        assertTrue(server.mailbox("receipt@example.com").last().contains("last financial year"))
    }

    @Test
    fun faqQuestionOpensItsAnswer() {
        signedIn("faq@example.com")
        val a = launch(FAQActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rvFaq)
        // The FAQ list loads asynchronously; five questions are expected.
        waitUntil { rv.adapter!!.itemCount == 5 }
        rv.row(1).performClick()
        // The started intent is captured and then launched, so the answer text can be read from a
        // real activity.
        val answer = launch(FAQDetailActivity::class.java, waitForStarted(FAQDetailActivity::class.java))
        assertTrue(answer.text(R.id.txtDes).startsWith("Each charity sets milestones"))
    }

    @Test
    fun privacyAndTermsShowTheirPageInTheAppFont() {
        for ((privacy, title) in listOf(true to "Privacy Policy", false to "Terms & Conditions")) {
            val a = launch(PrivacyAndTermsActivity::class.java, Intent().putExtra("Is_Privacy", privacy))
            assertEquals(title, a.text(R.id.txtTitle))
            val web = shadowOf(a.findViewById<WebView>(R.id.webView))
            waitUntil { web.lastLoadDataWithBaseURL != null }
            // The page's title is HTML-escaped, so "Terms & Conditions" appears as "Terms &amp;
            // Conditions".
            assertTrue(web.lastLoadDataWithBaseURL.data.contains("<h3>$title</h3>".replace("&", "&amp;")))
            assertTrue(web.lastLoadDataWithBaseURL.data.contains("android_asset/jost_regular.ttf"))
        }
        // The font the page points to must exist in the app's assets and be non-empty.
        assertTrue(app.assets.open("jost_regular.ttf").use { it.available() > 0 })
    }

    @Test
    fun contactUsChecksSendsTheMessageAndIconsOpenTheirPages() {
        signedIn("contact@example.com", firstName = "Jo")
        val a = launch(ContactUsActivity::class.java)
        assertEquals("Jo User", a.text(R.id.etName))
        // Name and email start prefilled, so the first toast concerns the empty message. Changing
        // fields then shows that email format is checked after email presence, and name before
        // both.
        a.checks(R.id.btnSubmit, {} to "Please enter text",
            { a.type(R.id.etEmail, "bad") } to "Enter a valid email Address",
            { a.type(R.id.etEmail, "") } to "Please enter email address",
            { a.type(R.id.etName, "") } to "Please enter name")
        for ((id, url) in listOf(R.id.imgWebsite to "https://sample-org.example/", R.id.imgFb to "fb://page/000000000000000",
            R.id.imgInstagram to "http://instagram.com/_u/SampleOrg")) {
            // Each icon starts a view intent whose data is exactly its page URL;
            // `nextStartedActivity` takes it off the queue.
            a.click(id); assertEquals(url, shadowOf(app).nextStartedActivity.dataString)
        }
        a.click(R.id.imgMail)
        // The mail icon goes through a chooser instead of opening one mail app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
        a.type(R.id.etName, "Jo"); a.type(R.id.etEmail, "jo@example.com"); a.type(R.id.etDes, "Hello there")
        a.click(R.id.btnSubmit)
        waitUntil { a.isFinishing }
        assertEquals("Hello there", server.contactMessages().last()["message"])
    }

    @Test
    fun contactUsCanBeSentAgainAfterAnOfflineOrFailedTry() {
        signedIn("contact-retry@example.com")
        val a = launch(ContactUsActivity::class.java)
        a.type(R.id.etDes, "Hello again")
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // With no active network, the submit is refused at once with the offline toast and sends
        // nothing.
        cm.setActiveNetworkInfo(null)
        a.click(R.id.btnSubmit)
        assertEquals(app.getString(R.string.internetNotAvailable), toastText())
        // The saved network info is restored so the next attempt can reach the server.
        cm.setActiveNetworkInfo(online)
        server.failNext("users/contactUs")
        a.click(R.id.btnSubmit)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        // After the failed request's dialog closes, the message field is enabled again. The third
        // submit then delivers "Hello again".
        assertTrue(a.findViewById<View>(R.id.etDes).isEnabled)
        a.click(R.id.btnSubmit)
        waitUntil { a.isFinishing }
        assertEquals("Hello again", server.contactMessages().last()["message"])
    }
}
