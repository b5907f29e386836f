/*
 * Collects a 4-character verification code for the email passed in the launching intent and sends
 * it to one of two server checks, chosen by the IsForgot extra: account verification or a
 * forgot-password code check. A resend tap likewise picks between a resend-verification request
 * and a repeated forgot-password request. Each request method clears its view model's _response,
 * starts the call, shows progress, then swaps in a single observer on response whose Success
 * branch resets _response to null after handling. A successful verification stores session values
 * in preferences and opens a bottom-sheet dialog leading to category selection, while an accepted
 * forgot-password code moves on to password reset.
 */
package com.renlelia.renlelia.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.renlelia.renlelia.R
import com.renlelia.renlelia.blurView.RenderScriptBlur
import com.renlelia.renlelia.databinding.ActivityOtpBinding
import com.renlelia.renlelia.databinding.DialogThankYouBinding
import com.renlelia.renlelia.model.request.CheckForgotCodeRequest
import com.renlelia.renlelia.model.request.ResendVerificationRequest
import com.renlelia.renlelia.model.request.VerifyRequest
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.CheckForgotCodeViewModel
import com.renlelia.renlelia.viewModel.ForgotPasswordViewModel
import com.renlelia.renlelia.viewModel.ResendVerificationViewModel
import com.renlelia.renlelia.viewModel.VerifyViewModel

/**
 * Back, submit and resend clicks are all routed through the one onClick below, which switches on
 * the view id.
 */
class OTPActivity : BaseActivity(), View.OnClickListener {

    /**
     * Inflated lazily on first access, which happens in onCreate's setContentView; initView, the
     * click handlers and the request builders all read views through this binding.
     */
    val b by lazy { ActivityOtpBinding.inflate(layoutInflater) }
    private val verifyViewModel by viewModels<VerifyViewModel>()
    private val resendVerificationViewModel by viewModels<ResendVerificationViewModel>()
    private val forgotPasswordViewModel by viewModels<ForgotPasswordViewModel>()
    private val checkForgotCodeViewModel by viewModels<CheckForgotCodeViewModel>()

    /**
     * Filled in initView from the EmailId extra; when the extra is absent, toString on the null
     * result yields the text "null", which is then shown and sent.
     */
    private var emailId = ""

    /**
     * Chooses the forgot-password branch for both resend and submit; false when the launching
     * intent has no IsForgot extra.
     */
    private var isForgot = false

    /**
     * Intent extra keys read in initView and also written when this class starts
     * ResetPasswordActivity or another OTPActivity.
     */
    companion object {
        const val EmailId = "EmailId"
        const val IsForgot = "IsForgot"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
        fullScreen()
    }

    private fun initView() {
        emailId = intent.getStringExtra(EmailId).toString()
        isForgot = intent.getBooleanExtra(IsForgot, false)
        b.tvDes.text =
            "Just one quick check to make sure you're really you. " + "We've sent a verification code to $emailId"
        // The decor view's background is used as the frame clear drawable, so regions the blurred
        // content does not cover are painted with the window background; blur radius is 12.
        val windowBackground = window.decorView.background
        b.BlurView.setupWith(b.root).setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(this)).setBlurRadius(12f)
        b.ivBack.setOnClickListener(this)
        b.btnSubmit.setOnClickListener(this)
        b.tvResend.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.tvResend -> {
                if (isForgot) {
                    forgotPasswordAPI()
                } else {
                    resendVerificationAPI()
                }
            }

            R.id.btnSubmit -> {
                // The code is trimmed before both checks, so "  " counts as empty, " 1234 " passes
                // as 4 characters, and "12345" gets the invalid-code message.
                if (b.etOtp.text.toString().trim().isEmpty()) {
                    getUtils().showToast("Please enter verification code")
                } else if (b.etOtp.text.toString().trim().length != 4) {
                    getUtils().showToast("Please enter valid verification code")
                } else {
                    // Only a code that passed both checks reaches a request, and the mode decides
                    // which endpoint gets it.
                    if (isForgot) {
                        checkForgotCodeAPI()
                    } else {
                        verifyAPI()
                    }
                }
            }
        }
    }

    private fun resendVerificationAPI() {
        if (getUtils().isNetworkAvailable()) {
            val data = ResendVerificationRequest.Data(
                langType = "1",
                email = emailId,
                role = Const.role
            )
            val resendVerificationRequest = ResendVerificationRequest(data = data)
            // Cleared before the call so the LiveData does not hand an earlier result to the new
            // observer as soon as it is attached.
            resendVerificationViewModel._response.value = null
            resendVerificationViewModel.resendVerification(resendVerificationRequest)
            getUtils().showTProgress()
            // Without removing earlier observers, each resend tap would add one more, and a single
            // response would trigger the toast or checkStatus several times.
            resendVerificationViewModel.response.removeObservers(this)
            resendVerificationViewModel.response.observe(this) {
                when (it) {
                    is NetworkResult.Success -> {
                        getUtils().dismissTProgress()
                        // Status "1" shows the server message as a toast; any other status,
                        // together with its message, is handed to checkStatus.
                        if (it.data!!.status == "1") {
                            getUtils().dismissTProgress()
                            getUtils().showToast(it.data!!.message)
                        } else {
                            checkStatus(it.data!!.message, it.data!!.status)
                        }
                        // Resetting after handling keeps this Success from being replayed when the
                        // activity's observer becomes active again.
                        resendVerificationViewModel._response.value = null
                    }

                    is NetworkResult.Error -> {
                        // On Error the progress indicator is only hidden; no message is shown from
                        // this handler.
                        getUtils().dismissTProgress()
                    }

                    is NetworkResult.Loading -> {
                        getUtils().showTProgress()
                    }

                    else -> {}
                }
            }

        } else {
            netWorkNotAvailable()
        }
    }

    private fun forgotPasswordAPI() {
        if (getUtils().isNetworkAvailable()) {

            // Same request body as resendVerificationAPI, but sent through
            // forgotPasswordViewModel, so resending in forgot mode repeats the forgot-password
            // request.
            val data = ResendVerificationRequest.Data(
                langType = "1",
                email = emailId,
                role = Const.role
            )
            val resendVerificationRequest = ResendVerificationRequest(data = data)
            forgotPasswordViewModel._response.value = null
            forgotPasswordViewModel.forgotPassword(resendVerificationRequest)
            getUtils().showTProgress()
            forgotPasswordViewModel.response.removeObservers(this)
            forgotPasswordViewModel.response.observe(this) {
                when (it) {
                    is NetworkResult.Success -> {
                        getUtils().dismissTProgress()
                        if (it.data!!.status == "1") {
                            getUtils().dismissTProgress()
                            getUtils().showToast(it.data!!.message)
                        } else {
                            checkStatus(it.data!!.message, it.data!!.status)
                        }
                        forgotPasswordViewModel._response.value = null
                    }

                    is NetworkResult.Error -> {
                        getUtils().dismissTProgress()
                    }

                    is NetworkResult.Loading -> {
                        getUtils().showTProgress()
                    }

                    else -> {}
                }
            }

        } else {
            netWorkNotAvailable()
        }
    }

    private fun verifyAPI() {
        if (getUtils().isNetworkAvailable()) {
            // Token is sent empty; device id, device token and timezone are read at request time,
            // alongside the trimmed code already validated in onClick.
            val data = VerifyRequest.Data(
                langType = "1",
                token = "",
                deviceId = getAndroidId(),
                deviceToken = getPref().getString(Const.deviceToken).toString(),
                deviceType = Const.deviceType,
                email = emailId,
                role = Const.role,
                timezone = getPref().getString(Const.timezone).toString(),
                verificationCode = b.etOtp.text.toString().trim()
            )
            val verifyRequest = VerifyRequest(data = data)
            verifyViewModel._response.value = null
            verifyViewModel.verify(verifyRequest)
            getUtils().showTProgress()
            verifyViewModel.response.removeObservers(this)
            verifyViewModel.response.observe(this) {
                when (it) {
                    is NetworkResult.Success -> {
                        getUtils().dismissTProgress()
                        // On status "1" the bearer token, the full response as JSON, and the
                        // user's token, id and role are stored before the thank-you dialog opens.
                        if (it.data!!.status == "1") {
                            getUtils().dismissTProgress()
                            getPref().setString("barear_token", it.data!!.bearer_token)
                            getPref().setString("userData", Gson().toJson(it.data))
                            getPref().setString(Const.token, it.data!!.data.token)
                            getPref().setString(Const.id, it.data!!.data.id)
                            getPref().setString(Const.role, it.data!!.data.role)
                            getPref().setString("", it.data!!.bearer_token)
                            registerDialog()
                        } else if (it.data!!.status == "3") {
                            startActivity(
                                Intent(
                                    activity, OTPActivity::class.java
                                ).putExtra(EmailId, emailId)
                            )
                        } else {
                            checkStatus(it.data!!.message, it.data!!.status)
                        }
                        verifyViewModel._response.value = null
                    }

                    is NetworkResult.Error -> {
                        getUtils().dismissTProgress()
                    }

                    is NetworkResult.Loading -> {
                        getUtils().showTProgress()
                    }

                    else -> {}
                }
            }

        } else {
            netWorkNotAvailable()
        }
    }

    private fun checkForgotCodeAPI() {
        if (getUtils().isNetworkAvailable()) {
            val data = CheckForgotCodeRequest.Data(
                langType = "1",
                email = emailId,
                verificationCode = b.etOtp.text.toString().trim(),
                role = Const.role,
                deviceId = getAndroidId(),
                deviceToken = getPref().getString(Const.deviceToken).toString(),
                deviceType = Const.deviceType
            )
            val checkForgotCodeRequest = CheckForgotCodeRequest(data = data)
            checkForgotCodeViewModel._response.value = null
            checkForgotCodeViewModel.checkForgotCode(checkForgotCodeRequest)
            getUtils().showTProgress()
            checkForgotCodeViewModel.response.removeObservers(this)
            checkForgotCodeViewModel.response.observe(this) {
                when (it) {
                    is NetworkResult.Success -> {
                        getUtils().dismissTProgress()
                        // An accepted code passes the email on to ResetPasswordActivity and
                        // finishes this screen, so back from the reset screen does not return
                        // here.
                        if (it.data!!.status == "1") {
                            startActivity(
                                Intent(
                                    activity, ResetPasswordActivity::class.java
                                ).putExtra(EmailId, emailId)
                            )
                            finish()
                        } else {
                            checkStatus(it.data!!.message, it.data!!.status)
                        }
                        // Cleared after any Success so a later re-observe does not navigate or
                        // toast again.
                        checkForgotCodeViewModel._response.value = null
                    }

                    is NetworkResult.Error -> {
                        getUtils().dismissTProgress()
                    }

                    is NetworkResult.Loading -> {
                        getUtils().showTProgress()
                    }

                    else -> {}
                }
            }

        } else {
            netWorkNotAvailable()
        }
    }

    private fun registerDialog() {
        // This local binding for the dialog layout shadows the activity's b inside this method, so
        // b here refers to the dialog's views.
        val b by lazy { DialogThankYouBinding.inflate(layoutInflater) }
        val dialog = BottomSheetDialog(activity, R.style.MyDialog)
        dialog.setContentView(b.root)
        // Opened fully expanded so the whole thank-you layout shows without the user dragging the
        // sheet up.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        b.btnContinue.setOnClickListener {
            startActivity(
                Intent(
                    activity, CategoriesSelectActivity::class.java
                )
            )
            // finishAffinity closes this activity and those below it in the task, so back from
            // category selection cannot return to the sign-up screens.
            finishAffinity()
            dialog.dismiss()
        }
        dialog.show()
    }

}
