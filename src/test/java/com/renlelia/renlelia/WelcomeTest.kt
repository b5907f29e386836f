/*
 * Checks the app's start in Robolectric. The launcher intent must resolve to the welcome screen,
 * and its Log in button must open the login screen. A Google sign-in that meets a server failure
 * can be retried, keeping its progress dialog up until the reply arrives and then opening the
 * profile editor.
 */
package com.renlelia.renlelia

import android.content.Intent
import android.view.View
import com.renlelia.renlelia.activity.EditProfileActivity
import com.renlelia.renlelia.activity.LoginActivity
import com.renlelia.renlelia.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WelcomeTest : AppTestBase() {
    @Test
    fun launcherIsWelcomeAndLogInOpensLoginScreen() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the test unless exactly one activity answers the launcher intent.
        val name = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        assertEquals(WelcomeActivity::class.java.name, name)
        val welcome = launch(WelcomeActivity::class.java, launcher)
        assertEquals(View.VISIBLE, welcome.findViewById<View>(R.id.btnRegister).visibility)
        welcome.findViewById<View>(R.id.btnLogin).performClick()
        waitForStarted(LoginActivity::class.java)
    }

    @Test
    fun googleSignInRetriedAfterAServerFailureKeepsItsProgressUntilTheReply() {
        val a = launch(WelcomeActivity::class.java)
        // Only the next auth/socialLogin call fails; the retry below reaches the server normally.
        server.failNext("auth/socialLogin")
        a.google("welcome-google@example.com")
        // The failed first attempt must close its dialog before the retry, so the check that
        // follows sees the second attempt's dialog.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        a.google("welcome-google@example.com")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitForStarted(EditProfileActivity::class.java)
    }
}
