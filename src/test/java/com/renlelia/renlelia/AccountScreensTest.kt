/*
 * Drives the account screens under Robolectric against the test server of AppTestBase. Tests fill
 * fields through setText, click through performClick and wait for asynchronous replies with
 * waitUntil. Because a started activity is only recorded, each next screen is launched by hand
 * from the Intent that waitForStarted returns. Server helpers such as mailedCode, failNext and
 * takePushes read what the backend sent or make a call fail, and pref seeds and reads preferences
 * directly.
 */
package com.renlelia.renlelia

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renlelia.renlelia.activity.CategoriesSelectActivity
import com.renlelia.renlelia.activity.DashboardActivity
import com.renlelia.renlelia.activity.EditProfileActivity
import com.renlelia.renlelia.activity.ForgotPasswordActivity
import com.renlelia.renlelia.activity.LoginActivity
import com.renlelia.renlelia.activity.OTPActivity
import com.renlelia.renlelia.activity.PrivacyAndTermsActivity
import com.renlelia.renlelia.activity.RegisterActivity
import com.renlelia.renlelia.activity.ResetPasswordActivity
import com.renlelia.renlelia.activity.WelcomeActivity
import com.renlelia.renlelia.util.Const
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest : AppTestBase() {
    /**
     * setText runs the field's TextWatchers, so screens react as they would to typing, for example
     * the postcode filling in its state.
     */
    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Creates an account straight through the server's signup endpoint, bypassing the form; the
     * account is left unverified, so logging in with it asks for verification.
     */
    private fun signUp(email: String) = post("auth/signup", mapOf("email" to email, "password" to "Secret#123",
        "firstName" to "Sam", "langType" to "1", "role" to Const.role))

    /**
     * Every field starts valid, so each check below can break one field and expect only that
     * field's message.
     */
    private fun registerForm(email: String = "form@example.com") = launch(RegisterActivity::class.java).apply {
        type(R.id.etFirstName, "ann"); type(R.id.etLastName, "lee"); type(R.id.etEmail, email)
        type(R.id.etPostCode, "2000"); type(R.id.etPass, "Secret#123")
    }

    @Test
    fun welcomeShowsBackgroundAndBlurredPanelAndRegisterOpensSignUp() {
        val a = launch(WelcomeActivity::class.java)
        waitUntil { a.findViewById<ImageView>(R.id.bgImg).drawable != null }
        assertTrue(a.findViewById<View>(R.id.BlurView).isShown)
        a.click(R.id.btnRegister)
        waitForStarted(RegisterActivity::class.java)
    }

    @Test
    fun registerLinksTermsAndPrivacyAndSignsUpToTheCodeScreen() {
        // "register" has no @, so the first click stops at the email check.
        val a = registerForm("register")
        a.click(R.id.btnRegister)
        assertEquals("Enter a valid email address", toastText())
        val tc = a.findViewById<TextView>(R.id.txtTcPp)
        val spans = tc.text as Spanned
        // Spans are sorted by start so the list follows reading order; each click opens
        // PrivacyAndTermsActivity, and the extra shows which page was asked for.
        val privacy = spans.getSpans(0, tc.length(), ClickableSpan::class.java).sortedBy { spans.getSpanStart(it) }.map {
            it.onClick(tc)
            waitForStarted(PrivacyAndTermsActivity::class.java).getBooleanExtra("Is_Privacy", false)
        }
        // The first link opens the terms (Is_Privacy false) and the second opens the privacy page.
        assertEquals(listOf(false, true), privacy)
        a.type(R.id.etEmail, "register@example.com")
        a.click(R.id.btnRegister)
        // A successful signup passes the email on as EmailId, and the server has mailed a code to
        // it.
        assertEquals("register@example.com", waitForStarted(OTPActivity::class.java).getStringExtra("EmailId"))
        assertNotNull(server.mailedCode("register@example.com"))
    }

    @Test
    fun registerChecksShowTheirMessagesAndThePasswordRuleNamesTheFirstRuleBroken() {
        val a = registerForm()
        // Each step breaks one field, clicks, checks the toast and restores the good value, so no
        // earlier failure masks a later one.
        fun check(id: Int, value: String, message: String, good: String) {
            a.type(id, value); a.click(R.id.btnRegister); assertEquals(message, toastText()); a.type(id, good)
        }
        check(R.id.etFirstName, " ", "Please enter your first name", "ann")
        check(R.id.etEmail, "", "Please enter email address", "form@example.com")
        check(R.id.etPostCode, "", "Please enter postcode", "2000")
        // Each password breaks exactly one rule; for example, "Sec#12" has a digit, both cases and
        // a special character but only 6 characters, so the length message is expected.
        for ((p, m) in listOf("" to "Please enter password", "Secret#ab" to "Password should contain at least 1 digit",
                "SECRET#12" to "Password should contain at least 1 lower case letter",
                "secret#12" to "Password should contain at least 1 upper case letter",
                "Sec#12" to "Password should contain 8 characters", "Secret123" to "Password must contain one special character"))
            check(R.id.etPass, p, m, "Secret#123")
        // 6798 maps to no state in the next test, so with every other field valid, the postcode
        // itself is refused.
        a.type(R.id.etPostCode, "6798")
        a.click(R.id.btnRegister)
        assertEquals("Please enter valid postcode.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun postcodeFindsItsStateFromTheRanges() {
        val a = launch(RegisterActivity::class.java)
        val names = mapOf("ACT" to "Australian Capital Territory", "NSW" to "New South Wales", "NT" to "Northern Territory",
            "QLD" to "Queensland", "SA" to "South Australia", "TAS" to "Tasmania", "VIC" to "Victoria", "WA" to "Western Australia")
        // Boundary pairs pin the ranges: 2618 is ACT but 2619 is NSW, 2920 is ACT but 2921 is NSW,
        // 6797 and 6800 are WA with 6798 in neither, and the three-digit 200 matches nothing while
        // 0200 does.
        val cases = mapOf("200" to "", "0200" to "ACT", "2600" to "ACT", "2618" to "ACT", "2619" to "NSW", "2900" to "ACT", "2920" to "ACT",
            "2921" to "NSW", "1000" to "NSW", "2599" to "NSW", "0800" to "NT", "0999" to "NT", "4000" to "QLD",
            "9999" to "QLD", "5999" to "SA", "7000" to "TAS", "3000" to "VIC", "8999" to "VIC", "6797" to "WA",
            "6800" to "WA", "6798" to "", "0199" to "")
        for ((code, abbr) in cases) {
            a.type(R.id.etPostCode, code)
            // The code is the assertion message, so a failure names the postcode; a code with no
            // state expects an empty state field.
            assertEquals(code, names[abbr] ?: "", a.findViewById<EditText>(R.id.etState).text.toString())
            // isValidPostCode is read straight from the activity, and stateAbbreviationApi is
            // checked only when a state is expected.
            assertEquals(code, abbr.isNotEmpty(), a.isValidPostCode)
            if (abbr.isNotEmpty()) assertEquals(code, abbr, a.stateAbbreviationApi)
        }
    }

    @Test
    fun verifyCodeLogsInAndTheChosenCategoryOpensTheDashboard() {
        val email = "verify@example.com"
        signUp(email)
        val a = launch(OTPActivity::class.java, Intent().putExtra("EmailId", email))
        a.type(R.id.etOtp, "12"); a.click(R.id.btnSubmit)
        assertEquals("Please enter valid verification code", toastText())
        a.click(R.id.tvResend)
        waitUntil { toastText() == "A new verification code has been sent to $email." }
        a.type(R.id.etOtp, server.mailedCode(email)!!); a.click(R.id.btnSubmit)
        // A verified code signs the user in: the bottom sheet appears and a token is stored under
        // barear_token.
        waitUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        assertTrue(pref.getString("barear_token")!!.isNotEmpty())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnContinue).performClick()
        // The intent started by Continue is launched by hand, since Robolectric only records it.
        val c = launch(CategoriesSelectActivity::class.java, waitForStarted(CategoriesSelectActivity::class.java))
        val wheel = c.findViewById<View>(R.id.wp)
        waitUntil { wheel.visibility == View.VISIBLE }
        // The drag distance in pixels is twice 18sp at the test display's density; one upward drag
        // of that length, with the up event 50 ms after the down, must leave Environment selected.
        val step = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, c.resources.displayMetrics) * 2
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 200f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10f, 200f - step, 0))
        c.click(R.id.btnDone)
        waitForStarted(DashboardActivity::class.java)
        assertEquals("Environment", pref.getString("selected_cat"))
        assertEquals("2", pref.getString("selected_catID"))
    }

    @Test
    fun loginMarksEmailTogglesPasswordRejectsWrongOnesAndKeepsTheSession() {
        val email = "login@example.com"
        signedIn(email)
        // The token is cleared so the check after login shows a new one was stored, and the device
        // token is the one the push check uses later.
        pref.setString("barear_token", "")
        pref.setString(Const.deviceToken, "push-login")
        val a = launch(LoginActivity::class.java)
        val mark = a.findViewById<ImageView>(R.id.checkEmailImg)
        // Drawables loaded from the same resource share constantState, which tells which mark is
        // shown.
        fun marked(res: Int) = assertEquals(ContextCompat.getDrawable(a, res)!!.constantState, mark.drawable.constantState)
        a.type(R.id.etEmail, "login@")
        marked(R.drawable.ic_false)
        a.click(R.id.btnLogin)
        assertEquals("Enter a valid Email Address", toastText())
        a.type(R.id.etEmail, email)
        marked(R.drawable.ic_true)
        val pass = a.findViewById<EditText>(R.id.etPass)
        a.click(R.id.checkPswdHide)
        assertNull(pass.transformationMethod)
        a.click(R.id.checkPswdHide)
        assertTrue(pass.transformationMethod is PasswordTransformationMethod)
        pass.setText("Wrong#123"); a.click(R.id.btnLogin)
        waitUntil { toastText() == "Invalid email address or password." }
        pass.setText("Secret#123"); a.click(R.id.btnLogin)
        waitForStarted(DashboardActivity::class.java)
        assertTrue(pref.getString("barear_token")!!.isNotEmpty())
        assertTrue(pref.getString("userData")!!.contains(email))
        // Exactly one push reaching push-login shows that login sent the device token set above.
        server.sendSpecialDay(email, "1")
        assertEquals(1, server.takePushes("push-login").size)
    }

    @Test
    fun loginAndGoogleSignInRetriedAfterAServerFailureKeepTheirProgressUntilTheReply() {
        val email = "retry-login@example.com"
        signedIn(email)
        // retried makes the next call to endpoint fail, waits until that attempt's progress dialog
        // closes, and tries again. It then checks that the new progress dialog is still up while
        // the reply is pending, rather than closed by the earlier failure.
        fun retried(endpoint: String, attempt: () -> Unit) {
            server.failNext(endpoint); attempt()
            waitUntil { !ShadowDialog.getLatestDialog().isShowing }
            attempt()
            assertTrue(endpoint, ShadowDialog.getLatestDialog().isShowing)
        }
        val a = launch(LoginActivity::class.java)
        a.type(R.id.etEmail, email); a.type(R.id.etPass, "Secret#123")
        retried("auth/login") { a.click(R.id.btnLogin) }
        waitForStarted(DashboardActivity::class.java)
        val g = launch(LoginActivity::class.java)
        // A Google sign-in with a new email ends on EditProfileActivity, not the dashboard.
        retried("auth/socialLogin") { g.google("retry-google@example.com") }
        waitForStarted(EditProfileActivity::class.java)
    }

    @Test
    fun unverifiedLoginOffersVerifyAccountWhichOpensTheCodeScreen() {
        val email = "unverified@example.com"
        signUp(email)
        val a = launch(LoginActivity::class.java)
        a.type(R.id.etEmail, email); a.type(R.id.etPass, "Secret#123"); a.click(R.id.btnLogin)
        // Logging in to an unverified account shows an AlertDialog whose positive button opens the
        // code screen for that email.
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(email, waitForStarted(OTPActivity::class.java).getStringExtra("EmailId"))
    }

    @Test
    fun forgotPasswordCodeOpensResetAndTheNewPasswordLogsIn() {
        val email = "forgot@example.com"
        signedIn(email)
        val f = launch(ForgotPasswordActivity::class.java)
        f.click(R.id.btnSubmit)
        assertEquals("Please enter Email Address", toastText())
        f.type(R.id.etEmail, email); f.click(R.id.btnSubmit)
        // The reset code is verified on the same OTPActivity, which then opens
        // ResetPasswordActivity.
        val o = launch(OTPActivity::class.java, waitForStarted(OTPActivity::class.java))
        o.type(R.id.etOtp, server.mailedCode(email)!!); o.click(R.id.btnSubmit)
        val r = launch(ResetPasswordActivity::class.java, waitForStarted(ResetPasswordActivity::class.java))
        r.type(R.id.etPass, "Newpass#1"); r.type(R.id.etCPass, "Newpass#2"); r.click(R.id.btnSubmit)
        assertEquals("Passwords doesn't match", toastText())
        r.type(R.id.etCPass, "Newpass#1"); r.click(R.id.btnSubmit)
        val l = launch(LoginActivity::class.java, waitForStarted(LoginActivity::class.java))
        l.type(R.id.etEmail, email); l.type(R.id.etPass, "Newpass#1"); l.click(R.id.btnLogin)
        waitForStarted(DashboardActivity::class.java)
    }

    @Test
    fun googleAndFacebookStartTheirSignInAndTheSocialEmailStepSignsIn() {
        shadowOf(app).checkActivities(true) // as a device resolves intents: an undeclared screen throws
        val a = launch(LoginActivity::class.java)
        a.click(R.id.iv_google)
        // nextStartedActivityForResult takes the recorded start off the queue, so the Facebook
        // check below sees only its own.
        assertEquals(4732, shadowOf(a).nextStartedActivityForResult.requestCode)
        a.click(R.id.iv_fb)
        assertNotNull(shadowOf(a).nextStartedActivityForResult)
        pref.setString(Const.socialName, "Sam Social")
        pref.setString(Const.authId, "fb-77")
        pref.setString(Const.socialAuthProvider, "facebook")
        // IS_BLANK turns the forgot-password screen into the social email step, titled Social
        // Email.
        val f = launch(ForgotPasswordActivity::class.java, Intent().putExtra("IS_BLANK", true))
        assertEquals("Social Email", f.findViewById<TextView>(R.id.tvTitle).text.toString())
        f.type(R.id.etEmail, "social@example.com"); f.click(R.id.btnSubmit)
        // Submitting the social email mails a code and opens the code screen with that email.
        assertEquals("social@example.com", waitForStarted(OTPActivity::class.java).getStringExtra("EmailId"))
        assertNotNull(server.mailedCode("social@example.com"))
    }
}
