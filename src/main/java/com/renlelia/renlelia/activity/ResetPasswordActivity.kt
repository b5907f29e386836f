/*
 * Sets a new password for the email address that the caller passes in an intent extra. initView
 * reads that email, sets up a blur over the root layout and registers this activity as the click
 * listener. The submit button runs isValid and then resetPasswordAPI, which sends the trimmed
 * password through ResetPasswordViewModel and observes its response. A status "1" success shows
 * the message, opens LoginActivity and finishes this screen. The two checkboxes switch each
 * password field between masked and plain text.
 */
package com.renlelia.renlelia.activity

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.renlelia.renlelia.R
import com.renlelia.renlelia.blurView.RenderScriptBlur
import com.renlelia.renlelia.databinding.ActivityResetPasswordBinding
import com.renlelia.renlelia.model.request.ResetPasswordRequest
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.ResetPasswordViewModel

/*
* This activity is used to update the user's password*/
class ResetPasswordActivity : BaseActivity() {
    companion object {
        const val EmailId = "EmailId"
    }

    val b: ActivityResetPasswordBinding by lazy { ActivityResetPasswordBinding.inflate(layoutInflater) }
    var emailId: String = ""
    val resetPasswordViewModel: ResetPasswordViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
        fullScreen()
    }

    private fun initView() {
        // The email is not edited on this screen and goes unchanged into the reset request.
        emailId = intent.getStringExtra(EmailId).toString()
        val radius = 12f
        val decorView = window.decorView
        val windowBackground = decorView.background
        // Blurs the root view group, using the window's background drawable to clear each frame,
        // with RenderScriptBlur at radius 12.
        b.BlurView.setupWith(b.root as ViewGroup)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(radius);
        b.ivBack.setOnClickListener(this)
        b.btnSubmit.setOnClickListener(this)
        b.etPass.setOnClickListener(this)
        b.checkPswdHide.setOnClickListener(this)
        b.checkCPswdHide.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.btnSubmit -> {
                if (isValid()) resetPasswordAPI()
            }

            R.id.checkPswdHide -> {
                // A checked box means the text is masked, and an unchecked box shows the
                // characters.
                if (b.checkPswdHide.isChecked) {
                    b.etPass.setTransformationMethod(PasswordTransformationMethod())
                } else {
                    b.etPass.setTransformationMethod(null)
                }
                // Moves the cursor after the last character, so typing carries on at the end after
                // the display mode changes.
                b.etPass.setSelection(
                    b.etPass.length()
                )
            }

            // Same toggle as above, applied to the confirm-password field.
            R.id.checkCPswdHide -> {
                if (b.checkCPswdHide.isChecked) {
                    b.etCPass.setTransformationMethod(PasswordTransformationMethod())
                } else {
                    b.etCPass.setTransformationMethod(null)
                }
                b.etCPass.setSelection(
                    b.etCPass.length()
                )
            }
        }
    }

    private fun resetPasswordAPI() {
        // Without a network connection no request is built and netWorkNotAvailable is called
        // instead.
        if (utils.isNetworkAvailable()) {
            val request = ResetPasswordRequest(
                ResetPasswordRequest.Data("1", emailId, b.etPass.text.toString().trim(), Const.role)
            )
            // LiveData hands its latest value to a newly attached observer, so clearing it first
            // keeps an earlier result from being handled as soon as the observer below is
            // attached.
            resetPasswordViewModel._response.value = null
            resetPasswordViewModel.resetPassword(request)
            utils.showTProgress()
            val response = resetPasswordViewModel.response
            // Each submit adds a new observer, so removing the old ones keeps a single result from
            // being handled more than once.
            response.removeObservers(this)
            response.observe(this) {
                when (it) {
                    is NetworkResult.Success -> {
                        utils.dismissTProgress()
                        if (it.data!!.status == "1") {
                            utils.showToast(it.data!!.message)
                            // Finishing after starting LoginActivity means Back does not return to
                            // this screen.
                            startActivity(Intent(activity, LoginActivity::class.java))
                            finish()
                        } else {
                            checkStatus(it.data!!.message, it.data!!.status)
                        }
                        // Resetting the value to null means a later observer is not handed this
                        // old result as soon as it is attached. A null value matches no branch below.
                        resetPasswordViewModel._response.value = null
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
        } else netWorkNotAvailable()

    }

    /**
     * Checks run in order and the first failure sets the message; for example, an empty New
     * Password field stops the checks there even if the confirm field is filled.
     */
    private fun isValid(): Boolean {
        var validation = ""
        if (b.etPass.text.toString().trim().isEmpty()) {
            b.etPass.requestFocus()
            validation = "Please enter New Password"
        } else if (b.etCPass.text.toString().trim().isEmpty()) {
            b.etCPass.requestFocus()
            validation = "Please enter Confirm Password"
        } else if (b.etCPass.text.toString().trim() != b.etPass.text.toString().trim()) {
            validation = "Passwords doesn't match"
        }
        // A message is shown only on failure, after the keyboard has been hidden.
        if (validation.trim().isNotEmpty()) {
            utils.hideKeyBoardFromView()
            utils.showToast(validation)
        }
        // Returns true only when no check set a message.
        return validation.trim().isEmpty()
    }


}
