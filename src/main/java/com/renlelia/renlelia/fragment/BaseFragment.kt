/*
 * Base fragment that sets up shared helpers once its view exists, stores today's and yesterday's
 * dates in Const, and reloads the saved login data each time it resumes. The order matters:
 * onViewCreated sets activity, then init builds Utils and PreferenceManager from it. onResume
 * reads pref, which only works because onViewCreated runs first. Subclasses use
 * netWorkNotAvailable and checkStatus to react to failed calls and server status codes.
 */
package com.renlelia.renlelia.fragment

import android.app.Activity
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import androidx.lifecycle.ViewModelProvider
import com.renlelia.renlelia.R
import com.renlelia.renlelia.RenleliaApplication
import com.renlelia.renlelia.model.response.LoginResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.PreferenceManager
import com.renlelia.renlelia.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
open class BaseFragment : Fragment(), View.OnClickListener {

    lateinit var activity: Activity
    /**
     * The getter is renamed on the JVM so that it does not clash with the explicit getPref()
     * below.
     */
    @get:JvmName("pref") lateinit var pref: PreferenceManager
    @get:JvmName("utils") lateinit var utils:Utils
    lateinit var loginResponse: LoginResponse
    var totalPages = 0
    var path = ""

    var pageNum = 1
    /**
     * The accessors are renamed to clearList so that the JVM signatures do not collide with the
     * hand-written isClearList() and setClearList().
     */
    @get:JvmName("clearList") @set:JvmName("clearList") var isClearList = true
    fun getPref() = pref
    fun getUtils() = utils
    fun isClearList() = isClearList
    fun setClearList(clear: Boolean) { isClearList = clear }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before init, which builds Utils and PreferenceManager from it.
        activity = requireActivity()
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return null
    }

    /**
     * View models get the application's shared factory instead of the default one.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        (requireActivity().application as RenleliaApplication).viewModelFactory

    override fun onClick(v: View) {

    }

    // Sets up helpers and stores today's and yesterday's dates in Const
    private fun init() {
        utils = Utils(activity)
        pref = PreferenceManager(activity)
        // Formats the current time as two-digit day, two-digit month and four-digit year, joined
        // by dashes.
        val cs: CharSequence = DateFormat.format("dd-MM-yyyy", Date().time)
        Const.today = cs.toString()
        Const.yesterday = yesterday()
        Log.e("TAG", "int: " + Const.today + Const.yesterday)
    }

    /**
     * Calendar rolls over month and year boundaries, so on the first of a month this gives the
     * last day of the previous month.
     */
    open fun yesterday(): String {
        val cal: Calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        cal.add(Calendar.DATE, -1)
        return dateFormat.format(cal.time).toString()
    }

    override fun onResume() {
        super.onResume()
        // If the stored string is empty, loginResponse stays uninitialised and reading it throws.
        if (pref.getString("userData")!!.isNotEmpty()) {
            loginResponse = Gson().fromJson(pref.getString("userData"), LoginResponse::class.java)
        }
    }
    /**
     * Hides the progress indicator before showing the no-internet toast.
     */
    fun netWorkNotAvailable(){
        utils.dismissTProgress()
        utils.showToast(getString(R.string.internetNotAvailable))
    }

    /**
     * Status "0" shows msg as a toast, and "2" or "5" logs out with msg. Any other status,
     * including null, does nothing.
     */
    fun checkStatus(msg: String? = "", status: String? = "") {
        when (status) {
            "0" -> utils.showToast(msg)
            "2", "5" -> utils.logOut(activity, msg)
        }
    }
}
