/*
 * Loads a bank-connection URL in a WebView and ends the flow when a URL containing
 * "//donation-success/1" or "//donation-success/2" appears. The /1 marker sets Const.bankConnect
 * to true and shows a toast, and /2 sets it to false. Either marker opens DashboardActivity with
 * IsProfileTab=true and finishes this activity. onPageFinished repeats the redirect for pages that
 * finish loading on a marker URL. Page script can close the activity through HtmlViewer.showHTML.
 */
package com.renlelia.renlelia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import com.renlelia.renlelia.databinding.ActivityWebViewBankBinding
import com.renlelia.renlelia.util.Const

import org.json.JSONException
import org.json.JSONObject

class WebViewActivityBank : BaseActivity() {
    val b by lazy { ActivityWebViewBankBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)

        initView()
    }

    var urlLink = ""
    private fun initView() {
        // A missing extra becomes the text "null" through toString() and is then loaded as the
        // URL.
        urlLink = intent.getStringExtra(UrlLink).toString()
        Log.d("URL_DONATION", urlLink)

        // The back arrow finishes directly, with no routing by origin.
        b.ivBack.setOnClickListener {
            finish()
        }

        b.webView.webViewClient = WebViewClient()
        b.webView.settings.domStorageEnabled = true
        val webViewClient: WebViewClient = object : WebViewClient() {
            // The /1 marker is tested first, so a URL such as ".../donation-success/12" takes the
            // /1 branch.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains("//donation-success/1")) {
                    Const.bankConnect = true
                    utils.showToast("Bank successfully connected")
                    // NEW_TASK with CLEAR_TOP removes activities above an existing
                    // DashboardActivity in its task instead of clearing the whole task; finish()
                    // then drops this screen.
                    startActivity(Intent(activity, DashboardActivity::class.java)
                        .putExtra("IsProfileTab", true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    finish()
                    // Returning true keeps the WebView from loading the marker URL.
                    return true
                } else if (url.contains("//donation-success/2")) {
                    Const.bankConnect = false
                    startActivity(Intent(activity, DashboardActivity::class.java)
                        .putExtra("IsProfileTab", true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    finish()
                    return true
                }
                // False lets the WebView load every other URL itself.
                return false
            }

            // Covers a marker URL that finishes loading without passing through
            // shouldOverrideUrlLoading, such as the first URL passed to loadUrl; the /1 branch
            // here leaves Const.bankConnect unchanged and shows no toast.
            override fun onPageFinished(view: WebView, url: String) {
                if (url.contains("//donation-success/1")) {
                    startActivity(Intent(activity, DashboardActivity::class.java)
                        .putExtra("IsProfileTab", true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    finish()
                }else if(url.contains("//donation-success/2")){
                    Const.bankConnect = false
                    startActivity(Intent(activity, DashboardActivity::class.java)
                        .putExtra("IsProfileTab", true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    finish()
                }
            }
        }

        b.webView.settings.javaScriptEnabled = true; // enable javascript
        b.webView.settings.setSupportZoom(true)
        b.webView.settings.builtInZoomControls = true
        b.webView.webViewClient = webViewClient

        b.webView.loadUrl(urlLink);

        // Page script calls HtmlViewer.showHTML(...) to request closing.
        b.webView.addJavascriptInterface(MyJavaScriptInterface(this), "HtmlViewer");
    }

    companion object {
        const val UrlLink = "UrlLink"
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
      * The bridge object exposed to page script; ctx must be a WebViewActivityBank, or the cast
      * throws and the catch prints it.
      */
     class MyJavaScriptInterface(private val ctx: Context) {
        // Expects the page's HTML to contain a JSON object with a "close" flag
        @JavascriptInterface
        @Throws(JSONException::class)
        fun showHTML(html: String?) {
            try {
                // Takes the text from the first "{" to the last "}" inclusive; for example
                // "x{"close":true}y" becomes {"close":true}. A null input, no braces or a missing
                // close key throws, and the catch below absorbs it.
                val json = html!!.substring(html.indexOf("{"), html.lastIndexOf("}") + 1)
                val jsonObject = JSONObject(json)
                val close = jsonObject.getBoolean("close")
                if (close) {
                    (ctx as WebViewActivityBank).finish()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
