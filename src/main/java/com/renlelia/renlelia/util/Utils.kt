/*
 * Bundles helpers for an Android screen: text formatting and validation, connectivity checks,
 * keyboard hiding, custom toasts, progress dialogs, logout and HTML wrapping. All work goes
 * through the constructor's context, which hideKeyBoardFromView casts to AppCompatActivity, so
 * that method and the show methods that call it need an activity context. Progress dialogs live in
 * two nullable fields. custDailog is shared by the T, payment and bank show/dismiss pairs, so any
 * of their dismiss methods closes whatever another pair showed. custBDailog belongs only to
 * showBProgress and dismissBProgress.
 */
package com.renlelia.renlelia.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.renlelia.renlelia.R
import com.renlelia.renlelia.activity.WelcomeActivity
import java.util.Locale
import java.util.regex.Pattern

/**
 * Common Util class to have common methods used in this project
 *
 */
class Utils(val context: Context) {
    var custDailog: CustomDialog? = null
    var custBDailog: CustomBankDialog? = null

    /**
     * Null and empty both return "". A numeric string is rounded to two decimals, for example
     * "3.456" gives "3.46" and "1e3" gives "1000.00". A non-numeric string such as "abc" is
     * returned unchanged because the parse error is swallowed. The en-AU locale fixes the decimal
     * separator as a dot.
     */
    fun formatToTwoDecimalPlaces(value: String?) : String {
        return if (value.isNullOrEmpty())
            value ?: ""
        else {
            var temp = value
            try {
                temp = java.lang.String.format(Locale("en", "AU"),"%.2f",value.toDouble())
            } catch (e: NumberFormatException) {
            }
            return temp
        }
    }

    companion object {
        private const val emailPattern =
            """^[_A-Za-z0-9-+]+(\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\.[A-Za-z0-9]+)* (\.[A-Za-z]{2,})$"""
        private const val hashTagValidation = """[#]+[A-Za-z0-9-_ ]+"""
        private const val passwordValidation =
            "/^(?=.*[A-Z])(?=.*[!@#\$%^&*])(?=.*[0-9]).{8,}\$/"
    }

    // To check whether network is available or not
    fun isNetworkAvailable(): Boolean {
        // Returns false when the service is not a ConnectivityManager or when there is no active
        // network.
        val connectivityManager = context.getSystemService(AppCompatActivity.CONNECTIVITY_SERVICE)
        return if (connectivityManager is ConnectivityManager) {
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo?.isConnected ?: false
        } else false
    }

    fun hideKeyBoardFromView() {
        // The cast throws if the context is not an AppCompatActivity. With no focused view there
        // is no window token, so nothing is hidden.
        val view: View? = (context as AppCompatActivity).currentFocus
        if (view != null) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)

        }
    }

    /**
     * To Capitalise the first letter of each word of input string
     * @param name -- input string
     * @return modified (if required) input string
     */
    fun capitaliseName(name: String): String {
        // Splitting on single spaces keeps empty pieces between repeated spaces, and those are
        // skipped below. For example "  jOHN   smith " becomes "John Smith", while "" yields no
        // words and returns "".
        val words = name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var capitalised = ""
        for (i in words.indices) {
            words[i] = words[i].trim { it <= ' ' }
            words[i] = words[i].lowercase(Locale.getDefault())
            if (words[i].isNotEmpty()) {
                val capitalizeFirstLetter: String =
                    words[i].substring(0, 1).uppercase(Locale.getDefault())
                words[i] = capitalizeFirstLetter + words[i].substring(1)
                capitalised += "${words[i]} "
            }
        }

        return capitalised.trim { it <= ' ' }
    }
    fun capitaliseOnlyFirstLetter(data: String):String{
        // The input must be non-empty, because substring(0, 1) throws on an empty string. The rest
        // of the string keeps its case.
        return data.substring(0, 1)
            .uppercase(Locale.getDefault()) + data.substring(1)
    }
    // It will display toast to user based on  params
    fun showToast(msg: String?) {
        // Inflates the app's custom toast layout and places it at the bottom, stretched across the
        // full width.
        val layout: View = LayoutInflater.from(context).inflate(R.layout.custom_toast, null)
        val txtMsg: TextView = layout.findViewById(R.id.custom_toast_text)
        txtMsg.text = msg
        val toast = Toast(context)
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.BOTTOM.or(Gravity.FILL_HORIZONTAL), 0, 0)
        toast.view = layout
        toast.show()
    }

    /**
     * To Show progress dialog
     */
    fun showTProgress() {
        // This call sits outside the try, so a non-activity context throws here rather than being
        // logged.
        hideKeyBoardFromView()
        try {
            // If a dialog is already showing, it returns so that a second call does not stack
            // another dialog.
            if (custDailog != null && custDailog!!.isShowing)
                return
            custDailog = CustomDialog(context)
            custDailog!!.setCancelable(false)
            custDailog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * To dismiss progress dialog
     */
    fun dismissTProgress() {
        // The field is cleared only after a showing dialog is dismissed. If the dialog was not
        // showing, the field keeps its old instance.
        if (custDailog != null && custDailog!!.isShowing) {
            try {
                custDailog!!.dismiss()
                custDailog=null
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun showPaymentProgress() {
        hideKeyBoardFromView()
        try {
            // Unlike showTProgress, a showing dialog is dismissed and then the same instance is
            // shown again. A new dialog is created only when the field is null.
            if (custDailog != null && custDailog!!.isShowing)
                custDailog!!.dismiss()
            if (custDailog == null) {
                custDailog = CustomDialog(context)
            }
            custDailog!!.setCancelable(false)
            custDailog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun dismissPaymentProgress() {
        if (custDailog != null && custDailog!!.isShowing) {
            try {
                custDailog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Clears the field even when nothing was showing, so the next show creates a fresh dialog.
        custDailog = null
    }

    /**
     * To Show progress dialog
     */
    fun showBankProgress() {
        // Works like showPaymentProgress, but it does not hide the keyboard, so it does not need
        // an activity context for that step.
        try {
            if (custDailog != null && custDailog!!.isShowing) {
                custDailog!!.dismiss()
            }
            if (custDailog == null) {
                custDailog = CustomDialog(context)
            }
            custDailog!!.setCancelable(false)
            custDailog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The lookaheads require at least one digit, one lowercase letter, one uppercase letter and
     * one listed symbol, with no whitespace and a length of 8 to 20. For example "Abcdef1!"
     * passes, "Abcdefg1" fails for lacking a symbol, and a 21-character string fails.
     */
    fun isValidPassword(password: String): Boolean {
        // Regex to check valid password.
        val regex = (
                "^(?=.*[0-9])" // at least 1 digit
                        + "(?=.*[a-z])" // at least 1 lower case letter
                        + "(?=.*[A-Z])" // at least 1 upper case letter
                        + "(?=.*[-@%\\[\\}+'!/#\$^?:;,\\(\"\\)~`.*=&\\{>\\]<_])" // at least 1
                        // special
                        // character
                        + "(?=\\S+\$)" // no white spaces
                        + ".{8,20}" // 8 to 20 length
                        + "$")

        // Compile the ReGex
        val p = Pattern.compile(regex)

        // Pattern class contains matcher() method
        // to find matching between given password
        // and regular expression.
        val m = p.matcher(password)

        // Return if the password
        // matched the ReGex
        return m.matches()
    }

    fun dismissBankProgress() {
        if (custDailog != null && custDailog!!.isShowing) {
            try {
                custDailog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        custDailog = null
    }

    /**
     * To Show progress dialog
     */
    fun showBProgress() {
        // Uses the separate custBDailog field with CustomBankDialog, so it can be open at the same
        // time as the custDailog dialog.
        try {
            if (custBDailog != null && custBDailog!!.isShowing) {
                custBDailog!!.dismiss()
            }
            if (custBDailog == null) {
                custBDailog = CustomBankDialog(context)
            }
            custBDailog!!.setCancelable(false)
            custBDailog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * To dismiss progress dialog
     */
    fun dismissBProgress() {
        if (custBDailog != null && custBDailog!!.isShowing) {
            try {
                custBDailog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        custBDailog = null
    }

    /**
     * To perform logout and clear all session realted data
     * @param activity -- From which activity call to this method performed
     * @param msg -- Message to displayed
     */
    fun logOut(activity: Activity, msg: String?) {
        // The toast comes first and the stored preferences are cleared next. WelcomeActivity is
        // then started with CLEAR_TOP, which removes activities above an existing WelcomeActivity
        // in its task. Finally the calling activity is finished.
        showToast(msg)
        PreferenceManager(context).clearPreferences()
        val intent = Intent(activity, WelcomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }


    /**
     * To wrap the input HTML in a body styled with the custom font
     * @return modified input text
     */
    fun getStyledFontBlack(html: String): String {
        // Prepends a style block that loads the font from the app assets. Body tags are added only
        // when the lowercased input lacks them, so "<p>Hi</p>" becomes the style followed by
        // "<body><p>Hi</p></body>", and input that already has "<BODY>" is left unwrapped.
        return "<style type=\"text/css\">@font-face {font-family: CustomFont;src: url(\"file:///android_asset/jost_regular.ttf\")}body {font-family: CustomFont;font-size: medium;text-align: justify;}body{color: #070821; background-color: #0000000; font-size: 14px}</style>" +
                (if (!html.lowercase(Locale.getDefault()).contains("<body")) "<body>" else "") +
                html +
                if (!html.lowercase(Locale.getDefault())
                        .contains("</body")
                ) "</body>" else ""
    }
}
