/*
 * Loads a URL from the launching intent in a WebView and watches for URLs containing
 * "//donation-success". On that URL it sets the shared Const flags and restarts DashboardActivity
 * in a new task on the donation tab. The "From" extra, read once in initView, decides the
 * Const.weekly value and what closePage does. Page script can call HtmlViewer.showHTML with text
 * holding JSON, and a true "close" flag routes to closePage. The back key walks the WebView
 * history before leaving the activity.
 */
package com.renlelia.renlelia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.renlelia.renlelia.databinding.ActivityWebViewBinding
import com.renlelia.renlelia.util.Const

import org.json.JSONException
import org.json.JSONObject

class WebViewActivity : BaseActivity() {
    /**
     * The binding is inflated on first use; setContentView in onCreate touches it first, so every
     * later access sees the same views.
     */
    val b by lazy { ActivityWebViewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)

        initView()

        // This progress indicator is dismissed in onPageFinished each time a page finishes
        // loading.
        utils.showTProgress()
    }

    /**
     * Both values come from intent extras in initView, and a missing extra is stored as the text
     * "null" because of toString(); from is read again by both success handlers and by closePage.
     */
    var urlLink = ""
    var from = ""
    private fun initView() {
        urlLink = intent.getStringExtra(UrlLink).toString()
        Log.d("URL_DONATION", urlLink)
        from = intent.getStringExtra(From).toString()

        b.ivBack.setOnClickListener {
            if (from == "2") {
                finish()
            } else {
                finish()
            }
        }
        // This default client is replaced by the custom client assigned below, before any page is
        // loaded.
        b.webView.webViewClient = WebViewClient()
        b.webView.settings.domStorageEnabled = true
        val webViewClient: WebViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Get URL from request
                val url = request?.url.toString()
                // Any URL containing the marker counts as success, and one that also contains
                // isBankAndCardAdded shows the bank toast as well.
                if (url.contains("//donation-success")) {
                    Const.donationSuccess = true
                    if (url.contains("//donation-success") && url.contains("isBankAndCardAdded")) {
                        utils.showToast("Bank successfully connected")
                    }
                    // A from of "2" sets Const.weekly to 2, and any other value, including "null",
                    // sets it to 1.
                    if (from == "2") {
                        Const.weekly = 2
                    } else {
                        Const.weekly = 1
                    }
                    // NEW_TASK plus CLEAR_TASK starts the dashboard in a fresh task, so this
                    // activity and every activity below it are removed; the extra
                    // IsDonationTab=true goes with it.
                    startActivity(Intent(activity, DashboardActivity::class.java)
                            .putExtra("IsDonationTab", true)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                } else {
                    // Non-success URLs get the default handling, which lets the WebView load them,
                    // while returning true below keeps the success URL from loading.
                    return super.shouldOverrideUrlLoading(view, request)
                }
                return true
            }

            // Repeats the success handling for a page that finishes on the marker URL, such as the
            // first URL passed to loadUrl, which does not pass through shouldOverrideUrlLoading;
            // no bank toast is shown here.
            override fun onPageFinished(view: WebView, url: String) {
                utils.dismissTProgress()
                if (url.contains("//donation-success")) {
                    Const.donationSuccess = true
                    if (from == "2") {
                        Const.weekly = 2
                    } else {
                        Const.weekly = 1
                    }
                    startActivity(Intent(activity, DashboardActivity::class.java)
                    .putExtra("IsDonationTab", true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                }
            }
        }

        b.webView.settings.javaScriptEnabled = true; // enable javascript
        b.webView.settings.setSupportZoom(true)

        b.webView.settings.builtInZoomControls = true

        b.webView.webViewClient = webViewClient

        b.webView.loadUrl(urlLink);

        b.webView.addJavascriptInterface(MyJavaScriptInterface(this), "HtmlViewer");
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first steps through the WebView history, and only when none is left does the
        // activity take the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && b.webView.canGoBack()) {
            b.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event) // if there is nothing to do, do the default
    }

    /**
     * Reached from showHTML when the page sends close=true: from "1" also opens
     * PaymentWeeklyActivity, while "2" and every other value only finish.
     */
    fun closePage() {
        if (from == "2") {
            finish()
        } else if (from == "1") {
            startActivity(Intent(activity, PaymentWeeklyActivity::class.java))
            finish()
        } else {
            finish()
        }
    }

    companion object {
        const val UrlLink = "UrlLink"
        const val From = "From"
    }

     /**
      * The bridge object exposed to page script; ctx must be a WebViewActivity, or the cast throws
      * and the catch prints it.
      */
     class MyJavaScriptInterface(private val ctx: Context) {
        // Expects the page's HTML to contain a JSON object with a "close" flag
        @JavascriptInterface
        @Throws(JSONException::class)
        fun showHTML(html: String?) {
            try {
                // Keeps the text from the first "{" to the last "}" inclusive, so
                // <pre>{"close":true}</pre> yields {"close":true}; with no brace, indexOf gives -1
                // and substring throws, caught below along with null input or a missing close key.
                val json = html!!.substring(html.indexOf("{"), html.lastIndexOf("}") + 1)
                val jsonObject = JSONObject(json)
                val close = jsonObject.getBoolean("close")
                if (close) {
                    (ctx as WebViewActivity).closePage()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
