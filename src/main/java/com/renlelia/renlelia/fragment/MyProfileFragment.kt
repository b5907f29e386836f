/*
 * Shows the signed-in user's profile screen and sends its rows to other screens: password, profile
 * edit, FAQ, privacy and terms, tax email, contact, cards and bank linking. Bank linking first
 * asks the server for the user's current bank state through CurrentBankInfoViewModel. It then
 * opens a bank picker or a web page, or sends a second, identical request whose result opens the
 * bank info screen. Logout and account deletion each sit behind a confirmation dialog and post a
 * request whose LiveData result is observed on the view lifecycle. Const.bankConnect is global
 * state that the bank checks here write.
 */
package com.renlelia.renlelia.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renlelia.renlelia.R
import com.renlelia.renlelia.activity.BankInfoActivity
import com.renlelia.renlelia.activity.BankListActivity
import com.renlelia.renlelia.activity.CardListActivity
import com.renlelia.renlelia.activity.ChangePasswordActivity
import com.renlelia.renlelia.activity.ContactUsActivity
import com.renlelia.renlelia.activity.EditProfileActivity
import com.renlelia.renlelia.activity.EmailActivity
import com.renlelia.renlelia.activity.FAQActivity
import com.renlelia.renlelia.activity.PrivacyAndTermsActivity
import com.renlelia.renlelia.activity.WebViewActivityBank
import com.renlelia.renlelia.databinding.FragmentMyProfileBinding
import com.renlelia.renlelia.model.request.DeleteAccountRequest
import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.ConnectBankInfoResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.CurrentBankInfoViewModel
import com.renlelia.renlelia.viewModel.DeleteAccountViewModel
import com.renlelia.renlelia.viewModel.LogOutViewModel
import kotlinx.coroutines.launch

class MyProfileFragment : BaseFragment() {
    /**
     * Inflated once, on first access, and kept for the fragment's lifetime, so every onCreateView
     * call returns this same root view.
     */
    val b: FragmentMyProfileBinding by lazy {
        FragmentMyProfileBinding.inflate(layoutInflater)
    }
    /**
     * Each view model is scoped to this fragment by viewModels(), so its state outlives a
     * recreated view but not the fragment itself.
     */
    val logOutViewModel: LogOutViewModel by viewModels()
    val deleteAccountViewModel: DeleteAccountViewModel by viewModels()
    val currentBankInfoViewModel: CurrentBankInfoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        clickEvent()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once in onViewCreated; when fullname is empty, the
        // name, email and image views are left as they were.
        if (loginResponse.data.fullname.isNotEmpty()) {
            b.tvName.text = loginResponse.data.fullname
            b.txtEmail.text = loginResponse.data.email
            // The placeholder drawable stays in the image view until Glide finishes loading the
            // thumbnail.
            Glide.with(activity)
                .load(loginResponse.data.profileImageThumbUrl)
                .placeholder(R.drawable.placeholder).into(b.profileImg)
        }
    }

    private fun setUpToolbar() {
        b.llUp.txtTitle.text = "My Profile"
        b.llUp.ivBack.visibility = View.GONE
        // setMargins takes raw pixels, so this 30-pixel left offset looks different on screens of
        // different density.
        val dimension = 30
        val param = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        param.setMargins(dimension, 0, 0, 0)
        // Replaces the container's layout params entirely, so its width and height become
        // WRAP_CONTENT whatever the layout file set.
        b.llUp.rlMain.layoutParams = param
    }

    private fun clickEvent() {
        b.rlChangePassword.setOnClickListener {
            startActivity(Intent(activity, ChangePasswordActivity::class.java))
        }
        b.btnLogout.setOnClickListener {
            // The negative button has an empty handler and only closes the dialog; only the
            // positive button reaches logOutAPI.
            MaterialAlertDialogBuilder(
                activity, R.style.AlertDialogTheme
            )
                .setTitle(getString(R.string.sign_out))
                .setMessage(getString(R.string.signOutConfirm))
                .setPositiveButton("Logout") { _, _ ->
                    logOutAPI()
                }
                .setNegativeButton("Stay Logged In") { _, _ ->
                }
                .show()
        }
        b.btnDeleteAccount.setOnClickListener {
            // As with logout, only the positive button calls deleteAccountAPI; the negative button
            // just closes the dialog.
            MaterialAlertDialogBuilder(
                activity, R.style.AlertDialogTheme
            )
                .setTitle("Delete Account")
                .setMessage("Is this goodbye? We're sorry to see you go.\nYou'll lose all of your data related to My Charity Change. Do you wish to continue?\n\n")
                .setPositiveButton("Delete Anyway") { _, _ ->
                    deleteAccountAPI()
                }
                .setNegativeButton("Keep Account") { _, _ ->
                }
                .show()
        }
        b.editImg.setOnClickListener {
            startActivity(Intent(activity, EditProfileActivity::class.java))
        }
        b.rlFAQ.setOnClickListener {
            startActivity(Intent(activity, FAQActivity::class.java))
        }
        // Privacy and terms open the same activity; the two rows differ only in the Is_Privacy
        // boolean extra, true here and false below.
        b.rlPrivacy.setOnClickListener {
            startActivity(
                Intent(activity, PrivacyAndTermsActivity::class.java)
                    .putExtra("Is_Privacy", true)
            )
        }
        b.rlTermsCondition.setOnClickListener {
            startActivity(
                Intent(activity, PrivacyAndTermsActivity::class.java)
                    .putExtra("Is_Privacy", false)
            )
        }
        b.rlEmailTax.setOnClickListener {
            startActivity(Intent(activity, EmailActivity::class.java))
        }
        b.rlContactUse.setOnClickListener {
            startActivity(Intent(activity, ContactUsActivity::class.java))
        }
        b.rlAddEditCard.setOnClickListener {
            startActivity(Intent(activity, CardListActivity::class.java))
        }
        // Opens no screen directly; which screen follows depends on the server's answer handled in
        // getCurrentBankInfoAPI.
        b.rlLinkBank.setOnClickListener {
            getCurrentBankInfoAPI()
        }
    }
    /**
     * First step of bank linking: the bank progress is shown, then the response status picks the
     * route. Status "1" passes the data to checkData, "6" opens the web bank list, and any other
     * status goes to checkStatus.
     */
    private fun getCurrentBankInfoAPI() {
        if (utils.isNetworkAvailable()) {
            utils.showBankProgress()
            val request = LangTokenRequest(
                LangTokenRequest.Data(
                    "1",
                    pref.getString(Const.token).toString()
                )
            )
            // Collected in the fragment's lifecycleScope, not the view's, so collection runs until
            // the fragment itself is destroyed.
            lifecycleScope.launch {
                currentBankInfoViewModel.getCurrentBankInfo(request).collect { result ->
                    when (result) {
                        is NetworkResult.Success -> {
                            // A Success result is expected to carry data; the status string inside
                            // it, not the result type, decides what happens next.
                            when (result.data!!.status) {
                                "1" -> {
                                    checkData(result.data.data)
                                    currentBankInfoViewModel._response.value = null
                                }
                                "6" -> {
                                    utils.dismissBankProgress()
                                    // Status "6" leaves the bank marked as not connected and opens
                                    // the web bank list; with token abc, the URL ends in
                                    // mobile/profileBankList/abc.
                                    Const.bankConnect = false
                                    // open the bank list web page for this user; the
                                    // system property renlelia.webUrl points it at another server.
                                    startActivity(
                                        Intent(activity, WebViewActivityBank::class.java)
                                            .putExtra(
                                                "UrlLink",
                                                System.getProperty("renlelia.webUrl", "https://app.example/") + "mobile/profileBankList/" + pref.getString(Const.token)
                                            )
                                    )
                                }
                                else -> {
                                    utils.dismissBankProgress()
                                    checkStatus(result.data.message, result.data.status)
                                }
                            }
                            // Resets the stored response to null after any Success has been
                            // handled, whatever its status.
                            currentBankInfoViewModel._response.value = null
                        }
                        is NetworkResult.Error -> {
                            utils.dismissBankProgress()
                        }
                        is NetworkResult.Loading -> {
                            // On Loading, the indicators are swapped: the bank progress shown
                            // above is dismissed and the general progress is shown instead.
                            utils.dismissBankProgress()
                            utils.showTProgress()
                        }
                    }
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    //if bank is not connected then go for connect
    private fun checkData(data: ConnectBankInfoResponse.Data) {
        // Reset first, so every connection status other than "success" leaves Const.bankConnect
        // false.
        Const.bankConnect = false
        when (data.bankConnectionStatus) {
            "success" -> {
                // bank connected, so show bank info screen
                Const.bankConnect = true
                // The bank progress is not dismissed here; callApi dismisses it once its own
                // request succeeds or fails.
                callApi()
            }
            "in-progress" -> {
                // "in-progress" also leads to the bank info screen through callApi, but with
                // Const.bankConnect still false.
                callApi()
            }
            else -> {
                // Any other connection status, including an empty one, ends the progress and opens
                // the bank picker to start a new connection.
                utils.dismissBankProgress()
                // connect bank account
                startActivity(Intent(activity, BankListActivity::class.java))
            }
        }
    }


    // fetch the current bank info and show it on the bank info screen
    private fun callApi() {
        // Sends the same request as getCurrentBankInfoAPI a second time; nothing is shown on
        // Loading, so the progress from the first call stays up until Success or Error.
        if (utils.isNetworkAvailable()) {
            val request = LangTokenRequest(
                LangTokenRequest.Data(
                    "1",
                    pref.getString(Const.token).toString()
                )
            )
            lifecycleScope.launch {
                currentBankInfoViewModel.getCurrentBankInfo(request).collect { result ->
                    when (result) {
                        is NetworkResult.Success -> {
                            utils.dismissBankProgress()
                            when (result.data!!.status) {
                                "1" -> {
                                    // On status "1" the bank name, logo and connection status are
                                    // passed to BankInfoActivity as the BName, BLogo and BStatus
                                    // extras.
                                    val bName = result.data.data.bankName
                                    val bLogo = result.data.data.bankLogo
                                    val bStatus = result.data.data.bankConnectionStatus
                                    val intent =
                                        Intent(activity, BankInfoActivity::class.java)
                                    intent.putExtra("BName", bName)
                                    intent.putExtra("BLogo", bLogo)
                                    intent.putExtra("BStatus", bStatus)
                                    startActivity(intent)
                                }
                                else -> {
                                    // Non-"1" statuses are handed to checkStatus with the server's
                                    // message; the bank progress has already been dismissed above.
                                    checkStatus(result.data.message, result.data.status)
                                }
                            }
                        }
                        is NetworkResult.Error -> {
                            utils.dismissBankProgress()
                        }
                        is NetworkResult.Loading -> {
                        }
                    }
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    /**
     * Posts a logout request built from the "1" field, the stored token and Const.role, then
     * observes the view model's LiveData on the view lifecycle.
     */
    private fun logOutAPI() {
        if (utils.isNetworkAvailable()) {
            val request =
                DeleteAccountRequest(
                    DeleteAccountRequest.Data(
                        "1",
                        pref.getString(Const.token).toString(),
                        Const.role
                    )
                )
            // Cleared before the call so that the observer attached below is not handed the
            // previous result, which LiveData delivers at once on observe.
            logOutViewModel._response.value = null
            logOutViewModel.logout(request)
            utils.showTProgress()
            // Dropping earlier observers keeps repeated logouts from stacking handlers that would
            // each react to the same result.
            logOutViewModel.response.removeObservers(viewLifecycleOwner)
            // The else branch covers the null stored into _response above, which is delivered to
            // this observer as well.
            logOutViewModel.response.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        utils.dismissTProgress()
                        // Status "1" passes the server message to utils.logOut; any other status
                        // goes to checkStatus with the message and status.
                        when (result.data!!.status) {
                            "1" -> {
                                utils.logOut(activity, result.data.message)
                            }
                            else -> {
                                checkStatus(result.data.message, result.data.status)
                            }
                        }
                    }
                    is NetworkResult.Error -> {
                        utils.dismissTProgress()
                    }
                    is NetworkResult.Loading -> {
                        // Loading shows the general progress again; it is already shown just after
                        // the request is sent, so the call repeats it.
                        utils.showTProgress()
                    }
                    else -> {}
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    /**
     * Follows the same steps as logOutAPI with the same request shape, but through
     * deleteAccountViewModel; a "1" status also ends in utils.logOut.
     */
    private fun deleteAccountAPI() {
        if (utils.isNetworkAvailable()) {
            val request =
                DeleteAccountRequest(
                    DeleteAccountRequest.Data(
                        "1",
                        pref.getString(Const.token).toString(),
                        Const.role
                    )
                )
            // Nulled before the call for the same reason as in logOutAPI: a new observer must not
            // see the last deletion result.
            deleteAccountViewModel._response.value = null
            deleteAccountViewModel.deleteAccount(request)
            utils.showTProgress()
            // Removing old observers first means each tap on "Delete Anyway" leaves exactly one
            // handler for the result.
            deleteAccountViewModel.response.removeObservers(viewLifecycleOwner)
            deleteAccountViewModel.response.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        utils.dismissTProgress()
                        when (result.data!!.status) {
                            "1" -> {
                                // The server's message is passed to utils.logOut, which the logout
                                // flow also calls.
                                utils.logOut(activity, result.data.message)
                            }
                            else -> {
                                checkStatus(result.data.message, result.data.status)
                            }
                        }
                    }
                    is NetworkResult.Error -> {
                        // On Error the progress is only dismissed; no message is shown here, and
                        // the user stays on this screen.
                        utils.dismissTProgress()
                    }
                    is NetworkResult.Loading -> {
                        utils.showTProgress()
                    }
                    else -> {}
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }
}
