/*
 * A screen that takes one email address and sends it either as a password-reset request or as a
 * social-login request with a manually entered email. A boolean intent extra, read once at start,
 * picks between the two. As the user types, the email field shows a live valid/invalid icon, and
 * submit runs its own validation before any network call. Each request clears the view model's
 * stored result, starts the call, shows progress and replaces earlier observers, so only one
 * callback handles the result. Success responses are routed by their status string.
 */
package com.renlelia.renlelia.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renlelia.renlelia.R
import com.renlelia.renlelia.blurView.RenderScriptBlur
import com.renlelia.renlelia.databinding.ActivityForgotPasswordBinding
import com.renlelia.renlelia.model.request.ResendVerificationRequest
import com.renlelia.renlelia.model.request.SocialLoginRequest
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.ForgotPasswordViewModel
import com.renlelia.renlelia.viewModel.SocialLoginViewModel

class ForgotPasswordActivity : BaseActivity() {

    /**
     * Inflated lazily on first use, which happens in setContentView, so every later access reuses
     * the same binding.
     */
    val b by lazy { ActivityForgotPasswordBinding.inflate(layoutInflater) }
    val forgotPasswordViewModel: ForgotPasswordViewModel by viewModels()
    private val socialLoginViewModel: SocialLoginViewModel by viewModels()
    /**
     * Set from the intent in initView; it decides both the title text and which request submit
     * sends.
     */
    var isBlank = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
        fullScreen()
    }

    private fun initView() {
        // Defaults to false when the extra is absent, so a plain launch behaves as the
        // reset-password flow.
        isBlank = intent.getBooleanExtra(IS_BLANK, false)
        if (isBlank) {
            b.tvTitle.text = "Social Email"
        }else{
            b.tvTitle.text = "Reset Password"
        }

        // The blur view samples the root view, clears each frame with the window background and
        // blurs at a radius of 12.
        val radius = 12f
        val decorView = window.decorView
        val rootView: ViewGroup = b.root as ViewGroup
        val windowBackground = decorView.background
        b.BlurView.setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(radius)

        // Both listeners are the activity itself; onClick tells the views apart by id.
        b.ivBack.setOnClickListener(this)
        b.btnSubmit.setOnClickListener(this)

        b.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {
                if (!isValidEmail(b.etEmail.text.toString())) {
                    b.checkEmailImg.setImageResource(R.drawable.ic_false)
                    b.checkEmailImg.visibility = View.VISIBLE
                } else {
                    b.checkEmailImg.visibility = View.VISIBLE
                    b.checkEmailImg.setImageResource(R.drawable.ic_true)
                }
            }
        })
    }

    /**
     * A null target gives false; otherwise the whole string must match the platform email pattern,
     * not just a substring.
     */
    fun isValidEmail(target: String?): Boolean {
        return if (target == null) {
            false
        } else {
            android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> onBackPressedDispatcher.onBackPressed()

            // Nothing is sent unless isValid passes; isBlank then chooses the request.
            R.id.btnSubmit -> {
                if (isValid()) {
                    if (isBlank){
                        //Social Login API
                        socialLoginAPI()
                    }else{
                        forgotPasswordAPI()
                    }
                }
            }
        }
    }

    /**
     * Without network the request is never built and netWorkNotAvailable handles the screen.
     */
    private fun forgotPasswordAPI() {
        if (utils.isNetworkAvailable()) {
            val resendVerificationRequest = ResendVerificationRequest(
                ResendVerificationRequest.Data(
                    langType =  "1",
                    email = b.etEmail.text.toString().trim(),
                    role = Const.role
                )
            )
            // Clearing the stored result before the call keeps the observer added below from
            // acting on a leftover result from an earlier submit.
            forgotPasswordViewModel._response.value = null
            forgotPasswordViewModel.forgotPassword(resendVerificationRequest)
            utils.showTProgress()
            // Dropping earlier observers means that repeated submits leave one handler rather than
            // several firing on the same result.
            forgotPasswordViewModel.response.removeObservers(this)
            forgotPasswordViewModel.response.observe(this) { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        utils.dismissTProgress()
                        // Status "1" opens the OTP screen with IsForgot true and closes this
                        // screen. Status "3" asks to verify first. Any other status goes to
                        // checkStatus.
                        if (response.data!!.status == "1") {
                            utils.dismissTProgress()
                            utils.showToast(response.data.message)
                            startActivity(
                                Intent(activity, OTPActivity::class.java)
                                    .putExtra("EmailId", b.etEmail.text.toString().trim())
                                    .putExtra("IsForgot",true)
                            )
                            finish()
                        } else if (response.data.status == "3") {
                            // Verify opens the OTP screen without the IsForgot extra and finishes;
                            // Cancel only closes the dialog and leaves this screen open.
                            MaterialAlertDialogBuilder(
                                activity,
                                R.style.AlertDialogTheme
                            )
                                .setTitle("Verify Account")
                                .setMessage("Your account verification is pending. Would you like to verify now ?")
                                .setPositiveButton("Verify") { _, _ ->
                                    startActivity(
                                        Intent(
                                            activity,
                                            OTPActivity::class.java
                                        ).putExtra("EmailId",b.etEmail.text.toString().trim())
                                    )
                                    finish()
                                }
                                .setNegativeButton("Cancel") { _, _ ->
                                }
                                .show()
                        } else
                            checkStatus(response.data.message, response.data.status)
                        // Runs after every success branch, so the handled result is not acted on
                        // again.
                        forgotPasswordViewModel._response.value = null
                    }

                    is NetworkResult.Error -> {
                        // An error only hides the progress indicator; no message is shown from
                        // here.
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

    /**
     * Same request pattern as forgotPasswordAPI, but most request fields come from values saved in
     * preferences.
     */
    private fun socialLoginAPI() {
        if (utils.isNetworkAvailable()) {
            // isManualEmail "1" sends the typed email. Image, location and phone fields are sent
            // as empty strings.
            val socialLoginRequest = SocialLoginRequest(
                data = SocialLoginRequest.Data(
                    langType = "1",
                    email = b.etEmail.text.toString().trim(),
                    fullname = pref.getString(Const.socialName).toString(),
                    image = "",
                    deviceType = Const.deviceType,
                    deviceToken = pref.getString(Const.deviceToken).toString(),
                    auth_id = pref.getString(Const.authId).toString(),
                    auth_provider = pref.getString(Const.socialAuthProvider).toString(),
                    deviceId = androidId,
                    isManualEmail = "1",
                    latitude = "",
                    longitude = "",
                    phone = "",
                    phone_code = "",
                    role = Const.role,
                    timeZone = pref.getString(Const.timezone).toString()
                )
            )
            // Cleared before the call for the same reason as in forgotPasswordAPI.
            socialLoginViewModel._response.value = null
            socialLoginViewModel.socialLogin(socialLoginRequest)
            utils.showTProgress()
            socialLoginViewModel.response.removeObservers(this)
            socialLoginViewModel.response.observe(this) { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        utils.dismissTProgress()
                        // Status "3" opens the OTP screen with IsForgot false. Unlike the reset
                        // flow, this screen is not finished, so back returns here. Every other
                        // status goes to checkStatus.
                        if (response.data!!.status == "3") {
                            startActivity(
                                Intent(
                                    activity,
                                    OTPActivity::class.java
                                ).putExtra("IsForgot",false)
                                    .putExtra("EmailId",b.etEmail.text.toString().trim())
                            )
                        } else {
                            checkStatus(response.data.message, response.data.status)
                        }
                        socialLoginViewModel._response.value = null
                    }

                    is NetworkResult.Error -> {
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

    /**
     * Checks the trimmed text in two steps: an empty field ("   " trims to "") gives the
     * enter-email message, and a non-matching one such as "a@b" gives the valid-address message.
     * On failure the field gets focus, the keyboard is hidden and a toast is shown. It returns
     * true only when no message was set.
     */
    private fun isValid(): Boolean {
        var msg = ""
        if (b.etEmail.text.toString().trim().isEmpty()) {
            b.etEmail.requestFocus()
            msg = "Please enter Email Address"
        } else if (!b.etEmail.text.toString().trim().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(
                b.etEmail.text.toString().trim()
            )
                .matches()
        ) {
            b.etEmail.requestFocus()
            msg = "Enter a valid Email Address"
        }
        if (msg.trim().isNotEmpty()) {
            utils.hideKeyBoardFromView()
            utils.showToast(msg)
        }
        return msg.trim().isEmpty()
    }

    companion object{
        /**
         * Intent extra key for the boolean read in initView.
         */
        const val IS_BLANK = "IS_BLANK"
    }

}
