/*
 * Shows one linked bank's name, logo and status, taken from the launching intent's extras, and
 * lets the user unlink it. onCreate inflates the binding, and initView reads the extras, wires the
 * click listener and passes the values to setData, which renders them. The unlink button opens a
 * confirmation dialog whose Remove button calls disConnectBankInfoAPI. When the reply's status is
 * "1", that call clears Const.bankConnect and opens the dashboard's profile tab. Back also goes to
 * that tab when the IsLinkScreen extra was true.
 */
package com.renlelia.renlelia.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.ActivityBankLinkBinding
import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.DisConnectBankInfoViewModel

class BankInfoActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set from the IsLinkScreen extra; onBackPressed uses it to choose between returning to the
     * dashboard and a normal back.
     */
    private var isLinkScreen: Boolean = false
    val b: ActivityBankLinkBinding by lazy { ActivityBankLinkBinding.inflate(layoutInflater) }
    private val disConnectBankInfoViewModel: DisConnectBankInfoViewModel by viewModels()

    private var bnkName: String = ""
    private var bnkLogo: String = ""
    private var bnkStatus: String = ""


    companion object {
        const val IsLinkScreen = "IsLinkScreen"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)

        initView()
    }

    private fun initView() {
        // A missing extra makes getStringExtra return null, and toString turns it into the text
        // "null", so these fields never hold null.
        bnkName = intent.getStringExtra("BName").toString()
        bnkLogo = intent.getStringExtra("BLogo").toString()
        bnkStatus = intent.getStringExtra("BStatus").toString()
        // The button stays hidden unless setData's "success" branch shows it.
        b.btnLink.visibility = View.GONE

        isLinkScreen = intent.getBooleanExtra(IsLinkScreen, false)

        b.llUp.txtTitle.text = getString(R.string.linked_bank_account)
        b.llMain.visibility = View.GONE
        b.btnLink.text = getString(R.string.unlink_bank_account)
        b.llUp.ivBack.setOnClickListener(this)
        b.btnLink.setOnClickListener(this)
        b.checkPswdHide.setOnClickListener(this)
        setData(bnkName, bnkLogo, bnkStatus)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLink -> {
                showUnlinkDialog()
            }

            R.id.ivBack -> {
                onBackPressed()
            }

            // Checked masks the password; unchecked shows it as plain text.
            R.id.checkPswdHide -> {
                if (b.checkPswdHide.isChecked) {
                    b.etPass.transformationMethod = PasswordTransformationMethod()
                } else {
                    b.etPass.transformationMethod = null
                }
                // Changing the transformation method can reset the cursor, so it is moved back to
                // the end of the text.
                b.etPass.setSelection(b.etPass.length())
            }
        }
    }

    private fun showUnlinkDialog() {
        val dialogBuilder = MaterialAlertDialogBuilder(getActivity(), R.style.AlertDialogTheme)

        dialogBuilder.setTitle("Unlink Bank Account")
        dialogBuilder.setMessage("Are you sure you want to remove this bank account?\n" + "Your round up donation will no longer work.")
        // Only Remove starts the unlink request; Cancel just closes the dialog.
        dialogBuilder.setPositiveButton("Remove") { dialog, which ->
            disConnectBankInfoAPI()
        }
        dialogBuilder.setNegativeButton("Cancel") { dialog, which ->
        }
        dialogBuilder.show()
    }

    private fun setData(bnkName: String, bnkLogo: String, status: String) {
        b.txtStatus.visibility = View.VISIBLE
        b.tvTitle.text = bnkName
        Log.d("setData", status)

        // A new loader with an SVG decoder is built on every call so that SVG logo URLs can
        // render. The placeholder shows while loading and on error.
        val imageLoader = ImageLoader.Builder(getActivity())
            .componentRegistry {

                add(SvgDecoder(getActivity()))
            }
            .build()

        val request = ImageRequest.Builder(getActivity())
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .data(bnkLogo)
            .target(b.bankLogo)
            .build()

        imageLoader.enqueue(request)

        // This matches the field bnkStatus, not the status parameter; initView fills both from the
        // same extra. Any other value, such as "null" from a missing extra, leaves the button
        // hidden and the status text as the layout set it.
        when (bnkStatus) {
            "success" -> {
                b.txtStatus.text = getString(R.string.status_active)
                b.btnLink.visibility = View.VISIBLE
                b.txtStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.active_color))
            }

            "in-progress" -> {
                // The raw status string is shown in red.
                b.txtStatus.text = bnkStatus
                b.btnLink.visibility = View.GONE
                b.txtStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_color))
                b.txtStatus.text = bnkStatus
            }
        }
    }

    override fun onBackPressed() {
        // Coming from the linking flow, back opens the dashboard's profile tab with CLEAR_TOP
        // instead of returning to the previous screen.
        if (isLinkScreen) {
            startActivity(
                Intent(getActivity(), DashboardActivity::class.java)
                    .putExtra("IsProfileTab", true)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
            )
        } else {
            super.onBackPressed()
        }
    }


    private fun disConnectBankInfoAPI() {
        if (utils.isNetworkAvailable()) {
            val request = LangTokenRequest(
                LangTokenRequest.Data("1", pref.getString(Const.token).toString())
            )

            // Clearing the LiveData first stops a previous result from being replayed to the
            // observer added below; the null branch ignores it.
            disConnectBankInfoViewModel._response.value = null
            disConnectBankInfoViewModel.disConnectBankInfo(request)
            utils.showTProgress()

            // Removing earlier observers keeps repeated Remove taps from stacking handlers that
            // would each react to one result.
            disConnectBankInfoViewModel.response.removeObservers(this)
            disConnectBankInfoViewModel.response
                .observe(
                    this
                ) {
                    when (it) {
                        is NetworkResult.Success -> {
                            utils.dismissTProgress()
                            // The !! throws if a Success arrives without data.
                            if (it.data!!.status == "1") {
                                Const.bankConnect = false
                                utils.showToast("Bank account unlinked")
                                startActivity(
                                    Intent(getActivity(), DashboardActivity::class.java)
                                        .putExtra("IsProfileTab", true)
                                        .setFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        )
                                )
                                // Reset so that observing again later does not repeat the
                                // navigation.
                                disConnectBankInfoViewModel._response.value = null
                            } else {
                                // Any status other than "1" is handed to checkStatus with the
                                // server's message.
                                checkStatus(it.data?.message, it.data?.status)
                            }
                        }

                        is NetworkResult.Error -> {
                            utils.dismissTProgress()
                            utils.showToast(it.message)
                        }

                        is NetworkResult.Loading -> {
                            // A Loading result shows the progress indicator again.
                            utils.showTProgress()
                        }
                        null -> {}
                    }
                }
        } else {
            netWorkNotAvailable()
        }
    }

}
