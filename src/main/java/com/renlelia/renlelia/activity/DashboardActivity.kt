/*
 * Hosts the app's three-tab dashboard: charities, donations and profile, each swapped into the
 * frame container as a fresh fragment. On creation it cancels posted notifications and opens
 * follow-up screens for ids stored in preferences. It then picks the starting tab from intent
 * extras, asks for the current bank connection and records the result in Const.bankConnect, and
 * checks the Play Store for updates. The notification permission is requested on Android 13 and
 * later, and onResume repeats the update check. Both bank calls and every update check run
 * asynchronously, so their results arrive after onCreate has returned.
 */
package com.renlelia.renlelia.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.ActivityDashboardBinding
import com.renlelia.renlelia.fragment.AllCharitiesFragment
import com.renlelia.renlelia.fragment.MyDonationsFragment
import com.renlelia.renlelia.fragment.MyProfileFragment
import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.ConnectBankInfoResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.Constants
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.CurrentBankInfoViewModel
import com.renlelia.renlelia.viewModel.DisConnectBankInfoViewModel
import kotlinx.coroutines.launch

class DashboardActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * of b refers to the views already on screen.
     */
    val b by lazy { ActivityDashboardBinding.inflate(layoutInflater) }
    /**
     * Tab flags copied from the launching intent in initView; they only choose the first tab and
     * are not updated by later clicks.
     */
    var isProfileTab = false
    var isDonationTab = false
    val currentBankInfoViewModel: CurrentBankInfoViewModel by viewModels()
    val disConnectBankInfoViewModel: DisConnectBankInfoViewModel by viewModels()
    /**
     * Set only by a successful current-bank response with status "1"; checkData reads it, so it
     * must not run before that assignment.
     */
    lateinit var response: ConnectBankInfoResponse.Data
    var appUpdateManager: AppUpdateManager? = null
    /**
     * Request code passed to startUpdateFlowForResult and matched again in onActivityResult.
     */
    var REQUEST_APP_UPDATE = 302
    /**
     * Written by checkUpdate from the version comparison; it decides between the soft and the hard
     * update dialog.
     */
    var updateType: Int = 0;
    val tabPos = "0"
    /**
     * Set from the permission callback on Android 13 and later, and set to true directly on older
     * versions, which have no runtime notification permission.
     */
    var hasNotificationPermissionGranted = false

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            hasNotificationPermissionGranted = isGranted
            // On refusal, Android 13 and later either allows a rationale, which re-asks, or has
            // stopped showing the prompt, and then only the app settings screen can grant it.
            if (!isGranted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        showNotificationPermissionRationale()
                    } else {
                        showSettingDialog()
                    }
                }
            }
        }

    /**
     * Last resort after a refusal the system will no longer prompt for; Cancel just closes the
     * dialog and leaves the permission denied.
     */
    private fun showSettingDialog() {
        MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3)
            .setTitle("Notification Permission")
            .setMessage(
                "Notification permission is required, Please allow notification permission from setting"
            )
            .setPositiveButton("Ok") { _, _ ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The "package:" scheme URI makes the settings screen open this app's details page
                // rather than a list of apps.
                val uri = Uri.parse("package:$packageName")
                intent.data = uri
                startActivity(intent)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Shown when the system reports that an explanation is due; OK asks again through the same
     * launcher, so a second refusal returns to the callback above.
     */
    private fun showNotificationPermissionRationale() {
        MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3)
            .setTitle("Alert")
            .setMessage("Notification permission is required, to show notification")
            .setPositiveButton("Ok") { _, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        // Debug output of the stored charity ids and the shared constant.
        println("QWERTYUI ${getPref().getString("CHARITY_IDD")}")
        println("QWERTYUI ${Constants.CHARITY_ID}")
        // Pending one-off donation prompts are stored as a comma-separated id list; for example
        // "12,40" splits into two entries.
        if (getPref().getString("CHARITY_IDD") + "" != "") {
            var charityIdList =
                arrayListOf<String>()
            val charityIds = getPref().getString("CHARITY_IDD")!!
            if (charityIds.isNotEmpty()) {
                val items = charityIds.split(",")
                charityIdList = ArrayList(items)
                val notificationManager = NotificationManagerCompat.from(this)
                // All of this app's posted notifications are cleared before the follow-up screens
                // open.
                notificationManager.cancelAll()
                // Starts one OneOffDonationNotificationActivity per entry without passing the id,
                // so two ids start the same screen twice.
                charityIdList.forEach {
                    startActivity(Intent(this, OneOffDonationNotificationActivity::class.java))
                }
            }
        }
        // Notification type "2" is handled the same way: the ids in NOTIFICATIONS_ID are split on
        // commas and each one starts NotificationCongratsActivity.
        if (getPref().getString("NOTIFICATIONS_TYPE") + "" == "2") {
            var notificationIdList =
                arrayListOf<String>()
            val notificationIds = getPref().getString("NOTIFICATIONS_ID")!!
            println("DEDRFTGYHUJKL: ${notificationIds}")
            if (notificationIds.isNotEmpty()) {
                val items = notificationIds.split(",")
                notificationIdList = ArrayList(items)
                val notificationManager = NotificationManagerCompat.from(this)
                notificationManager.cancelAll()
                println("DEDRFTGYHUJKL: ${notificationIdList}")
                notificationIdList.forEach {
                    println("DEDRFTGYHUJKL: ${it}")
                    startActivity(Intent(this, NotificationCongratsActivity::class.java))
                }
            }
        }
        // Tab setup comes first, then resuming any in-progress update, then a fresh update check;
        // both update calls return at once and report through Play listeners.
        initView()
        setImmediateUpdateOnResume()
        checkUpdate()

        Log.d("BAREAR_TOKEN", "${getPref().getString("")}")
        // POST_NOTIFICATIONS exists as a runtime permission only from API 33, so older versions
        // are treated as granted without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            hasNotificationPermissionGranted = true
        }
    }

    /**
     * The extras use the companion keys; if both are true the donations tab wins, and with neither
     * the charities tab is shown.
     */
    private fun initView() {
        isProfileTab = intent.getBooleanExtra(IsProfileTab, false)
        isDonationTab = intent.getBooleanExtra(IsDonationTab, false)
        // Clicks on the three tab containers are routed to onClick, which this activity overrides.
        b.rlCharities.setOnClickListener(this)
        b.rlDonations.setOnClickListener(this)
        b.rlProfile.setOnClickListener(this)

        if (isDonationTab) {
            selectTab(1)
        } else if (isProfileTab) {
            selectTab(2)
        } else {
            selectTab(0)
        }
        // The bank lookup starts after the first tab is shown, so the tab fragment does not wait
        // for the network.
        getCurrentBankInfoAPI()
    }

    override fun onResume() {
        super.onResume()
        // Called again on every resume so an immediate update that is still installing is reopened
        // when the user returns to the app.
        setImmediateUpdateOnResume()
    }

    /**
     * Maps each tab container id to its index for selectTab; other view ids do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlCharities -> {
                selectTab(0)

            }
            R.id.rlDonations -> {
                selectTab(1)

            }
            R.id.rlProfile -> {
                selectTab(2)

            }
        }
    }

    /**
     * Replaces whatever is in frameMain, so only one tab fragment is attached at a time, and
     * commit() applies the change asynchronously.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frameMain, fragment)
            commit()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Index 0 is charities, 1 donations, 2 profile; any other value changes nothing. Each call
     * builds a new fragment, so a tab's state is not kept when switching away and back.
     */
    fun selectTab(pos: Int) {
        when (pos) {
            0 -> {
                replaceFragment(AllCharitiesFragment())
                // The selected tab's label turns orange_light and the other two turn text_black.
                b.tvCharities.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.orange_light
                    )
                )
                // The charities icon is highlighted by swapping drawables, while the donations and
                // profile icons are recoloured with a colour filter.
                b.ivCharities.setImageResource(R.drawable.ic_charities)
                b.tvDonations.setTextColor(ContextCompat.getColor(activity, R.color.text_black))
                b.ivDonations.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.text_black
                    )
                )
                b.tvProfile.setTextColor(ContextCompat.getColor(activity, R.color.text_black))
                b.ivProfile.setColorFilter(ContextCompat.getColor(activity, R.color.text_black))
            }
            1 -> {
                b.tvDonations.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.orange_light
                    )
                )
                b.ivDonations.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.orange_light
                    )
                )
                b.tvProfile.setTextColor(ContextCompat.getColor(activity, R.color.text_black))
                b.ivProfile.setColorFilter(ContextCompat.getColor(activity, R.color.text_black))
                b.tvCharities.setTextColor(ContextCompat.getColor(activity, R.color.text_black))
                b.ivCharities.setImageResource(R.drawable.ic_charities_black)
                replaceFragment(MyDonationsFragment())
            }
            2 -> {
                b.tvProfile.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.orange_light
                    )
                )
                b.ivProfile.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.orange_light
                    )
                )
                b.tvCharities.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.text_black
                    )
                )
                b.ivCharities.setImageResource(R.drawable.ic_charities_black)
                b.tvDonations.setTextColor(ContextCompat.getColor(activity, R.color.text_black))
                b.ivDonations.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.text_black
                    )
                )
                replaceFragment(MyProfileFragment())
            }

        }
    }

    /**
     * Sends the stored token with language type "1" and collects the flow in lifecycleScope, so
     * collection stops when the activity is destroyed. Error and loading results are ignored.
     */
    private fun getCurrentBankInfoAPI() {
        val requestData = LangTokenRequest.Data(
            langType = "1",
            token = "${getPref().getString(Const.token)}"
        )
        val request = LangTokenRequest(requestData)
        lifecycleScope.launch {
            currentBankInfoViewModel.getCurrentBankInfo(request).collect {
                when (it) {

                    is NetworkResult.Error -> {

                    }

                    is NetworkResult.Loading -> {

                    }

                    is NetworkResult.Success -> {
                        val data = it.data!!
                        when (data.status) {
                            "1" -> {

                                // response has to be assigned before checkData runs, because
                                // checkData reads it.
                                response = data.data
                                checkData()
                            }
                            "6" -> {

                                // Status "6" marks the user as not connected without storing any
                                // bank data.
                                Const.bankConnect = false
                            }
                            else -> checkStatus(data.message, data.status)
                        }
                    }

                }
            }
        }
    }

    /**
     * Resets the flag first, so only a "success" status leaves Const.bankConnect true.
     * "in-progress" leaves it false without further action, and any other status, such as
     * "failed", starts a disconnect request.
     */
    internal fun checkData() {
        Const.bankConnect = false
        when (response.bankConnectionStatus) {
            "in-progress" -> {
            }
            "success" -> {
                Const.bankConnect = true
            }
            else -> {
                disConnectBankInfoAPI()
            }
        }
    }

    /**
     * Starts the request through the view model and observes its LiveData with this activity as
     * owner, so results are delivered only while the activity is at least started.
     */
    private fun disConnectBankInfoAPI() {
        val requestData = LangTokenRequest.Data(
            langType = "1",
            token = "${getPref().getString(Const.token)}"
        )
        val request = LangTokenRequest(requestData)
        disConnectBankInfoViewModel.disConnectBankInfo(request)
        disConnectBankInfoViewModel.response.observe(this) {
            when (it) {
                is NetworkResult.Error -> {

                }

                is NetworkResult.Loading -> {

                }

                is NetworkResult.Success -> {
                    val data = it.data!!
                    when (data.status) {
                        "1" -> {
                            // A successful disconnect keeps the connection flag false; other
                            // statuses go to checkStatus with the server message.
                            Const.bankConnect = false
                        }
                        else -> checkStatus(data.message, data.status)
                    }
                }
            }
        }
    }

    /**
     * Creates a new manager and replaces the field, then restarts the immediate update flow only
     * when the status shows an update of that kind already in progress; other statuses are left to
     * checkUpdate.
     */
    fun setImmediateUpdateOnResume() {
        appUpdateManager = AppUpdateManagerFactory.create(this)

        appUpdateManager!!.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        REQUEST_APP_UPDATE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The field is replaced by a new manager, but the query itself runs on a second manager
     * created from activity; update() later uses the field.
     */
    private fun checkUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val manager = AppUpdateManagerFactory.create(activity)
        val appUpdateInfoTask = manager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            val currentBuild: String = "1.0.9"
            // availableVersionCode is an integer version code, so this is its decimal text, for
            // example "25".
            val availableVersion: String = appUpdateInfo.availableVersionCode().toString()
            Log.d("AVAILABLEOIUYTR", availableVersion)
            // Compare only the leading digit of the installed and the store version
            val currentLeadingDigit = currentBuild[0].toString()
            val availableLeadingDigit = availableVersion[0].toString()
            // With currentBuild "1.0.9" the local digit is 1; a store code of 25 gives 2 > 1 and
            // IMMEDIATE, while a store code of 12 gives 1, not greater, and FLEXIBLE.
            updateType = when {
                (availableLeadingDigit.toInt()) > (currentLeadingDigit.toInt()) -> (AppUpdateType.IMMEDIATE)
                else -> (AppUpdateType.FLEXIBLE)
            }

            // A dialog is shown only if the store reports an available update and allows the
            // immediate type, because update() always starts an immediate flow.
            if ((appUpdateInfo.updateAvailability()
                    == UpdateAvailability.UPDATE_AVAILABLE)
            ) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    if (updateType == AppUpdateType.FLEXIBLE)
                        openSoftDialog(appUpdateInfo)
                    else
                        openHardDialog(appUpdateInfo)
                }

            }
        }

    }

    /**
     * Not cancelable and with no negative button, so the only way out is UPDATE NOW, which starts
     * the update and finishes this activity.
     */
    private fun openHardDialog(appUpdateInfo: AppUpdateInfo) {

        val builder = AlertDialog.Builder(this)
        builder.setMessage("We hope you're enjoying the My Charity Change app and supporting Aussie charities! We're constantly working to make your app experience even better, and we're excited to announce that a new update is now available.")
        builder.setTitle("App Update Required")
        builder.setCancelable(false)
        builder.setPositiveButton("UPDATE NOW") { dialog: DialogInterface, which: Int ->
            update(appUpdateInfo)
            finish()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Also not cancelable by back press or outside taps, but DO IT LATER dismisses it and leaves
     * the dashboard running.
     */
    private fun openSoftDialog(appUpdateInfo: AppUpdateInfo) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("To ensure you have the latest features, performance enhancements, and security improvements, we strongly recommend updating your app to the latest version.")
        builder.setTitle("App Update")
        builder.setCancelable(false)
        builder.setPositiveButton("UPDATE NOW") { dialog: DialogInterface, which: Int ->
            update(appUpdateInfo)
            finish()
        }
        builder.setNegativeButton("DO IT LATER") { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Same wording as the hard dialog, but its button only finishes the activity and starts no
     * update flow.
     */
    private fun openDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("We hope you're enjoying the My Charity Change app and supporting Aussie charities! We're constantly working to make your app experience even better, and we're excited to announce that a new update is now available.")
        builder.setTitle("App Update Required")
        builder.setCancelable(false)
        builder.setPositiveButton("UPDATE NOW") { dialog: DialogInterface, which: Int ->
            finish()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Always starts an IMMEDIATE flow regardless of updateType. If appUpdateManager is null the
     * safe call skips the flow and only the toast appears.
     */
    fun update(appUpdateInfo: AppUpdateInfo) {
        try {
            Toast.makeText(activity, "Request the update", Toast.LENGTH_LONG).show()
            appUpdateManager?.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                activity,
                REQUEST_APP_UPDATE
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    /**
     * Only results for REQUEST_APP_UPDATE are handled here, and they are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_APP_UPDATE) {
            if (resultCode != Activity.RESULT_OK) {
                // Any code other than RESULT_OK is logged here; a cancel is logged a second time
                // below.
                Log.e("TAG", "Update flow failed! Result code: " + resultCode)
            }
            when (resultCode) {
                Activity.RESULT_CANCELED ->
                    Log.e("TAG", "Update Cancel" + resultCode)

            }
        }
    }

    /**
     * Intent extra keys that callers set to open the dashboard on the profile or donations tab;
     * initView reads them.
     */
    companion object {
        const val IsProfileTab = "IsProfileTab"
        const val IsDonationTab = "IsDonationTab"
    }
}
