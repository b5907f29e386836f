package com.renlelia.renlelia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renlelia.renlelia.model.response.LoginResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.PreferenceManager
import android.content.pm.Signature
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * Shared by the screen tests: the backend replacement runs in-process on a free port and the app
 * is pointed at it through the renlelia.baseUrl and renlelia.webUrl settings before the Application is created.
 */
abstract class AppTestBase {
    companion object {
        lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            if (!::server.isInitialized) server = BackendServer.start(0)
            // Set for each class: a test with its own Robolectric sandbox starts another server.
            System.setProperty("renlelia.baseUrl", server.baseUrl())
            System.setProperty("renlelia.webUrl", server.webUrl())
        }
    }

    /** A device has an ANDROID_ID and an installed app is signed; Robolectric has neither until given. */
    @Before
    fun deviceSetup() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("0123456789abcdef"))
    }

    val app get() = RuntimeEnvironment.getApplication()
    val pref get() = PreferenceManager(app)

    /** Runs the main looper until cond holds, while the app's calls reach the server on other threads. */
    fun waitUntil(timeoutMs: Long = 10000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    /** The text of the last toast Utils.showToast showed (its custom layout), or null. */
    fun toastText(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.custom_toast_text)?.text?.toString()

    /** Waits for the app to start an activity and returns its intent. */
    fun waitForStarted(cls: Class<out Activity>, timeoutMs: Long = 10000): Intent {
        var found: Intent? = null
        waitUntil(timeoutMs) {
            var next = shadowOf(app).nextStartedActivity
            while (next != null && next.component?.className != cls.name) next = shadowOf(app).nextStartedActivity
            found = next
            next != null
        }
        return found!!
    }

    /** Runs the swipe layout's refresh as a pull-down does (its listener is private). */
    fun SwipeRefreshLayout.pull() =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /** Taps the Google button and returns Google's sign-in answer for email to the screen that asked for it. */
    fun Activity.google(email: String) {
        findViewById<View>(R.id.iv_google).performClick()
        val account = GoogleSignInAccount.zaa(email, null, email, "Gus Google", null, null, null, 0L, email, emptySet())
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account))
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClassName(app, cls.name)).setup().get()

    /** POSTs {"data":data} to the server, as the app's Retrofit does, and returns the parsed answer. */
    fun post(path: String, data: Map<String, Any>, token: String = ""): JsonObject {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("authorization", "Bearer $token")
        c.outputStream.use { it.write(Gson().toJson(mapOf("data" to data)).toByteArray()) }
        return c.inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
    }

    /** Makes a verified account through the server and keeps its session as LoginActivity does. */
    fun signedIn(email: String, password: String = "Secret#123", firstName: String = "Test"): LoginResponse {
        post("auth/signup", mapOf("email" to email, "password" to password, "firstName" to firstName,
            "lastName" to "User", "fullname" to "$firstName User", "postCode" to "2000",
            "stateName" to "New South Wales", "stateAbbreviation" to "NSW", "langType" to "1", "role" to Const.role))
        post("auth/verify", mapOf("email" to email, "verificationCode" to server.mailedCode(email),
            "langType" to "1", "role" to Const.role))
        val login = post("auth/login", mapOf("email" to email, "password" to password, "langType" to "1",
            "role" to Const.role, "deviceToken" to "device-$email", "deviceType" to Const.deviceType))
        val response = Gson().fromJson(login, LoginResponse::class.java)
        pref.setString("barear_token", response.bearer_token)
        pref.setString("userData", Gson().toJson(response))
        pref.setString(Const.token, response.data.token)
        pref.setString(Const.id, response.data.id)
        return response
    }
}
